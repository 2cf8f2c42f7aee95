/*
 * Hosts five tab fragments in one container and shows one at a time; currentTab indexes both the
 * fragments array and the children of bottomBarMain, so the two must stay in the same order. Tab
 * clicks reach onViewClicked, which calls switchTab or selectFragment to swap the visible fragment
 * and its selected tab, then tells MainActivity whether to show its navigation band. EventBus
 * events do four things: start sibling fragments (startBrother), open the shopping tab with a name
 * (selectFragment), return from the cart to home (onEventMainThread), and load provinces
 * (updateAction). The fragment registers with EventBus in initViews and unregisters in
 * onDestroyView. When its arguments carry the "sptag" marker, it opens a goods category, going
 * through login first if the user is not signed in.
 */
package com.garretro.hm.hmyouzhu.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MiscHelpers;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.event.EventBusCustom;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeFragment_copy;
import com.garretro.hm.hmyouzhu.widget.MainTabView;

import app.dialog.AlertDialog2;
import app.net.ApiClient;
import app.presenter.PresenterView;
import app.presenter.RegionDataSaver;
import app.presenter.ViewPresenter;
import app.toast.Logger2;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends MVPBaseFragment implements PresenterView {

    @BindView(R.id.btn_container_index)
    MainTabView mainTabIndex;
    @BindView(R.id.btn_container_wiki)
    MainTabView mainTabWiki;
    @BindView(R.id.btn_container_shopping)
    MainTabView mainTabShopping;
    //购物车
    @BindView(R.id.btn_container_shopping_car)
    MainTabView mainTabShoppingCar;
    @BindView(R.id.btn_container_mine)
    MainTabView mainTabMine;

    @BindView(R.id.ll_main_bottom_tab)
    LinearLayout bottomBarMain;
    /**
     * Slots 0 to 4 hold home, wiki, shopping, cart and mine, in that order; the same index picks
     * the tab view from bottomBarMain's children.
     */
    private BaseFragment[] fragments = new BaseFragment[5];

    /**
     * Starts at 0 to match the fragment shown by loadMultipleRootFragment, and is replaced by the
     * saved value on restore.
     */
    private int currentTab = 0;

    /** The activity holding the tabs; its status bar band follows the tab shown. */
    private MainActivity hostActivity;

    public static BaseFragment newInstance() {
        // An empty Bundle is set so getArguments() is non-null when initData and onActivityResult
        // read from it.
        Bundle args = new Bundle();
        
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The host must be a MainActivity, or this cast throws at attach time.
        hostActivity = (MainActivity) ctx;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ViewPresenter(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData(Bundle bundle) {
        Bundle args = getArguments();
        // equals is called on the literal, so a missing "sptag" key gives false rather than an
        // exception.
        if ("sptag".equals(args.getString("sptag"))) {
            if (!UserPrefs.getInstance().isLogin()) {
                Intent intentLogin = new Intent(context, LoginActivity2.class);
                // Request code 853 is matched in onActivityResult, which opens the category only
                // if login returns RESULT_OK.
                startActivityForResult(intentLogin, 853);
                ((Activity) context).overridePendingTransition(R.anim.activity_open_pop_enter, R.anim.activity_open_pop_exit);
            } else {
                openClassifyFromArgs(args);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so every @Subscribe method below
        // receives events only while the view exists.
        EventBus.getDefault().register(this);

        // On a fresh start the five tabs are created here; on restore the system has already
        // recreated them, so new instances would sit alongside the old ones.
        if (null == savedInstanceState) {
            HomeFragment homeFragment = new HomeFragment();
            homeFragment.setArguments(new Bundle());
            fragments[0] = homeFragment;
            BaiKeFragment_copy baiKeFragment = new BaiKeFragment_copy();
            baiKeFragment.setArguments(new Bundle());
            fragments[1] = baiKeFragment;
            ShoppingFragment shoppingFragment = new ShoppingFragment();
            shoppingFragment.setArguments(new Bundle());
            fragments[2] = shoppingFragment;
            // Of the five tabs, the cart alone gets arguments built from the key page_type and the
            // value 0.
            Bundle carArgs = MiscHelpers.bundleWithInt("page_type", 0);
            ShoppingCarFragment_copy shoppingCarFragment = new ShoppingCarFragment_copy();
            shoppingCarFragment.setArguments(carArgs);
            fragments[3] = shoppingCarFragment;
            MineFragment mineFragment = new MineFragment();
            mineFragment.setArguments(new Bundle());
            fragments[4] = mineFragment;
            loadMultipleRootFragment(R.id.fragment_container, 0,
                    fragments[0], fragments[1], fragments[2], fragments[3], fragments[4]);
        } else {
            Logger2.logError("从系统恢复..................");
            currentTab = savedInstanceState.getInt("currentTabIndex");
            // 这里我们需要拿到fragments的引用
            fragments[0] = findChildFragment(HomeFragment.class);
            fragments[1] = findChildFragment(BaiKeFragment_copy.class);
            fragments[2] = findChildFragment(ShoppingFragment.class);
            fragments[3] = findChildFragment(ShoppingCarFragment_copy.class);
            fragments[4] = findChildFragment(MineFragment.class);
        }

        // Marks the restored or default tab as selected; with currentTab 3 this selects the fourth
        // child of the bar.
        bottomBarMain.getChildAt(currentTab).setSelected(true);
        // Only the wiki, shopping and cart tabs are passed to hookClickListener; home and mine are
        // not.
        UserDataHelper.hookClickListener(context, mainTabWiki);
        UserDataHelper.hookClickListener(context, mainTabShopping);
        UserDataHelper.hookClickListener(context, mainTabShoppingCar);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 853:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle args = getArguments();
                    // Uses the same check as initData, so the category opens only for launches
                    // that carried the marker.
                    if ("sptag".equals(args.getString("sptag"))) {
                        openClassifyFromArgs(args);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public boolean onBackPressedSupport() {
        AlertDialog2 alertDialog = new AlertDialog2(context);
        alertDialog.createDialog();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("您确认要退出示例商城App吗?");
        alertDialog.setNegativeButton("再逛一下", null);
        alertDialog.setPositiveButton("退出", v -> closeHostActivity(this, v));
        alertDialog.show();

        // Returning true consumes the back press; the host finishes only through the dialog's
        // positive button.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound by MainFragment_ViewBinding; after this the tab fields are null,
        // which is why onEventMainThread checks mainTabIndex.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBusCustom event) {
        // Code 11 while the cart (tab 3) is showing simulates a click on the home tab, which goes
        // through the bound listener to onViewClicked, switchTab(0) and hiding the navigation
        // band.
        if (event.getRequestCode() == 11) {
            if (currentTab == 3) {

                if (null != mainTabIndex) {
                    LinearLayout mainTabView = (LinearLayout) mainTabIndex;
                    mainTabView.callOnClick();
                }

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in initViews.
        outState.putInt("currentTabIndex", currentTab);
    }

    /**
     * Home, wiki, cart and mine map to switchTab 0, 1, 3 and 4; shopping goes through
     * selectFragment; the band is visible only for shopping and cart.
     */
    @OnClick({R.id.btn_container_index, R.id.btn_container_mine, R.id.btn_container_shopping, R.id.btn_container_shopping_car, R.id.btn_container_wiki})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_container_index:
                switchTab(0);
                hostActivity.setNavigationVisibility(View.GONE);
                break;
            case R.id.btn_container_mine:
                switchTab(4);
                hostActivity.setNavigationVisibility(View.GONE);
                break;

            case R.id.btn_container_shopping_car:
                switchTab(3);
                hostActivity.setNavigationVisibility(View.VISIBLE);

                break;
            case R.id.btn_container_shopping:
                // A null name clears any name an earlier event put into the shopping tab's
                // arguments.
                SeleteEntity selete = new SeleteEntity();
                selete.name = null;
                selectFragment(selete);
                hostActivity.setNavigationVisibility(View.VISIBLE);
                break;
            case R.id.btn_container_wiki:
                switchTab(1);
                hostActivity.setNavigationVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing when position is already showing. If showHideFragment throws, the selection and
     * currentTab stay as they were, because they change only after it returns.
     */
    private void switchTab(int position) {
        if (currentTab == position) return;
        try {
            showHideFragment(fragments[position], fragments[currentTab]);

            bottomBarMain.getChildAt(currentTab).setSelected(false);
            bottomBarMain.getChildAt(position).setSelected(true);
            currentTab = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the exit dialog's positive button; finishes the activity that hosts the given
     * fragment.
     */
    public static void closeHostActivity(MainFragment mainFragment, View view){
        mainFragment.hostActivity.finish();
    }


    /**
     * If both fields are -1, calls plain start. If only requestCode is -1, launchMode 1 or 2 is
     * passed through and any other mode becomes 0. Any other requestCode uses startForResult and
     * ignores launchMode; for example, requestCode 5 with launchMode 2 gives
     * startForResult(target, 5).
     */
    @Subscribe
    public void startBrother(StartBrotherEvent event) {
        if (event.requestCode == -1 && event.launchMode == -1) {
            start(event.targetFragment);
        } else {
            if (event.requestCode == -1) {
                switch (event.launchMode) {
                    case 1:
                        start(event.targetFragment, 1);
                        break;
                    case 2:
                        start(event.targetFragment, 2);
                        break;
                    default:
                        start(event.targetFragment, 0);
                        break;
                }
            } else {
                startForResult(event.targetFragment, event.requestCode);
            }
        }
    }


    @Subscribe
    public void selectFragment(SeleteEntity event) {
        String name = event.name;
        ShoppingFragment shoppingFragment = (ShoppingFragment) fragments[2];
        Bundle args = new Bundle();
        args.putString("name", name);
        // Replaces the shopping fragment's whole argument Bundle, leaving only "name".
        shoppingFragment.setArguments(args);
        showHideFragment(shoppingFragment, fragments[currentTab]);

        bottomBarMain.getChildAt(currentTab).setSelected(false);
        bottomBarMain.getChildAt(2).setSelected(true);
        currentTab = 2;
    }


    /**
     * Posts the "tag" value as a SeleteEntity, which selectFragment handles by switching to
     * shopping. It then builds the category from "id" and "categoryName" and posts a
     * StartBrotherEvent for startBrother to open. An id of "12" gives category id 12; a missing or
     * non-numeric id makes parseInt throw NumberFormatException.
     */
    private void openClassifyFromArgs(Bundle args) {
        SeleteEntity selete = new SeleteEntity();
        selete.name = args.getString("tag");
        EventBus.getDefault().post(selete);

        Bundle store_args = new Bundle();
        ClassifyListEntity classifyData = new ClassifyListEntity();
        String cid = args.getString("id");
        classifyData.setCategoryId(Integer.parseInt(cid));
        classifyData.setCategoryName(args.getString("categoryName"));

        store_args.putParcelable("classify_data", classifyData);

        final GoodsClassifyFragment fragment = GoodsClassifyFragment.newInstance(store_args);
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        hostActivity.setNavigationVisibility(View.VISIBLE);
    }

    @Subscribe
    public void updateAction(String name) {
        switch (name) {
            case "init_province":
                // createPresenter builds a ViewPresenter, so the cast below holds.
                assert presenter != null;
                // doOnNext stores the provinces before the subscriber's onSuccess logs them.
                ApiClient.getApiService().getProvinceList()
                        .doOnNext(RegionDataSaver.INSTANCE)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ProvinceListSubscriber((ViewPresenter) presenter));
                break;
        }
    }

}
