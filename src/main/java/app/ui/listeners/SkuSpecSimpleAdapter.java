/*
 * List adapter that builds a display-only spec-value cell per item. The selected state comes from
 * the entity's flag and the value name is shown. An optional listener hears the position of each
 * selected item as its cell is created. No click listener is attached to the cell.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class SkuSpecSimpleAdapter extends BaseListAdapter<AttrValueSkuEntity> {
    OnSpecSelectedListener listener;

    public SkuSpecSimpleAdapter(Context context, List<AttrValueSkuEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View createItemView(int position) {
        View view = inflater.inflate(layoutId, null);
        ScreenAdapter.adaptView(view);
        TextView tvSpec = view.findViewById(R.id.tv_goods_spec);
        // The item must be non-null, because isSkuSelect is called on it directly.
        AttrValueSkuEntity attrValueEntity = getItem(position);
        tvSpec.setSelected(attrValueEntity.isSkuSelect());
        // The listener check comes first, so with no listener set the selection flag is read only
        // for display.
        if (null != listener && attrValueEntity.isSkuSelect()){
            listener.onSpecSelected(position);
        }
        tvSpec.setText(attrValueEntity.getValueName());
        return view;
    }

    public void setListener(OnSpecSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSpecSelectedListener {
        void onSpecSelected(int position);
    }
}
