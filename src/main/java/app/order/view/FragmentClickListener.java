/*
 * Dispatches a view click to one of eight order fragments chosen by the integer mode passed at
 * construction. Most modes pop the fragment off the back stack. One mode opens a completed-orders
 * list, and two delegate to static click handlers of their fragment classes. The stored fragment
 * is cast per mode, so it must match the mode's type.
 */
package app.order.view;

import android.os.Bundle;
import android.view.View;

import app.util3.UserDataHelper;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.order.CustomPayFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderCommentFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderListFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment2;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.ui.order.ReceiveDissentFragment;

import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    /**
     * Modes 0 to 6 map to fixed fragment types; any other code is treated as a
     * ReceiveDissentFragment.
     */
    public FragmentClickListener(BaseFragment baseFragment, int code) {
        mode = code;
        fragment = baseFragment;
    }

    @Override
    public void onClick(View view) {
        //各分支先读取对应类的静态字段，确保类已初始化
        switch (mode) {
            case 0:
                ((CustomPayFragment) fragment).pop();
                break;
            case 1:
                // A wrong fragment type here throws ClassCastException, and a null fragment then
                // fails requireNonNull with a NullPointerException.
                MyInstallFragment frag = (MyInstallFragment) fragment;
                Objects.requireNonNull(frag);
                Bundle args = new Bundle();
                // The user type is read from the current user at click time, not at construction,
                // so it reflects whoever is logged in when tapped.
                args.putInt("user_type", UserDataHelper.getCurrentUser().getType());
                args.putInt("type", 20);
                args.putString("name", "已完成");
                OrderListFragment_copy completedFrag = new OrderListFragment_copy();
                completedFrag.setArguments(args);
                // The new list fragment is pushed on top of the install fragment rather than
                // replacing it.
                frag.start(completedFrag);
                break;
            case 2:
                OrderCommentFragment.onExitClick((OrderCommentFragment) fragment, view);
                break;
            case 3:
                OrderDetailFragment.openCancelMeasure((OrderDetailFragment) fragment, view);
                break;
            case 4:
                ((OrderListFragment_copy) fragment).pop();
                break;
            case 5:
                ((OrderSubmitFragment2) fragment).pop();
                break;
            case 6:
                boolean payClicked = OrderSubmitFragment_fucai.payClicked;
                ((OrderSubmitFragment_fucai) fragment).pop();
                break;
            default:
                ((ReceiveDissentFragment) fragment).pop();
                break;
        }
    }
}
