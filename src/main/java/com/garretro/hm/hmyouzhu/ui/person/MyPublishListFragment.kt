/*
 * Lists the user's published items from `MyPublishListViewModel` and prepares the empty-state
 * hint. `initView` first does the usual list setup: tint the refresh indicator, bind the view
 * model, and attach a `SingleTypeAdapter` with this fragment as tap handler. It then builds the
 * hint as spannable text with a `LinkSpan` over its tail.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseViewPagerFragment
import com.garretro.hm.hmyouzhu.databinding.MyPublishListFragmentBinding
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyPublishListViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.PublishItem
import com.garretro.hm.hmyouzhu.utils.adapter.recyclerview.SingleTypeAdapter
import action.ViewClickListener
import org.koin.android.viewmodel.ext.android.viewModel

class MyPublishListFragment : BaseViewPagerFragment<MyPublishListFragmentBinding>(),
    ViewClickListener<Any?> {

    private val viewModelLazy by viewModel<MyPublishListViewModel>()

    override fun getLayoutId() = R.layout.my_publish_list_fragment

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun initData() {}

    override fun initListener() {}

    override fun lazyLoad() {}

    override fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.setViewModel(viewModelLazy)
        val adapter = SingleTypeAdapter(context!!, R.layout.item_publish, viewModelLazy.publishItems)
        adapter.setItemClickHandler(this)
        binding.recyclerView.adapter = adapter
        val builder=SpannableStringBuilder().append("你还没有发布装修信息，现在去发布")
        // The span runs from index 11 to 16 (end exclusive), covering the last five of the hint's
        // 16 characters. These indices must be recomputed if the text changes.
        builder.setSpan(LinkSpan(this),11,16, 0)
        // `view!!` throws when the fragment has no view yet. `BufferType.SPANNABLE` keeps the span
        // attached to the displayed text.
        view!!.findViewById<TextView>(R.id.tv_empty_hint).setText(builder,TextView.BufferType.SPANNABLE)
    }

    override fun onItemClick(view: View?, item: Any?) {
        // Throws for null or for any item that is not a `PublishItem`; a tap does nothing else.
        item as PublishItem
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
