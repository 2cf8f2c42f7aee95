/*
 * Receives RxJava values and routes each one by the int type fixed at construction, casting both
 * target and value to what that branch expects. A target or value that does not match its type
 * throws ClassCastException. Types 0 and 1 react to editor action events from search fields. Types
 * 2 and 4 pass typed text on to password-input handlers. Type 3 passes a String to the upload
 * fragment.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;

import android.os.Bundle;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment;
import com.garretro.hm.hmyouzhu.upprod.UpProdFragment;
import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog;

import java.util.Objects;

import app.util3.UserPrefs;
import io.reactivex.functions.Consumer;

public final class ViewActionConsumer implements Consumer {
    /**
     * Selects the branch in accept. Any value other than 0 to 3 falls through to the default
     * branch.
     */
    public final int type;
    public final Object target;

    public ViewActionConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                GoodsListFragment_copy goodsListFragment = (GoodsListFragment_copy) this.target;
                TextViewEditorActionEvent textViewEditorActionEvent = (TextViewEditorActionEvent) value;
                Objects.requireNonNull(goodsListFragment);
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Every other editor action is
                // ignored.
                if (textViewEditorActionEvent.actionId() == 3) {
                    // The trimmed text is stored even when it is empty. For example, input of two
                    // spaces sets searchKey to "" and skips reloadData.
                    goodsListFragment.searchKey = goodsListFragment.etSearchGoods.getText().toString().trim();
                    if (ListUtils.isNotEmpty(goodsListFragment.searchKey)) {
                        goodsListFragment.reloadData();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                GoodsSearchFragment goodsSearchFragment = (GoodsSearchFragment) this.target;
                TextViewEditorActionEvent searchPageAction = (TextViewEditorActionEvent) value;
                Objects.requireNonNull(goodsSearchFragment);
                if (searchPageAction.actionId() == 3) {
                    // Text that is only whitespace trims to "", so nothing opens and nothing is
                    // saved to history.
                    String searchText = goodsSearchFragment.etSearchCity.getText().toString().trim();
                    if (!searchText.isEmpty()) {
                        // The same text goes under both title and searchKey. type1 is fixed at 2
                        // for searches started from this page.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", searchText);
                        bundle.putString("cityId", HMApplication.getInstance().getCityIdString());
                        bundle.putString("searchKey", searchText);
                        bundle.putInt("type1", 2);
                        goodsSearchFragment.start(GoodsListFragment_copy.newInstance(bundle));
                        // History is recorded only for non-empty text, after the list fragment has
                        // been started.
                        UserPrefs.getInstance().addSearchHistory(searchText);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PayPwdSetFragment.onPwd3Input((PayPwdSetFragment) this.target, (CharSequence) value);
                return;
            case 3:
                UpProdFragment.onImageReady((UpProdFragment) this.target, (String) value);
                return;
            default:
                // Reached for type 4 and for any other unmatched type.
                OrderPayPwdDialog.advanceToBox3((OrderPayPwdDialog) this.target, (CharSequence) value);
                return;
        }
    }
}
