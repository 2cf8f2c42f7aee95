/*
 * Builds one row per spec value of a single goods attribute: it inflates the row layout, passes it
 * to ScreenAdapter.adaptView and shows the value name. While building a row it looks up the
 * checked map for this adapter's attrIndex and sets the public selected flag from the entity's SKU
 * id. The row view itself is not changed by that flag.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import app.toast.ScreenAdapter;

import java.util.HashMap;
import java.util.List;

// 适配数据
public class GoodsSpecAdapter extends BaseListAdapter<AttrValueSkuEntity> {

    /**
     * Overwritten on every createItemView call, so it holds the result for the row built most
     * recently.
     */
    public boolean selected = false;
    private HashMap<Integer, Boolean> checkedSkuMap;
    private int attrIndex;
    /**
     * Outer key is the attribute index and the inner key is a SKU id mapped to its checked state.
     */
    HashMap<Integer, HashMap<Integer, Boolean>> checkedMaps;

    public GoodsSpecAdapter(Context context, List<AttrValueSkuEntity> items, int id, HashMap<Integer, Boolean> selected, int index, HashMap<Integer, HashMap<Integer, Boolean>> maps) {
        super(context, items, id);
        this.checkedSkuMap = selected;
        this.attrIndex = index;
        this.checkedMaps = maps;
    }

    @Override
    public View createItemView(int position) {
        // 根据布局文件生成转换视图对象
        View view = inflater.inflate(layoutId, null);
        ScreenAdapter.adaptView(view);
        TextView textView = (TextView) view.findViewById(R.id.tv_goods_spec);
        final AttrValueSkuEntity entity = getItem(position);

        Boolean checked = checkedSkuMap.get(attrIndex);
        HashMap<Integer, Boolean> checkedMap = checkedMaps.get(attrIndex);
        // A missing map for this attribute, a null entity, or a SKU id absent from the map all
        // leave selected false. Only an explicit true entry sets it.
        if (checkedMap != null && entity != null) {
            Boolean isChecked = checkedMap.get(entity.getMallGoodsSkuEntity().getSkuId());
            if (isChecked != null) {
                if (isChecked) {
                    selected = true;
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }

        // A null item still returns the inflated view, with its text left at the layout's default.
        if (entity == null) {
            return view;
        }
        textView.setText(entity.getValueName());
        return view;
    }
}
