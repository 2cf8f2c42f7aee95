/*
 * Connects GoodsListFragment's view fields to views in its layout and routes clicks on the three
 * sort tabs to its onViewClicked. The constructor looks each view up by id in source and fails at
 * once if a required view is missing or has the wrong type. The three tab views are kept in fields
 * so that unbind can detach their listeners after it nulls every bound field. The fragment calls
 * unbind from onDestroyView.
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

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private GoodsListFragment target;
  /**
   * Kept only so unbind can remove this tab's click listener.
   */
  private View latestView;
  private View highPriceView;
  private View lowPriceView;
  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;
    // Throws if the id is absent or the view is not of the given class. The description string
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    target.ivRushBuy = Utils.findRequiredViewAsType(source, R.id.iv_rush_buy, "field 'ivRushBuy'", ImageView.class);
    target.llGoodsSort = Utils.findRequiredViewAsType(source, R.id.ll_goods_sort, "field 'llGoodsSort'", LinearLayout.class);
    View view;
    // The same view fills the field and receives the click listener, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter_lastest, "field 'mLlNew' and method 'onViewClicked'");
    target.mLlNew = Utils.castView(view, R.id.goods_list_ll_filter_lastest, "field 'mLlNew'", LinearLayout.class);
    latestView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. It passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter_high_price, "field 'mLlDesc' and method 'onViewClicked'");
    target.mLlDesc = Utils.castView(view, R.id.goods_list_ll_filter_high_price, "field 'mLlDesc'", LinearLayout.class);
    highPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter_low_price, "field 'ivLlAsc' and method 'onViewClicked'");
    target.ivLlAsc = Utils.castView(view, R.id.goods_list_ll_filter_low_price, "field 'ivLlAsc'", LinearLayout.class);
    lowPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_new, "field 'mTvNew'", TextView.class);
    // The Asc fields bind to the low-price ids and the Desc fields to the high-price ids. This
    // matches the fragment's tab index 1 for low price and 2 for high price.
    target.mTvAsc = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_low, "field 'mTvAsc'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_high, "field 'mTvDesc'", TextView.class);
    target.mIndicatorNew = Utils.findRequiredView(source, R.id.goods_list_v_new, "field 'mIndicatorNew'");
    target.mIndicatorAsc = Utils.findRequiredView(source, R.id.goods_list_v_low, "field 'mIndicatorAsc'");
    target.mIndicatorDesc = Utils.findRequiredView(source, R.id.goods_list_v_high, "field 'mIndicatorDesc'");
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.goods_list_et_search_goods, "field 'mEtSearchContent'", EditText.class);
    target.ll_serch = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'll_serch'", LinearLayout.class);
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind throws instead of repeating the work, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mEtSearchContent = null;
    target.ll_serch = null;
    target.rl_box = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    latestView.setOnClickListener(null);
    latestView = null;
    highPriceView.setOnClickListener(null);
    highPriceView = null;
    lowPriceView.setOnClickListener(null);
    lowPriceView = null;
  }
}
