/*
 * Shows a list of BeanZXM places, each row with a photo, name, address, distance and service type,
 * plus call, delete, edit and detail actions. convertView fills a row and attaches listeners that
 * take the adapter and the row's holder. The static methods openCertification, openDetail and
 * confirmDelete take the same adapter and holder, read the current item, and act through the host
 * passed to the constructor. That host is cast to WDSQActivity, so this adapter only works when
 * WDSQActivity is the host.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.text.DecimalFormat;
import java.util.List;

import app.ui.callbacks.HolderClickListener;
import app.dialog.AlertDialog2;
import app.ui.listeners.AdapterClickListener3;
import app.ui.listeners.IssueSubmitClickListener;
import app.ui.listeners.DetailActionClickListener;

public class ZSGAdapter extends CommonAdapter {

    Context context;
    /**
     * Stored only to be cast to WDSQActivity when starting screens or showing the delete dialog.
     */
    private ContextCallback host;

    public ZSGAdapter(Context context, List<BeanZXM> datas, int layoutId, ContextCallback callback) {
        super(context, datas, layoutId);
        this.context = context;
        this.host = callback;
    }

    @Override
    protected void convertView(ViewHolder holder, Object item, int position) {
        final BeanZXM info = (BeanZXM) item;
        try {
            // Any failure, such as a null or empty image list, is caught here and the placeholder
            // is set directly instead.
            holder.setImageUrl(R.id.ivImg, info.getImg().get(0), R.drawable.icon_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
            ((ImageView) holder.getView(R.id.ivImg)).setImageResource(R.drawable.icon_placeholder);
        }
        holder.setText(R.id.tvName, info.name);
        holder.setText(R.id.tvAddress, info.address);
        // Distances under 1000 are shown in meters, others divided by 1000 and shown in kilometers
        // with two decimals: 850 gives "850.00米" and 2500 gives "2.50公里". The text is then
        // prefixed, for example "距您2.50公里".
        double distanceValue = info.range;
        DecimalFormat distanceFormat = new DecimalFormat(".00");
        String distanceStr = "";
        if (distanceValue < 1000) {
            distanceStr = distanceStr + distanceFormat.format(distanceValue) + "米";
        } else {
            distanceStr = distanceStr + distanceFormat.format(distanceValue / 1000) + "公里";
        }
        String rent_str = String.format("距您%1$s", distanceStr);
        holder.setText(R.id.tvMoney, rent_str);
        holder.setText(R.id.tvType, info.service);
        holder.setOnClickListener(R.id.ivPhone, new ZSGDialClickListener(this, info));

        // The holder, not the position, is passed so the position can be read again when the click
        // happens, after rows may have moved.
        holder.getView(R.id.btnDelete).setOnClickListener(new AdapterClickListener3(this, holder, /*listener type*/5));
        holder.setOnClickListener(R.id.btnEdit, new HolderClickListener(this,holder,1));

        holder.setOnClickListener(R.id.ll_content, new DetailActionClickListener(this,holder,9));

    }

    public static void openCertification(ZSGAdapter adapter,ViewHolder holder,View view){
        ContextCallback callback = adapter.host;
        // A negative adapter position means the row is no longer bound to an item, so nothing is
        // opened.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        BeanZXM item = (BeanZXM) adapter.getItem(holder.getAdapterPosition());
        Activity activity = (WDSQActivity) callback;
        Intent intent = new Intent(activity, GSRZActivity.class);
        // Sends status 1 and the whole item to GSRZActivity, so BeanZXM must be storable in an
        // Intent extra.
        intent.putExtra("type_status", 1);
        intent.putExtra("type_item", item);
        activity.startActivity(intent);

    }

    public static void openDetail(ZSGAdapter adapter,ViewHolder holder,View view){
        ContextCallback callback = adapter.host;
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // The item is read at click time from the holder's current position, not from the one used
        // in convertView.
        BeanZXM item = (BeanZXM) adapter.getItem(holder.getAdapterPosition());
        Activity activity = (WDSQActivity) callback;
        Intent intent = new Intent();
        intent.putExtra("data", item);
        intent.setClass(activity, RZZXGSActivity.class);
        activity.startActivity(intent);

    }

    public static void confirmDelete(ZSGAdapter adapter, ViewHolder holder, View view){
        ContextCallback callback = adapter.host;
        // The position is captured once and passed to the confirm handler, which therefore gets
        // the index from when the dialog opened.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        BeanZXM item = (BeanZXM) adapter.getItem(position);
        Activity activity = (WDSQActivity) callback;
        AlertDialog2 dialog = new AlertDialog2(activity);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("确认删除？");
        // A null listener leaves the cancel button with no action beyond whatever AlertDialog2
        // does on its own.
        dialog.setNegativeButton(activity.getString(R.string.cancel), null);
        dialog.setPositiveButton(activity.getString(R.string.confirm), new IssueSubmitClickListener(activity, item, position, 1));
        dialog.show();

    }

    /**
     * Has no methods; it only types the host that the static actions cast to WDSQActivity.
     */
    public interface ContextCallback{
    }
}
