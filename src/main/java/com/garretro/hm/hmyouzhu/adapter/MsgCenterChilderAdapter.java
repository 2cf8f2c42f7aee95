/*
 * Shows wallet message items with title, content and formatted creation time. Each row's delete
 * button gets a WalletItemClickListener holding this adapter and the item, and OnDeleteListener,
 * set through setListener, is the deletion callback.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.wallet.WalletBean;
import app.util3.DateDbModule;

import java.util.List;

public class MsgCenterChilderAdapter extends CommonAdapter<WalletBean.ListBean> {

    /**
     * Package-private, so classes in this package such as WalletItemClickListener can read it.
     */
    OnDeleteListener listener;

    public MsgCenterChilderAdapter(Context context, List<WalletBean.ListBean> datas, int layoutId, int type) {
        super(context, datas, layoutId);
    }

    /**
     * Removes the item only from the backing list; the caller must notify the adapter for the row
     * to disappear.
     */
    public void remove(WalletBean.ListBean item) {
        mDatas.remove(item);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convertView(ViewHolder holder, final WalletBean.ListBean entity, int position) {
        holder.setText(R.id.title, entity.getTitle());
        holder.setText(R.id.content, entity.getContent());
        holder.setText(R.id.time, DateDbModule.formatDateTime(entity.getCreateTime()));
        holder.setOnClickListener(R.id.btnDelete, new WalletItemClickListener(this, entity));
    }

    public interface OnDeleteListener{
        void onDelete(WalletBean.ListBean bean);
    }

}
