package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.person.SelectCityFragment_copy;
import com.garretro.hm.hmyouzhu.ui.shopping.MainMaterialFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Before;

import app.cache.DiskCache;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Steps the goods job tests share: a category or a search opened, a spec sheet's choices. */
public abstract class GoodsJobTest extends JobTest {

    /** As on a device, what a server call hands to the main thread runs after the code that made it. */
    @Before
    public void mainThreadAnswersAfterTheCaller() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /**
     * The quick order's choice and the disk cache live in static fields: a new process starts without
     * an earlier test's (the cache's singleton would keep the earlier app's files).
     */
    @Before
    public void noQuickOrderChoiceYet() throws Exception {
        reset(DiskCache.class, "instance");
        FuCaiGoodsFragment.pointCount = 0;
        FuCaiGoodsFragment.totalMoney = 0;
        FuCaiGoodsFragment.freightRule = 0;
        FuCaiGoodsFragment.selectedGoodsIds = new ArrayList<>();
        FuCaiGoodsFragment.selectedGoodsMap = new LinkedHashMap<>();
        ShoppingCarPopupWindow_copy.selectedBeans.clear();
    }

    /** Shopping tab → the first-level category named → its sub-category at item, as a user taps. */
    protected GoodsClassifyFragment openClassify(String category, int item) {
        login();
        startMain();
        return openClassifyFromTheTab(category, item);
    }

    protected GoodsClassifyFragment openClassifyFromTheTab(String category, int item) {
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping);
        ShoppingFragment shopping = tabs().findChildFragment(ShoppingFragment.class);
        RecyclerView first = shopping.getView().findViewById(R.id.rv_shopping_classify);
        int tab = texts(first, R.id.tv_classify_title).indexOf(category);
        clickRow(first, tab);
        ViewPager pager = shopping.getView().findViewById(R.id.vp_shopping);
        MainMaterialFragment page = (MainMaterialFragment) pager.getAdapter().instantiateItem(pager, tab);
        clickRow(page.getView().findViewById(R.id.rv_main_material), item);
        return top();
    }

    /** Home tab → city → 广州, where the seed user's address lies (the address lists offer the chosen city's). */
    protected void chooseGuangzhou() {
        click(main.getWindow().getDecorView(), R.id.tv_city);
        ListView cities = ((SelectCityFragment_copy) top()).getView().findViewById(R.id.lv_select_city);
        cities.performItemClick(null, 1, 0);
        idle();
    }

    /** The search page, from the search bar of the shopping tab shown. */
    protected GoodsSearchFragment openSearch() {
        ShoppingFragment shopping = tabs().findChildFragment(ShoppingFragment.class);
        click(shopping.getView(), R.id.ll_search_bar);
        return top();
    }

    /** Types the words into the search page's box and searches. */
    protected static void search(View page, String words) {
        EditText box = page.findViewById(R.id.et_search_city);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Shopping tab → search → the words typed: the goods list found. */
    protected GoodsListFragment_copy searchFor(String words) {
        click(main.getWindow().getDecorView(), R.id.btn_container_shopping);
        search(openSearch().getView(), words);
        return top();
    }

    /** Home tab → city → 广州 (where the seed user's address lies) → shopping tab → search → the words typed. */
    protected GoodsListFragment_copy searchInGuangzhou(String words) {
        login();
        startMain();
        chooseGuangzhou();
        return searchFor(words);
    }

    /** The spec values a sheet offers in the flow layout with this id. */
    protected static List<String> values(View sheet, int flow) {
        ViewGroup values = sheet.findViewById(flow);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < values.getChildCount(); i++) {
            out.add(text(values.getChildAt(i), R.id.tv_goods_spec));
        }
        return out;
    }

    /** Taps the value at index in the flow layout with this id. */
    protected static void pick(View sheet, int flow, int index) {
        ((ViewGroup) sheet.findViewById(flow)).getChildAt(index).performClick();
        idle();
    }
}
