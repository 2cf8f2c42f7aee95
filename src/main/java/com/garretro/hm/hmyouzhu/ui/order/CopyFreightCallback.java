/*
 * Shows the freight description from a FreightEntity response in the tv_des label of
 * OrderSubmitFragment_copy, hiding the label when the description is empty.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.text.TextUtils;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import app.net.ApiSubscriber;

class CopyFreightCallback extends ApiSubscriber {
    final OrderSubmitFragment_copy fragment;

    CopyFreightCallback(OrderSubmitFragment_copy orderSubmitFragmentCopy) {
        this.fragment = orderSubmitFragmentCopy;
    }

    @Override
    public void onSuccess(Object response) {
        HttpResult httpResult = (HttpResult) response;
        // A null result or null data leaves tv_des as it was; only an entity with an empty or null
        // description hides it.
        if (httpResult != null) {
            FreightEntity freightEntity = (FreightEntity) httpResult.getData();
            if (freightEntity != null) {
                String msg = freightEntity.getDescription();
                if (!TextUtils.isEmpty(msg)) {
                    this.fragment.tv_des.setVisibility(View.VISIBLE);
                    this.fragment.tv_des.setText(msg);
                } else {
                    this.fragment.tv_des.setVisibility(View.GONE);
                }
            }
        }
    }
}
