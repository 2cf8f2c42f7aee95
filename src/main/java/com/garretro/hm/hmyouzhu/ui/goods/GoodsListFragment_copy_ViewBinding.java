/*
 * Wires the views of a GoodsListFragment_copy layout into that fragment's fields and hooks three
 * sort-filter rows (latest, high price, low price) to the fragment's onViewClicked. The
 * constructor looks up every view in the given root and must run on the UI thread before the
 * fragment reads those fields; unbind undoes all of it. The three filter rows are kept in this
 * object only so unbind can detach their listeners.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class GoodsListFragment_copy_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private GoodsListFragment_copy target;

  /**
   * Kept so unbind can remove this row's click listener; the next two fields serve the same
   * purpose.
   */
  private View viewFilterLatest;

  private View viewFilterHighPrice;

  private View viewFilterLowPrice;

  @UiThread
  public GoodsListFragment_copy_ViewBinding(final GoodsListFragment_copy target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the quoted description
    // names the field in the error. A layout missing any of these ids therefore fails here instead
    // of later with a null field.
    target.etSearchGoods = Utils.findRequiredViewAsType(source, R.id.goods_list_et_search_goods, "field 'etSearchGoods'", EditText.class);
    target.ivInputDelete = Utils.findRequiredViewAsType(source, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.ivRushBuy = Utils.findRequiredViewAsType(source, R.id.iv_rush_buy, "field 'ivRushBuy'", ImageView.class);
    target.llGoodsSort = Utils.findRequiredViewAsType(source, R.id.ll_goods_sort, "field 'llGoodsSort'", LinearLayout.class);
    // A row that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter_lastest, "field 'mLlNew' and method 'onViewClicked'");
    target.mLlNew = Utils.castView(view, R.id.goods_list_ll_filter_lastest, "field 'mLlNew'", LinearLayout.class);
    viewFilterLatest = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once. All three rows share that one handler, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter_high_price, "field 'mLlDesc' and method 'onViewClicked'");
    target.mLlDesc = Utils.castView(view, R.id.goods_list_ll_filter_high_price, "field 'mLlDesc'", LinearLayout.class);
    viewFilterHighPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter_low_price, "field 'ivLlAsc' and method 'onViewClicked'");
    target.ivLlAsc = Utils.castView(view, R.id.goods_list_ll_filter_low_price, "field 'ivLlAsc'", LinearLayout.class);
    viewFilterLowPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_new, "field 'mTvNew'", TextView.class);
    target.mTvAsc = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_low, "field 'mTvAsc'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_high, "field 'mTvDesc'", TextView.class);
    // The indicators are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.mIndicatorNew = Utils.findRequiredView(source, R.id.goods_list_v_new, "field 'mIndicatorNew'");
    target.mIndicatorAsc = Utils.findRequiredView(source, R.id.goods_list_v_low, "field 'mIndicatorAsc'");
    target.mIndicatorDesc = Utils.findRequiredView(source, R.id.goods_list_v_high, "field 'mIndicatorDesc'");
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", RelativeLayout.class);
    target.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment_copy target = this.target;
    // A second call fails loudly instead of clearing the fields of a fragment that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected once the fragment's view is gone; code that
    // reads them after unbind sees null.
    target.etSearchGoods = null;
    target.ivInputDelete = null;
    target.titleBar = null;
    target.rvGoodsList = null;
    target.prLayout = null;
    target.ivRushBuy = null;
    target.llGoodsSort = null;
    target.mLlNew = null;
    target.mLlDesc = null;
    target.ivLlAsc = null;
    target.mTvNew = null;
    target.mTvAsc = null;
    target.mTvDesc = null;
    target.mIndicatorNew = null;
    target.mIndicatorAsc = null;
    target.mIndicatorDesc = null;
    target.rl_box = null;
    target.tv_red_point = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which reference
    // the fragment.
    viewFilterLatest.setOnClickListener(null);
    viewFilterLatest = null;
    viewFilterHighPrice.setOnClickListener(null);
    viewFilterHighPrice = null;
    viewFilterLowPrice.setOnClickListener(null);
    viewFilterLowPrice = null;
  }
}
