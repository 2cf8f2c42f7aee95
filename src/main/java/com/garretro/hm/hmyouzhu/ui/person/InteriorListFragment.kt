/*
 * Lists interior items from `InteriorListViewModel` in a `RecyclerView` through
 * `SingleTypeAdapter`, with this fragment as the item click handler. Tapping an item opens
 * `InteriorDetailActivity` without a type extra, so the detail screen runs in mode 0. Only
 * `initView` and `onItemClick` do work here.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.content.Intent
import android.view.View
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseViewPagerFragment
import com.garretro.hm.hmyouzhu.databinding.InteriorListFragmentBinding
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorItem
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorListViewModel
import com.garretro.hm.hmyouzhu.utils.adapter.recyclerview.SingleTypeAdapter
import java.io.Serializable
import action.ViewClickListener
import org.koin.android.viewmodel.ext.android.viewModel

class InteriorListFragment :BaseViewPagerFragment<InteriorListFragmentBinding>()
    ,ViewClickListener<Any?> {

    private val viewModelLazy by viewModel<InteriorListViewModel>()

    override fun getLayoutId() = R.layout.interior_list_fragment

    override fun initData() {}

    override fun initListener() {}

    override fun lazyLoad() {}

    override fun initView() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.setViewModel(viewModelLazy)
        // `context!!` throws if `initView` runs while the fragment has no context.
        val adapter = SingleTypeAdapter(context!!, R.layout.item_interior, viewModelLazy.items)
        adapter.setItemClickHandler(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onItemClick(view: View?, item: Any?) {
        // Throws for null or for any item that is not an `InteriorItem`.
        item as InteriorItem
        val intent = Intent(context, InteriorDetailActivity::class.java)
        // The `"i"` extra is stored as null, so the detail screen's `getLongExtra` falls back to
        // 0.
        intent.putExtra("i", null as Serializable?)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
