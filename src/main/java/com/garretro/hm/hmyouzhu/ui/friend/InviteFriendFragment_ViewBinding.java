/*
 * Binds the invite fragment's title bar and QR image view from the inflated layout. Unbinding
 * later clears both fields, so the fragment keeps no view references after teardown.
 */
package com.garretro.hm.hmyouzhu.ui.friend;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class InviteFriendFragment_ViewBinding implements Unbinder {
    private InviteFriendFragment target;

    @UiThread
    public InviteFriendFragment_ViewBinding(InviteFriendFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or the view has another type, and the message names
        // the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);

        target.invite_qrcode_img = Utils.findRequiredViewAsType(source, R.id.invite_qrcode_img, "field 'invite_qrcode_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendFragment target = this.target;
        // The first call nulls target, so a second unbind throws here; callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar = null;
        target.invite_qrcode_img = null;
    }
}
