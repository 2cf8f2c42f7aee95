/*
 * Holds the state a paged list screen binds to, on top of BaseViewModel's button flag; the
 * observable fields are final, so they are changed in place through their getters and never
 * replaced.
 */
package com.garretro.hm.hmyouzhu.base;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

/**
 * A view model of a paged list: the loading and refreshing flags, whether the empty view shows,
 * and its text.
 */
public class PagedViewModel extends BaseViewModel {

    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * Starts false, so the empty view stays hidden until this is set true; emptyDrawable, by
     * contrast, starts with no value.
     */
    private final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>(false);
    /**
     * A plain field, not observable: a change reaches a bound view only when the binding is
     * evaluated again.
     */
    private String emptyText = "暂无数据";
    private final MutableLiveData<Drawable> emptyDrawable = new MutableLiveData<>();

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public MutableLiveData<Boolean> getShowEmpty() {
        return showEmpty;
    }

    public MutableLiveData<Drawable> getEmptyDrawable() {
        return emptyDrawable;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }
}
