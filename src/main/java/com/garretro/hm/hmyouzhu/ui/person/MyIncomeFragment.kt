/*
 * Shows income entries from `MyIncomeViewModel` in a `RecyclerView`, with the pull-to-refresh
 * indicator tinted in the primary color. Item taps reach `onItemClick` but only cast the item, so
 * nothing navigates.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.view.View
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseViewPagerFragment
import com.garretro.hm.hmyouzhu.databinding.MyIncomeFragmentBinding
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.IncomeItem
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyIncomeViewModel
import com.garretro.hm.hmyouzhu.utils.adapter.recyclerview.SingleTypeAdapter
import action.ViewClickListener
import org.koin.android.viewmodel.ext.android.viewModel

class MyIncomeFragment : BaseViewPagerFragment<MyIncomeFragmentBinding>()
    , ViewClickListener<Any?> {

    private val viewModelLazy by viewModel<MyIncomeViewModel>()

    override fun getLayoutId() = R.layout.my_income_fragment

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun initData() {}

    override fun initListener() {}

    override fun lazyLoad() {}

    override fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.setViewModel(viewModelLazy)
        // Rows use the `item_publish` layout, the same one `MyPublishListFragment` uses.
        // `context!!` throws when no context is attached.
        val adapter = SingleTypeAdapter(context!!, R.layout.item_publish, viewModelLazy.incomeItems)
        adapter.setItemClickHandler(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClick(view: View?, item: Any?) {
        // Throws for null or a non-`IncomeItem` value; otherwise a tap has no effect.
        item as IncomeItem
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
