/*
 * Shows the signed-in user's personal-center screen: a profile header, order shortcuts with count
 * badges, and a four-column menu grid whose entries depend on the user's type. Each time the
 * fragment becomes visible it rebuilds the menu and asks HomePresenter for the user profile, the
 * order counts and the hide-display setting. It also requests the unread message count directly
 * through ApiClient. Results come back through the MineView callbacks, which update the header,
 * badges, message dot and wallet entry. Taps either post a StartBrotherEvent carrying the target
 * fragment on the default EventBus, or start an Activity directly. The EventBus registration made
 * in initViews is paired with the unregister call in onDestroyView.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MineMenuAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.coupon.CouponContactFragment;
import com.garretro.hm.hmyouzhu.model.MineMenuBean;
import com.garretro.hm.hmyouzhu.model.MsgNumEntity;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.friend.InviteFriendFragment;
import com.garretro.hm.hmyouzhu.ui.issue.JoinInstallFragment;
import com.garretro.hm.hmyouzhu.ui.issue.MyIssueFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderBackFragment;
import com.garretro.hm.hmyouzhu.ui.order.SaleBackFragment;
import com.garretro.hm.hmyouzhu.ui.person.MsgCenterFragment;
import com.garretro.hm.hmyouzhu.ui.person.MyCollectFragment;
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;
import com.garretro.hm.hmyouzhu.ui.sy.SyFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.MyWalletFragment_copy;
import com.garretro.hm.hmyouzhu.upprod.MyProdFragment;
import com.garretro.hm.hmyouzhu.widget.BadgeView;

import java.util.ArrayList;

import app.mall.MineInstallOrderRunnable;
import app.mall.MineInstallOrderRunnable2;
import app.mall.MineOrderRunnable;
import app.mall.MineOrderRunnable2;
import app.mall.MineView;
import app.mall.OrderRefreshTask;

import app.util3.AppConfig;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

import app.dialog.AlertDialog2;

import app.net.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class MineFragment extends MVPBaseFragment
  implements MineView {
  @BindView(R.id.iv_user_avatar) ImageView ivUserAvatar;
  @BindView(R.id.tv_user_name) TextView tvUserName;
  @BindView(R.id.tv_user_phone) TextView tvUserPhone;
  @BindView(R.id.tv_user_type) TextView tvUserType;
  @BindView(R.id.ll_user_info) LinearLayout llUserInfo;
  @BindView(R.id.iv_title_setting) ImageView ivTitleSetting;
  @BindView(R.id.iv_title_message) ImageView ivTitleMessage;
  @BindView(R.id.tv_version) TextView tvVersion;
  @BindView(R.id.ll_my_order) LinearLayout llMyOrder;
  @BindView(R.id.ll_order_measure) LinearLayout llOrderMeasure;
  @BindView(R.id.ll_order_delivery) LinearLayout llOrderDelivery;
  @BindView(R.id.ll_order_install) LinearLayout llOrderInstall;
  @BindView(R.id.ll_order_receive) LinearLayout llOrderReceive;
  @BindView(R.id.ll_order_back) LinearLayout llOrderBack;
  @BindView(R.id.ll_install_join) LinearLayout llInstallJoin;
  @BindView(R.id.ll_my_collect) LinearLayout llMyCollect;
  @BindView(R.id.ll_my_address) LinearLayout llMyAddress;
  @BindView(R.id.ll_my_wallet) LinearLayout llMyWallet;
  @BindView(R.id.iv_msg) ImageView iv_msg;
  @BindView(R.id.iv_setting) ImageView iv_setting;
  @BindView(R.id.ll_my_issue) LinearLayout llMyIssue;
  @BindView(R.id.ll_quality_assurance) LinearLayout llQualityAssurance;
  @BindView(R.id.ll_invite_friend) LinearLayout llInviteFriend;
  @BindView(R.id.ll_my_install) LinearLayout llMyInstall;
  @BindView(R.id.rv_menu) RecyclerView rvMenu;
  @BindView(R.id.tv_install_user) TextView tvInstallUser;
  @BindView(R.id.iv_install_user) ImageView iv_install_user;
  @BindView(R.id.ll_order_ready) LinearLayout ll_order_ready;
  @BindView(R.id.ll_my_rz) LinearLayout ll_my_rz;
  @BindView(R.id.ll_fenxianglingquan) LinearLayout ll_fenxianglingquan;
  @BindView(R.id.ll_my_sy) LinearLayout ll_my_sy;
  @BindView(R.id.ll_my_kf) LinearLayout ll_my_kf;
  @BindView(R.id.imageView_point) ImageView imageView_point;
  @BindView(R.id.ll_order_tuidan) LinearLayout ll_order_tuidan;
  @BindView(R.id.fl_my_order) FrameLayout flMyOrder;
  @BindView(R.id.iv_order_measure) ImageView ivOrderMeasure;
  @BindView(R.id.iv_order_delivery) ImageView ivOrderDelivery;
  @BindView(R.id.iv_order_install) ImageView ivOrderInstall;
  @BindView(R.id.iv_order_receive) ImageView ivOrderReceive;
  @BindView(R.id.iv_order_ready) ImageView ivOrderReady;
  /**
   * The list handed to the menu adapter in initViews. buildMenu clears and refills this same
   * instance instead of replacing it, then notifies the adapter.
   */
  ArrayList<MineMenuBean> menuList = new ArrayList<>();

  /**
   * The one menu entry whose title and icon showUserInfo switches between the designer and worker
   * variants. buildMenu adds it to menuList only for user types 2 and 3.
   */
  MineMenuBean workerMenu;
  /**
   * Counts delivered by showOrderNum with type 2 or 3. They are passed to MyInstallFragment when a
   * type 3 or 5 user taps the install entry; the value is null until such a response arrives.
   */
  OrderNumEntity installNum;

  /**
   * The user type the menu was last built for. showUserInfo compares the fresh type against it and
   * rebuilds the menu only when the two differ.
   */
  private int cachedType;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine;
  }

  /**
   * The latest type-1 order counts, used for the badges and passed in every MyOrderFragment
   * bundle. It stays null until the first response, so those bundles may carry a null "order_num".
   */
  private OrderNumEntity orderNum;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setStatusBarColor(R.color.tab_text_color_selected);
    // Registration lets updateAction receive String events. Without the matching unregister in
    // onDestroyView, the bus would keep a reference to this fragment after its views are gone.
    EventBus.getDefault().register(this);

    // Four columns, so the 12 or 13 entries from buildMenu fill three or four rows.
    rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
    MultiItemTypeAdapter<MineMenuBean> mineMenuAdapter = new MineMenuAdapter(getContext(), menuList, R.layout.item_mine);
    rvMenu.setAdapter(mineMenuAdapter);
    mineMenuAdapter.setOnItemClickListener(new MineMenuClickListener(this));
  }

  @Override
  protected BasePresenter createPresenter() {
    // The other methods cast presenter to HomePresenter, so this factory must keep returning that
    // type.
    return new HomePresenter(context, this);
  }

  @Override
  public void onSupportVisible() {
    // Runs on every return to this screen, so the header, menu and counts are refreshed each time
    // instead of only once.
    boolean from = UserPrefs.getInstance().isLogin();

    ((HomePresenter) presenter).fetchHideDisplay();
    // The menu is rebuilt before any response arrives, based on the locally stored user's type.
    // showUserInfo rebuilds it again if the server reports a different type.
    buildMenu();
    if (from) {
      ((HomePresenter) presenter).fetchUserInfo(UserDataHelper.currentUserId());
      ((HomePresenter) presenter).fetchOrderNum(UserDataHelper.currentUserId(), 1);
      //工人和测量工
      int userType = UserDataHelper.getCurrentUser().getType();
      // Workers (3) and measurers (5) make a second request with type 3. showOrderNum stores that
      // result as installNum instead of turning it into badges.
      if (userType == 3) {
        ((HomePresenter) presenter).fetchOrderNum(UserDataHelper.currentUserId(), 3);
      } else if (userType == 5) {
        ((HomePresenter) presenter).fetchOrderNum(UserDataHelper.currentUserId(), 3);
      }
      HomePresenter homePresenter = (HomePresenter) presenter;
      String userId = UserDataHelper.currentUserId();
      UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
      if (currentUser != null) {
        currentUser.getType();
      }
      // The unread count bypasses the presenter. The call runs through the IO scheduler
      // transformer, and MsgNumObserver receives the presenter so that the result can reach
      // showMsgNum.
      ApiClient.getApiService().getMsgNum(userId).compose(new IoSchedulerTransformer<>())
        .subscribeWith(new MsgNumObserver(homePresenter));
    } else {
      // When logged out, the header shows a placeholder avatar and login prompts, and stale order
      // badges are removed.
      UiHelper.loadTransformedImage(context, ivUserAvatar, "", R.drawable.user_avatar_place);
      tvUserName.setText("去登录/注册");
      tvUserPhone.setText("你还未登录");
      tvUserType.setText("");

      // The loop runs backwards because removing a child shifts later indices down. For children
      // [icon, badge, badge], indices 2 and then 1 are removed without either badge being skipped.
      for (int i = flMyOrder.getChildCount() - 1; i >= 0; i--) {
        View view = flMyOrder.getChildAt(i);
        if (view instanceof BadgeView) {
          flMyOrder.removeView(view);
        }
      }
    }
    Logger2.logError("visible");
    StatusBarHelper.setLightMode(getActivity(), false);
  }

  @Override
  public void onNoNetwork() {

  }

  @Override
  public void onRequestError() {

  }

  @Subscribe
  public void updateAction(String event) {
    // Every String posted on the default bus arrives here. Only "refresh_user_info" triggers a
    // profile reload; any other string is ignored.
    switch (event) {
      case "refresh_user_info":
        ((HomePresenter) presenter).fetchUserInfo(UserDataHelper.currentUserId());
        break;
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Each view that onViewClicked handles is passed through UserDataHelper.hookClickListener
    // after the lazy view setup.
    UserDataHelper.hookClickListener(context, llUserInfo);
    UserDataHelper.hookClickListener(context, ivTitleSetting);
    UserDataHelper.hookClickListener(context, ivTitleMessage);
    UserDataHelper.hookClickListener(context, llMyOrder);
    UserDataHelper.hookClickListener(context, llOrderMeasure);
    UserDataHelper.hookClickListener(context, llOrderDelivery);
    UserDataHelper.hookClickListener(context, llOrderInstall);
    UserDataHelper.hookClickListener(context, llOrderReceive);
    UserDataHelper.hookClickListener(context, llOrderBack);
    UserDataHelper.hookClickListener(context, llInstallJoin);
    UserDataHelper.hookClickListener(context, llMyCollect);
    UserDataHelper.hookClickListener(context, llMyIssue);
    UserDataHelper.hookClickListener(context, llInviteFriend);
    UserDataHelper.hookClickListener(context, llMyInstall);
    UserDataHelper.hookClickListener(context, llMyAddress);
    UserDataHelper.hookClickListener(context, llMyWallet);
    UserDataHelper.hookClickListener(context, ivUserAvatar);
    UserDataHelper.hookClickListener(context, iv_setting);
    UserDataHelper.hookClickListener(context, iv_msg);
    UserDataHelper.hookClickListener(context, ll_my_rz);
    UserDataHelper.hookClickListener(context, ll_my_sy);
    UserDataHelper.hookClickListener(context, ll_my_kf);
    UserDataHelper.hookClickListener(context, ll_fenxianglingquan);
    UserDataHelper.hookClickListener(context, ll_fenxianglingquan);
    UserDataHelper.hookClickListener(context, ll_order_ready);
    UserDataHelper.hookClickListener(context, ll_order_tuidan);


    // Fills the header from the locally stored user before any network result, and falls back to
    // login prompts when logged out.
    boolean from = UserPrefs.getInstance().isLogin();
    UserInfoEntity user = UserDataHelper.getCurrentUser();
    UiHelper.loadTransformedImage(context, ivUserAvatar, user.getHeadImage(), R.drawable.user_avatar_place);
    tvUserName.setText(from ? user.getNickName() : "去登录/注册");
    tvUserPhone.setText(from ? user.getPhone() : "你还未登录");
    int userType = user.getType();
    // Maps the numeric user type to a role label; for example, 3 gives "工人", 99 gives "装饰公司", and
    // an unlisted type such as 6 gives an empty label. showUserInfo repeats this mapping, so the
    // two must be changed together.
    tvUserType.setText(from ? (userType == 1 ? "普通会员" : userType == 2 ? "设计师" : userType == 3 ? "工人" : userType == 4 ? "项目经理" : userType == 5 ? "测量工" : userType == 8 ? "商家" : userType == 9 ? "高级会员"
      : userType == 12 ? "采购员" : userType == 10 ? "销售" : userType == 11 ? "客服经理" : userType == 13 ? "合伙人" : userType==14 ? "服务商" : userType == 99 ? "装饰公司" : "" ) : "");
  }

  @OnClick({
    R.id.ll_user_info, R.id.iv_title_setting,
    R.id.iv_title_message, R.id.ll_my_order, R.id.ll_order_measure, R.id.ll_order_delivery,
    R.id.ll_order_install, R.id.ll_order_receive, R.id.ll_order_back, R.id.ll_install_join,
    R.id.ll_my_collect, R.id.ll_my_issue, R.id.ll_invite_friend, R.id.ll_quality_assurance
    , R.id.ll_my_install, R.id.ll_my_address, R.id.ll_my_wallet, R.id.iv_user_avatar, R.id.iv_setting, R.id.iv_msg,
    R.id.ll_my_rz, R.id.ll_my_sy, R.id.ll_my_kf, R.id.ll_fenxianglingquan
    , R.id.ll_order_ready, R.id.ll_order_tuidan, R.id.ll_service
  })
  public void onViewClicked(View view) {
    // Most branches post a StartBrotherEvent with the target fragment for another subscriber to
    // open. The real-name, customer-service and service branches start an Activity directly
    // instead, and the worker branch does so for merchants.
    switch (view.getId()) {
      case R.id.iv_user_avatar:
      case R.id.iv_setting:
      case R.id.iv_title_setting://进入设置页面
        EventBus.getDefault().post(new StartBrotherEvent(new SettingFragment()));
        break;
      case R.id.iv_title_message://消息中心
      case R.id.iv_msg://消息中心
        EventBus.getDefault().post(new StartBrotherEvent(new MsgCenterFragment()));
        break;
      case R.id.ll_my_order://我的订单-所有
        Bundle bundle = new Bundle();
        // "page_position" selects the order tab to open: 0 is all orders (the ready shortcut below
        // also opens 0), 1 measurement, 2 awaiting shipment, 3 installation, 4 awaiting receipt.
        bundle.putInt("page_position", 0);
        bundle.putParcelable("order_num", orderNum);
        EventBus.getDefault().post(new StartBrotherEvent(MyOrderFragment.newInstance(bundle)));
        break;
      case R.id.ll_order_measure://订单-测量
        Bundle measureTabArgs = new Bundle();
        measureTabArgs.putInt("page_position", 1);
        measureTabArgs.putParcelable("order_num", orderNum);
        EventBus.getDefault().post(new StartBrotherEvent(MyOrderFragment.newInstance(measureTabArgs)));
        break;
      case R.id.ll_order_delivery://订单-待发货
        Bundle deliveryTabArgs = new Bundle();
        deliveryTabArgs.putInt("page_position", 2);
        deliveryTabArgs.putParcelable("order_num", orderNum);
        EventBus.getDefault().post(new StartBrotherEvent(MyOrderFragment.newInstance(deliveryTabArgs)));
        break;
      case R.id.ll_order_install://订单-安装
        Bundle installTabArgs = new Bundle();
        installTabArgs.putInt("page_position", 3);
        installTabArgs.putParcelable("order_num", orderNum);
        EventBus.getDefault().post(new StartBrotherEvent(MyOrderFragment.newInstance(installTabArgs)));
        break;
      case R.id.ll_order_receive://订单-待收货
        Bundle receiveTabArgs = new Bundle();
        receiveTabArgs.putInt("page_position", 4);
        receiveTabArgs.putParcelable("order_num", orderNum);
        EventBus.getDefault().post(new StartBrotherEvent(MyOrderFragment.newInstance(receiveTabArgs)));
        break;
      case R.id.ll_order_back://售后表
        EventBus.getDefault().post(new StartBrotherEvent(new SaleBackFragment()));
        break;
      case R.id.ll_install_join://工友招募
        EventBus.getDefault().post(new StartBrotherEvent(new JoinInstallFragment()));
        break;
      case R.id.ll_my_collect://我的收藏
        EventBus.getDefault().post(new StartBrotherEvent(new MyCollectFragment()));
        break;
      case R.id.ll_my_issue://求购求助
        EventBus.getDefault().post(new StartBrotherEvent(new MyIssueFragment()));
        break;
      case R.id.ll_invite_friend://邀请好友
        Bundle params = new Bundle();
        // The invite URL is the configured base with the current user id appended directly, with
        // no separator added.
        params.putString("url", AppConfig.inviteUrl + UserDataHelper.currentUserId());//拿到邀请链接
        EventBus.getDefault().post(new StartBrotherEvent(InviteFriendFragment.newInstance(params)));
        break;
      case R.id.ll_quality_assurance://品质保证
        EventBus.getDefault().post(new StartBrotherEvent(new AboutMineFragment()));
        break;
      case R.id.ll_my_install://我是工人
        int type = UserDataHelper.getCurrentUser().getType();
        // The install entry branches by role. Workers and measurers open their install orders.
        // Designers open their works, but only when authenticated and with experience, style and
        // contact number all filled in. Merchants (8) open WDRZActivity with flag 1. Every other
        // type only sees a toast.
        if (type == 3 || type == 5) {
          Bundle installNumBundle = new Bundle();
          installNumBundle.putParcelable("install_num", installNum);
          EventBus.getDefault().post(new StartBrotherEvent(MyInstallFragment.newInstance(installNumBundle)));
        } else if (type == 2) {
          UserInfoEntity userInfoEntity = UserDataHelper.getCurrentUser();
          if (userInfoEntity.getAuthentication() == 1) {
            if (!TextUtils.isEmpty(userInfoEntity.getExperience()) && !TextUtils.isEmpty(userInfoEntity.getTypeStr()) && !TextUtils.isEmpty(userInfoEntity.getContactNumber())) {
              EventBus.getDefault().post(new StartBrotherEvent(new MyProdFragment()));
            } else {
              // An incomplete designer profile gets a dialog whose confirm button opens settings,
              // where those fields can be completed; cancel simply closes it.
              final AlertDialog2 dialog = new AlertDialog2(context);
              dialog.createDialog();
              dialog.setTitle("提示");
              dialog.setMessage("请您完善工作经验,联系方式,擅长风格等信息!!!");
              dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  EventBus.getDefault().post(new StartBrotherEvent(new SettingFragment()));
                }
              });
              dialog.setNegativeButton("取消", null);
              dialog.show();
            }
          } else {
            UiHelper.showToast(context, "身份审核中，通过后才能使用");
          }
        }else if (type == 8 ) {
          Intent intent = new Intent(activity, WDRZActivity.class);
          intent.putExtra("flag",1);
          startActivity(intent);
        } else {
          UiHelper.showToast(context, "敬请期待");

        }
        break;
      case R.id.ll_my_address://地址管理
        Bundle addressArgs = new Bundle();
        addressArgs.putInt("type", 0);
        EventBus.getDefault().post(new StartBrotherEvent(MyAddressFragment.newInstance(addressArgs)));
        break;
      case R.id.ll_my_wallet://我的钱包
        Logger2.logWarn("hahahahah" + UserDataHelper.getCurrentUser().getMoney());
        EventBus.getDefault().post(new StartBrotherEvent(new MyWalletFragment_copy()));
        break;
      case R.id.ll_my_rz://我要入驻
        startActivity(new Intent(context, RuZhuActivity.class));
        break;
      case R.id.ll_my_sy://我要收益
        UserInfoEntity user = UserDataHelper.getCurrentUser();
        // Sub-accounts (getType1() == 2) are blocked from binding earnings. A null user skips this
        // check and opens SyFragment.
        if (user != null && user.getType1() == 2) {
          UiHelper.showToast(context, "该账号为子账号,不能参与绑定收益");
        } else {
          SyFragment syFragment = new SyFragment();
          EventBus.getDefault().post(new StartBrotherEvent(syFragment));
        }
        break;
      case R.id.ll_my_kf://我的客服
        startActivity(new Intent(context, KeFuFragment.class));
        break;
      case R.id.ll_fenxianglingquan://分享领券
        CouponContactFragment sxlyFragment = new CouponContactFragment();
        EventBus.getDefault().post(new StartBrotherEvent(sxlyFragment));
        break;
      case R.id.ll_order_ready:
        Bundle readyTabArgs = new Bundle();
        readyTabArgs.putInt("page_position", 0);
        readyTabArgs.putParcelable("order_num", orderNum);
        EventBus.getDefault().post(new StartBrotherEvent(MyOrderFragment.newInstance(readyTabArgs)));
        break;
      case R.id.ll_order_tuidan:
        OrderBackFragment orderBackFragment = new OrderBackFragment();
        EventBus.getDefault().post(new StartBrotherEvent(orderBackFragment));
        break;
      case R.id.ll_service:
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The web page URL is the configured notice base with "15" appended. It is passed under
        // the key "data".
        intent.putExtra("data", (AppConfig.noticeUrl + "15"));
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife view bindings made for this view hierarchy, then drops the bus
    // registration made in initViews.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  private void buildMenu() {
    // Rebuilds in a fixed order: seven fixed entries, then the optional worker entry, then five
    // more. This gives 12 items, or 13 for types 2 and 3.
    menuList.clear();
    menuList.add(new MineMenuBean(R.drawable.icon_order_tuidan, "退款列表", null));
    menuList.add(new MineMenuBean(R.drawable.ic_my_address, "地址管理", null));
    menuList.add(new MineMenuBean(R.drawable.ic_install_join, "工友招聘", null));
    menuList.add(new MineMenuBean(R.drawable.ic_my_collect, "我的收藏", null));
    menuList.add(new MineMenuBean(R.drawable.ic_my_issue, "求购求助", null));
    menuList.add(new MineMenuBean(R.drawable.ic_invite_friend, "邀请好友", null));
    menuList.add(new MineMenuBean(R.drawable.ic_quality_assurance, "关于我们", null));
    workerMenu = new MineMenuBean(R.drawable.ic_my_install, "我是工人", null);
    // Records the type this menu matches, so that showUserInfo can detect a later change of role.
    cachedType = UserDataHelper.getCurrentUser().getType();
    if (cachedType == 2 || cachedType == 3) {
      menuList.add(workerMenu);
    }
    menuList.add(new MineMenuBean(R.drawable.ic_my_sy, "绑定收益", null));
    menuList.add(new MineMenuBean(R.drawable.ic_my_kf, "专属客服", null));
    menuList.add(new MineMenuBean(R.drawable.icon_fenxianglingquan, "分享领券", "分享有奖"));
    menuList.add(new MineMenuBean(R.drawable.ic_order_back, "售后报修", null));
    menuList.add(new MineMenuBean(R.drawable.ic_service, "售后服务", null));
    // The adapter may not be set yet, so it is notified only when present.
    if (rvMenu.getAdapter() != null) {
      rvMenu.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void showOrderNum(OrderNumEntity orderNum, int type) {
    // Type 1 carries the counts for the order shortcuts. Old badges are cleared first so that
    // repeated refreshes do not stack a new badge over the previous one.
    if (orderNum != null && type == 1) {//角标
      for (int i = flMyOrder.getChildCount() - 1; i >= 0; i--) {
        View view = flMyOrder.getChildAt(i);
        if (view instanceof BadgeView) {
          flMyOrder.removeView(view);
        }
      }
      // View.post queues each runnable on the main thread, so it runs after pending work such as
      // layout. Each runnable receives this fragment, the counts and 0.
      ivOrderReady.post(new MineOrderRunnable(this, orderNum, 0));
      ivOrderMeasure.post(new MineOrderRunnable2(this, orderNum, 0));
      ivOrderDelivery.post(new OrderRefreshTask(this, orderNum, 0));
      ivOrderInstall.post(new MineInstallOrderRunnable2(this, orderNum, 0));
      ivOrderReceive.post(new MineInstallOrderRunnable(this, orderNum, 0));
      this.orderNum = orderNum;
    } else if (type == 2 || type == 3) {
      installNum = orderNum;
    }
  }

  private void showBadge(int orderNum, View view) {
    // Counts are clamped for display, so 150 shows "99", and setBadgeCount also receives 99.
    if (orderNum > 99) orderNum = 99;
    int textSize = ScreenAdapter.scaleFont(20);
    // The badge is attached to flMyOrder and anchored to the given icon. That is why the removal
    // loops scan flMyOrder's children for BadgeView instances.
    BadgeView badgeView = new BadgeView(context, flMyOrder, view);
    badgeView.setBackground(R.drawable.bg_order_num);
    badgeView.setBadgeSize(textSize,true);
    badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scaleSize(12));
    badgeView.setTextColor(0xFF222222);
    badgeView.setText(String.valueOf(orderNum));
    // The top margin is a third of the scaled badge size using integer division; a size of 20
    // gives a margin of 6.
    badgeView.setBadgeMargin(0, textSize/3);
    badgeView.setBadgeCount(orderNum);
  }

  /**
   * Each of these static helpers picks one count from the entity and draws its badge on the
   * matching order icon. They let code outside this class trigger a single badge.
   */
  public static void showReadyBadge(MineFragment fragment, OrderNumEntity orderNum) {
    fragment.showBadge(orderNum.getReady(), fragment.ivOrderReady);
  }

  public static void showScaleBadge(MineFragment fragment, OrderNumEntity orderNum) {
    fragment.showBadge(orderNum.getScale(), fragment.ivOrderMeasure);
  }

  public static void showSendBadge(MineFragment fragment, OrderNumEntity orderNum) {
    fragment.showBadge(orderNum.getSend(), fragment.ivOrderDelivery);
  }

  public static void showFixBadge(MineFragment fragment, OrderNumEntity orderNum) {
    fragment.showBadge(orderNum.getFix(), fragment.ivOrderInstall);
  }

  public static void showOkBadge(MineFragment fragment, OrderNumEntity orderNum) {
    fragment.showBadge(orderNum.getOk(), fragment.ivOrderReceive);
  }

  @Override
  public void showUserInfo(UserInfoEntity user) {
    // A null profile is ignored, so the header keeps its previous content.
    if (user == null) return;
    UiHelper.loadTransformedImage(context, ivUserAvatar, user.getHeadImage(), R.drawable.user_avatar_place);
    tvUserName.setText(user.getNickName());
    tvUserPhone.setText(user.getPhone());
    int type = user.getType();
    // A change of role, such as an upgrade from member to worker, requires the hide-display
    // setting to be fetched again and the menu rebuilt. buildMenu also updates cachedType.
    if (type != cachedType) {
      ((HomePresenter) presenter).fetchHideDisplay();
      buildMenu();
    }
    tvUserType.setText(type == 1 ? "普通会员" : type == 2 ? "设计师" : type == 3 ? "工人" : type == 4 ? "项目经理" : type == 5 ? "测量工" : type == 8 ? "商家" : type == 9 ? "高级会员"
      : type == 12 ? "采购员" : type == 10 ? "销售" : type == 11 ? "客服经理" : type == 13 ? "合伙人" : type == 14 ? "服务商" : type == 99 ? "装饰公司" : "");
    // The shared worker entry is relabelled in place. Designers see their works, and workers see
    // the worker page title and icon. Other types leave the entry untouched, but buildMenu has not
    // added it to their menu.
    if (type == 2) {
      workerMenu.setTitle("我的作品");
      workerMenu.setRes(R.drawable.icon_wodebaobei);
    } else if (type == 3) {
      workerMenu.setTitle("我是工人");
      workerMenu.setRes(R.drawable.ic_my_install);

    }
    if (rvMenu.getAdapter() != null) {
      rvMenu.getAdapter().notifyDataSetChanged();
    }

  }

  @Override
  public void showMsgNum(MsgNumEntity msgNumEntity) {

    // The red dot appears only for a positive unread count; a null entity or a count of zero hides
    // it.
    if (msgNumEntity != null && msgNumEntity.getNum() > 0) {
      Logger2.logError("消息数量>>>"+msgNumEntity.getNum());
      imageView_point.setVisibility(View.VISIBLE);
    } else {
      imageView_point.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(String erorrMsg) {
    // The wallet entry is hidden only when the message is exactly "1". Any other value, including
    // null, shows it.
    llMyWallet.setVisibility(TextUtils.equals(erorrMsg, "1") ? View.GONE : View.VISIBLE);
  }
}
