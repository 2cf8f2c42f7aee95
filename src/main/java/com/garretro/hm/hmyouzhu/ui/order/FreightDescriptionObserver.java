/*
 * Handles a freight response by copying its description onto every cart entry of the submit
 * screen, then refreshing that screen's list adapter so the rows show the new text.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.net.ApiSubscriber;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

class FreightDescriptionObserver extends ApiSubscriber {
    final OrderSubmitFragment_fucai fragment;

    FreightDescriptionObserver(OrderSubmitFragment_fucai fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<FreightEntity> response = (HttpResult<FreightEntity>) o;
        // A null response or null data leaves the cart untouched; a null description, however, is
        // still copied to each entry.
        if (response != null) {
            FreightEntity data = response.getData();
            if (data != null) {
                String des = data.getDescription();
                for (int i = 0; i < fragment.carList.size(); i++) {
                    ShoppingCarEntity shoppingCarEntity = fragment.carList.get(i);
                    shoppingCarEntity.setDes(des);
                }
                // The adapter may not exist yet; the entries are updated anyway, and only the
                // refresh is skipped.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }

    }
}
