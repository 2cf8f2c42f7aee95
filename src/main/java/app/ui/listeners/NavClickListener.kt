/*
 * Maps a view click to one of twenty-one navigation actions picked by kind, on a target that must
 * already have the type its branch casts to. Most branches leave the current page through pop(),
 * finish() or onBackPressed(). The others pass the click and view to handlers on the target's
 * class or start a new MsgCenterFragment.
 */
package app.ui.listeners

import android.view.View
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter_copy
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.coupon.MyCouponFragment
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuNewActivity
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDCGActivity
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment_copy
import com.garretro.hm.hmyouzhu.ui.order.OrderInvoiceFragment
import com.garretro.hm.hmyouzhu.ui.order.OrderProgressFragment
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_copy
import com.garretro.hm.hmyouzhu.ui.order.RepairDetailFragment
import com.garretro.hm.hmyouzhu.ui.person.ChangePhoneFragment
import com.garretro.hm.hmyouzhu.ui.person.MsgCenterFragment
import com.garretro.hm.hmyouzhu.ui.person.RegisterFragment
import com.garretro.hm.hmyouzhu.ui.person.SelectTypeFragment
import com.garretro.hm.hmyouzhu.ui.person.WalletFragment
import com.garretro.hm.hmyouzhu.ui.report.ReportFragment
import com.garretro.hm.hmyouzhu.ui.web.WebFragment
import com.garretro.hm.hmyouzhu.upprod.StyListFragment

/**
 * Has the same shape as ActionClickListener, but its kind numbers index a different table, so one
 * kind value means different actions in the two classes.
 */
class NavClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> OrderDetailGoodsAdapter_copy.onRefundBackClick(target as OrderDetailGoodsAdapter_copy, view)
            1 -> SelectPhotoAdapter.onAddPhotoClick(target as SelectPhotoAdapter, view)
            // Uses onBackPressed rather than finish, so any back handling the activity defines
            // runs first.
            2 -> (target as BaseActivity2<*>).onBackPressed()
            3 -> (target as MyCouponFragment).pop()
            // A new MsgCenterFragment is built on every click.
            4 -> (target as GoodsDetailFragment).start(MsgCenterFragment())
            5 -> (target as RuZhuNewActivity).finish()
            6 -> (target as WDCGActivity).finish()
            7 -> (target as MyOrderFragment).pop()
            8 -> (target as OrderDetailFragment).pop()
            9 -> OrderDetailFragment_copy.onCancelMeasureClick(target as OrderDetailFragment_copy, view)
            10 -> OrderInvoiceFragment.showInvoiceNotice(target as OrderInvoiceFragment, view)
            11 -> (target as OrderProgressFragment).pop()
            12 -> (target as OrderSubmitFragment_copy).pop()
            13 -> (target as RepairDetailFragment).onViewClicked(view)
            14 -> (target as ChangePhoneFragment).pop()
            15 -> RegisterFragment.onTitleLeftClick(target as RegisterFragment, view)
            16 -> (target as SelectTypeFragment).pop()
            17 -> (target as WalletFragment).pop()
            18 -> (target as ReportFragment).pop()
            // Kinds outside 0 to 19 reach the next branch and need a StyListFragment target.
            19 -> WebFragment.onBackClicked(target as WebFragment, view)
            else -> StyListFragment.callDesigner(target as StyListFragment, view)
        }
    }
}
