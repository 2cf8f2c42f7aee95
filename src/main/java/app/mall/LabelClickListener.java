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

/**
 * One listener object serves several callback interfaces. target and argument are cast per
 * callback, so a mismatched pair throws ClassCastException.
 */
public final class LabelClickListener implements AutoFlowLayout.FlowItemClickListener, MultiItemTypeAdapter.OnItemClickListener, AddressPickerBuilder.OnOptionsSelectListener, ActionSheetDialog.ItemClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LabelClickListener(Object target, Object argument, int kind){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override public void onItemClick(View arg1, int arg2){RuZhuNewActivity.onBuildTypeItemClick((RuZhuNewActivity)target, (List)argument, arg1, arg2); }
    @Override public void onOptionsSelect(int arg1, int arg2, int arg3){GZFBActivity.onMoneySelected((GZFBActivity)target, (List)argument, arg1, arg2, arg3); }
    @Override public void onItemClick2(int arg1){OrderDetailFragment.navigateByAmap((OrderDetailFragment)target, (String)argument, arg1); }
    /**
     * Only this callback reads kind: 0 goes to WikiFragment, any other value to
     * ShoppingCarPopupWindow.
     */
    @Override public void onItemClick(int arg1, View arg2) {
       switch(kind){
        case 0: WikiFragment.onSearchLabelSelected((WikiFragment)target, (List)argument, arg1, arg2); break;
        default: ShoppingCarPopupWindow.onFirstSpecClick((ShoppingCarPopupWindow)target, (List)argument, arg1, arg2); break;
       }
    }
}
