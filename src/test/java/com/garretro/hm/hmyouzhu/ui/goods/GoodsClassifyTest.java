/*
 * Robolectric tests of GoodsClassifyFragment, opened by GoodsJobTest's openClassify with a
 * category name and index. The page shows a region tag row and a merchant list whose selection
 * fills the goods-class list. The tests cover region filtering through the tags and the region
 * popup, and keyword search. They also cover the auxiliary-material variant, which shows freight
 * terms and opens FuCaiGoodsFragment. Backend records are changed before opening where a test
 * needs other data.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;

import java.util.Arrays;

import org.junit.Test;

import backend.Backend;

/** A category's regions, merchants and their goods classes; a class opens its goods list. */
public class GoodsClassifyTest extends GoodsJobTest {

    @Test
    public void showsRegionsMerchantsAndClassesAndOpensTheGoodsList() {
        GoodsClassifyFragment classify = openClassify("地板", 0);
        View v = classify.getView();
        assertEquals("实木地板", text(v, R.id.tv_title));
        // The region label and delivery text come from the first region tag.
        assertEquals("请选择区域：天河区", text(v, R.id.tv_quyu));
        assertEquals("次日达", text(v, R.id.tv_desc));
        ViewGroup tags = v.findViewById(R.id.id_flowlayout);
        assertEquals(Arrays.asList("天河区:次日达", "越秀区：三日达"), allTexts(tags));
        RecyclerView merchants = v.findViewById(R.id.rv_goods_classify);
        assertEquals(Arrays.asList("好美家居旗舰店", "优筑建材"), texts(merchants, R.id.tv_classify_title));
        RecyclerView classes = v.findViewById(R.id.rv_goods_content);
        assertEquals(2, classes.getAdapter().getItemCount());
        assertEquals(View.GONE, v.findViewById(R.id.ll_go_pay).getVisibility());

        // Tapping the second tag switches the region and reloads the merchants for it.
        tags.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("越秀地板店"), texts(merchants, R.id.tv_classify_title));
        click(v, R.id.ll_quyu);
        // Choosing the popup's first row closes the popup and restores the first region's
        // merchants.
        clickRow(listIn(popup()), 0);
        assertEquals(null, popup());
        assertEquals("请选择区域：天河区", text(v, R.id.tv_quyu));
        assertEquals(Arrays.asList("好美家居旗舰店", "优筑建材"), texts(merchants, R.id.tv_classify_title));

        EditText search = v.findViewById(R.id.et_search_goods);
        // An empty search keeps the page on top; a keyword opens GoodsListFragment_copy with it as
        // "searchKey".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(classify, top());
        search.setText("橡木");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        GoodsListFragment_copy found = top();
        assertEquals("橡木", found.getArguments().getString("searchKey"));
        found.pop();
        idle();

        // The second merchant has one goods class; back on the first, its second class opens
        // GoodsListFragment with that class's id and title.
        clickRow(merchants, 1);
        assertEquals(1, classes.getAdapter().getItemCount());
        clickRow(merchants, 0);
        clickRow(classes, 1);
        GoodsListFragment list = top();
        assertEquals("319", list.getArguments().getString("categoryId"));
        assertEquals("柚木地板", list.getArguments().getString("title"));
    }

    @Test
    public void aMerchantWithAnEmptyTagIsListed() {
        // authentication 1 marks the user as verified, and the category name gets a trailing "#";
        // the merchant is still listed, with the "#" dropped from its title.
        Backend.store().byId("users", "1").addProperty("authentication", 1);   // verified: shown the "#" entries
        Backend.store().byId("categories", "317").addProperty("categoryName", "优筑建材#");
        View v = openClassify("地板", 0).getView();
        RecyclerView merchants = v.findViewById(R.id.rv_goods_classify);
        assertEquals(Arrays.asList("好美家居旗舰店", "优筑建材"), texts(merchants, R.id.tv_classify_title));
    }

    @Test
    public void auxMaterialMerchantsShowFreightAndOpenTheQuickOrderAfterTheAgencyCheck() {
        GoodsClassifyFragment classify = openClassify("辅材", 0);
        View v = classify.getView();
        assertEquals("水电辅材", text(v, R.id.tv_title));
        // The checkout bar is visible for this category, while it is GONE for the floor category
        // above.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_go_pay).getVisibility());
        RecyclerView merchants = v.findViewById(R.id.rv_goods_classify);
        assertEquals(Arrays.asList("好美家居旗舰店", "优筑建材"), texts(merchants, R.id.tv_classify_title));
        assertEquals("次日达", text(v, R.id.tv_freight));
        // The merchants' free-freight thresholds, from which the stand-in charges no freight.
        assertEquals("购满500元免运费", text(v, R.id.tv_freight_rule));
        // The free-freight text uses the threshold stored on the merchant's agency record.
        assertEquals(500, Backend.store().byId("agencies", "11").get("freeAbove").getAsInt());

        // Selecting the second merchant switches the delivery time and threshold to those of
        // agency 12.
        clickRow(merchants, 1);
        assertEquals("当日达", text(v, R.id.tv_freight));
        assertEquals("购满1000元免运费", text(v, R.id.tv_freight_rule));
        assertEquals(1000, Backend.store().byId("agencies", "12").get("freeAbove").getAsInt());
        clickRow(merchants, 0);
        // The first class opens FuCaiGoodsFragment with the class id, the first merchant's agency
        // id and its delivery time.
        clickRow(v.findViewById(R.id.rv_goods_content), 0);
        com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment quick = top();
        assertEquals("309", quick.getArguments().getString("categoryId"));
        assertEquals(11, quick.getArguments().getInt("agencyId"));
        assertEquals("次日达", quick.getArguments().getString("sendTime"));
    }
}
