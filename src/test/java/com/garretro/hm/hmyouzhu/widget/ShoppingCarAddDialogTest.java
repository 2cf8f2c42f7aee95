/*
 * Walks from the home tab's recommended goods to the goods detail, collects the goods, and opens
 * the add-to-cart spec dialog from the buy button. It then checks the dialog's guards and totals:
 * no spec, then no install area, is refused, and the total follows the picked spec's price times
 * the quantity. Finally it checks that the order page receives type 3, the cart built from the
 * picks and the joined sku ids.
 */
package com.garretro.hm.hmyouzhu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsJobTest;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import backend.Backend;

/**
 * The spec dialog, with the older goods detail that opens it: home → 优选好物 → detail → buy → the
 * add-to-cart spec dialog: spec, quantity, install area; total computed; on to the order page.
 */
public class ShoppingCarAddDialogTest extends GoodsJobTest {

    @Test
    public void choosesSpecQuantityAndInstallAreaAndGoesOnToTheOrder() {
        login();
        startMain();
        HomeFragment home = tabs().findChildFragment(HomeFragment.class);
        RecyclerView nice = home.getView().findViewById(R.id.rv_home);
        // The goods is among the recommended ones: every page shown, its row found by its name.
        click(home.getView(), R.id.tv_load_more);
        // indexOf gives -1 when the name is missing, so the row click then fails.
        clickRow(nice, texts(nice, R.id.tv_name).indexOf("仿古橡木地板"));
        GoodsDetailFragment detail = top();
        View v = detail.getView();
        assertEquals(333, detail.getArguments().getInt("goods_id"));
        assertEquals("仿古橡木地板", text(v, R.id.tv_group_name));

        tap(v, R.id.iv_title_collect);
        assertEquals("收藏成功", toast());
        // Collecting stores a row in "collects" keyed by the goods id, the first and only one
        // here.
        assertEquals(333, Backend.store().coll("collects").get(0).get("goodsId").getAsInt());

        // Type 3 offers only the buy button: the cart and buy-now menu stays hidden.
        assertFalse(v.findViewById(R.id.tv_menu_left).isShown());
        tap(v, R.id.tv_to_buy);
        View sheet = dialog();
        assertEquals("下一步", text(sheet, R.id.btn_submit));
        assertEquals("规格", text(sheet, R.id.tv_spec_first));
        assertEquals("颜色", text(sheet, R.id.tv_spec_second));
        assertEquals(Arrays.asList("仿古色", "深咖色"), values(sheet, R.id.fl_spec_below));
        // Before any spec is picked, the total shows the goods' base price.
        assertEquals("合计：¥328.0", text(sheet, R.id.tv_total_money));
        click(sheet, R.id.btn_submit);
        // Submitting before a spec is picked is refused.
        assertEquals("请选择商品规格", toast());

        pick(sheet, R.id.fl_goods_spec, 0);
        pick(sheet, R.id.fl_spec_below, 1);
        // Picking both spec values switches the price to that sku's 348.0.
        assertEquals("合计：¥348.0", text(sheet, R.id.tv_total_money));
        RecyclerView goods = sheet.findViewById(R.id.rv_goods_list);
        row(goods, 0).findViewById(R.id.iv_goods_add).performClick();
        idle();
        // The add button raises the quantity from 1 to 2, so the total is 348.0 × 2 = 696.0.
        assertEquals("合计：¥696.0", text(sheet, R.id.tv_total_money));
        click(sheet, R.id.btn_submit);
        // With spec and quantity set, the install area is the next required pick.
        assertEquals("请选择安装区域", toast());
        // The second area row is the one later asserted as 卧室.
        clickRow(sheet.findViewById(R.id.rv_install_area), 1);
        click(sheet, R.id.btn_submit);

        OrderSubmitFragment2 order = top();
        // The goods' type 3 passes through to the order page.
        assertEquals(3, order.getArguments().getInt("type"));
        ArrayList<ShoppingCarEntity> carts = order.getArguments().getParcelableArrayList("pay_car_list");
        MallCarBean car = carts.get(0).getMallCarList().get(0);
        assertEquals("卧室", car.getPlace());
        // The sku picked in the dialog becomes the cart line, with the quantity and total set
        // there.
        assertEquals(349, car.getGoodsList().get(0).getSkuId());
        assertEquals(2, car.getGoodsList().get(0).getBuyNum(), 0);
        assertEquals(696.0, car.getPrice(), 0);
        // Two sku ids are passed on, joined with a comma.
        assertEquals("334,349", order.getArguments().getString("sku_all_ids"));
    }
}
