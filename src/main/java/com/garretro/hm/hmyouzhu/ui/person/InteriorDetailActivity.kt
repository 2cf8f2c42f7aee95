/*
 * Shows a swipeable image gallery for one interior item, with the page count shown as a position
 * string. `initView` binds `InteriorDetailViewModel` and reads the `"type"` extra into
 * `viewModel.mode`. It adds bottom padding when the mode is 1, sizes the status-bar spacer, and
 * then installs the pager. The pager's adapter reads `viewModel.imageList`, and its page listener
 * writes `"n/total"` into `styleLiveData`. The exchange, submit and back clicks all just close the
 * screen through `onBackPressed`.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.databinding.InteriorDetailActivityBinding
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorDetailViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import app.toast.StatusBarHelper

class InteriorDetailActivity :
    BaseActivity2<InteriorDetailActivityBinding>() {
    private val viewModel by viewModel<InteriorDetailViewModel>()

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun getLayoutId() = R.layout.interior_detail_activity

    override fun initData() {}

    override fun initView() {
        binding.setViewModel(viewModel)
        findViewById<Button>(R.id.bt_submit).text="立即兑换"
        // the id extra is read but not used
        intent.getLongExtra("i", 0)
        // A missing extra yields 0. `MyInteriorOrderFragment` passes 1, and `InteriorListFragment`
        // passes no type.
        viewModel.mode = intent.getIntExtra("type", 0)
        if (viewModel.mode == 1){
            // Only the bottom padding changes, set to 41dp in pixels rounded to nearest: at
            // density 3.0, 41*3+0.5 = 123.5, which truncates to 123px.
            binding.contentLayout.setPadding(binding.contentLayout.paddingLeft,binding.contentLayout.paddingTop
                ,binding.contentLayout.paddingRight,binding.contentLayout.context.resources.displayMetrics.run { (41*density+0.5f).toInt() })
        }

        // The spacer is made exactly as tall as the status bar and shown only when the base class
        // reports a translucent status bar. Otherwise it keeps its layout values.
        if (applyTranslucentStatusBar()) {
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(this)
            val layoutParams = binding.statHolder.layoutParams
            layoutParams.height = statusBarHeight
            binding.statHolder.layoutParams = layoutParams
            binding.statHolder.visibility=View.VISIBLE
        }
        initViewPager()
    }
    override fun onVisibilityChanged(visible: Boolean) {}


    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.tv_exchange,R.id.bt_submit->{
                onBackPressed()
            }
            R.id.iv_back->{
                onBackPressed()
            }
        }
    }

    private fun initViewPager() {
        // Each page is a new `ImageView` loaded by Glide with center crop. The count follows
        // `imageList.size`, and ViewPager throws if that size changes without
        // `notifyDataSetChanged`.
        binding.vpDetail.adapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, index: Int): Any {
                val imageView = ImageView(mContext)
                Glide.with(this@InteriorDetailActivity).load(viewModel.imageList[index]).centerCrop().into(imageView)
                container.addView(imageView)
                return imageView
            }
            override fun getCount(): Int {
                return viewModel.imageList.size
            }
            override fun destroyItem(container: ViewGroup, index: Int, obj: Any) {
                container.removeView(obj as View)
            }
            // Pages are the views themselves, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any) = view == obj
        }

        binding.vpDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(position: Int) {
                // The indicator is 1-based, so position 0 of 5 images gives "1/5". This listener
                // does not fire for the initial page.
                viewModel.styleLiveData.value="${position+1}/${viewModel.imageList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
