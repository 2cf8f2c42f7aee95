/*
 * One raw-typed adapter serves two kinds of list. With kind 0, items are GoodsSetMealVO and each
 * row shows the set meal name. With any other kind, items are CharSequences shown as search
 * titles.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSetMealVO;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class SetMealOrSearchAdapter extends BaseListAdapter {

    /**
     * Decides both the item type expected and which view id is filled, so it must match the list
     * and layout passed in.
     */
    public final int kind;

    public SetMealOrSearchAdapter(Context context, List list, int layoutId, int kind) {
        super(context, list, layoutId);
        this.kind = kind;
    }

    @Override
    public View createItemView(int position) {
        switch (kind) {
            case 0: {
                View view = inflater.inflate(layoutId, null);
                ScreenAdapter.adaptView(view);
                TextView tv_goods_spec = (TextView) view.findViewById(R.id.tv_goods_spec);
                GoodsSetMealVO vo = (GoodsSetMealVO) getItem(position);
                // A null item leaves the text view as the layout defines it, and the row is still
                // returned.
                if (vo != null) {
                    tv_goods_spec.setText(vo.getSetMealName());
                }
                return view;
            }
            default: {
                View view = inflater.inflate(layoutId, null);
                ScreenAdapter.adaptView(view);
                TextView tv_goods_spec = (TextView) view.findViewById(R.id.tv_search_title);
                // A non-CharSequence item throws ClassCastException. A null item gives empty text,
                // since TextView treats null as empty.
                tv_goods_spec.setText((CharSequence) getItem(position));
                return view;
            }
        }
    }
}
