/*
 * Receives the result of the customer-service info request for KeFuFragment. On success it stores
 * the KeFuBean on the fragment, loads its head portrait into the fragment's image view with Glide,
 * copies the phone number and shows the name. On a network failure, an API error or a null bean,
 * it shows a toast and finishes the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import com.bumptech.glide.Glide;

import app.toast.UiHelper;
import app.net.ApiObserver;

class KeFuCallback extends ApiObserver {
     final KeFuFragment keFuFragment;

    KeFuCallback(KeFuFragment kf) {
        keFuFragment = kf;
    }

    @Override
    public void onFailure(Throwable throwable) {
        UiHelper.showToast(keFuFragment.context, "当前无网络,请查看网络是否连接");
        this.keFuFragment.finish();
    }

    @Override
    public void onApiError(String apiErrorCode, String apiErrorDesc) {


        UiHelper.showToast(this.keFuFragment.context, "非常抱歉，当前没有分配专属客服");
        this.keFuFragment.finish();
    }

    @Override
    public void onSuccess(Object response) {
        KeFuBean hotWordsBean = (KeFuBean) response;
        keFuFragment.keFuBean = hotWordsBean;
        if (keFuFragment.keFuBean != null) {
            // If either view is null, the bean is already stored from the line above, but nothing
            // is shown and phone is left unchanged.
            if (this.keFuFragment.imageview == null || this.keFuFragment.name == null) {
                return;
            }
            Glide.with(this.keFuFragment)
                    .load(hotWordsBean.getHeadPortrait())
                    .into(this.keFuFragment.imageview);
            keFuFragment.phone = hotWordsBean.getPhone();
            keFuFragment.name.setText(hotWordsBean.getName() + "");
        } else {
            UiHelper.showToast(this.keFuFragment.context, "非常抱歉，当前没有分配专属客服");
            this.keFuFragment.finish();
        }

    }
}
