package com.garretro.hm.hmyouzhu.ui.goods;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingFragment;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.person.SelectCityFragment_copy;
import com.garretro.hm.hmyouzhu.ui.shopping.MainMaterialFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Before;

import app.cache.DiskCache;
import app.util3.MarketCache;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Steps the goods job tests share: the screen on top, a list's rows, a tap on one. */
public abstract class GoodsJobTest extends JobTest {

    /** As on a device, what a server call hands to the main thread runs after the code that made it. */
    @Before
    public void mainThreadAnswersAfterTheCaller() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /**
     * The quick order's choice and the caches live in static fields: a new process starts without
     * an earlier test's (the caches' singletons would keep the earlier app's preferences and files).
     */
    @Before
    public void noQuickOrderChoiceYet() throws Exception {
        for (Class<?> cache : new Class<?>[]{MarketCache.class, DiskCache.class}) {
            java.lang.reflect.Field f = cache.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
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
        ShoppingFragment shopping = ((MainFragment) top()).findChildFragment(ShoppingFragment.class);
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

    /** Picks the seed user's address in the address list the screen opened. */
    protected void pickAddress() {
        MyAddressFragment picker = top();
        clickRow(picker.getView().findViewById(R.id.rv_my_address), 0);
    }

    protected static void clickDialog(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.getWindow().getDecorView().findViewById(button).performClick();
        idle();
    }

    /** The screen the user sees now (the last one pushed). */
    @SuppressWarnings("unchecked")
    protected <T> T top() {
        return (T) main.getTopFragment();
    }

    /** Lays a list out so that its rows exist, and gives the row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** The texts of a row's views with the given id, one per row, in order. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = row(list, i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The popup shown last (XPopup lays it over the window). */
    @SuppressWarnings("unchecked")
    protected <T extends BasePopupView> T popup() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                return (T) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** The first list under a view. */
    protected static RecyclerView listIn(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = listIn(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Every text shown under a view, depth first. */
    protected static List<String> allTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
