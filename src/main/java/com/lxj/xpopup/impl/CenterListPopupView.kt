/*
 * Shows a centered popup with an optional title over a RecyclerView list of strings, with optional
 * per-row icons and a highlighted checked row. The caller configures it through chained setters
 * before the popup is created. onCreate then reads those fields to set the title and build the
 * adapter. Clicking a row reports its index and text to the listener, moves the check when
 * checking is enabled, and dismisses the popup after 100 ms.
 */
package com.lxj.xpopup.impl

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.XPopup
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.R
import com.lxj.xpopup.widget.CheckView
import java.util.Objects

/**
 * Description: 带标题带列表的对话框
 */
open class CenterListPopupView(context: Context) : com.lxj.xpopup.core.CenterPopupView(context) {

    // show indicator on the right of text
    var checkedRow: Int = -1
    /**
     * Assigned in onCreate from the implementation layout.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var items: Array<String>
    /**
     * Drawable ids indexed by row position, with null meaning no icons.
     */
    var iconIds: IntArray? = null
    private var selectListener: OnSelectListener? = null
    private var tv_title: TextView? = null
    var title: String? = null

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        tv_title = findViewById(R.id.tv_title)
        // The title view is looked up nullably, and without it the title setup is skipped
        // entirely.
        if (tv_title != null) {
            // A null or empty title hides both the title and the divider under it.
            if (TextUtils.isEmpty(title)) {
                tv_title!!.visibility = GONE
                findViewById<View>(R.id.xpopup_divider).visibility = GONE
            } else
                tv_title!!.text = title
        }
        // items must be set through setStringData before this runs, or lateinit access throws.
        val adapter: EasyAdapter<Any> =
            object : EasyAdapter<Any>(items.asList(), R.layout._xpopup_adapter_text) {
                override fun bind(
                    holder: ViewHolder,
                    item: Any,
                    position: Int
                ) {
                    holder.getView<TextView>(R.id.tv_text).text = item as String
                    // Rows past the end of iconIds hide their image, e.g. 3 icons for 5 items
                    // leaves rows 3 and 4 without one.
                    if (iconIds != null && iconIds!!.size > position) {
                        holder.getView<View>(R.id.iv_image).visibility = VISIBLE
                        holder.getView<View>(R.id.iv_image)
                            .setBackgroundResource(iconIds!![position])
                    } else holder.getView<View>(R.id.iv_image).visibility = GONE
                    // With checkedRow at -1, checking is off and the check view and text colour
                    // stay as the layout sets them.
                    if (checkedRow != -1) {
                        holder.getView<View>(R.id.check_view)
                        // Only the checked row shows its check view and primary-coloured text, and
                        // other rows use the title colour.
                        holder.getView<View>(R.id.check_view).visibility =
                            if (position == checkedRow) VISIBLE else GONE
                        (holder.getView<CheckView>(R.id.check_view) as CheckView).setColor(
                            XPopup.getPrimaryColor()
                        )
                        (holder.getView<TextView>(R.id.tv_text) as TextView).setTextColor(if (position == checkedRow) XPopup.getPrimaryColor() else resources.getColor(
                            R.color._xpopup_title_color
                        ))
                    }

                    // The last row's divider is made INVISIBLE rather than GONE, so its space is
                    // kept while the line is hidden.
                    if (position == items.size - 1)
                        holder.getView<View>(R.id.xpopup_divider).visibility = INVISIBLE
                    else holder.getView<View>(R.id.xpopup_divider).visibility = VISIBLE
                }
            }
        adapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // The listener is notified before the check moves and before dismissal.
                selectListener?.onSelect(position, adapter.data[position] as String)

                // The check follows the click only when checking is enabled, and the full rebind
                // hides the previous check.
                if (checkedRow != -1) {
                    checkedRow = position
                    adapter.notifyDataSetChanged()
                }
                // Dismissal waits 100 ms after the click; requireNonNull throws if popupInfo is
                // null.
                postDelayed({
                    Objects.requireNonNull(this@CenterListPopupView.popupInfo)
                    this@CenterListPopupView.dismiss()
                }, 100)
            }
        })

        recyclerView.adapter = adapter
    }

    /**
     * set check icon when you need show a check icon
     *
     * @param checkedPosition position of item
     */
    fun setCheckedPosition(checkedPosition: Int): CenterListPopupView {
        // Set this before the popup is created, because a later change shows only when rows are
        // next bound. -1 turns checking off.
        this.checkedRow = checkedPosition
        return this
    }

    /**
     * set listener
     *
     * @param listener call when item clicked
     */
    fun setOnSelectListener(listener: OnSelectListener?): CenterListPopupView {
        this.selectListener = listener
        return this
    }

    /**
     * set content data
     *
     * @param data content data
     * @param image resource no need
     */
    fun setStringData(
        title: String?,
        data: Array<String>,
        image: IntArray?
    ): CenterListPopupView {
        this.title = title
        // items is lateinit, so this must run before onCreate.
        items = data
        iconIds = image
        return this
    }

    override fun getImplLayoutId(): Int {
        // This layout must contain the recyclerView, tv_title and xpopup_divider ids that onCreate
        // looks up.
        return R.layout._xpopup_center_impl_list
    }
}
