/*
 * Single-layout adapter. The constructor registers one delegate that accepts every item and
 * inflates mLayoutId. Each bind goes through that delegate to the subclass's convertView.
 */
package com.renvafen.adapter.recyclerview;

import android.content.Context;

import com.renvafen.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import adapter.ItemViewDelegate;

/**
 * A list adapter with one row layout; convertView binds a row.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, final int layoutId) {
        super(context, datas);
        mLayoutId = layoutId;
        // isForViewType returns true for every item, so all rows use this delegate and this one
        // layout.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                // The layout is read from the protected field on each call, not from the
                // constructor argument.
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                convertView(holder, t, position);
            }
        });
    }

    protected abstract void convertView(ViewHolder holder, T t, int position);
}
