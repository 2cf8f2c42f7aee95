/*
 * Fills four TextView fields and a RecyclerView field of a QGTypeFragment with views found by id
 * in the given root view, and nulls them again on unbind. Each lookup throws if its id is missing
 * or the view has another type, naming the field in the message.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class QGTypeFragment_ViewBinding implements Unbinder {
  private QGTypeFragment target;

  @UiThread
  public QGTypeFragment_ViewBinding(QGTypeFragment target, View source) {
    this.target = target;

    target.tvTian = Utils.findRequiredViewAsType(source, R.id.tvTian, "field 'tvTian'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tvFen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tvMiao, "field 'tvMiao'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QGTypeFragment target = this.target;
    // Clearing this.target first makes any second unbind throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTian = null;
    target.tvShi = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.recyclerView = null;
  }
}
