/*
 * Builds area-goods list rows, each showing a goods name and, when the adapter was created with a
 * nonzero flag, a base-price line. That price is the goods price minus its first SKU's point
 * value. Each createItemView call inflates a new row and fills it from the item at that position.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.toast.ScreenAdapter;
import app.util3.PriceFormat;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.widget.BaseListAdapter;

import java.util.List;

public class AreaGoodsAdapter extends BaseListAdapter<AreaGoodsDOList> {

    //0：不显示底价
    private int showPoint;

    public AreaGoodsAdapter(Context context, List<AreaGoodsDOList> datas,int layoutId,int showPoint) {
        super(context, datas, layoutId);
        this.showPoint=showPoint;
    }

    @Override
    public View createItemView(int  i) {
        View itemView=inflater.inflate(layoutId,null);
        ScreenAdapter.adaptView(itemView);
        TextView tv_goods_spec=(TextView) itemView.findViewById(R.id.tv_goods_spec);
        TextView tv_goods_point=(TextView) itemView.findViewById(R.id.tv_goods_point);
        if(showPoint==0) tv_goods_point.setVisibility(View.GONE);
        else tv_goods_point.setVisibility(View.VISIBLE);

        AreaGoodsDOList mAreaGoodsDO=getItem(i);
        boolean selected = mAreaGoodsDO.isSelected();
        // The spec view takes the model id as its view id, in place of the layout id.
        tv_goods_spec.setId(mAreaGoodsDO.getId());
        GoodsNewEntity mGoodsNew=mAreaGoodsDO.getMallGoodsNewEntity();
        // Without the goods entity, the row keeps the layout's own text for both views.
        if(mGoodsNew!=null){
            tv_goods_spec.setText(mGoodsNew.getName());
            // Requires at least one SKU entry. Example: price 120.0 and first SKU point 20.0 give
            // 100.0, which is shown after the label with 元/ and the unit appended.
            double point=mGoodsNew.getPrice()-mGoodsNew.getMallGoodsSkuEntities().get(0).getPoint();
            tv_goods_point.setText("底价："+ PriceFormat.formatMoney(point)+"元/"+mGoodsNew.getUnit());
        }
        return itemView;
    }
}
