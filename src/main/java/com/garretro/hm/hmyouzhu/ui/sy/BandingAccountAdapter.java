/*
 * RecyclerView adapter for bound accounts. Each row shows a ListBean's nickname and phone, and its
 * delete button gets a BandingAccountEditClickListener built from this adapter and that bean; the
 * number of rows shown is capped.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import java.util.List;

public class BandingAccountAdapter extends CommonAdapter {
    BandingListPresenter presenter;

    public BandingAccountAdapter(Context context, List<ListBean> list, int layoutId, BandingListPresenter bandingListPresenter) {
        super(context, list, layoutId);
        this.presenter = bandingListPresenter;
    }

    // Shows at most four bound accounts
    @Override
    public int getItemCount() {
        // With 3 items this returns the base count of 3; with 7 it returns 4, so only the first
        // four entries of the data list are drawn.
        if (getData().size() <= 4) {
            return super.getItemCount();
        }
        return 4;
    }

    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        // The item comes from the data list given to the constructor, so it is always a ListBean.
        ListBean listBean = (ListBean) item;
        viewHolder.setText(R.id.tv_name, listBean.getNickName());
        viewHolder.setText(R.id.tv_phone, listBean.getPhone());
        viewHolder.setOnClickListener(R.id.btnDelete, new BandingAccountEditClickListener(this, listBean));
    }
}
