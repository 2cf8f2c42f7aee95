/*
 * Base for simple list adapters: it holds the data list, a row layout id and a LayoutInflater
 * built from the given context, and leaves building each row to createItemView.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 *
 * @param <T> 数据对象的类型
 */
public abstract class BaseListAdapter<T> {

    private List<T> data;

    protected int layoutId;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View createItemView(int position);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Needs a non-null list and a position in 0..getCount()-1, because only getCount maps a null
     * list to 0.
     */
    public T getItem(int position) {
        return data.get(position);
    }

}
