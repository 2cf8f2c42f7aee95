/*
 * Bridges four listener interfaces to static handler methods on different screen classes. Each
 * callback casts target to the class it calls and argument to a List, or a String for
 * onItemClick2, then forwards its own parameters. Only onItemClick(int, View) consults kind; the
 * other three ignore it. A target of any other type than the callback expects throws
 * ClassCastException.
 */
package app.mall;

import android.view.View;

import app.dialog.ActionSheetDialog;
import picker.AddressPickerBuilder;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.ui.home.WikiFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuNewActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.GZFBActivity;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;

import java.util.List;

public final class LabelClickListener implements AutoFlowLayout.FlowItemClickListener, MultiItemTypeAdapter.OnItemClickListener, AddressPickerBuilder.OnOptionsSelectListener, ActionSheetDialog.ItemClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LabelClickListener(Object target, Object argument, int kind){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override public void onItemClick(View view, int position){RuZhuNewActivity.onBuildTypeItemClick((RuZhuNewActivity)target, (List)argument, view, position); }
    @Override public void onOptionsSelect(int options1, int options2, int options3){GZFBActivity.onMoneySelected((GZFBActivity)target, (List)argument, options1, options2, options3); }
    @Override public void onItemClick2(int position){OrderDetailFragment.navigateByAmap((OrderDetailFragment)target, (String)argument, position); }
    /**
     * kind 0 routes to WikiFragment, and any other value routes to ShoppingCarPopupWindow.
     */
    @Override public void onItemClick(int position, View view) {
       switch(kind){
        case 0: WikiFragment.onSearchLabelSelected((WikiFragment)target, (List)argument, position, view); break;
        default: ShoppingCarPopupWindow.onFirstSpecClick((ShoppingCarPopupWindow)target, (List)argument, position, view); break;
       }
    }
}
