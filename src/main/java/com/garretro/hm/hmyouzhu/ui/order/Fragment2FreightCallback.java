/*
 * Copies the freight description from a FreightEntity response onto each ShoppingCarEntity of
 * OrderSubmitFragment2 and redraws its adapter. Errors go to ApiSubscriber's own handling, and
 * subscribe and complete do nothing.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;

class Fragment2FreightCallback extends ApiSubscriber {
    final OrderSubmitFragment2 fragment;

    Fragment2FreightCallback(OrderSubmitFragment2 orderSubmitFragment2) {
        this.fragment = orderSubmitFragment2;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object response) {
        HttpResult httpResult = (HttpResult) response;
        if (httpResult != null) {
            FreightEntity freightEntity = (FreightEntity) httpResult.getData();
            if (freightEntity != null) {
                String msg = freightEntity.getDescription();
                // Every shop gets the same text, which is null when the entity has none;
                // shoppingCarList must not be null here.
                for (int i = 0; i < this.fragment.shoppingCarList.size(); i++) {
                    this.fragment.shoppingCarList.get(i).setDes(msg);
                }
                // Without an adapter, only the entities change.
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
