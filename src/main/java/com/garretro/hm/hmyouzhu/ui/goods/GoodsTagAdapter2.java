/*
 * Adapter for goods tag labels that collapses long lists behind a "more" item and shows a
 * "collapse" item when expanded. Each item's tag is its data position for a real tag, or -1 for a
 * control item, so click code can tell them apart. The expanded state is a static flag shared by
 * every instance, and the constructor resets it to collapsed.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

import app.toast.ScreenAdapter;

/**
 * 商品标签
 */

public class GoodsTagAdapter2 extends BaseListAdapter<String> {

    /**
     * Static, so every instance shares one state; each new adapter resets it to false.
     */
    public static boolean isExpanded = false;

    public GoodsTagAdapter2(Context mContext, List<String> datas, int layoutId) {
        super(mContext, datas, layoutId);
        isExpanded = false;
    }

    @Override
    public View createItemView(int position) {
        View item = inflater.inflate(layoutId, null);
        // -1 marks the view as a control item; only real tags get their position as tag below.
        item.setTag(-1);

        ScreenAdapter.adaptView(item);

        TextView tv = item.findViewById(R.id.tv);

        // The collapse control appears only with more than 10 items, when expanded, and on the
        // last position, which therefore shows no tag text.
        if (getData().size() > 10 && isExpanded && getData().size() - 1 == position) {
            tv.setCompoundDrawablePadding(4);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
            tv.setText("收起");
        } else if (getData().size() > 10 && !isExpanded && position == 9) {
            tv.setCompoundDrawablePadding(4);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            tv.setText("更多");
        } else {
            item.setTag(position);
            tv.setText(getItem(position));
        }

        return item;
    }

}
