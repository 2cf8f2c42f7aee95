/*
 * Lists the user's interior orders from `MyInteriorOrderViewModel` and opens
 * `InteriorDetailActivity` for a tapped order. Setup follows the same order as the other list
 * fragments: tint the refresh indicator, bind the view model, then attach a `SingleTypeAdapter`
 * over `orderItems` with this fragment handling taps.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.content.Intent
import android.view.View
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseViewPagerFragment
import com.garretro.hm.hmyouzhu.databinding.MyInteriorOrderFragmentBinding
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorOrderItem
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyInteriorOrderViewModel
import com.garretro.hm.hmyouzhu.utils.adapter.recyclerview.SingleTypeAdapter
import java.io.Serializable
import action.ViewClickListener
import org.koin.android.viewmodel.ext.android.viewModel

class MyInteriorOrderFragment : BaseViewPagerFragment<MyInteriorOrderFragmentBinding>()
    , ViewClickListener<Any?> {

    private val viewModelLazy by viewModel<MyInteriorOrderViewModel>()

    override fun getLayoutId() = R.layout.my_interior_order_fragment

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun initData() {}

    override fun initListener() {}

    override fun lazyLoad() {}

    override fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.setViewModel(viewModelLazy)
        val adapter = SingleTypeAdapter(context!!, R.layout.item_my_interior_order, viewModelLazy.orderItems)
        adapter.setItemClickHandler(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClick(view: View?, item: Any?) {
        // Throws for null or for any item that is not an `InteriorOrderItem`.
        item as InteriorOrderItem
        val intent = Intent(context, InteriorDetailActivity::class.java)
        // A null `"i"` extra makes the detail screen's `getLongExtra` read 0.
        intent.putExtra("i", null as Serializable?)
        // Type 1 makes the detail screen add 41dp of bottom padding to its content; without this
        // extra it uses mode 0.
        intent.putExtra("type",1)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
