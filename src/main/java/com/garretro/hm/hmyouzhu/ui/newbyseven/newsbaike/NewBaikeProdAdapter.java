/*
 * Binds NewsBaikeBean items into rows: two images with a placeholder, a name, a praise count, a
 * review status text and a row of colored labels. mode decides whether the nickname and head image
 * or the status is visible, and a nonzero hideStatus then hides the status in any mode. Labels are
 * each type id after the first in the comma-separated typeIdStr, followed by the size and cost
 * strings, colored by cycling through four paired colors. Tapping the head image posts an event
 * through NewsBaikeClickListener.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;

import java.util.ArrayList;
import java.util.List;

public class NewBaikeProdAdapter extends CommonAdapter {
    private int[] textColors = {
            Color.argb(255, 67, 125, 255),
            Color.argb(255, 163, 216, 54),
            Color.argb(255, 187, 127, 105),
            Color.argb(255, 255, 165, 67)};
    /**
     * Same hues as textColors at alpha 75, so label i takes its text and background colors from
     * the same index.
     */
    private int[] backgroundColors = {Color.argb(75, 67, 125, 255),
            Color.argb(75, 163, 216, 54),
            Color.argb(75, 187, 127, 105),
            Color.argb(75, 255, 165, 67)};
    private int mode = 0;
    private int hideStatus = 0;

    /**
     * hideStatus stays 0 here, so only mode controls the status.
     */
    public NewBaikeProdAdapter(Context context, List<NewsBaikeBean> datas, int layoutId, int mode) {
        super(context, datas, layoutId);
        this.mode = mode;

    }

    public NewBaikeProdAdapter(Context context, List<NewsBaikeBean> datas, int layoutId, int mode, int hideStatus) {
        super(context, datas, layoutId);
        this.mode = mode;
        this.hideStatus = hideStatus;
    }

    @Override
    protected void convertView(ViewHolder holder, Object object, int position) {
        NewsBaikeBean item = (NewsBaikeBean) object;
        List<String> list = new ArrayList<>();
        holder.setImageUrl(R.id.item_title_image, item.getHeadimage(), R.drawable.icon_placeholder);
        holder.setImageUrl(R.id.prod_item_image, item.getImg(), R.drawable.icon_placeholder);
        //判断头像
        if (mode == 0) {
            holder.setVisible(R.id.item_name, false);
            holder.setVisible(R.id.item_title_image, false);
            holder.setVisible(R.id.item_status, true);
        } else {
            holder.setVisible(R.id.item_name, true);
            holder.setText(R.id.item_name, item.getNickname());
            holder.setVisible(R.id.item_title_image, true);
            //隐藏状态
            holder.setVisible(R.id.item_status, false);
        }
        // Runs after the mode block and overrides it, hiding the status even when mode is 0.
        if (hideStatus != 0) {
            holder.setVisible(R.id.item_status, false);
        }
        holder.setText(R.id.item_title, item.getName());
        holder.setText(R.id.item_zan, item.getPraisePoints() + "");
        //状态显示（0 待审核，1 审核通过 2审核失败）
        holder.setText(R.id.item_status, item.getStatus() == 0 ? "待审核" : item.getStatus() == 1 ? "审核通过" : "审核失败");
        // Example: "a,b,c" gives labels b and c, then size and cost; a single id gives only size
        // and cost.
        String[] typeIds = item.getTypeIdStr().split(",");

        // the first type id is skipped
        for (int i = 0; i < typeIds.length; i++) {
            if (i != 0) {
                list.add(typeIds[i]);
            }
        }
        holder.setOnClickListener(R.id.item_title_image, new NewsBaikeClickListener(this, item));
        list.add(item.getSizeStr());
        list.add(item.getCostStr());
        LinearLayout lableLayout = (LinearLayout) holder.getView(R.id.lable_content);
        // A recycled holder still carries the previous item's labels, so the layout is emptied
        // before adding.
        lableLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(list.get(i));

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Padding and margin are in pixels; setTextSize takes sp.
            textView.setPadding(8, 2, 8, 2);
            if (i != 0) {
                linearParams.leftMargin = 10;
            }
            textView.setLayoutParams(linearParams);
            // Colors repeat every four labels: the fifth label (i = 4) uses the first pair again.
            textView.setBackgroundColor(backgroundColors[i % backgroundColors.length]);
            textView.setTextColor(textColors[i % textColors.length]);
            textView.setTextSize(8);
            lableLayout.addView(textView);
        }

    }
}
