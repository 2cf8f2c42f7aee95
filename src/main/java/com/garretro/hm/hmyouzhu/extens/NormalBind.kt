/*
 * Data-binding adapters that connect list scrolling and pull-to-refresh to a presenter. The scroll
 * adapter adds a listener that calls the presenter once a linear list has reached its bottom. The
 * refresh adapter wraps the presenter in a MultiEventListener and sets it as the refresh listener.
 */
package com.garretro.hm.hmyouzhu.extens

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garretro.hm.hmyouzhu.base.PagedViewModel
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener

import app.ui.listeners.MultiEventListener

/**
 * ================================================
 * 各种绑定
 * ================================================
 */

@BindingAdapter("loadMore", "loadMorePresenter")
fun RecyclerView.bindLoadMore(
    viewModel: PagedViewModel?,
    presenter: VisibilityClickListener
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lm = recyclerView.layoutManager
            // canScrollVertically(1) is false once the list cannot move further down. Layout
            // managers that are not LinearLayoutManager subclasses never trigger loading.
            if (lm is LinearLayoutManager && !recyclerView.canScrollVertically(1)) {
                // The presenter is told only while no refresh is running and the empty view is not
                // shown; a null viewModel never triggers it.
                if (viewModel != null && viewModel.refreshing?.get() != true
                    && viewModel.showEmpty.value != true
                ) {
                    // onScrolled fires on every scroll event, so this may run several times while
                    // the list sits at the bottom.
                    presenter.onVisibilityChanged(false)
                }
            }
        }
    })
}

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.bindOnRefresh(
        presenter: VisibilityClickListener
) {
    setOnRefreshListener(MultiEventListener(presenter, 2))
}
