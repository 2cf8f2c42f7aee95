/*
 * Drives the buy sheet for goods sold by install area. A search for 衣柜 opens the detail, and the
 * buy button opens the sheet. The test checks that submitting is refused until both spec rows and
 * each required part are chosen. It then checks that the order page receives the goods' id, the
 * joined spec names and the earnest money. The chosen area and its goods are read from the sheet's
 * static selectedBeans, which the base class empties before each test, so index 0 is this test's
 * own choice.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_copy;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.widget.ShoppingBean;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The goods detail's sheet of goods sold by install area (ShoppingCarPopupWindow_copy). */
public class GoodsDetailAreasTest extends GoodsJobTest {

    @Test
    public void choosesSpecAndRequiredPartsPerAreaAndGoesOnToTheOrder() {
        login();
        startMain();
        GoodsListFragment_copy list = searchFor("衣柜");
        clickRow(list.getView().findViewById(R.id.rv_goods_list), 0);
        GoodsDetailFragment_ detail = top();
        View v = detail.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_to_buy).getVisibility());
        assertTrue(v.findViewById(R.id.tv_to_buy).isEnabled());
        click(v, R.id.tv_to_buy);
        View sheet = dialog();
        assertEquals("全屋定制衣柜", text(sheet, R.id.tv_goods_name));
        assertEquals("¥2299.00/平方米", text(sheet, R.id.tv_goods_price));
        ViewGroup areas = sheet.findViewById(R.id.fl_goods_spec_location);
        assertEquals(2, areas.getChildCount());
        click(sheet, R.id.btn_submit);
        assertEquals("请选择商品属性再进行下一步操作", toast());

        // Choosing the first spec and the second colour raises the unit price from ¥2299.00 to
        // ¥2499.00, so the sheet reprices as each value is picked.
        pick(sheet, R.id.fl_goods_spec, 0);
        pick(sheet, R.id.fl_spec_below, 1);
        assertEquals("¥2499.00/平方米", text(sheet, R.id.tv_goods_price));
        click(sheet, R.id.btn_submit);
        assertEquals("还有必选项未选择,请选择", toast());

        // The required parts list sits in the sheet's recycler; the second option in its first row
        // is the door that later appears as 推拉门 among the area's goods.
        ViewGroup doors = ((ViewGroup) listIn(sheet.findViewById(R.id.recyclerView)).getChildAt(0)).findViewById(R.id.fl_goods_spec);
        doors.getChildAt(1).performClick();
        idle();
        click(sheet, R.id.btn_submit);
        OrderSubmitFragment_copy order = (OrderSubmitFragment_copy) main.getTopFragment();
        assertEquals(357, order.getArguments().getInt("id"));
        // The order's name joins the two picked spec values with a comma, in the sheet's row
        // order.
        assertEquals("颗粒板,胡桃", order.getArguments().getString("name"));
        assertEquals("500", order.getArguments().getString("earnestMoney"));
        ShoppingBean bedroom = ShoppingCarPopupWindow_copy.selectedBeans.get(0);
        assertEquals("主卧", bedroom.getAreaName());
        List<String> chosen = new ArrayList<>();
        for (AreaGoodsDOList g : bedroom.getAreaGoodsDOListList()) {
            chosen.add(g.getMallGoodsNewEntity().getName());
        }
        assertEquals(Arrays.asList("全屋定制衣柜", "推拉门"), chosen);
    }
}
