/*
 * Builds list item views that each show one spec's name.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.GoodsSpecEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class GoodsSpecAdapter extends BaseListAdapter<GoodsSpecEntity.SpecInfoBean> {

    public GoodsSpecAdapter(Context context, List<GoodsSpecEntity.SpecInfoBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View createItemView(int position) {
        // Inflates a new view on every call with no parent, so no view is reused and the inflater
        // does not apply the root's layout_* attributes. ScreenAdapter.adaptView runs before the
        // text is filled in.
        View view = inflater.inflate(layoutId, null);
        ScreenAdapter.adaptView(view);
        TextView tv_goods_spec = view.findViewById(R.id.tv_goods_spec);
        tv_goods_spec.setText(getItem(position).getSpecName());
        return view;
    }
}
