/*
 * Shows orders as five tabs over a ViewPager with count badges, using the tab-id scheme 1000 +
 * index, but with progress types starting at 1. Counts come from "order_num" in the arguments,
 * from a request sent while none are held, from updateOrderNums (only for pos 1) and from local
 * broadcasts. A posted pass after pager setup assigns the tab-text ids and draws held counts;
 * showBadge skips tabs not yet found. Page changes, data setup and each time the fragment becomes
 * visible post "refresh_order_list" on the default EventBus.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderPagerAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.widget.BadgeView;

import app.ui.listeners.NavClickListener;
import app.mall.MineInstallOrderRunnable;
import app.mall.MineInstallOrderRunnable2;
import app.mall.MineOrderRunnable;
import app.mall.MineOrderRunnable2;
import app.mall.OrderRefreshTask;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.util3.UserDataHelper;
import app.order.view.OrderFragmentClickListener;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class MyOrderFragment extends BaseFragment {
    public static final int DEFAULT_TAB = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.tab_my_order)
    TabLayout tabMyOrder;
    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;
    @BindView(R.id.fl_order_tab)
    FrameLayout flOrderTab;

    private OrderNumEntity orderNum;

    /**
     * Unlike the install screen, every valid type draws a badge. Types with no tab, such as 6 (id
     * 1005), find no view, and showBadge returns without drawing.
     */
    BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!"refresh_order_progress_count".equals(action)) return;
            int type = intent.getIntExtra("order_progress_type", -1);
            if (type==-1) return;
            int count = intent.getIntExtra("order_progress_count", -1);
            if (count<0) return;
            Logger2.logWarn("type:"+type);
            MyOrderFragment.this.showBadge(count, findTabView(type));
            if (type != 1) {
                refreshOrderCount();
            }
        }
    };
    /**
     * The request always passes user type 1, and the result goes to OrderCountObserver. Nothing is
     * sent while counts are already held.
     */
    private void refreshOrderCount() {
        Logger2.logWarn("刷新订单数量");
        if (orderNum==null) {
            String uid = UserDataHelper.currentUserId();
            ApiClient.getApiService().getOrderNum(uid, 1)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribeWith(new OrderCountObserver(this, 1));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("refresh_order_progress_count");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(progressReceiver, intentFilter);
        Logger2.logWarn("MyOrderFragment：onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(progressReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Tab text views carry ids 1000 + index; progress types start at 1 here
    private View findTabView(int type) {
        // After unbind, tabMyOrder is null; the exception is caught and null is returned.
        try {
            LinearLayout tabStrip = (LinearLayout) tabMyOrder.getChildAt(0);
            // Type 1 gives 1000 (first tab) and type 5 gives 1004 (fifth tab).
            int viewid = 1000+type-1;
            return tabStrip
                    .findViewById(viewid);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static MyOrderFragment newInstance(Bundle args) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These helpers each draw one count on its tab: ready on 1, scale on 2, send on 3, fix on 4,
     * ok on 5. This matches the setup pass for indexes 0 to 4.
     */
    public static void showSendBadge(MyOrderFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getSend(), fragment.findTabView(3));
    }

    public static void showReadyBadge(MyOrderFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getReady(), fragment.findTabView(1));
    }

    public static void showFixBadge(MyOrderFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getFix(), fragment.findTabView(4));
    }

    public static void showScaleBadge(MyOrderFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getScale(), fragment.findTabView(2));
    }

    public static void showOkBadge(MyOrderFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getOk(), fragment.findTabView(5));
    }

    public void updateOrderNums(OrderNumEntity orderNum, int pos) {
        // Only pos 1 is accepted. Any other pos, or null counts, leaves the held counts unchanged.
        if (orderNum!=null&&pos==1)
            this.orderNum = orderNum;
        else
            return;
        // Counts that come back before the tab setup has given the tab texts their ids have no
        // tab to anchor to yet: the setup draws the counts held here.
        if (findTabView(1) == null) return;
        // If the first tab exists but a later one does not, that lookup throws and the catch skips
        // the remaining posts.
        try {
            findTabView(1).post(new MineOrderRunnable(this, orderNum, 2));
            findTabView(2).post(new MineOrderRunnable2(this, orderNum, 1));
            findTabView(3).post(new OrderRefreshTask(this, orderNum, 2));
            findTabView(4).post(new MineInstallOrderRunnable2(this, orderNum, 2));
            findTabView(5).post(new MineInstallOrderRunnable(this, orderNum, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBadge(int count, @Nullable View v) {
        // This null check is the method's only guard; there is no catch, so other failures reach
        // the caller.
        if (v==null) return;
        // Counts above 99 are capped, so 150 shows as "99".
        if (count>99) count = 99;
        int size = ScreenAdapter.scaleFont(20);
        BadgeView badgeView = new BadgeView(context, flOrderTab, v);
        badgeView.setBackground(R.drawable.bg_order_num);
        badgeView.setBadgeStyle(size, true);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scaleSize(12));
        badgeView.setTextColor(0xff222222);
        badgeView.setText(String.valueOf(count));
        badgeView.setBadgeOffset(v.getWidth()-size/3, size/4);
        badgeView.setBadgeCount(count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        vpMyOrder.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        // A limit of 5 keeps all five pages alive.
        vpMyOrder.setOffscreenPageLimit(5);
        tabMyOrder.setupWithViewPager(vpMyOrder);
        vpMyOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger2.logWarn("onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                Logger2.logWarn("onPageSelected");
                EventBus.getDefault().post("refresh_order_list");

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger2.logWarn("onPageScrollStateChanged");
            }
        });
        // Posted so that it runs after setupWithViewPager has created the tab views. The text-view
        // ids set here are the ones findTabView looks up.
        tabMyOrder.post(() -> {
            try {
                LinearLayout tabStrip = (LinearLayout) tabMyOrder.getChildAt(0);
                for(int i =0; i< tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    Field mTextView = tabView.getClass().getDeclaredField("textView");
                    mTextView.setAccessible(true);
                    TextView textView = (TextView) mTextView.get(tabView);
                    textView.setId(1000+i);
                    tabView.setPadding(0, 0, 0, 0);

                    int width = textView.getWidth();
                    if ( width== 0){
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Tabs get a scaled margin of 32 on each side and are as wide as their text,
                    // measured unspecified when not yet laid out.
                    int leftMargin = ScreenAdapter.scaleWidth(32);
                    params.width = width;
                    params.leftMargin = leftMargin;
                    params.rightMargin = leftMargin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                    // Draws the held counts onto the tabs just labelled: index 0 ready, 1 scale, 2
                    // send, 3 fix, 4 ok.
                    if (orderNum != null) {
                        final int index = i;
                        tabView.post(() -> {
                            if (index==0) {
                                showBadge(orderNum.getReady(), textView);
                            } else if (index == 1) {
                                showBadge(orderNum.getScale(), textView);
                            } else if (index == 2) {
                                showBadge(orderNum.getSend(), textView);
                            } else if (index == 3) {
                                showBadge(orderNum.getFix(), textView);
                            } else if (index == 4) {
                                showBadge(orderNum.getOk(), textView);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A missing "page_position" reads as 0, which opens the first page.
        int position = getArguments().getInt("page_position");
        vpMyOrder.setCurrentItem(position);
        // Called here and again in initData; each call sends a request only while no counts are
        // held.
        refreshOrderCount();
        StatusBarHelper.setLightMode(activity, false);
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        this.setStatusBarColor(R.color.tab_text_color_selected);
        this.titleBar.setLeftLayoutClickListener(
                new NavClickListener(this, 7));
        this.titleBar.setRightTitle("全部订单");
        this.titleBar.setRightTitleColor(R.color.white);
        this.titleBar.setRightLayoutClickListener(
                new OrderFragmentClickListener(this, 0));
        this.titleBar.setLeftImageResource(R.mipmap.myorder_back);
        // A missing "order_num" leaves orderNum null, so the next refreshOrderCount call sends a
        // request.
        orderNum = getArguments().getParcelable("order_num");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Logger2.logWarn("MyOrderFragment：刷新订单列表");
        refreshOrderCount();
        // Asks subscribers to reload their order lists once data setup runs.
        EventBus.getDefault().post("refresh_order_list");

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.logWarn("onstart");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts the reload each time the fragmentation base reports the fragment as visible, not
        // just on first creation.
        EventBus.getDefault().post("refresh_order_list");

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.logWarn("onstop");
    }


    /**
     * This hook, like onStart and onStop, only logs the lifecycle step.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger2.logWarn("onresume");
    }
}
