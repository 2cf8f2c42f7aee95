/*
 * Wires the views of a MineFragment layout into the fragment's fields and routes their clicks to
 * the fragment. The constructor looks up each view by resource id under the inflated source view
 * and casts it to the type of its target field. For clickable views it also attaches a debouncing
 * listener that calls target.onViewClicked with the clicked view. Clickable views are kept in this
 * object's own fields so that unbind can detach their listeners. The binding must be created after
 * the layout is inflated, and unbind is called once when the fragment's views are discarded; a
 * second unbind throws.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and cleared by unbind, which
   * uses null here to detect a repeated unbind.
   */
  private MineFragment target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can still reach it and
   * remove the listener after the matching fragment field has been nulled. Views bound without a
   * listener have no field here.
   */
  private View viewIvUserAvatar;

  private View viewLlUserInfo;

  private View viewIvTitleSetting;

  private View viewIvTitleMessage;

  private View viewLlMyOrder;

  private View viewLlOrderMeasure;

  private View viewLlOrderDelivery;

  private View viewLlOrderInstall;

  private View viewLlOrderReceive;

  private View viewLlOrderBack;

  private View viewLlQualityAssurance;

  private View viewLlInstallJoin;

  private View viewLlMyCollect;

  private View viewLlMyIssue;

  private View viewLlInviteFriend;

  private View viewLlMyInstall;

  private View viewLlMyAddress;

  private View viewLlMyWallet;

  private View viewLlMyRz;

  private View viewLlMySy;

  private View viewLlMyKf;

  private View viewLlFenxianglingquan;

  private View viewIvSetting;

  private View viewIvMsg;

  private View viewLlOrderReady;

  private View viewLlOrderTuidan;

  private View viewLlService;

  /**
   * Touches views, so it runs on the UI thread. A missing id, or an id bound to a view of the
   * wrong class, makes the constructor throw, so the layout and the fragment fields must be
   * changed together.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found untyped, then cast for the fragment
    // field, then stored for unbind.
    View view;
    // The description string is used only in the exception message when the id is not found,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if it
    // is another class.
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    viewIvUserAvatar = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so the fragment must tell them apart by
        // v's id. target is the constructor's final parameter, captured by the listener.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and typed in one call and get no listener, so nothing for them
    // is stored in this class.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // flMyOrder is typed as FrameLayout and has no listener. The clickable llMyOrder below is a
    // separate LinearLayout with its own id.
    target.flMyOrder = Utils.findRequiredViewAsType(source, R.id.fl_my_order, "field 'flMyOrder'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These title icons use ids distinct from iv_setting and iv_msg, which are bound further down.
    // Both pairs route to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_title_setting, "field 'ivTitleSetting' and method 'onViewClicked'");
    target.ivTitleSetting = Utils.castView(view, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
    viewIvTitleSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the others, this lookup depends only on source, so reordering the blocks in this
    // constructor does not change the result.
    view = Utils.findRequiredView(source, R.id.iv_title_message, "field 'ivTitleMessage' and method 'onViewClicked'");
    target.ivTitleMessage = Utils.castView(view, R.id.iv_title_message, "field 'ivTitleMessage'", ImageView.class);
    viewIvTitleMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_order_* rows from here on all forward to onViewClicked. The ivOrder* image views
    // bound later get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_order_measure, "field 'llOrderMeasure' and method 'onViewClicked'");
    target.llOrderMeasure = Utils.castView(view, R.id.ll_order_measure, "field 'llOrderMeasure'", LinearLayout.class);
    viewLlOrderMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_delivery, "field 'llOrderDelivery' and method 'onViewClicked'");
    target.llOrderDelivery = Utils.castView(view, R.id.ll_order_delivery, "field 'llOrderDelivery'", LinearLayout.class);
    viewLlOrderDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_install, "field 'llOrderInstall' and method 'onViewClicked'");
    target.llOrderInstall = Utils.castView(view, R.id.ll_order_install, "field 'llOrderInstall'", LinearLayout.class);
    viewLlOrderInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_receive, "field 'llOrderReceive' and method 'onViewClicked'");
    target.llOrderReceive = Utils.castView(view, R.id.ll_order_receive, "field 'llOrderReceive'", LinearLayout.class);
    viewLlOrderReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_back, "field 'llOrderBack' and method 'onViewClicked'");
    target.llOrderBack = Utils.castView(view, R.id.ll_order_back, "field 'llOrderBack'", LinearLayout.class);
    viewLlOrderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each clickable view follows the same four steps: find, cast, remember in a view* field, and
    // attach the listener. Adding one needs all four, plus the matching field clear and listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_quality_assurance, "field 'llQualityAssurance' and method 'onViewClicked'");
    target.llQualityAssurance = Utils.castView(view, R.id.ll_quality_assurance, "field 'llQualityAssurance'", LinearLayout.class);
    viewLlQualityAssurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_install_join, "field 'llInstallJoin' and method 'onViewClicked'");
    target.llInstallJoin = Utils.castView(view, R.id.ll_install_join, "field 'llInstallJoin'", LinearLayout.class);
    viewLlInstallJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "field 'llMyCollect' and method 'onViewClicked'");
    target.llMyCollect = Utils.castView(view, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    viewLlMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_issue, "field 'llMyIssue' and method 'onViewClicked'");
    target.llMyIssue = Utils.castView(view, R.id.ll_my_issue, "field 'llMyIssue'", LinearLayout.class);
    viewLlMyIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "field 'llInviteFriend' and method 'onViewClicked'");
    target.llInviteFriend = Utils.castView(view, R.id.ll_invite_friend, "field 'llInviteFriend'", LinearLayout.class);
    viewLlInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_install, "field 'llMyInstall' and method 'onViewClicked'");
    target.llMyInstall = Utils.castView(view, R.id.ll_my_install, "field 'llMyInstall'", LinearLayout.class);
    viewLlMyInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "field 'llMyAddress' and method 'onViewClicked'");
    target.llMyAddress = Utils.castView(view, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    viewLlMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onViewClicked'");
    target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    viewLlMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Names such as ll_my_rz appear verbatim in the description strings and must match the
    // fragment's field names, because the assignment is direct field access.
    view = Utils.findRequiredView(source, R.id.ll_my_rz, "field 'll_my_rz' and method 'onViewClicked'");
    target.ll_my_rz = Utils.castView(view, R.id.ll_my_rz, "field 'll_my_rz'", LinearLayout.class);
    viewLlMyRz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_sy, "field 'll_my_sy' and method 'onViewClicked'");
    target.ll_my_sy = Utils.castView(view, R.id.ll_my_sy, "field 'll_my_sy'", LinearLayout.class);
    viewLlMySy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_kf, "field 'll_my_kf' and method 'onViewClicked'");
    target.ll_my_kf = Utils.castView(view, R.id.ll_my_kf, "field 'll_my_kf'", LinearLayout.class);
    viewLlMyKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenxianglingquan, "field 'll_fenxianglingquan' and method 'onViewClicked'");
    target.ll_fenxianglingquan = Utils.castView(view, R.id.ll_fenxianglingquan, "field 'll_fenxianglingquan'", LinearLayout.class);
    viewLlFenxianglingquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These image and text views are only assigned. Clicking them triggers no listener set by this
    // class.
    target.ivOrderMeasure = Utils.findRequiredViewAsType(source, R.id.iv_order_measure, "field 'ivOrderMeasure'", ImageView.class);
    target.ivOrderReady = Utils.findRequiredViewAsType(source, R.id.iv_order_ready, "field 'ivOrderReady'", ImageView.class);
    target.ivOrderDelivery = Utils.findRequiredViewAsType(source, R.id.iv_order_delivery, "field 'ivOrderDelivery'", ImageView.class);
    target.ivOrderInstall = Utils.findRequiredViewAsType(source, R.id.iv_order_install, "field 'ivOrderInstall'", ImageView.class);
    target.ivOrderReceive = Utils.findRequiredViewAsType(source, R.id.iv_order_receive, "field 'ivOrderReceive'", ImageView.class);
    target.tvInstallUser = Utils.findRequiredViewAsType(source, R.id.tv_install_user, "field 'tvInstallUser'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // iv_setting and iv_msg are bound after the display-only block and get the same debounced
    // forwarding as the title icons above.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onViewClicked'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'iv_msg' and method 'onViewClicked'");
    target.iv_msg = Utils.castView(view, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_install_user sits between clickable views, but like tvInstallUser it is assigned without
    // a listener.
    target.iv_install_user = Utils.findRequiredViewAsType(source, R.id.iv_install_user, "field 'iv_install_user'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_ready, "field 'll_order_ready' and method 'onViewClicked'");
    target.ll_order_ready = Utils.castView(view, R.id.ll_order_ready, "field 'll_order_ready'", LinearLayout.class);
    viewLlOrderReady = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_tuidan, "field 'll_order_tuidan' and method 'onViewClicked'");
    target.ll_order_tuidan = Utils.castView(view, R.id.ll_order_tuidan, "field 'll_order_tuidan'", LinearLayout.class);
    viewLlOrderTuidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageView_point is only assigned. Its visibility or image is left to the fragment.
    target.imageView_point = Utils.findRequiredViewAsType(source, R.id.imageView_point, "field 'imageView_point'", ImageView.class);
    // Only the reference is assigned; this class sets no adapter or layout manager on rvMenu.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    // ll_service has a click handler but no fragment field. It is found untyped, never cast, and
    // afterwards reachable only through viewLlService.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method can still reach
    // the fragment while this object already counts as unbound.
    MineFragment target = this.target;
    // On a second call target is null, so this throws before touching any views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after its layout is gone.
    // Fragment code that reads them after unbind sees null.
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserType = null;
    target.flMyOrder = null;
    target.llUserInfo = null;
    target.ivTitleSetting = null;
    target.ivTitleMessage = null;
    target.llMyOrder = null;
    target.llOrderMeasure = null;
    target.llOrderDelivery = null;
    target.llOrderInstall = null;
    target.llOrderReceive = null;
    target.llOrderBack = null;
    target.llQualityAssurance = null;
    target.llInstallJoin = null;
    target.llMyCollect = null;
    target.llMyIssue = null;
    target.llInviteFriend = null;
    target.llMyInstall = null;
    target.llMyAddress = null;
    target.llMyWallet = null;
    target.ll_my_rz = null;
    target.ll_my_sy = null;
    target.ll_my_kf = null;
    target.ll_fenxianglingquan = null;
    target.ivOrderMeasure = null;
    target.ivOrderReady = null;
    target.ivOrderDelivery = null;
    target.ivOrderInstall = null;
    target.ivOrderReceive = null;
    target.tvInstallUser = null;
    target.tvVersion = null;
    target.iv_setting = null;
    target.iv_msg = null;
    target.iv_install_user = null;
    target.ll_order_ready = null;
    target.ll_order_tuidan = null;
    target.imageView_point = null;
    target.rvMenu = null;

    // Listener removal has to use this class's fields, because the fragment fields were nulled
    // above and ll_service never had one. Each removal drops the listener's captured reference to
    // the fragment.
    viewIvUserAvatar.setOnClickListener(null);
    viewIvUserAvatar = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
    viewIvTitleSetting.setOnClickListener(null);
    viewIvTitleSetting = null;
    viewIvTitleMessage.setOnClickListener(null);
    viewIvTitleMessage = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewLlOrderMeasure.setOnClickListener(null);
    viewLlOrderMeasure = null;
    viewLlOrderDelivery.setOnClickListener(null);
    viewLlOrderDelivery = null;
    viewLlOrderInstall.setOnClickListener(null);
    viewLlOrderInstall = null;
    viewLlOrderReceive.setOnClickListener(null);
    viewLlOrderReceive = null;
    viewLlOrderBack.setOnClickListener(null);
    viewLlOrderBack = null;
    viewLlQualityAssurance.setOnClickListener(null);
    viewLlQualityAssurance = null;
    viewLlInstallJoin.setOnClickListener(null);
    viewLlInstallJoin = null;
    viewLlMyCollect.setOnClickListener(null);
    viewLlMyCollect = null;
    viewLlMyIssue.setOnClickListener(null);
    viewLlMyIssue = null;
    viewLlInviteFriend.setOnClickListener(null);
    viewLlInviteFriend = null;
    viewLlMyInstall.setOnClickListener(null);
    viewLlMyInstall = null;
    viewLlMyAddress.setOnClickListener(null);
    viewLlMyAddress = null;
    viewLlMyWallet.setOnClickListener(null);
    viewLlMyWallet = null;
    viewLlMyRz.setOnClickListener(null);
    viewLlMyRz = null;
    viewLlMySy.setOnClickListener(null);
    viewLlMySy = null;
    viewLlMyKf.setOnClickListener(null);
    viewLlMyKf = null;
    viewLlFenxianglingquan.setOnClickListener(null);
    viewLlFenxianglingquan = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewLlOrderReady.setOnClickListener(null);
    viewLlOrderReady = null;
    viewLlOrderTuidan.setOnClickListener(null);
    viewLlOrderTuidan = null;
    // This is the last clickable view. After it, the binding keeps no view or fragment references.
    viewLlService.setOnClickListener(null);
    viewLlService = null;
  }
}
