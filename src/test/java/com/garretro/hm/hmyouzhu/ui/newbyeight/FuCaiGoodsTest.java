package com.garretro.hm.hmyouzhu.ui.newbyeight;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsJobTest;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.pupwin.CategorySelectPopup;
import com.garretro.hm.hmyouzhu.widget.pupwin.ShoppingCarPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 辅材 quick order: classes, a filter, quantities per goods, the cart, on to the order. */
public class FuCaiGoodsTest extends GoodsJobTest {

    @Test
    public void choosesQuantitiesAcrossClassesFiltersAndOrdersTheChosenGoods() {
        login();
        startMain();
        chooseGuangzhou();
        GoodsClassifyFragment classify = openClassifyFromTheTab("辅材", 0);
        clickRow(classify.getView().findViewById(R.id.rv_goods_content), 0);
        FuCaiGoodsFragment quick = (FuCaiGoodsFragment) main.getTopFragment();
        View v = quick.getView();
        assertEquals("电线", text(v, R.id.tv_title));
        assertEquals("次日达", text(v, R.id.tv_freight));
        RecyclerView classes = v.findViewById(R.id.rv_goods_classify);
        RecyclerView goods = v.findViewById(R.id.rv_goods_content);
        assertEquals(Arrays.asList("BV线", "护套线"), texts(classes, R.id.tv_classify_title));
        assertEquals(Arrays.asList("BV铜芯电线2.5平方", "BV铜芯电线4平方"), texts(goods, R.id.tv_goods_name));
        assertEquals(Arrays.asList("¥199.00/卷", "¥319.00/卷"), texts(goods, R.id.tv_goods_price));

        click(v, R.id.btnJieSuan);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(quick, main.getTopFragment());

        click(row(goods, 0), R.id.iv_goods_add);
        click(row(goods, 0), R.id.iv_goods_add);
        click(row(goods, 1), R.id.iv_goods_add);
        assertEquals("¥717.00", text(v, R.id.tvMoney));
        assertEquals("3", text(v, R.id.tv_red_point));
        click(row(goods, 1), R.id.iv_goods_minus);
        assertEquals("¥398.00", text(v, R.id.tvMoney));
        assertEquals(Arrays.asList("2", "0"), texts(goods, R.id.et_buy_amount));

        clickRow(classes, 1);
        assertEquals(Arrays.asList("护套线2芯"), texts(goods, R.id.tv_goods_name));
        click(row(goods, 0), R.id.iv_goods_add);
        assertEquals("¥567.00", text(v, R.id.tvMoney));

        clickRow(classes, 0);
        ViewGroup filters = v.findViewById(R.id.ll_saixuan);
        assertEquals("规格", ((TextView) filters.getChildAt(0)).getText().toString());
        filters.getChildAt(0).performClick();
        idle();
        CategorySelectPopup options = popup();
        RecyclerView optionList = listIn(options);
        assertEquals(Arrays.asList("2.5平方", "4平方"), texts(optionList, R.id.text));
        clickRow(optionList, 1);
        assertEquals(Arrays.asList("BV铜芯电线4平方"), texts(goods, R.id.tv_goods_name));

        click(v, R.id.iv_shop_box);
        ShoppingCarPopup cart = popup();
        RecyclerView lines = cart.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("BV铜芯电线2.5平方", "护套线2芯"), texts(lines, android.R.id.text1));
        assertEquals(Arrays.asList("× 2卷", "× 1卷"), texts(lines, android.R.id.text2));
        click(cart, R.id.tv_close);

        click(v, R.id.ll_select_address);
        pickAddress();
        assertEquals("广东省广州市天河区", text(v, R.id.tv_select_address));

        click(v, R.id.btnJieSuan);
        OrderSubmitFragment_fucai order = (OrderSubmitFragment_fucai) main.getTopFragment();
        assertEquals(3, order.getArguments().getInt("type"));
        assertEquals(true, order.getArguments().getBoolean("isFuCai"));
        assertEquals("337,343", order.getArguments().getString("sku_all_ids"));
        ArrayList<ShoppingCarEntity> carts = order.getArguments().getParcelableArrayList("pay_car_list");
        List<MallCarBean.CarGoodsBean> chosen = carts.get(0).getMallCarList().get(0).getGoodsList();
        assertEquals(2, chosen.size());
        assertEquals(2, chosen.get(0).getBuyNum(), 0);
        assertEquals(1, chosen.get(1).getBuyNum(), 0);

        order.pop();
        quick.pop();
        idle();
        View c = classify.getView();
        assertEquals("3", text(c, R.id.tv_red_point));
        assertEquals("¥567.00", text(c, R.id.tvMoney));
        click(c, R.id.iv_shop_box);
        assertEquals(2, ((RecyclerView) ((ShoppingCarPopup) popup()).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(popup(), R.id.tv_close);
        click(c, R.id.btnJieSuan);
        order = (OrderSubmitFragment_fucai) main.getTopFragment();
        assertEquals("337,343", order.getArguments().getString("sku_all_ids"));
        assertEquals(303, order.getArguments().getInt("parentId"));
    }
}
