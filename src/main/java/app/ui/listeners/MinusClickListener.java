/*
 * Lowers a SKU's stored buy count by one and shows the new count in the amount field.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;

import app.util3.PriceFormat;

/**
 * The minus button of the add-to-cart rows: one less, never below 1. kind 0 holds an
 * AddCarGoodsAdapter row's GoodsSkuBean, kind 1 an AddCarGoodsAdapter_ row's GoodsSkuEntity.
 */
public final class MinusClickListener implements View.OnClickListener {
    public final Object sku;
    public final EditText etAmount;
    public final int kind;

    public MinusClickListener(Object sku, EditText etAmount, int kind) {
        this.sku = sku;
        this.etAmount = etAmount;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 is read as a GoodsSkuEntity.
        if (kind == 0) {
            GoodsGroupEntity.GoodsSkuBean goodsSku = (GoodsGroupEntity.GoodsSkuBean) sku;
            // A count of 2 becomes 1; at 1 or less, both the record and the text stay as they are.
            if (goodsSku.getBuyNum() > 1) {
                goodsSku.setBuyNum(goodsSku.getBuyNum() - 1);
                etAmount.setText(PriceFormat.formatPlain(goodsSku.getBuyNum()));
            }
        } else {
            GoodsSkuEntity goodsSku = (GoodsSkuEntity) sku;
            if (goodsSku.getBuyNum() > 1) {
                goodsSku.setBuyNum(goodsSku.getBuyNum() - 1);
                etAmount.setText(PriceFormat.formatPlain(goodsSku.getBuyNum()));
            }
        }
        // Runs in every case, so the cursor ends after the number even when nothing changed.
        etAmount.setSelection(etAmount.length());
    }
}
