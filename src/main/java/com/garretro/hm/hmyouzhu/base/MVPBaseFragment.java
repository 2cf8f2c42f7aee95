/*
 * Base fragment that pairs a screen with its presenter. onViewCreated builds the presenter through
 * createPresenter, and the BaseView callbacks forward loading and errors to the host activity.
 * onDestroyView disposes the presenter's and the fragment's subscriptions and detaches the
 * presenter, so later results are dropped by handleError. The class also sizes an optional
 * status-bar placeholder and offers helpers for linear RecyclerView layouts and for a load-more
 * footer with three states.
 */
package com.garretro.hm.hmyouzhu.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AlertDialog2;
import app.toast.UiHelper;

import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class MVPBaseFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    public T presenter;
    /**
     * Created lazily by addDisposable, then disposed and nulled in onDestroyView, so a later
     * addDisposable starts a fresh container.
     */
    protected CompositeDisposable disposables = null;

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    @Override
    public void showLoading() {
        // When no activity is attached nothing is shown, because showProgress checks for null;
        // only the console line is printed.
        showProgress("加载中...");
        System.out.println("onShowLoading");
    }

    @Override
    public void onNoNetwork() {
        UiHelper.showNetworkError(activity);
    }

    protected void addDisposable(Disposable d) {
        if (d == null) return;
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(d);
    }

    @Override
    public void showError(int code, String msg) {
        // Code 302 gets a dialog whose OK listener does nothing of its own; every other code only
        // shows the message as a toast.
        if (code == 302) {
            AlertDialog2 dialog = new AlertDialog2(context);
            dialog.createDialog();
            dialog.setTitle("提示");
            dialog.setMessage(msg);
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.show();
        } else {
            UiHelper.showToast(context, msg);
        }
    }

    @Override
    public void onRequestError() {

    }

    public void showProgress(String content) {
        if (activity != null) {
            activity.showLoading(content);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            if (presenter.disposables != null) {
                // dispose cancels every held subscription before the container is dropped, so a
                // later addDisposable on the presenter creates a new one.
                presenter.disposables.dispose();
                presenter.disposables.clear();
            }

            // With view null, later handleError calls return at once; any presenter code that
            // reads context after this gets null.
            presenter.view = null;
            presenter.context = null;
            presenter.disposables = null;
        }
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created before the superclass call, so it is already set while
        // super.onViewCreated runs.
        presenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
        View statusView = view.findViewById(R.id.v_stat_holder);
        if (statusView != null) {
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            // getIdentifier returns 0 when the platform has no status_bar_height resource; the
            // height then becomes -1, which equals ViewGroup.LayoutParams.MATCH_PARENT.
            int height = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (height > 0) {
                height = getResources().getDimensionPixelSize(height);
            } else {
                height = -1;
            }
            params.height = height;
            statusView.setLayoutParams(params);
        }
    }

    protected final LinearLayoutManager createLinearLayoutManager(boolean isVertical) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(isVertical ? OrientationHelper.VERTICAL : OrientationHelper.HORIZONTAL);
        return layoutManager;
    }


    protected final LinearLayoutManager createVerticalLayoutManager() {
        return createLinearLayoutManager(true);
    }

    /**
     * 初始化Recycleview,注意改方法只能配置垂直和水平的方向控制
     *
     * @param recyclerView 要配置的View开始
     * @param orientation  开始的方向
     */
    protected void setupLinearLayout(RecyclerView recyclerView, int orientation) {
        // orientation goes to setOrientation unchecked, and LinearLayoutManager rejects any value
        // other than horizontal or vertical with IllegalArgumentException.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    protected LoadMoreWrapper createLoadMoreWrapper(RecyclerView.Adapter adapter, RecyclerView
            recyclerView) {
        LoadMoreWrapper wrapper = new LoadMoreWrapper(context, adapter, recyclerView);
        wrapper.setLoadMoreView(R.layout.view_load_more_footer);
        wrapper.setNoMoreView(R.layout.view_empty_more_footer);
        wrapper.setLoadFailedView(R.layout.view_load_failed_footer);
        // The wrapper calls onLoadMore, which does nothing here unless a subclass overrides it.
        wrapper.setOnLoadMoreListener(this::onLoadMore);
        return wrapper;
    }

    /**
     * Each footer helper ignores a null wrapper and sets one of the three wrapper states: no more,
     * loading or failed.
     */
    protected void showEmptyFooter(LoadMoreWrapper wrapper) {
        if (wrapper != null) {
            wrapper.setLoadState(LoadMoreWrapper.STATE_NO_MORE);
        }
    }

    protected void showLoadMoreFooter(LoadMoreWrapper wrapper) {
        if (wrapper != null) {
            wrapper.setLoadState(LoadMoreWrapper.STATE_LOADING);
        }
    }

    protected void showLoadFailedFooter(LoadMoreWrapper wrapper) {
        if (wrapper != null) {
            wrapper.setLoadState(LoadMoreWrapper.STATE_FAILED);
        }
    }

    protected void onLoadMore() {

    }

    protected abstract T createPresenter();

}
