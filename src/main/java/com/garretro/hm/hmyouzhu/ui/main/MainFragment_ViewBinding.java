/*
 * Wires MainFragment's @BindView fields to views found in the inflated layout and routes each
 * tab's clicks to onViewClicked. The constructor looks up each required view by id, casts it,
 * assigns it to the fragment field, keeps it for cleanup and attaches a debouncing click listener.
 * unbind undoes all of this and may run once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.MainTabView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private MainFragment target;

  /**
   * The tab views are kept here as well as in the fragment so unbind can remove their listeners
   * after the fragment's fields are cleared.
   */
  private View viewIndex;

  private View viewWiki;

  private View viewShopping;

  private View viewShoppingCar;

  private View viewMine;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_container_index, "field 'mainTabIndex' and method 'onViewClicked'");
    target.mainTabIndex = Utils.castView(view, R.id.btn_container_index, "field 'mainTabIndex'", MainTabView.class);
    viewIndex = view;
    // A debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_container_wiki, "field 'mainTabWiki' and method 'onViewClicked'");
    target.mainTabWiki = Utils.castView(view, R.id.btn_container_wiki, "field 'mainTabWiki'", MainTabView.class);
    viewWiki = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_container_shopping, "field 'mainTabShopping' and method 'onViewClicked'");
    target.mainTabShopping = Utils.castView(view, R.id.btn_container_shopping, "field 'mainTabShopping'", MainTabView.class);
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_container_shopping_car, "field 'mainTabShoppingCar' and method 'onViewClicked'");
    target.mainTabShoppingCar = Utils.castView(view, R.id.btn_container_shopping_car, "field 'mainTabShoppingCar'", MainTabView.class);
    viewShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_container_mine, "field 'mainTabMine' and method 'onViewClicked'");
    target.mainTabMine = Utils.castView(view, R.id.btn_container_mine, "field 'mainTabMine'", MainTabView.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is bound only as a field and gets no click listener.
    target.bottomBarMain = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom_tab, "field 'bottomBarMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Guards against double unbinding, for example if onDestroyView ran twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabIndex = null;
    target.mainTabWiki = null;
    target.mainTabShopping = null;
    target.mainTabShoppingCar = null;
    target.mainTabMine = null;
    target.bottomBarMain = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // already null.
    viewIndex.setOnClickListener(null);
    viewIndex = null;
    viewWiki.setOnClickListener(null);
    viewWiki = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;
    viewShoppingCar.setOnClickListener(null);
    viewShoppingCar = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
