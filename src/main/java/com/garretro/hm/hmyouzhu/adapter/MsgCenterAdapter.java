/*
 * Binds message-center categories to rows: an icon chosen by title, the title, the content and an
 * unread badge. Taps on a row's main area go through the static dispatchItemClick to the optional
 * listener set with setListener. The null check there means taps before a listener is set do
 * nothing.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;

import java.util.List;

/**
 * Msg center page adapter.
 */
public class MsgCenterAdapter extends CommonAdapter<MsgCenterEntity> {

    private OnItemClickListener listener;

    public MsgCenterAdapter(Context context, List<MsgCenterEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public static void dispatchItemClick(MsgCenterAdapter adapter, MsgCenterEntity entity, View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(entity);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convertView(ViewHolder holder, final MsgCenterEntity entity, int position) {
        final String title = entity.getTitle();
        // The icon is picked by exact title match. "客服", "设计师" and "钱包" each have their own
        // drawable, and any other title, including null, falls back to the active icon.
        holder.setImageResource(R.id.iv_message_avatar, "客服".equals(title) ? R.drawable.list_message_custom_service :
                "设计师".equals(title) ? R.drawable.list_message_designer :
                        "钱包".equals(title) ? R.drawable.list_message_wallet :
                                R.drawable.list_message_active);
        holder.setText(R.id.tv_message_title, entity.getTitle());
        holder.setText(R.id.tv_message_content, entity.getContent());
        int unreadNum = entity.getNum();
        // The badge hides at zero or below, but its text is still set, so a recycled row never
        // keeps a stale count.
        holder.setVisible(R.id.tv_unread_num, unreadNum > 0);
        holder.setText(R.id.tv_unread_num, String.valueOf(unreadNum));
        // The click is wired on every bind, so a recycled row always reports its current entity.
        holder.setOnClickListener(R.id.ll_swipe_main, v -> dispatchItemClick(this, entity, v));
    }

    public interface OnItemClickListener {

        void onItemClick(MsgCenterEntity msgEntity);

    }

}
