/*
 * Binds each BeanZXM entry to a row with an image, name, details and a review-status label, and
 * attaches delete, edit and content click listeners. The static handlers take the adapter and
 * holder and reach the host activity by casting the stored listener to WDRZActivity, so the
 * listener passed in must be that activity. Delete opens a confirm dialog whose positive button
 * carries the item and its position. Edit and content open FuJinRuZhuActivity with the item and a
 * type_status of 1 or 2.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;

import java.util.List;

import app.dialog.AlertDialog2;
import app.ui.callbacks.HolderClickListener;
import app.ui.listeners.CertificateClickListener;
import app.ui.listeners.DetailActionClickListener;
import app.ui.listeners.OrderActionClickListener;

public class WDRZAdapter extends CommonAdapter<BeanZXM> {

    /**
     * Has no methods; it only carries the host, which the handlers cast to WDRZActivity.
     */
    public interface ItemActionListener {

    }

    private ItemActionListener listener;

    public WDRZAdapter(Context context, List<BeanZXM> datas, int layoutId, ItemActionListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }

    // Asks for confirmation before deleting the clicked entry
    public static void onDeleteClick(WDRZAdapter adapter, ViewHolder holder, View view) {
        ItemActionListener listener = adapter.listener;
        // The position is read once at click time and passed to CertificateClickListener, so
        // confirming later does not look it up again.
        int adapterPosition = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to an item, so the click is
        // dropped.
        if (adapterPosition < 0) {
            return;
        }
        BeanZXM item = adapter.getItem(adapterPosition);
        Activity activity = (WDRZActivity) listener;
        AlertDialog2 dialog = new AlertDialog2(activity);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("确认删除？");
        dialog.setNegativeButton(activity.getString(R.string.cancel), null);
        dialog.setPositiveButton(activity.getString(R.string.confirm), new CertificateClickListener(activity, item, adapterPosition, 2));
        dialog.show();
    }

    public static void onEditClick(WDRZAdapter adapter, ViewHolder holder, View view) {
        ItemActionListener listener = adapter.listener;
        BeanZXM item = adapter.getItem(holder.getAdapterPosition());
        Activity activity = (WDRZActivity) listener;
        Intent intent = new Intent(activity, FuJinRuZhuActivity.class);
        // type_status 1 here versus 2 in onContentClick is the only difference between the two
        // handlers.
        intent.putExtra("type_status", 1);
        intent.putExtra("type_item", item);
        activity.startActivity(intent);
    }

    public static void onContentClick(WDRZAdapter adapter, ViewHolder holder, View view) {
        ItemActionListener listener = adapter.listener;
        BeanZXM item = adapter.getItem(holder.getAdapterPosition());
        Activity activity = (WDRZActivity) listener;
        Intent intent = new Intent(activity, FuJinRuZhuActivity.class);
        intent.putExtra("type_status", 2);
        intent.putExtra("type_item", item);
        activity.startActivity(intent);
    }

    @Override
    protected void convertView(ViewHolder holder, BeanZXM item, int position) {
        BeanZXM bean = item;
        try {
            // Image errors are caught and printed, so the text fields below are still bound for
            // that row.
            holder.setImageUrl(R.id.ivImg, bean.thumbnail, R.drawable.icon_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvDetails, bean.details);
        holder.setText(R.id.tvName, bean.name);
        // Status 0 shows approved and -3 shows rejected. Every other value, including unknown
        // codes, shows as under review.
        int status = bean.status;
        if (status == 0) {
            holder.setText(R.id.tvStatus, "审核通过");
        } else if (status == -3) {
            holder.setText(R.id.tvStatus, "审核未通过");
        } else {
            holder.setText(R.id.tvStatus, "审核中");
        }


        // Listeners are recreated on each bind, and each holds this adapter and the holder so a
        // click can read the holder's current position.
        holder.getView(R.id.btnDelete).setOnClickListener(new HolderClickListener(this, holder, 0));
        holder.setOnClickListener(R.id.btnEdit, new DetailActionClickListener(this, holder, 8));
        holder.setOnClickListener(R.id.ll_content, new OrderActionClickListener(this, holder, 9));

    }
}
