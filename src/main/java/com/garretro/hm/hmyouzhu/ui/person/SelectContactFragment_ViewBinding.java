/*
 * Connects the title bar and the text field of a SelectContactFragment to views in its layout, and
 * clears them again on unbind. unbind may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class SelectContactFragment_ViewBinding implements Unbinder {
    private SelectContactFragment fragment;

    @UiThread
    public SelectContactFragment_ViewBinding(SelectContactFragment fragment, View source) {
        this.fragment = fragment;

        // A missing id or a view of the wrong type makes the lookup throw, and the quoted
        // description names the field in the error.
        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectContactFragment fragment = this.fragment;
        // A second unbind throws because the first one cleared the fragment reference.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.titleBar = null;
        fragment.etName = null;
    }
}
