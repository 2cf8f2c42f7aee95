/*
 * RecyclerView adapter that draws one row per AreaGroupDOList: the group name as a heading, then
 * its AreaGoodsDOList entries as multi-select chips in an AutoFlowLayout. Each bind builds a fresh
 * AreaGoodsAdapter for the row and passes it the adapter-wide id. A chip click flips that entry's
 * selected flag in the shared data list, then reports the entry to the registered
 * ChildClickListener.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import android.content.Context;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.AreaGoodsAdapter;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;

import java.util.List;

public class GoodsLabelAdapter extends CommonAdapter<AreaGroupDOList> {
    private Context context;
    /**
     * Passed to every AreaGoodsAdapter built in convertView. It starts at 0 until refresh is
     * called.
     */
    private int id = 0;

    public GoodsLabelAdapter(Context context, List<AreaGroupDOList> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    /**
     * Stores the id and redraws every row, so each row gets a new AreaGoodsAdapter built with this
     * id.
     */
    public void refresh(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    private ChildClickListener mChildClickListener;

    public void setOnChildClickListener(ChildClickListener childClickListener) {
        mChildClickListener = childClickListener;
    }

    @Override
    protected void convertView(ViewHolder holder, AreaGroupDOList item, int position) {


        holder.setText(R.id.tv_spec_first, item.getGroupName() + "");
        List<AreaGoodsDOList> areaGoodsDOList = item.getAreaGoodsDOList();

        // A new child adapter is built on each bind, so the chip state comes from the item's data
        // and not from any adapter left on the recycled holder.
        AreaGoodsAdapter areaAdapter = new AreaGoodsAdapter(context, areaGoodsDOList, R.layout.recycler_item_goods_select_spec, id);

        AutoFlowLayout autoFlowLayout = holder.getView(R.id.fl_goods_spec);
        // Holders are recycled, so chips from the row last bound here must be removed before the
        // new adapter adds its own.
        autoFlowLayout.clearViews();
        autoFlowLayout.setMultiChecked(true);
        autoFlowLayout.setDefaultSelect(false);
        autoFlowLayout.setAdapter(areaAdapter);

        autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.FlowItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The selected flag is flipped only when a listener is set. With no listener, a
                // click leaves the data unchanged.
                if (mChildClickListener != null) {
                    areaGoodsDOList.get(position).setSelected(!areaGoodsDOList.get(position).isSelected());
                    mChildClickListener.onChildClicked(areaGoodsDOList.get(position));
                }
            }
        });
    }

    public interface ChildClickListener {
        void onChildClicked(AreaGoodsDOList areaGoodsDOList);
    }
}
