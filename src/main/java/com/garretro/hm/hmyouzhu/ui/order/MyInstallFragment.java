/*
 * Shows install orders as a titled tab strip over a ViewPager, with a count badge drawn on each
 * tab's text. Counts arrive three ways: a Parcelable under "install_num" in the arguments, local
 * broadcasts "refresh_order_progress_count" carrying a type and a count, and updateOrderNums,
 * which posts one runnable per tab. After the pager is set up, a posted pass gives each tab's
 * inner text view the id 1000 + index, so findTabView can map a progress type to its tab (type 2
 * goes to index 0). Lookups made before that pass, or after the views are unbound, find nothing.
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
import com.garretro.hm.hmyouzhu.adapter.InstallPagerAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.widget.BadgeView;

import app.mall.MineInstallOrderRunnable;
import app.mall.MineInstallOrderRunnable2;
import app.mall.MineOrderRunnable;
import app.mall.OrderRefreshTask;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.util3.UserDataHelper;
import app.order.view.FragmentClickListener;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class MyInstallFragment extends BaseFragment {
    public static final int DEFAULT_TAB = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.tab_my_install)
    TabLayout tabMyInstall;
    @BindView(R.id.vp_my_install)
    ViewPager vpMyInstall;
    @BindView(R.id.fl_order_tab)
    FrameLayout flOrderTab;

    /**
     * Counts last taken from the arguments or from updateOrderNums. While this is non-null,
     * refreshOrderCount sends no request, and the tab setup pass draws its badges from it.
     */
    private OrderNumEntity orderNum;

    /**
     * Registered in onCreate and removed in onDestroy, so it can fire while there is no view;
     * findTabView then returns null.
     */
    BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!"refresh_order_progress_count".equals(action)) return;
            int type = intent.getIntExtra("order_progress_type", -1);
            // Broadcasts without a type, or with a negative count, are dropped; a count of 0 still
            // gets a badge.
            if (type==-1) return;
            int count = intent.getIntExtra("order_progress_count", -1);
            if (count<0) return;
            Logger2.logWarn("type:"+type);
            // Type 20 draws no badge, and neither it nor type 1 asks for a refetch. Type 3, for
            // example, badges id 1001 (the second tab) and then calls refreshOrderCount.
            if (type!=20) {
                MyInstallFragment.this.showBadge(count, findTabView(type));
            }
            if (type != 1 && type != 20) {
                refreshOrderCount(MyInstallFragment.this);
            }
        }
    };
    /**
     * Requests counts for the current user's id and type, piped through IoSchedulerTransformer,
     * and hands the result to InstallOrderCountObserver with the fragment and that type. No
     * request is made once counts are held.
     */
    static void refreshOrderCount(MyInstallFragment fragment) {
        Logger2.logWarn("刷新订单数量");
        if (fragment.orderNum==null) {
            String uid = UserDataHelper.currentUserId();
            int type = UserDataHelper.getCurrentUser().getType();
            ApiClient.getApiService().getOrderNum(uid, type)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribeWith(new InstallOrderCountObserver(fragment, type));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action string must match both the filter and the check in onReceive.
        IntentFilter intentFilter = new IntentFilter("refresh_order_progress_count");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(progressReceiver, intentFilter);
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
        // Unbinding nulls the bound views, including tabMyInstall, which makes findTabView return
        // null from here on.
        unbinder.unbind();
    }

    // Tab text views carry ids 1000 + index; progress types start at 2 here
    private View findTabView(int type) {
        if (tabMyInstall!=null) {
            LinearLayout tabStrip = (LinearLayout) tabMyInstall.getChildAt(0);
            // Type 2 gives 1000 (first tab) and type 5 gives 1003 (fourth tab). Types below 2, or
            // above 5, give ids no tab text is assigned.
            int viewid = 1000+type-2;
            return tabStrip
                    .findViewById(viewid);
        }
        return null;
    }

    public static MyInstallFragment newInstance(Bundle args) {
        MyInstallFragment fragment = new MyInstallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These helpers each draw one count on its tab: scale on type 2, delivery on 3, fix on 4 and
     * ok on 5. That is the same order the setup pass uses for indexes 0 to 3.
     */
    public static void showScaleBadge(MyInstallFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getScale(), fragment.findTabView(2));
    }

    public static void showOkBadge(MyInstallFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getOk(), fragment.findTabView(5));
    }

    public static void showDeliveryBadge(MyInstallFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getDelivery(), fragment.findTabView(3));
    }

    public static void showFixBadge(MyInstallFragment fragment, OrderNumEntity orderNum) {
        fragment.showBadge(orderNum.getFix(), fragment.findTabView(4));
    }

    public void updateOrderNums(OrderNumEntity orderNum) {
        // A null argument is ignored and the previously held counts stay.
        if (orderNum!=null)
            this.orderNum = orderNum;
        else
            return;
        try {
            // Each runnable is posted to its own tab's view. If a tab text has no id yet, its
            // lookup returns null, the post throws, and the catch skips that runnable and every
            // one after it.
            findTabView(2).post(new OrderRefreshTask(this, orderNum, 1));
            findTabView(3).post(new MineInstallOrderRunnable2(this, orderNum, 1));
            findTabView(4).post(new MineInstallOrderRunnable(this, orderNum, 1));
            findTabView(5).post(new MineOrderRunnable(this, orderNum, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBadge(int count, @Nullable View v) {
        // Counts above 99 are capped, so 150 shows as "99".
        if (count>99) count = 99;
        // With a null anchor, the exception raised during setup is caught here and no badge
        // appears.
        try {
            int size = ScreenAdapter.scaleFont(20);
            BadgeView badgeView = new BadgeView(context, flOrderTab, v);
            badgeView.setBackground(R.drawable.bg_order_num);
            badgeView.setBadgeStyle(size, true);
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scaleSize(12));
            badgeView.setTextColor(0xff222222);
            badgeView.setText(String.valueOf(count));
            // For a badge size of 30 px and an anchor width of 100, the offset is (100 - 10, 7) =
            // (90, 7), since integer division drops the fractions.
            badgeView.setBadgeOffset(v.getWidth()-size/3, size/4);
            badgeView.setBadgeCount(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_install;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        try {
            vpMyInstall.setAdapter(new InstallPagerAdapter(getChildFragmentManager()));
            tabMyInstall.setupWithViewPager(vpMyInstall);
            // A limit of 10 keeps every page of the pager alive rather than rebuilding them on
            // swipes.
            vpMyInstall.setOffscreenPageLimit(10);
            vpMyInstall.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Logger2.logWarn("onPageScrolled");
                }

                @Override
                public void onPageSelected(int position) {
                    Logger2.logWarn("onPageSelected");
                    // Every page selection asks EventBus subscribers to reload their order lists.
                    EventBus.getDefault().post("refresh_order_list");

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Logger2.logWarn("onPageScrollStateChanged");
                }
            });
            // Posted so that it runs after setupWithViewPager has created the tab views.
            tabMyInstall.post(() -> {
                try {
                    LinearLayout tabStrip = (LinearLayout) tabMyInstall.getChildAt(0);
                    for(int i =0; i< tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        // Reads the tab view's private "textView" field through reflection. If the
                        // field is absent, the silent catch below ends the whole pass.
                        Field mTextView = tabView.getClass().getDeclaredField("textView");
                        mTextView.setAccessible(true);
                        TextView textView = (TextView) mTextView.get(tabView);
                        // These ids are what findTabView searches for, so badges can only find a
                        // tab after this line has run for it.
                        textView.setId(1000+i);
                        tabView.setPadding(0, 0, 0, 0);

                        int width = textView.getWidth();
                        // Before layout the width is 0. Measuring with 0 specs (unspecified, size
                        // 0) yields the text's natural width instead.
                        if ( width== 0){
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        int leftMargin = ScreenAdapter.scaleWidth(21);
                        // Each tab is made exactly as wide as its text, with a scaled margin of 21
                        // on each side.
                        params.width = width;
                        params.leftMargin = leftMargin;
                        params.rightMargin = leftMargin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                        // Draws the held counts onto the tabs just labelled: index 0 scale, 1
                        // delivery, 2 fix, 3 ok. Any other index only logs.
                        if (orderNum != null) {
                            final int index = i;
                            tabView.post(() -> {
                                if (index==0) {
                                    showBadge(orderNum.getScale(), textView);
                                } else if (index == 1) {
                                    showBadge(orderNum.getDelivery(), textView);
                                } else if (index == 2) {
                                    showBadge(orderNum.getFix(), textView);
                                } else if (index == 3) {
                                    showBadge(orderNum.getOk(), textView);
                                } else {
                                    Logger2.logWarn("暂无此选项");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        this.setStatusBarColor(R.color.title_bar_color);
        this.titleBar.setLeftLayoutClickListener(
                new OrderClickDispatcher(this, 2));
        this.titleBar.setRightLayoutClickListener(
                new FragmentClickListener(this, 1));
        final Bundle arguments = getArguments();
        // getArguments() must be non-null here. A missing "install_num" leaves orderNum null, so
        // the first broadcast that reaches refreshOrderCount triggers a request.
        this.orderNum = arguments.getParcelable("install_num");
        this.titleBar.setTitle("我是工人");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Asks subscribers to reload once the fragment's data setup runs.
        EventBus.getDefault().post("refresh_order_list");
    }

}
