/*
 * Butter Knife binding for BandingAccountFragment. The constructor resolves the title bar, the
 * contact and more links, the phone and name inputs, the submit button and the list from the
 * inflated view, and unbind nulls all seven.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class BandingAccountFragment_ViewBinding implements Unbinder {
  private BandingAccountFragment target;

  @UiThread
  public BandingAccountFragment_ViewBinding(BandingAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout passed in or the view is not of the
    // requested type, so that layout must contain all seven views.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppTitleBar.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandingAccountFragment target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields stay null from here on; ContactLoadListener checks et_phone for
    // this before writing.
    target.appbar_layout = null;
    target.tv_contact = null;
    target.tv_more = null;
    target.et_phone = null;
    target.et_name = null;
    target.btn_submit = null;
    target.recyclerView = null;
  }
}
