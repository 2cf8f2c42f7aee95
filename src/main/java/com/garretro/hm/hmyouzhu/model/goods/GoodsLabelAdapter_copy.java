/*
 * RecyclerView adapter for AttrValueSkuEntity rows. Each row shows the item's keyName and lays out
 * its nested mallAttributeValueSkuEntities as single-choice chips in an AutoFlowLayout. The two
 * maps and areaId given at construction are passed by reference into every GoodsSpecAdapter it
 * creates, so all rows work against the same selection state. Unlike GoodsLabelAdapter, a chip
 * click changes no data here; it only forwards the parent item and chip index to the
 * ChildClickListener.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import android.content.Context;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsSpecAdapter;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;

import java.util.HashMap;
import java.util.List;

public class GoodsLabelAdapter_copy extends CommonAdapter<AttrValueSkuEntity> {
    private Context context;
    /**
     * Map shared with the caller and with every GoodsSpecAdapter. Changes made through any of them
     * are seen by all.
     */
    private HashMap<Integer, Boolean> hashMap;
    private int areaId;
    /**
     * Nested map keyed by integer, shared by reference in the same way as hashMap.
     */
    HashMap<Integer, HashMap<Integer, Boolean>> booleanHashMapid;

    public GoodsLabelAdapter_copy(Context context, List<AttrValueSkuEntity> datas, int layoutId, HashMap<Integer, Boolean> hashMap,
                                  HashMap<Integer, HashMap<Integer, Boolean>> booleanHashMapid, int areaId) {
        super(context, datas, layoutId);
        this.context = context;
        this.hashMap = hashMap;
        this.areaId = areaId;
        this.booleanHashMapid = booleanHashMapid;
    }

    /**
     * Does not trigger a redraw. Only rows bound after this call give the new value to their
     * GoodsSpecAdapter.
     */
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }


    private ChildClickListener mChildClickListener;

    public void setOnChildClickListener(ChildClickListener childClickListener) {
        mChildClickListener = childClickListener;
    }

    @Override
    protected void convertView(ViewHolder holder, AttrValueSkuEntity item, int position) {
        holder.setText(R.id.tv_spec_first, item.getKeyName() + "");
        List<AttrValueSkuEntity> mallAttributeValueSkuEntities = item.getMallAttributeValueSkuEntities();

        GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(context, mallAttributeValueSkuEntities,
                R.layout.recycler_item_goods_select_spec, hashMap, areaId, booleanHashMapid);

        AutoFlowLayout autoFlowLayout = holder.getView(R.id.fl_goods_spec);

        // Removes chips left over from the previous item bound to this recycled holder, before the
        // new adapter is attached.
        autoFlowLayout.clearViews();

        autoFlowLayout.setDefaultSelect(false);
        // Single-choice per row, where GoodsLabelAdapter uses multi-choice.
        autoFlowLayout.setMultiChecked(false);
        autoFlowLayout.bindAdapter(goodsSpecAdapter);

        autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.FlowItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mChildClickListener != null) {
                    // Passes the parent row item plus the chip index, so the receiver reads the
                    // chosen value from item.getMallAttributeValueSkuEntities().get(position).
                    mChildClickListener.onChildClicked(item, position);
                }
            }
        });
    }

    public interface ChildClickListener {
        void onChildClicked(AttrValueSkuEntity mallAttributeValueSkuEntitiesItem, int position);
    }
}
