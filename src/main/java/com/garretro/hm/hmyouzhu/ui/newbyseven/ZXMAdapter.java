/*
 * Binds each project entry to a list row, showing its first image or else its thumbnail, name,
 * address, budget and type, and hands the phone, delete, edit and content taps to listener objects
 * created for each row. The static openEdit, confirmDelete and openDetail read the row's current
 * adapter position, return while it is negative, and act through the listener cast to
 * WDFBActivity. The static actions therefore need the adapter to be given that activity as its
 * ItemActionListener.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

import app.dialog.AlertDialog2;
import app.ui.listeners.AdapterClickListener3;
import app.ui.listeners.QuantityClickListener;
import com.garretro.hm.hmyouzhu.adapter.MultiActionClickListener;
import app.ui.listeners.OrderActionClickListener;

public class ZXMAdapter extends CommonAdapter {

    /**
     * Declares no methods; it is only the type of the object that the static actions cast to an
     * activity.
     */
    public static interface ItemActionListener {
    }

    Context context;
    private ItemActionListener listener;

    public ZXMAdapter(Context context, List<BeanZhaoShiGong.Entity> datas, int itemLayoutId, ItemActionListener listener) {
        super(context, datas, itemLayoutId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads the position at tap time rather than bind time, so a row that has shifted since
     * binding still opens its own entry in GZFBActivity with type_status 1.
     */
    public static void openEdit(ZXMAdapter adapter, ViewHolder holder, View view) {
        ItemActionListener listener = adapter.listener;
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        BeanZhaoShiGong.Entity item = (BeanZhaoShiGong.Entity) adapter.getItem(holder.getAdapterPosition());
        Activity activity = (WDFBActivity) listener;
        Intent intent = new Intent(activity, GZFBActivity.class);
        intent.putExtra("type_status", 1);
        intent.putExtra("type_item", item);
        activity.startActivity(intent);
    }

    public static void confirmDelete(ZXMAdapter adapter, ViewHolder holder, View view) {
        ItemActionListener listener = adapter.listener;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being removed
        // or before layout; the tap is then ignored.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0) {
            return;
        }
        BeanZhaoShiGong.Entity item = (BeanZhaoShiGong.Entity) adapter.getItem(adapterPosition);
        Activity activity = (WDFBActivity) listener;
        AlertDialog2 dialog = new AlertDialog2(activity);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("确认删除？");
        dialog.setNegativeButton(activity.getString(R.string.cancel), null);
        // The confirm handler, built with code 2, gets the entry and the position read at dialog
        // time.
        dialog.setPositiveButton(activity.getString(R.string.confirm), new QuantityClickListener(activity, item, adapterPosition, 2));
        dialog.show();
    }

    public static void openDetail(ZXMAdapter adapter, ViewHolder holder, View view) {
        ItemActionListener listener = adapter.listener;
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        BeanZhaoShiGong.Entity item = (BeanZhaoShiGong.Entity) adapter.getItem(holder.getAdapterPosition());
        Activity activity = (WDFBActivity) listener;
        Intent intent = new Intent();
        intent.putExtra("data", item);
        intent.setClass(activity, XMXQActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void convertView(ViewHolder holder, Object data, final int position) {
        final BeanZhaoShiGong.Entity entity = (BeanZhaoShiGong.Entity) data;
        List<String> imageList = entity.getImageList();
        // An entry with a non-empty image list shows its first image, otherwise its thumbnail; the
        // placeholder drawable is passed in both cases.
        if (imageList != null && imageList.size() > 0)
            holder.setImageUrl(R.id.ivImg, imageList.get(0), R.drawable.icon_placeholder);
        else holder.setImageUrl(R.id.ivImg, entity.thumbnail, R.drawable.icon_placeholder);
        holder.setText(R.id.tvName, entity.name);
        holder.setText(R.id.tvAddress, entity.address);
        holder.setText(R.id.tvMoney, "预算:" + entity.budget);
        holder.setText(R.id.tvType, entity.type);

        holder.setOnClickListener(R.id.ivPhone, new ZXMDialClickListener(this,entity));

        View btnDelete = holder.getView(R.id.btnDelete);
        btnDelete.setOnClickListener(new OrderActionClickListener(this, holder, 11));
        //修改
        holder.setOnClickListener(R.id.btnEdit, new MultiActionClickListener(this, holder, 9));
        //跳转详情
        holder.setOnClickListener(R.id.ll_content, new AdapterClickListener3(this, holder, 6));
    }
}
