/*
 * Builds a four-page screen: a FragmentPagerAdapter over a fixed fragment list, and a row of title
 * TextViews placed into magicIndicator. The title's selected state shows the current tab. It is
 * set for tab 0 at start and then follows the pager's page changes.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.content.ContextCompat
import app.ui.listeners.ViewClickListener
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.databinding.InteriorActivityBinding
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The interior (decoration) hub opened from the home tab: the interior list, my interior orders,
 * my income and my publish list as pager pages under a tab indicator.
 */
class InteriorActivity : BaseActivity2<InteriorActivityBinding>() {
    private val viewModel by viewModel<InteriorViewModel>()
    /**
     * The order must match the pages list in initView: title i labels page i.
     */
    private val titles = arrayOf("室内装修", "我的订单", "我的收益", "我的发布")

    companion object {
        @JvmStatic
        fun getBinding(activity: InteriorActivity) = activity.binding
    }

    override fun getLayoutId() = R.layout.interior_activity

    override fun initData() {}

    override fun initView() {
        binding.setViewModel(viewModel)
        // getCount comes from this list, so a page added here also needs a matching title.
        val pages = listOf<Fragment>(InteriorListFragment(), MyInteriorOrderFragment(), MyIncomeFragment(), MyPublishListFragment())
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = pages[position]
            override fun getCount() = pages.size
        }
        val tabs = LinearLayout(this)
        for (index in titles.indices) {
            val titleView = TextView(this)
            titleView.text = titles[index]
            titleView.gravity = Gravity.CENTER
            titleView.setTextColor(ContextCompat.getColorStateList(this, R.color.tab_text_color))
            titleView.setOnClickListener(ViewClickListener(this, index, 1))
            // Width 0 with weight 1 splits the row evenly, a quarter each for four titles.
            tabs.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        // The pager starts on page 0, and no page-change event marks that first page, so tab 0 is
        // selected by hand.
        tabs.getChildAt(0).isSelected = true
        binding.magicIndicator.addView(tabs, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Exactly one title is selected at a time. The tab_text_color state list turns
                // that title's text into the selected color.
                for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
            }
        })
    }

    override fun onVisibilityChanged(visible: Boolean) {}
}
