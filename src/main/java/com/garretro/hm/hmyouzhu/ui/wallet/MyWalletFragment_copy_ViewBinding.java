/*
 * Butter Knife binder for MyWalletFragment_copy. The constructor finds each required view in the
 * inflated layout, assigns it to the fragment's fields and attaches debounced click listeners that
 * all forward to the fragment's onViewClicked. The binder keeps the target and the seven clickable
 * views so unbind can null the fragment fields and detach those listeners. The constructor expects
 * a view containing every id, and unbind works once; a second call throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyWalletFragment_copy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private MyWalletFragment_copy target;

  /**
   * The seven clickable views are kept here only so unbind can remove their listeners; of them,
   * only iv_eye and tv_wallet_det are also fields on the fragment.
   */
  private View ivEyeView;

  private View tvWalletDetView;

  private View tvMyPointsView;

  private View tvMyCouponView;

  private View imWalletLookBalanceView;

  private View rlJfView;

  private View rlCpView;

  @UiThread
  public MyWalletFragment_copy_ViewBinding(MyWalletFragment_copy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, and the quoted description goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_wallet_all, "field 'tv_all'", TextView.class);
    target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_wallet_binding, "field 'tv_binding'", TextView.class);
    target.tv_shengfeng = Utils.findRequiredViewAsType(source, R.id.tv_wallet_shengfeng, "field 'tv_shengfeng'", TextView.class);
    target.tv_guanli = Utils.findRequiredViewAsType(source, R.id.tv_wallet_guanli, "field 'tv_guanli'", TextView.class);
    target.tv_xiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_wallet_xiaoshou, "field 'tv_xiaoshou'", TextView.class);
    target.tv_huiyuan = Utils.findRequiredViewAsType(source, R.id.tv_wallet_huiyuan, "field 'tv_huiyuan'", TextView.class);
    target.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_wallet_yaoqing, "field 'tv_yaoqing'", TextView.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    View view;
    // Views that are both fields and click targets are first found untyped, then cast for the
    // field and also kept for unbind, so one View carries both the field value and the listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onViewClicked'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, and every listener
    // calls the same onViewClicked, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wallet_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_wallet_coupon_count, "field 'tv_wallet_coupon_count'", TextView.class);
    target.tv_wallet_jifeng = Utils.findRequiredViewAsType(source, R.id.tv_wallet_jifeng, "field 'tv_wallet_jifeng'", TextView.class);
    target.ll_wallet_binding = Utils.findRequiredViewAsType(source, R.id.ll_wallet_binding, "field 'll_wallet_binding'", LinearLayout.class);
    target.ll_wallet_guanli = Utils.findRequiredViewAsType(source, R.id.ll_wallet_guanli, "field 'll_wallet_guanli'", LinearLayout.class);
    target.ll_wallet_shengfeng = Utils.findRequiredViewAsType(source, R.id.ll_wallet_shengfeng, "field 'll_wallet_shengfeng'", LinearLayout.class);
    target.ll_wallet_xiaoshou = Utils.findRequiredViewAsType(source, R.id.ll_wallet_xiaoshou, "field 'll_wallet_xiaoshou'", LinearLayout.class);
    target.ll_wallet_huiyuan = Utils.findRequiredViewAsType(source, R.id.ll_wallet_huiyuan, "field 'll_wallet_huiyuan'", LinearLayout.class);
    target.ll_wallet_yaoqing = Utils.findRequiredViewAsType(source, R.id.ll_wallet_yaoqing, "field 'll_wallet_yaoqing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet_det, "field 'tv_wallet_det' and method 'onViewClicked'");
    target.tv_wallet_det = Utils.castView(view, R.id.tv_wallet_det, "field 'tv_wallet_det'", TextView.class);
    tvWalletDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click targets have no fragment field, so the binder's own reference is the
    // only one kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_my_points, "method 'onViewClicked'");
    tvMyPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onViewClicked'");
    tvMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_wallet_look_balance, "method 'onViewClicked'");
    imWalletLookBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jf, "method 'onViewClicked'");
    rlJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cp, "method 'onViewClicked'");
    rlCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletFragment_copy target = this.target;
    // A repeated unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest marks the binder as unbound even if a later step throws.
    this.target = null;

    // Nulling the fragment fields drops references to the destroyed view tree;
    // MyWalletDataCallback checks tvUserBalance for null to notice this state.
    target.titleBar = null;
    target.tv_all = null;
    target.tv_binding = null;
    target.tv_shengfeng = null;
    target.tv_guanli = null;
    target.tv_xiaoshou = null;
    target.tv_huiyuan = null;
    target.tv_yaoqing = null;
    target.tvUserBalance = null;
    target.iv_eye = null;
    target.tv_wallet_coupon_count = null;
    target.tv_wallet_jifeng = null;
    target.ll_wallet_binding = null;
    target.ll_wallet_guanli = null;
    target.ll_wallet_shengfeng = null;
    target.ll_wallet_xiaoshou = null;
    target.ll_wallet_huiyuan = null;
    target.ll_wallet_yaoqing = null;
    target.tv_wallet_det = null;

    // Listeners are detached because each anonymous listener captures the target fragment, and
    // dropping them releases that reference from the views.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvWalletDetView.setOnClickListener(null);
    tvWalletDetView = null;
    tvMyPointsView.setOnClickListener(null);
    tvMyPointsView = null;
    tvMyCouponView.setOnClickListener(null);
    tvMyCouponView = null;
    imWalletLookBalanceView.setOnClickListener(null);
    imWalletLookBalanceView = null;
    rlJfView.setOnClickListener(null);
    rlJfView = null;
    rlCpView.setOnClickListener(null);
    rlCpView = null;
  }
}
