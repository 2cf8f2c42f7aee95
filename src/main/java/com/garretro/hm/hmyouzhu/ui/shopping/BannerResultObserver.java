/*
 * Handles the banner request for a MainMaterialFragment: a non-empty list makes the fragment's
 * rl_banner visible and is handed to setBanners, while a null result, a null or empty list, or an
 * error hides rl_banner. onSubscribe and onComplete do nothing.
 */
package com.garretro.hm.hmyouzhu.ui.shopping;

import android.view.View;
import android.widget.RelativeLayout;

import app.net.ApiSubscriber;

import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

class BannerResultObserver extends ApiSubscriber {
    final MainMaterialFragment fragment;

    BannerResultObserver(MainMaterialFragment mainMaterialFragment) {
        this.fragment = mainMaterialFragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object data) {
        // A null HttpResult skips to the final branch, which hides the banner the same way an
        // empty list does.
        HttpResult httpResult = (HttpResult) data;
        if (httpResult != null) {
            List list = (List) httpResult.getData();
            if (list == null || list.size() == 0) {
                // rl_banner can be null here, so every access checks it first.
                RelativeLayout banner = this.fragment.rl_banner;
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            RelativeLayout banner = this.fragment.rl_banner;
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
            // setBanners is called even when rl_banner is null, so the list reaches the fragment
            // whatever the view's state.
            this.fragment.setBanners(list);
            return;
        }
        RelativeLayout banner = this.fragment.rl_banner;
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Any request failure hides the banner row, just as an empty result does.
        RelativeLayout banner = this.fragment.rl_banner;
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {
    }
}
