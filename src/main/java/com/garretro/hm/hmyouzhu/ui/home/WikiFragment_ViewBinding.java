/*
 * Finds WikiFragment's six bound views in the inflated layout, fills its fields, and routes taps
 * on the type label and the input-delete icon to onViewClicked. unbind nulls those fields and
 * removes both listeners. It throws IllegalStateException if called again after target was
 * cleared.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;

public class WikiFragment_ViewBinding implements Unbinder {
    private WikiFragment target;

    /**
     * These two views carry click listeners, so they are held here to detach them in unbind.
     */
    private View wikiTypeView;

    private View inputDeleteView;

    @UiThread
    public WikiFragment_ViewBinding(final WikiFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; castView checks that the found view
        // is a TextView and throws otherwise.
        view = Utils.findRequiredView(source, R.id.tv_wiki_type, "field 'tvWikiType' and method 'onViewClicked'");
        target.tvWikiType = Utils.castView(view, R.id.tv_wiki_type, "field 'tvWikiType'", TextView.class);
        wikiTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearchWiki = Utils.findRequiredViewAsType(source, R.id.et_search_wiki, "field 'etSearchWiki'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_input_delete, "field 'ivInputDelete' and method 'onViewClicked'");
        target.ivInputDelete = Utils.castView(view, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
        inputDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The class check is against the raw AutoFlowLayout type, so the field's type argument is
        // not checked.
        target.flSearchWiki = Utils.findRequiredViewAsType(source, R.id.fl_search_wiki, "field 'flSearchWiki'", AutoFlowLayout.class);
        target.rvWikiList = Utils.findRequiredViewAsType(source, R.id.rv_wiki_list, "field 'rvWikiList'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here until a new binding is made, the fragment's view fields are null.
        target.tvWikiType = null;
        target.etSearchWiki = null;
        target.ivInputDelete = null;
        target.flSearchWiki = null;
        target.rvWikiList = null;
        target.prLayout = null;

        wikiTypeView.setOnClickListener(null);
        wikiTypeView = null;
        inputDeleteView.setOnClickListener(null);
        inputDeleteView = null;
    }
}
