/*
 * Binds one search-result row: the root, title and keyword views come from a four-slot view array,
 * with the icon located by its view id. Setting the item or listener ORs a dirty bit and requests
 * a rebind. executeBindings copies the item's title, keyword and content into the views, and a
 * root click is routed through an IndexClickListener to onItemClick, which hands the view and item
 * to the listener.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.SignKeyWordTextView;

import app.listener.IndexClickListener;

import poi.SearchItem;

import action.ViewClickListener;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no binding tag, so this map tells mapBindings to place it in slot
        // 3 of the four-slot array.
        sViewsWithIds.put(R.id.iv_icon, 3);
    }

    public ItemSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (SignKeyWordTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.keywordView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads both fields once so the null check and the call agree; the item may still be null.
        ViewClickListener listener = this.listener;
        SearchItem item = this.item;
        boolean listenerIsNull = listener != null;
        if (listenerIsNull) {
            listener.onItemClick(view, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are 1 for the listener, 2 for the item and 4 for a full invalidation.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchItem item = this.item;
        String keyWord = null;
        String title = null;
        String content = null;

        // Mask 6 is item or invalidation; with a null item the three strings stay null, so the
        // views are cleared instead of keeping stale text.
        if ((dirtyFlags & 6) != 0 && item != null) {
            content = item.getContent();
            keyWord = item.getKeyWord();
            title = item.getTitle();
        }

        // Only invalidation attaches the click listener; for example setVariable(1, item) sets bit
        // 2, and 2 & 4 is 0, so only the texts are refreshed.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        // The keyword goes to setSignText before the content is set as the text of the same view.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.keywordView.setSignText(keyWord);
            TextViewBindingAdapter.setText(this.keywordView, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites queued bits, but bit 4 alone passes both masks, so every view is
            // rewritten.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 stores the listener under bit 1, which no mask tests because clicks read the field
        // at click time; id 1 stores the item under bit 2.
        if (2 == variableId) {
            this.listener = (ViewClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (1 == variableId) {
            this.item = (SearchItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
