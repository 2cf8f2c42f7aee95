/*
 * Collects three goods through the API, the same way the detail's collect button does, then opens
 * My Collection from the mine menu. It checks the grid, edit mode, and deleting the checked items
 * behind a confirm dialog. It also checks that a tap opens the remaining goods' detail. The
 * collects are made after login() and before startMain(), so the page's first load already sees
 * them.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;

import org.junit.Test;

import java.util.List;

import app.net.ApiClient;
import app.util3.UserDataHelper;
import backend.Backend;

/** Goods collected from the detail are listed; edit mode deletes the chosen ones; a tap opens the detail. */
public class MyCollectTest extends JobTest {

    /** What the goods detail sends when its collect button is tapped on a single goods. */
    private void collectFromTheDetail(int goodsId) {
        // The values after the user id are passed exactly as the detail passes them. blockingFirst
        // waits for the server to store each collect before the next call.
        ApiClient.getApiService().collectGoods(UserDataHelper.currentUserId(), 2, 0, goodsId, "440100").blockingFirst();
    }

    @Test
    public void collectedGoodsListedDeletedAndOpened() {
        login();
        collectFromTheDetail(30);
        collectFromTheDetail(33);
        collectFromTheDetail(35);
        startMain();
        tapMineMenu("我的收藏");
        View page = main.getTopFragment().getView();
        RecyclerView grid = page.findViewById(R.id.rv_my_collect);
        // The order is the reverse of collecting: goods 30, collected first, is the last row.
        assertEquals(List.of("收藏单品 通体大理石瓷砖", "收藏单品 耐磨强化地板", "收藏单品 橡木实木地板"),
                texts(grid, R.id.tv_group_name, R.id.tv_goods_name));

        // The right title toggles edit mode and shows the done label while editing. Deleting with
        // nothing checked only shows a toast.
        click(page, R.id.renvafen_right_title);
        assertEquals("完成", text(page, R.id.renvafen_right_title));
        click(page, R.id.tv_menu_delete);
        assertEquals("请最少选中一个!", toast());
        row(grid, 0).findViewById(R.id.iv_check).performClick();
        row(grid, 1).findViewById(R.id.iv_check).performClick();
        idle();
        click(page, R.id.tv_menu_delete);
        // The delete goes through the confirm dialog. Afterwards the store holds just goods 30.
        tap(dialog(), main.getString(R.string.confirm));
        assertEquals("取消收藏成功!", toast());
        assertEquals(1, Backend.store().coll("collects").size());
        assertEquals(30, Backend.store().coll("collects").get(0).get("goodsId").getAsInt());
        assertEquals(List.of("收藏单品 橡木实木地板"), texts(grid, R.id.tv_group_name, R.id.tv_goods_name));

        // Tapping a row pushes GoodsDetailFragment_ with the goods_id and type arguments of the
        // collected goods.
        row(grid, 0).performClick();
        idle();
        GoodsDetailFragment_ detail = (GoodsDetailFragment_) main.getTopFragment();
        assertEquals(30, detail.getArguments().getInt("goods_id"));
        assertEquals(2, detail.getArguments().getInt("type"));
    }
}
