/*
 * Abstract base for a search-result row that holds the title and keyword views and the bindable
 * listener and item, which a concrete binding reads.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garretro.hm.hmyouzhu.widget.SignKeyWordTextView;

import poi.SearchItem;

import action.ViewClickListener;

public abstract class ItemSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final SignKeyWordTextView keywordView;
    @Bindable
    protected ViewClickListener listener;
    @Bindable
    protected SearchItem item;

    /**
     * The icon view is accepted to match the layout but only the title and keyword views are kept
     * as fields.
     */
    protected ItemSearchResultBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView titleView, SignKeyWordTextView keywordView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.keywordView = keywordView;
    }
}
