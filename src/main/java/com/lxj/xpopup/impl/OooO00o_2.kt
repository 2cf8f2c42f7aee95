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
open class OooO00o_2(context: Context) : com.lxj.xpopup.core.CenterPopupView(context) {

    // show indicator on the right of text
    var OooOoO0: Int = -1
    lateinit var OooOOoo: RecyclerView
    lateinit var OooOo0O: Array<String>
    var OooOo0o: IntArray? = null
    private var OooOo: OnSelectListener? = null
    private var OooOo00: TextView? = null
    var OooOo0: String? = null

    override fun onCreate() {
        super.onCreate()
        OooOOoo = findViewById(R.id.recyclerView)
        OooOo00 = findViewById(R.id.tv_title)
        if (OooOo00 != null) {
            // A null or empty title hides both the title and its divider.
            if (TextUtils.isEmpty(OooOo0)) {
                OooOo00!!.visibility = GONE
                findViewById<View>(R.id.xpopup_divider).visibility = GONE
            } else
                OooOo00!!.text = OooOo0
        }
        // OooOo0O must be set through OooOo0o before this runs, or lateinit access throws.
        val adapter: EasyAdapter<Any> =
            object : EasyAdapter<Any>(OooOo0O.asList(), R.layout._xpopup_adapter_text) {
                override fun bind(
                    holder: ViewHolder,
                    item: Any,
                    position: Int
                ) {
                    holder.getView<TextView>(R.id.tv_text).text = item as String
                    // Images are optional and may be shorter than the data; rows without one hide
                    // the icon.
                    if (OooOo0o != null && OooOo0o!!.size > position) {
                        holder.getView<View>(R.id.iv_image).visibility = VISIBLE
                        holder.getView<View>(R.id.iv_image)
                            .setBackgroundResource(OooOo0o!![position])
                    } else holder.getView<View>(R.id.iv_image).visibility = GONE
                    // -1 means no check mode, so the check view and text colour are left as
                    // inflated.
                    if (OooOoO0 != -1) {
                        holder.getView<View>(R.id.check_view)
                        holder.getView<View>(R.id.check_view).visibility =
                            if (position == OooOoO0) VISIBLE else GONE
                        (holder.getView<CheckView>(R.id.check_view) as CheckView).setColor(
                            XPopup.getPrimaryColor()
                        )
                        (holder.getView<TextView>(R.id.tv_text) as TextView).setTextColor(if (position == OooOoO0) XPopup.getPrimaryColor() else resources.getColor(
                            R.color._xpopup_title_color
                        ))
                    }

                    // INVISIBLE keeps the divider's space on the last row, unlike GONE.
                    if (position == OooOo0O.size - 1)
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
                // The listener gets the clicked index and text before the check mark moves.
                OooOo?.onSelect(position, adapter.data[position] as String)

                // Only in check mode; a full refresh redraws both the old and new checked rows.
                if (OooOoO0 != -1) {
                    OooOoO0 = position
                    adapter.notifyDataSetChanged()
                }
                // Dismissal waits 100 ms after the click; requireNonNull throws if popupInfo is
                // null.
                postDelayed({
                    Objects.requireNonNull(this@OooO00o_2.popupInfo)
                    this@OooO00o_2.dismiss()
                }, 100)
            }
        })

        OooOOoo.adapter = adapter
    }

    /**
     * set check icon when you need show a check icon
     *
     * @param checkedPosition position of item
     */
    fun OooOo0(checkedPosition: Int): OooO00o_2 {
        // Any value other than -1 turns on check mode and marks that row.
        this.OooOoO0 = checkedPosition
        return this
    }

    /**
     * set listener
     *
     * @param listener call when item clicked
     */
    fun OooOo0O(listener: OnSelectListener?): OooO00o_2 {
        this.OooOo = listener
        return this
    }

    /**
     * set content data
     *
     * @param data content data
     * @param image resource no need
     */
    fun OooOo0o(
        title: String?,
        data: Array<String>,
        image: IntArray?
    ): OooO00o_2 {
        this.OooOo0 = title
        OooOo0O = data
        OooOo0o = image
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_impl_list
    }
}
