/*
 * List adapter that builds one spec-value cell per item. Each cell's selected state comes from the
 * entity's flag, and each selected position is reported to an optional listener while its cell is
 * created. Each cell also gets a click listener of type 1 that holds this adapter and the value's
 * key entity.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AttrKeySkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class SkuSpecAdapter extends BaseListAdapter<AttrValueSkuEntity> {

    private OnSpecSelectedListener listener;

    public SkuSpecAdapter(Context context, List<AttrValueSkuEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View createItemView(int position) {
        View view = inflater.inflate(layoutId, null);
        ScreenAdapter.adaptView(view);
        TextView tvSpec = view.findViewById(R.id.tv_goods_spec);
        AttrValueSkuEntity attrValueEntity = getItem(position);
        // A null item returns the bare inflated view, with no text, no selection and no click
        // listener.
        if (null == attrValueEntity) return view;
        tvSpec.setSelected(attrValueEntity.isSkuSelect());
        AttrKeySkuEntity mallAttributeKeySkuEntity = attrValueEntity.getMallAttributeKeySkuEntity();
        tvSpec.setText(attrValueEntity.getValueName());
        // The callback runs inside view creation, so it fires again each time a selected item's
        // cell is built, and only if a listener has been set.
        if (attrValueEntity.isSkuSelect() && null != listener){
            listener.onSpecSelected(position);
        }
        view.setOnClickListener(new OrderActionClickListener(this, mallAttributeKeySkuEntity, 1));
        return view;
    }

    public void setListener(OnSpecSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSpecSelectedListener {
        void onSpecSelected(int position);
    }
}
