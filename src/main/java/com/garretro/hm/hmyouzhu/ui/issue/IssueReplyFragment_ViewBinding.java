/*
 * Binds the title bar and the reply EditText of IssueReplyFragment to views found in the layout,
 * and nulls those fields again in unbind.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class IssueReplyFragment_ViewBinding implements Unbinder {
  private IssueReplyFragment target;

  @UiThread
  public IssueReplyFragment_ViewBinding(IssueReplyFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etReplyContent = Utils.findRequiredViewAsType(source, R.id.et_reply_content, "field 'etReplyContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueReplyFragment target = this.target;
    // The target is dropped on the first unbind, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etReplyContent = null;
  }
}
