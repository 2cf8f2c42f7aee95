/*
 * Handles the agency-info request made before a FuCai goods list opens. On success it opens
 * FuCaiGoodsFragment with the bundle built by openGoodsList. On a message error it hides loading
 * and then either shows the message or asks for confirmation before opening the same page.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;
import android.view.View;

import app.dialog.AlertDialog2;
import app.net.ApiSubscriber;
import app.toast.UiHelper;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.http.MessageException;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;

class FuCaiGoodsCallback extends ApiSubscriber {

    FuCaiGoodsCallback(GoodsClassifyFragment outFragment, Bundle itemBundle) {
        this.outerFragment = outFragment;
        this.itemBundle =itemBundle;
    }
    /**
     * Arguments for the list page. The same bundle is used by both the success path and the
     * confirm path.
     */
    Bundle itemBundle;
    GoodsClassifyFragment outerFragment;;
    @Override
    public void onSuccess(Object callbackResult) {
        HttpResult result =  (HttpResult)callbackResult;
        FuCaiGoodsFragment listFragment = new FuCaiGoodsFragment();
        listFragment.setArguments(itemBundle);
        outerFragment.start(listFragment);
    }

    @Override
    public boolean onMessageError(MessageException e) {
        int code = e.getCode();
        outerFragment.activity.dismissLoading();


        // Code 30001 only shows the message, so the page is not opened. Code 30002 opens it once
        // the user confirms. Only these two codes return true; any other code returns false.
        if (30001 == code) {
            UiHelper.showDialog(outerFragment.context,e.getMsg());
            return true;
        } else if (30002 == code) { // 提示信息，确认后仍可以进入
            AlertDialog2 dialog = new AlertDialog2(outerFragment.context);
            dialog.createDialog();
            dialog.setTitle("提示");
            dialog.setMessage(e.getMsg());

            dialog.setNegativeButton(outerFragment.context.getString(R.string.confirm), new View.OnClickListener() {
                public void onClick(View v) {
                    FuCaiGoodsFragment listFragment = new FuCaiGoodsFragment();
                    listFragment.setArguments(itemBundle);
                    outerFragment.start(listFragment);
                }
            });

            dialog.show();
            return true;
        }
        return false;
    }
}
