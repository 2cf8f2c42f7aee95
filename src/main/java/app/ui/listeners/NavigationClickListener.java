/*
 * A single click listener whose action on the target is chosen by kind. Kind 0 moves an
 * OrderProgressPagerAdapter into its loading state, and kind 1 hands a new
 * CouponContactListFragment to a CouponContactFragment's start. Kind 7 passes the click to
 * GoodsDetailFragment_.onViewClicked, and kind 15 submits a contact from SelectContactFragment.
 * Kinds 2 to 6, 8 to 14 and any other value call pop on the target. The target must be the class
 * its kind casts to.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;
import com.garretro.hm.hmyouzhu.coupon.CouponContactFragment;
import com.garretro.hm.hmyouzhu.coupon.CouponContactListFragment;
import com.garretro.hm.hmyouzhu.myshop.MyShopFragmentEd2;
import com.garretro.hm.hmyouzhu.ui.address.AddressEditFragment;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;
import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;
import com.garretro.hm.hmyouzhu.ui.friend.InviteFriendFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment_copy;
import com.garretro.hm.hmyouzhu.ui.kf.BqFragment;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdUpFragment;
import com.garretro.hm.hmyouzhu.ui.person.ChangePwdFragment;
import com.garretro.hm.hmyouzhu.ui.person.LogOffActivity;
import com.garretro.hm.hmyouzhu.ui.person.MyCollectFragment;
import com.garretro.hm.hmyouzhu.ui.person.SelectContactFragment;
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;

import java.util.Objects;

/**
 * Wrapper that delegates click callbacks to a pre-configured target object.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * If target's class does not match the cast for this kind, the first click throws
     * ClassCastException. Every value above 15 is treated as SettingFragment.
     */
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // the fragment cases read a static field of the target class before acting
        switch (kind) {
            case 0:
                // Kinds 0, 7 and 15 are the only ones that pass the clicked view on.
                OrderProgressPagerAdapter.startLoadingState((OrderProgressPagerAdapter) target, view);
                break;
            case 1: {
                // Held as BaseFragment so start is called through that type. Each click creates a
                // new CouponContactListFragment instance and passes it to start.
                BaseFragment fragment = (CouponContactFragment) target;
                int index = CouponContactFragment.DEFAULT_INDEX;
                // A null target throws NullPointerException here, before start is reached.
                Objects.requireNonNull(fragment);
                fragment.start(new CouponContactListFragment());
                break;
            }
            case 2: {
                ((MyShopFragmentEd2) target).pop();
                break;
            }
            case 3: {
                ((AddressEditFragment) target).pop();
                break;
            }
            case 4: {
                ((BrandDetailFragment) target).pop();
                break;
            }
            case 5: {
                ((BrandShopFragment) target).pop();
                break;
            }
            case 6: {
                ((InviteFriendFragment) target).pop();
                break;
            }
            case 7:
                ((GoodsDetailFragment_) target).onViewClicked(view);
                break;
            case 8: {
                ((GoodsListFragment) target).pop();
                break;
            }
            case 9: {
                ((GoodsListFragment_copy) target).pop();
                break;
            }
            case 10: {
                ((BqFragment) target).pop();
                break;
            }
            case 11: {
                ((PayPwdUpFragment) target).pop();
                break;
            }
            case 12: {
                ((ChangePwdFragment) target).pop();
                break;
            }
            case 13: {
                ((LogOffActivity) target).pop();
                break;
            }
            case 14: {
                int page = MyCollectFragment.FIRST_PAGE;
                ((MyCollectFragment) target).pop();
                break;
            }
            case 15:
                SelectContactFragment.submitContact((SelectContactFragment) target, view);
                break;
            default: {
                ((SettingFragment) target).pop();
                break;
            }
        }
    }
}
