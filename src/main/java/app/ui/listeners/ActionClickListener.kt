/*
 * Routes a view click to one of twenty-one screen actions picked by kind, acting on target, which
 * must already have the type that branch casts to. Most branches close the current page with pop()
 * or finish(). The rest pass the click to handlers on the target's class, toggle a mode on the
 * target, or open another screen.
 */
package app.ui.listeners

import android.view.View
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter_copy
import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.coupon.CouponContactFragment
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment
import com.garretro.hm.hmyouzhu.myshop.MyShopFragmentEd1
import com.garretro.hm.hmyouzhu.ui.friend.InviteFriendFragment
import com.garretro.hm.hmyouzhu.ui.home.ShoppingCarFragment_copy
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment
import com.garretro.hm.hmyouzhu.ui.kf.LyFragment
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuActivity
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZActivity
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment
import com.garretro.hm.hmyouzhu.ui.person.LogOffActivity
import com.garretro.hm.hmyouzhu.ui.person.SelectContactFragment
import com.garretro.hm.hmyouzhu.ui.person.SelectTypeFragment
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment
import com.garretro.hm.hmyouzhu.ui.wallet.childrenpage.DmountDetailFragment
import com.garretro.hm.hmyouzhu.ui.web.WebFragment

/**
 * kind is fixed at construction. Because target is a plain reference, the listener keeps that
 * screen reachable for as long as a view holds the listener.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 to 19 each have their own branch, and any other value falls through to the
        // WebFragment branch. If target has a different type, the cast throws ClassCastException
        // on click, not when the listener is built.
        when (kind) {
            0 -> OrderDetailGoodsAdapter_copy.onNormalBackClick(target as OrderDetailGoodsAdapter_copy, view)
            1 -> OrderProgressPagerAdapter.setOrderFlag(target as OrderProgressPagerAdapter, view)
            2 -> (target as BaseActivity2<*>).finish()
            3 -> (target as CouponContactFragment).pop()
            4 -> (target as UseCouponFragment).pop()
            5 -> (target as MyShopFragmentEd1).pop()
            6 -> (target as InviteFriendFragment).pop()
            // The clicked view is passed on so that the handler can act on the control that was
            // tapped.
            7 -> (target as ShoppingCarFragment_copy).toggleManageMode(view)
            8 -> (target as KeFuFragment).finish()
            9 -> (target as LyFragment).pop()
            10 -> (target as FuJinRuZhuActivity).finish()
            11 -> (target as RuZhuActivity).finish()
            12 -> (target as WDRZActivity).finish()
            // A new PayPwdSetFragment is created on every click and passed to the target's start.
            13 -> (target as OrderPayFragment).start(PayPwdSetFragment())
            14 -> (target as PayPwdSetFragment).pop()
            15 -> LogOffActivity.onLogoutClicked(target as LogOffActivity, view)
            16 -> (target as SelectContactFragment).pop()
            17 -> SelectTypeFragment.submitTypes(target as SelectTypeFragment, view)
            18 -> SettingFragment.onLogoutConfirmed(target as SettingFragment, view)
            19 -> (target as DmountDetailFragment).pop()
            else -> (target as WebFragment).pop()
        }
    }
}
