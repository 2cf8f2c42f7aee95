/*
 * Connects the views of an inflated layout to the fields of a SelectCityFragment_copy and sends
 * clicks on the delete icon and the cancel title to its onViewClicked. The constructor does every
 * lookup and listener setup at once. unbind undoes this by nulling the fragment's fields and
 * removing both listeners, and it may run only once. The two clickable views are kept in this
 * object so unbind can reach them after the fragment's fields are cleared.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.ListViewSidebar;

public class SelectCityFragment_copy_ViewBinding implements Unbinder {
    private SelectCityFragment_copy target;

    private View inputDeleteView;
    /**
     * The cancel title has no field on the fragment, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View titleCancelView;

    @UiThread
    public SelectCityFragment_copy_ViewBinding(final SelectCityFragment_copy target, View source) {
        this.target = target;

        View view;
        target.etSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearchCity'", EditText.class);
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_input_delete, "field 'ivInputDelete' and method 'onViewClicked'");
        target.ivInputDelete = Utils.castView(view, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
        inputDeleteView = view;
        // The debouncing listener drops a second click that comes before the first one is handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lvSelectCity = Utils.findRequiredViewAsType(source, R.id.lv_select_city, "field 'lvSelectCity'", ListView.class);
        target.lvSidebar = Utils.findRequiredViewAsType(source, R.id.lv_sidebar, "field 'lvSidebar'", ListViewSidebar.class);
        // Only a click handler is bound here, with no field, because the fragment has no member
        // for this view.
        view = Utils.findRequiredView(source, R.id.tv_title_cancel, "method 'onViewClicked'");
        titleCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityFragment_copy target = this.target;
        // A second unbind finds target already null and throws instead of clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearchCity = null;
        target.ivInputDelete = null;
        target.lvSelectCity = null;
        target.lvSidebar = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners after unbind.
        inputDeleteView.setOnClickListener(null);
        inputDeleteView = null;
        titleCancelView.setOnClickListener(null);
        titleCancelView = null;
    }
}
