/*
 * Receives the result of the period-records request and, if the page's view still exists, fills
 * its RecyclerView with a new vertical list.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.childrenpage;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.DmountBean;

import java.util.List;

import app.net.ApiSubscriber;

class DmountDetailResultObserver extends ApiSubscriber {


    final DmountDetailPageFragment fragment;

    DmountDetailResultObserver(DmountDetailPageFragment mFragment) {
        fragment=mFragment;
    }

    @Override
    public void onSuccess(Object o) {
        // The response can arrive after onDestroyView has unbound the views and left this field
        // null; nothing is shown then.
        if (fragment.recyclerView == null) {
            return;
        }
        HttpResult<List<DmountBean>> result= (HttpResult<List<DmountBean>>) o;
        // A fresh adapter and layout manager are set on each success, replacing whatever list the
        // previous visit showed.
        DmountDetailPageAdapter adapter=new DmountDetailPageAdapter(fragment.context,result.getData(),R.layout.amount_detail_childrean_item);
        LinearLayoutManager manager=new LinearLayoutManager(fragment.context);
        fragment.recyclerView.setLayoutManager(manager);
        fragment.recyclerView.setAdapter(adapter);

    }
}
