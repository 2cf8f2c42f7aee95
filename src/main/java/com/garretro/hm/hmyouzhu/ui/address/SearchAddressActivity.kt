/*
 * Runs a screen where the user types a keyword and picks one of the address search results. The
 * layout is bound to SearchAddressViewModel, and the list adapter reads that view model's results
 * list. The clear button empties the keyword. Tapping a result returns that item's address to the
 * caller with RESULT_OK and closes the screen.
 */
package com.garretro.hm.hmyouzhu.ui.address

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.databinding.SearchAddressActivityBinding
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.SearchAddressViewModel
import com.garretro.hm.hmyouzhu.utils.adapter.recyclerview.SingleTypeAdapter
import action.ViewClickListener
import org.koin.android.viewmodel.ext.android.viewModel
import poi.SearchItem

class SearchAddressActivity : BaseActivity2<SearchAddressActivityBinding>(), ViewClickListener<Any?> {

    private val viewModel by viewModel<SearchAddressViewModel>()

    override fun onVisibilityChanged(visibleFragment: Boolean) {}
    override fun getLayoutId() = R.layout.search_address_activity
    override fun initData() {
    }

    override fun initView() {
        setTitle("搜索地址")
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter wraps viewModel.results itself, so whatever the view model adds to or clears
        // from that list is what the list shows. Item taps come back to onItemClick below.
        binding.recyclerView.adapter = SingleTypeAdapter<SearchItem>(context, R.layout.item_search_result, viewModel.results).apply {
            setItemClickHandler(this@SearchAddressActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.iv_clear) {
            // An empty keyword makes the view model's searchPoi clear the results, not run a
            // search.
            viewModel.keywordLiveData.value = ""
        }
    }

    override fun onItemClick(view: View?, item: Any?) {
        // The cast expects every tapped item to be a SearchItem from this adapter. A null or
        // other-typed item makes it throw.
        val searchItem = item as SearchItem
        val intent = Intent()
        // The caller reads the chosen address string from the "data" extra of the result intent.
        intent.putExtra("data", searchItem.address)
        setResult(RESULT_OK, intent)
        finish()
    }
}
