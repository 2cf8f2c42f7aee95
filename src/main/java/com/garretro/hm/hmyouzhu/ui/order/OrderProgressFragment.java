/*
 * Shows one order's progress as five steps, each a title view and a circle view, above a ViewPager
 * with one page per step. initTitleBar reads the order, flags and tab models from the arguments
 * and fills the header. initViews then marks the steps the status has reached, picks the starting
 * page and asks the presenter for data. The presenter answers through the anonymous view built in
 * createPresenter, whose first progress list creates the pager adapter. While the pager scrolls,
 * updateProgressUi redraws the step row, using currentTitleView and currentCircleView to know
 * which step to shrink.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.media.MiscHelpers;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.widget.ControlScrollViewPager;

import app.order.view.EmptyOrderListView;
import app.order.view.OrderFragmentClickListener;
import app.toast.Logger2;
import app.toast.UiHelper;
import io.reactivex.Observable;
import app.ui.listeners.NavClickListener;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.util3.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds per-order screen state; orderEntity is set only in initTitleBar, and initViews,
 * updateProgressUi and several callbacks read it without a null check, so the "order_info"
 * argument must be present.
 */
public class OrderProgressFragment extends MVPBaseFragment<OrderPresenter> {
    /**
     * The title and circle views that the last updateProgressUi call enlarged; both stay null
     * until the first scroll event, so the first call has nothing to shrink.
     */
    private TextView currentTitleView, currentCircleView;
    public static final int NO_VALUE = 0;
    private OrderListEntity orderEntity;
    /**
     * currentTabIndex is the highest step the user may open by tapping and also the page shown
     * first; originalTabIndex keeps the value derived from the status alone, before the 97 and
     * jump overrides.
     */
    private int currentTabIndex, originalTabIndex;
    /**
     * Tab models grouped by their type, keeping list order within each type. It is built in
     * initTitleBar and handed to the adapter by reference.
     */
    private HashMap<Integer, List<TabModelsBean>> tabModelsMap = new HashMap<>();
    /**
     * Stays null until the first progress list arrives, and onViewClicked ignores every tap while
     * it is null.
     */
    private OrderProgressPagerAdapter pagerAdapter;
    /**
     * userType comes from "user_type" (0 when absent) and picks the status passed to
     * updateOrderStatus; currentIndex comes from "current_index" (-1 when absent).
     */
    private int userType, currentIndex;
    /**
     * When set from the "jump" argument, the starting page comes from the tab models, while tap
     * gating still uses the status-derived step.
     */
    private boolean jump;
    @BindView(R.id.title_bar) AppTitleBar titleBar;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_user_phone) TextView tv_user_phone;
    @BindView(R.id.tv_user_address) TextView tv_user_address;
    @BindView(R.id.tv_earnest_money)  TextView tvEarnestMoney;
    @BindView(R.id.tv_earnest_money2) TextView tvEarnestMoney2;
    @BindView(R.id.tv_order_measure) TextView tvOrderMeasure;
    @BindView(R.id.tv_order_measure2) TextView tvOrderMeasure2;
    @BindView(R.id.tv_order_delivery) TextView tvOrderDelivery;
    @BindView(R.id.tv_order_delivery2) TextView tvOrderDelivery2;
    @BindView(R.id.tv_order_install) TextView tvOrderInstall;
    @BindView(R.id.tv_order_install2) TextView tvOrderInstall2;
    @BindView(R.id.tv_order_receive) TextView tvOrderReceive;
    @BindView(R.id.tv_order_receive2) TextView tvOrderReceive2;
    @BindView(R.id.vp_order_progress) ControlScrollViewPager vpOrderProgress;
    @BindView(R.id.linearlayout_content)
    LinearLayout linearlayout_content;


    @Override protected int getLayoutId() {
        return R.layout.fragment_order_progress;
    }

    public static OrderProgressFragment newInstance(Bundle args) {
        OrderProgressFragment fragment = new OrderProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs initTitleBar to have filled orderEntity, since getStatus is called without a null
     * check.
     */
    @Override protected void initViews(Bundle state) {
        int status = orderEntity.getStatus();
        // Only a non-negative status gets this right-title listener, so an order at -1 keeps
        // whatever listener initTitleBar installed.
        if (status >= 0 && titleBar !=null) {
            titleBar.setRightTitleClickListener(new OrderClickDispatcher(this, 5));
        }
        // All five titles start at the 36 base size, passed through ViewUtil.pxToDp; the switch
        // below raises only the current step to 46.
        tvEarnestMoney.setTextSize(ViewUtil.pxToDp(context, 36));
        tvOrderMeasure.setTextSize(ViewUtil.pxToDp(context, 36));
        tvOrderDelivery.setTextSize(ViewUtil.pxToDp(context, 36));
        tvOrderInstall.setTextSize(ViewUtil.pxToDp(context, 36));
        tvOrderReceive.setTextSize(ViewUtil.pxToDp(context, 36));
        // mark the steps reached by the order status and enlarge the current one
        switch (status) {
            // Status to page index: -1 gives 0; 0, 1 and 2 give 1; 3, 4, 5, 13 and 14 give 2; 6, 7
            // and 8 give 3; 9, 10, 11 and 12 give 4. Statuses 2, 10, 12 and 13 use the finished
            // big circle instead of the plain one. Any other status marks nothing and leaves
            // currentTabIndex at its previous value, 0 on a new fragment.
            case -1:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle, tvEarnestMoney2);
                currentTabIndex = 0;
                break;
            case 0:
            case 1:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure.setTextSize(ViewUtil.pxToDp(context, 46));
                tvOrderMeasure2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle, tvOrderMeasure2);
                currentTabIndex = 1;
                break;
            case 2:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure.setTextSize(ViewUtil.pxToDp(context, 46));
                tvOrderMeasure2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle_ok, tvOrderMeasure2);
                currentTabIndex = 1;
                break;
            case 3:
            case 4:
            case 5:
                try {
                    tvEarnestMoney.setSelected(true);
                    tvEarnestMoney2.setSelected(true);
                    tvOrderMeasure.setSelected(true);
                    tvOrderMeasure2.setSelected(true);
                    tvOrderDelivery.setSelected(true);
                    tvOrderDelivery.setTextSize(ViewUtil.pxToDp(context, 46));
                    tvOrderDelivery2.setSelected(true);
                    // This branch sets the drawable through getResources directly, unlike the
                    // MiscHelpers call used by the other branches.
                    tvOrderDelivery2.setBackground(getResources().getDrawable(R.mipmap.ic_big_circle));
                    currentTabIndex = 2;
                } catch (Exception e) {

                }
                break;

            case 6:
            case 7:
            case 8:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure2.setSelected(true);
                tvOrderDelivery.setSelected(true);
                tvOrderDelivery2.setSelected(true);
                tvOrderInstall.setSelected(true);
                tvOrderInstall.setTextSize(ViewUtil.pxToDp(context, 46));
                tvOrderInstall2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle, tvOrderInstall2);
                currentTabIndex = 3;
                break;

            case 9:
            case 11:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure2.setSelected(true);
                tvOrderDelivery.setSelected(true);
                tvOrderDelivery2.setSelected(true);
                tvOrderInstall.setSelected(true);
                tvOrderInstall2.setSelected(true);
                tvOrderReceive.setSelected(true);
                tvOrderReceive.setTextSize(ViewUtil.pxToDp(context, 46));
                tvOrderReceive2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle, tvOrderReceive2);
                currentTabIndex = 4;
                break;
            case 10:
            case 12:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure2.setSelected(true);
                tvOrderDelivery.setSelected(true);
                tvOrderDelivery2.setSelected(true);
                tvOrderInstall.setSelected(true);
                tvOrderInstall2.setSelected(true);
                tvOrderReceive.setSelected(true);
                tvOrderReceive.setTextSize(ViewUtil.pxToDp(context, 46));
                tvOrderReceive2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle_ok, tvOrderReceive2);
                currentTabIndex = 4;
                break;
            case 13:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure2.setSelected(true);
                tvOrderDelivery.setSelected(true);
                tvOrderDelivery.setTextSize(ViewUtil.pxToDp(context, 46));
                tvOrderDelivery2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle_ok, tvOrderDelivery2);
                currentTabIndex = 2;
                break;
            case 14:
                tvEarnestMoney.setSelected(true);
                tvEarnestMoney2.setSelected(true);
                tvOrderMeasure.setSelected(true);
                tvOrderMeasure2.setSelected(true);
                tvOrderDelivery.setSelected(true);
                tvOrderDelivery.setTextSize(ViewUtil.pxToDp(context, 46));
                // Only status 14 bolds the delivery title; updateProgressUi repeats this, and
                // nothing in this class resets the typeface.
                tvOrderDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                tvOrderDelivery2.setSelected(true);
                MiscHelpers.setBackground(this, R.mipmap.ic_big_circle, tvOrderDelivery2);
                currentTabIndex = 2;
                break;
        }
        // Saved before the two overrides below, so onViewClicked can restore the status-derived
        // step when jump is set.
        originalTabIndex = currentTabIndex;
        // A current_index of 97 forces page 2 whatever the status, e.g. status 7 would give 3 but
        // opens page 2; the default -1 never matches.
        if (97 == currentIndex) {
            currentTabIndex = 2;
        }
        // Example: tab models typed 1, 3, 4, all with payStatus 1, set currentTabIndex to 3
        // because type 1 is skipped. The type is used directly as a page index, and if no tab
        // matches, the earlier value stays.
        if (jump) { // open the first paid tab that is not of type 1
            List<TabModelsBean> tabModels = orderEntity.getTabModels();
            if (tabModels != null && tabModels.size() > 0) {
                for (int i = 0; i < tabModels.size(); i++) {
                    int payStatus = tabModels.get(i).getPayStatus();
                    int type = tabModels.get(i).getType();
                    if (payStatus == 1 && type != 1) {
                        currentTabIndex = type;
                        break;
                    }
                }
            }
        }
        // The loading dialog opened here is closed by whichever presenter callback ends the
        // request, such as showProgressList, showError or onNoNetwork.
        activity.showLoading("加载中...");
        presenter.loadOrderCount(orderEntity.getId());
    }

    /**
     * Every callback from the presenter lands in this anonymous view, which closes over the
     * fragment's fields, so they see later changes to pagerAdapter, orderEntity and userType.
     */
    @Override protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {
            // The first call builds and attaches the adapter; later calls only swap its list and
            // refresh. A null list becomes an empty one, so the adapter never receives null.
            @Override public void showProgressList(List<OrderProgressEntity> list) {
                activity.dismissLoading();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (pagerAdapter == null) {
                    pagerAdapter = new OrderProgressPagerAdapter(context, orderEntity, userType, presenter);
                    pagerAdapter.setProgressList(list);
                    pagerAdapter.setTabModelsMap(tabModelsMap);
                    vpOrderProgress.setAdapter(pagerAdapter);
                    vpOrderProgress.setClipChildren(true);
                    // Opens the page chosen in initViews; the page listener is attached only
                    // afterwards, so this first move does not call updateProgressUi.
                    vpOrderProgress.setCurrentItem(currentTabIndex);
                    vpOrderProgress.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // onPageScrolled fires on every frame of a swipe, and position is the
                            // page at the left edge, so the row can follow a page before the swipe
                            // settles.
                            updateProgressUi(OrderProgressFragment.this,position);
                        }

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    // Reuses the adapter so the pager keeps its current page; the listener and tab
                    // map are not reset.
                    pagerAdapter.setProgressList(list);
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void showError(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
            }

            // Reads pagerAdapter without a check, so it relies on showProgressList having run
            // first. The same holds for onUpdateOrderStatusSuccess.
            public void showStatusResult(String msg) {
                activity.dismissLoading();
                UiHelper.showToast(context, msg);
                orderEntity.setHasNotified(true);
                pagerAdapter.notifyDataSetChanged();
            }

            @Override public void onRequestError() {
                activity.dismissLoading();
            }

            // Shows its own loading dialog before confirmOrder, so a later callback must dismiss
            // it.
            @Override public void showOrderPayment(OrderListEntity item) {
                activity.showLoading("提交中...");
                String userId = UserDataHelper.currentUserId();
                presenter.confirmOrder(userId, item.getId());
            }

            @Override public void showOrderEntity(OrderListEntity item) {
                activity.showLoading("提交中...");
                String userId = UserDataHelper.currentUserId();
                // The status sent depends on the user type: userType 1 sends 2, any other value,
                // including the default 0, sends 1.
                presenter.updateOrderStatus(userId, item.getId(), userType == 1 ? 2 : 1);
            }

            // The parameter hides the field of the same name, so the fragment opened below
            // receives the entity passed in, not necessarily this screen's order.
            @Override public void showOrderFlag(OrderListEntity orderEntity, boolean remote) {
                if (remote) {
                    UiHelper.showToast(context, "该版本暂不支持");
                    return;
                }
                // Stores the entity under the key "OrderListEntity", which differs from the
                // "order_info" key this fragment reads.
                Bundle bundle = MiscHelpers.bundleWithParcelable("OrderListEntity", orderEntity);
                startWithPop(OrderFinalPayMentFragment.newInstance(bundle));
            }

            @Override public void onCancelOrderSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功，联系人已绑定");
            }

            // A null error falls back to a default failure message, so the toast never shows null
            // text. showNotice below does the same.
            @Override public void showRepairNote(String error) {
                activity.dismissLoading();
                if (error == null) {
                    error = "提交失败，请重试";
                }
                UiHelper.showToast(context, error);
            }

            @Override public void showNotice(String error) {
                activity.dismissLoading();
                error = error == null ? "提交失败请重试!" : error;
                UiHelper.showToast(context, error);
            }

            @Override public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            // Observable.just(1) with no scheduler runs the mapper and consumer synchronously on
            // the calling thread, once. Only remote, orderId and alreadyPayValue reach the
            // consumer.
            @Override public void showMeasureFee(int remote, int feeResourceFlag, int orderId, double alreadyPayValue) {
                Observable.just(1)
                        .map(new ContentVisibilityMapper(OrderProgressFragment.this, 0))
                        .subscribe(new OrderPayConsumer(OrderProgressFragment.this, remote, orderId,
                                alreadyPayValue));
            }

            @Override
            public void onUpdateOrderStatusSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提醒成功");
                orderEntity.setHasNotified(true);
                pagerAdapter.notifyDataSetChanged();
            }

            // Opens ReceiveDissentFragment with the given id stored under "orderId"; no loading
            // dialog is shown or closed here.
            @Override public void setLoadingState(int entityId) {
                Bundle arguments = MiscHelpers.bundleWithInt("orderId", entityId);
                ReceiveDissentFragment fragment = new ReceiveDissentFragment();
                fragment.setArguments(arguments);
                startWithPop(fragment);
            }

            // Closes the loading dialog, then opens OrderCommentFragment with the order id under
            // "orderId".
            @Override public void showCount(int orderId) {
                activity.dismissLoading();
                Bundle arguments = new Bundle();
                arguments.putInt("orderId", orderId);
                startWithPop(OrderCommentFragment.newInstance(arguments));
            }
        });
    }

    /**
     * Reads every argument this screen uses; a missing bundle leaves orderEntity null, and
     * initViews then fails on getStatus.
     */
    @Override protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 11));
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderEntity = bundle.getParcelable("order_info");
            jump = bundle.getBoolean("jump", false);
            // getTabModels is called on the parcelable without a null check, so a bundle without
            // "order_info" fails here.
            List<TabModelsBean> tabModels = orderEntity.getTabModels();
            if (tabModels != null && tabModels.size() > 0) {
                // Groups beans by type in list order. Example: types 2, 1, 2 for beans a, b, c
                // give {1: [b], 2: [a, c]}. A repeated type appends to the existing list, so no
                // bean is lost.
                for (int i = 0; i < tabModels.size(); i++) {
                    TabModelsBean bean = tabModels.get(i);
                    int type = bean.getType();
                    List<TabModelsBean> list = tabModelsMap.get(type);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(bean);
                    tabModelsMap.put(type, list);
                }
            }
            userType = bundle.getInt("user_type");
            // The -1 default keeps a missing value from matching the 97 check in initViews.
            currentIndex = bundle.getInt("current_index", -1);
        }
        if (orderEntity != null) {
            tv_user_name.setText(orderEntity.getUserName());
            tv_user_phone.setText(orderEntity.getPhone());
            // The four parts are joined with no separator; a null part is rendered as the text
            // "null" by string concatenation.
            tv_user_address.setText(orderEntity.getProvinceName() + orderEntity.getCityName() + orderEntity.getAreaName() + orderEntity.getAddress());
        }

        UserDataHelper.getCurrentUser().getType();
        // A stored pageType of 1 shows the right title with its label; any other value, including
        // a missing one, hides it.
        int pageType = UserPrefs.getInstance().getInt("pageType");
        if(pageType == 1){
            titleBar.getRightTitle().setVisibility(View.VISIBLE);
            titleBar.setRightTitle("共享订单");
        }else{
            titleBar.getRightTitle().setVisibility(View.GONE);
        }
        // The listener is installed even when the title is hidden; initViews may later install
        // another for non-negative statuses.
        titleBar.setRightTitleClickListener(new OrderFragmentClickListener(this, 3));

        Logger2.logWarn(getPreFragment().getClass().getSimpleName());
    }

    /**
     * Unbinds the ButterKnife views after the base teardown, so bound views are null afterwards
     * and callbacks that touch them must not run past this point.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * tvEarnestMoney, 定金
     * tvOrderMeasure, 测量
     * tvOrderDelivery, 发货
     * tvOrderInstall, 安装
     * tvOrderReceive, 收货
     */
    @OnClick({R.id.tv_earnest_money,R.id.tv_order_measure,R.id.tv_order_delivery,R.id.tv_order_install,R.id.tv_order_receive,
            R.id.tv_earnest_money2,R.id.tv_order_measure2,R.id.tv_order_delivery2,R.id.tv_order_install2,R.id.tv_order_receive2})
    public void onViewClicked(View view) {
        // Before the first progress list there is no adapter, and taps do nothing.
        if (pagerAdapter == null) {
            return;
        }
        // Restores the status-derived step so a jump target does not widen or narrow which steps
        // can be tapped.
        if (jump) {
            currentTabIndex = originalTabIndex;
        }
        // A step opens only when currentTabIndex is at least its page index. Example: with
        // currentTabIndex 2, deposit, measure and delivery open pages 0 to 2, while install and
        // receive taps are ignored. currentTabIndex is not changed by swiping, so the limit holds
        // for the life of the view.
        switch (view.getId()) {
            case R.id.tv_earnest_money:
            case R.id.tv_earnest_money2:
                /*定金*/
                if (currentTabIndex < 0) {
                    break;
                }
                vpOrderProgress.setCurrentItem(0);
                break;
            case R.id.tv_order_measure:
            case R.id.tv_order_measure2:
                /*测量*/
                if (currentTabIndex < 1) {
                    break;
                }
                vpOrderProgress.setCurrentItem(1);
                break;
            case R.id.tv_order_delivery:
            case R.id.tv_order_delivery2:
                /*发货*/
                if (currentTabIndex < 2) {
                    break;
                }
                vpOrderProgress.setCurrentItem(2);
                break;
            case R.id.tv_order_install:
            case R.id.tv_order_install2:
                /*安装*/
                if (currentTabIndex < 3) {
                    break;
                }
                vpOrderProgress.setCurrentItem(3);
                break;
            case R.id.tv_order_receive:
            case R.id.tv_order_receive2:
                /*收货*/
                if (currentTabIndex < 4) {
                    break;
                }
                vpOrderProgress.setCurrentItem(4);
                break;
        }
    }

    /**
     * Only request code 18 is handled, and only with a result bundle; its "phone" string is passed
     * with the current user and order id to cancelOrder, whose result is expected through
     * onCancelOrderSuccess or an error callback.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        switch (requestCode) {
            case 18:
                if (data == null) {
                    return;
                }
                String text = data.getString("phone");
                activity.showLoading("提交中...");
                presenter.cancelOrder(UserDataHelper.currentUserId(), text,
                        orderEntity.getId());
                break;
        }
    }

    /**
     * Runs on every page-scroll event in three passes: shrink the previously enlarged step,
     * re-mark the steps reached by the status, then enlarge the step for position. The tag "1" on
     * a circle marks it finished, so both shrinking and enlarging pick the "_ok" drawable for it.
     */
    static void updateProgressUi(OrderProgressFragment instance,int position){
        // Read on each call, so a status changed on orderEntity shows on the next scroll.
        int status = instance.orderEntity.getStatus();
        // shrink the step enlarged before
        if (instance.currentTitleView != null && instance.currentCircleView != null) {
            // The shrunk circle keeps its finished look only if an earlier pass tagged it "1";
            // untagged circles go back to the plain small circle.
            if(instance.currentCircleView.getTag() instanceof String && "1".equals(instance.currentCircleView.getTag())){
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle_ok, instance.currentCircleView);
            } else {
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.currentCircleView);
            }
            // Restores the base title size; the enlarged size 46 is applied again below only to
            // the current position.
            instance.currentTitleView.setTextSize(ViewUtil.pxToDp(instance.context, 36));
        }
        // mark the steps reached by the order status, tagging finished circles with "1"
        switch (status) {
            // Each branch tags the circles of steps before the status step with "1", and gives the
            // status step a small circle. Statuses 2, 10, 12 and 13 also tag that step and use the
            // finished drawable. Tags are never cleared, so a circle once tagged stays finished
            // for this view.
            case -1:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                // Status -1 tags nothing, so every later enlargement uses the plain big circle.
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.tvEarnestMoney2);
                break;
            case 0:
            case 1:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.tvOrderMeasure2);
                break;
            case 2:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle_ok, instance.tvOrderMeasure2);
                break;
            case 3:
            case 4:
            case 5:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                instance.tvOrderDelivery.setSelected(true);
                instance.tvOrderDelivery2.setSelected(true);
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.tvOrderDelivery2);
                break;
            case 6:
            case 7:
            case 8:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                instance.tvOrderDelivery.setSelected(true);
                instance.tvOrderDelivery2.setSelected(true);
                instance.tvOrderDelivery2.setTag("1");
                instance.tvOrderInstall.setSelected(true);
                instance.tvOrderInstall2.setSelected(true);
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.tvOrderInstall2);
                break;

            case 9:
            case 11:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                instance.tvOrderDelivery.setSelected(true);
                instance.tvOrderDelivery2.setSelected(true);
                instance.tvOrderDelivery2.setTag("1");
                instance.tvOrderInstall.setSelected(true);
                instance.tvOrderInstall2.setSelected(true);
                instance.tvOrderInstall2.setTag("1");
                instance.tvOrderReceive.setSelected(true);
                instance.tvOrderReceive2.setSelected(true);
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.tvOrderReceive2);
                break;
            case 10:
            case 12:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                instance.tvOrderDelivery.setSelected(true);
                instance.tvOrderDelivery2.setSelected(true);
                instance.tvOrderDelivery2.setTag("1");
                instance.tvOrderInstall.setSelected(true);
                instance.tvOrderInstall2.setSelected(true);
                instance.tvOrderInstall2.setTag("1");
                instance.tvOrderReceive.setSelected(true);
                instance.tvOrderReceive2.setSelected(true);
                instance.tvOrderReceive2.setTag("1");
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle_ok, instance.tvOrderReceive2);
                break;
            case 13:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                instance.tvOrderDelivery.setSelected(true);
                instance.tvOrderDelivery2.setSelected(true);
                instance.tvOrderDelivery2.setTag("1");
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle_ok, instance.tvOrderDelivery2);
                break;
            case 14:
                instance.tvEarnestMoney.setSelected(true);
                instance.tvEarnestMoney2.setSelected(true);
                instance.tvEarnestMoney2.setTag("1");
                instance.tvOrderMeasure.setSelected(true);
                instance.tvOrderMeasure2.setSelected(true);
                instance.tvOrderMeasure2.setTag("1");
                instance.tvOrderDelivery.setSelected(true);
                instance.tvOrderDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                instance.tvOrderDelivery2.setSelected(true);
                MiscHelpers.setBackground(instance, R.mipmap.ic_small_circle, instance.tvOrderDelivery2);
                break;
        }

        // enlarge the step of the page being shown
        switch (position) {
            case 0:
                instance.tvEarnestMoney.setTextSize(ViewUtil.pxToDp(instance.context, 46));
                if(instance.tvEarnestMoney2.getTag() instanceof String && "1".equals(instance.tvEarnestMoney2.getTag())){
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle_ok, instance.tvEarnestMoney2);
                } else {
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle, instance.tvEarnestMoney2);
                }
                // Remembering this pair lets the next call shrink exactly this step before
                // enlarging another.
                instance.currentTitleView = instance.tvEarnestMoney;
                instance.currentCircleView = instance.tvEarnestMoney2;
                break;
            case 1:
                instance.tvOrderMeasure.setTextSize(ViewUtil.pxToDp(instance.context, 46));
                if(instance.tvOrderMeasure2.getTag() instanceof String && "1".equals(instance.tvOrderMeasure2.getTag())){
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle_ok, instance.tvOrderMeasure2);
                } else {
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle, instance.tvOrderMeasure2);
                }
                instance.currentTitleView = instance.tvOrderMeasure;
                instance.currentCircleView = instance.tvOrderMeasure2;
                break;
            case 2:
                instance.tvOrderDelivery.setTextSize(ViewUtil.pxToDp(instance.context, 46));
                if(instance.tvOrderDelivery2.getTag() instanceof String && "1".equals(instance.tvOrderDelivery2.getTag())){
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle_ok, instance.tvOrderDelivery2);
                } else {
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle, instance.tvOrderDelivery2);
                }
                instance.currentTitleView = instance.tvOrderDelivery;
                instance.currentCircleView = instance.tvOrderDelivery2;
                break;
            case 3:
                instance.tvOrderInstall.setTextSize(ViewUtil.pxToDp(instance.context, 46));
                if(instance.tvOrderInstall2.getTag() instanceof String && "1".equals(instance.tvOrderInstall2.getTag())){
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle_ok, instance.tvOrderInstall2);
                } else {
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle, instance.tvOrderInstall2);
                }
                instance.currentTitleView = instance.tvOrderInstall;
                instance.currentCircleView = instance.tvOrderInstall2;
                break;
            case 4:
                instance.tvOrderReceive.setTextSize(ViewUtil.pxToDp(instance.context, 46));
                if(instance.tvOrderReceive2.getTag() instanceof String && "1".equals(instance.tvOrderReceive2.getTag())){
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle_ok, instance.tvOrderReceive2);
                } else {
                    MiscHelpers.setBackground(instance, R.mipmap.ic_big_circle, instance.tvOrderReceive2);
                }
                instance.currentTitleView = instance.tvOrderReceive;
                instance.currentCircleView = instance.tvOrderReceive2;
                break;

        }
    }
}
