/*
 * Binds a list of RuZhuBean records into rows showing shop name, person, district and creation
 * time, each row with delete and edit buttons. Delete taps go through showDeleteDialog, which asks
 * for confirmation and hands the item and its position to CertificateClickListener.
 * openEditActivity starts RuZhuNewActivity with the item attached. Both static helpers cast the
 * stored ItemListener to WDCGActivity, so the listener given to the constructor must be that
 * activity, or the cast throws.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;
import java.util.Objects;

import app.ui.listeners.AdapterClickListener3;
import app.ui.listeners.CertificateClickListener;
import app.ui.listeners.OrderListHelper;
import app.dialog.AlertDialog2;

public class RuZhuAdapter extends CommonAdapter<RuZhuBean> {

    private ItemListener listener;

    /**
     * Declares no methods; it only types the listener that the helpers cast.
     */
    public interface ItemListener{

    }

    public RuZhuAdapter(Context context, List<RuZhuBean> datas, int layoutId, ItemListener listener) {
        super(context, datas, layoutId);
        this.listener = listener;
    }


    /**
     * Called for each bound row and reads the item's fields directly.
     */
    @Override
    protected void convertView(final ViewHolder holder, RuZhuBean item, int position) {

        // Each %1$s is replaced by the field, and a null field is printed as "null".
        holder.setText(R.id.tvDianName, String.format("店名：%1$s", item.name));
        holder.setText(R.id.tvName, String.format("姓名：%1$s", item.userName));
        holder.setText(R.id.tvAddress, String.format("地址：%1$s", item.district));
        // sets the formatted time text and returns the delete button
        OrderListHelper.bindFormattedText(
                "创建时间：%1$s", new Object[]{item.createTimeStr}, holder, R.id.tvTime
                , R.id.btnDelete
        ).setOnClickListener(v -> showDeleteDialog(this, holder, v));
        /** 编辑*/
        holder.setOnClickListener(R.id.btnEdit, new AdapterClickListener3(this, holder, 4));

    }

    public static void showDeleteDialog(RuZhuAdapter adapter, ViewHolder holder, View v) {
        final ItemListener listener = adapter.listener;
        // getAdapterPosition returns -1 when the holder is detached or an update is pending. The
        // value is read once and the tap is ignored when it is negative.
        final int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The position is read when the tap happens rather than when the row was bound, so it
        // still points at this row after earlier rows are removed.
        final RuZhuBean item = adapter.getItem(position);

       WDCGActivity mActivity= (WDCGActivity) listener;
        // A null listener fails here with NullPointerException before any dialog is built.
        Objects.requireNonNull(mActivity);
                AlertDialog2 dialog = new AlertDialog2(mActivity);
                dialog.createDialog();
        dialog.setTitle("提示");
                dialog.setMessage("确认删除？");
                dialog.setNegativeButton(mActivity.getString(R.string.cancel),null);
                dialog.setPositiveButton(mActivity.getString(R.string.confirm), new CertificateClickListener(mActivity, item, position,1));
                dialog.show();
    }


    public static void openEditActivity(RuZhuAdapter adapter, ViewHolder holder, View v) {
        final ItemListener listener = adapter.listener;
        final RuZhuBean item = adapter.getItem(holder.getAdapterPosition());
        WDCGActivity mActivity= (WDCGActivity) listener;
        Objects.requireNonNull(mActivity);
        Intent intentr = new Intent(mActivity, RuZhuNewActivity.class);
        // putExtra only accepts the item because RuZhuBean is Serializable or Parcelable, and the
        // receiving activity reads it back under the "type_item" key.
        intentr.putExtra("type_status",1);
        intentr.putExtra("type_item", item);
        mActivity.startActivity(intentr);


    }
}
