/*
 * Fills the fragment's four @BindView fields from the inflated layout, throwing if any id is
 * missing, and unbind sets them back to null.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.LollipopFixedWebView;

public class BaiKeNewsFragment_ViewBinding implements Unbinder {
  private BaiKeNewsFragment target;

  @UiThread
  public BaiKeNewsFragment_ViewBinding(BaiKeNewsFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.tvCai = Utils.findRequiredViewAsType(source, R.id.tvCai, "field 'tvCai'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiKeNewsFragment target = this.target;
    // Clearing target first means a second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
    target.tvCai = null;
    target.tvZan = null;
  }
}
