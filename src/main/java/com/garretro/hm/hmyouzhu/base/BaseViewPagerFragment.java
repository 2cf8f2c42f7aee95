/*
 * Builds a ViewPager page from a data-binding layout, then runs the subclass hooks in a fixed
 * order: initView, initListener, initData and finally lazyLoad. Two flags drive the lazy load:
 * viewCreated says the view exists, and loaded says lazyLoad already ran for this view. Both
 * onViewCreated and setUserVisibleHint lead into loadIfVisible, and onDestroyView clears both
 * flags, so a page whose view is rebuilt loads again.
 */
package com.garretro.hm.hmyouzhu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.garretro.hm.hmyouzhu.BR;

/**
 * A page of a ViewPager whose layout is inflated through data binding. lazyLoad runs once, the
 * first time the page is both created and visible; onVisibilityChanged is left to the layout's
 * pull-to-refresh and list-end bindings.
 */
public abstract class BaseViewPagerFragment<B extends ViewDataBinding> extends Fragment implements VisibilityClickListener {

    protected B binding;
    private boolean viewCreated;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.listener, this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
        // Set before loadIfVisible, so a visibility hint that arrived earlier, while viewCreated
        // was false and the hint was skipped, is acted on here: a page already marked visible
        // loads right after initData.
        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            loadIfVisible();
        }
    }

    private void loadIfVisible() {
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void lazyLoad();
}
