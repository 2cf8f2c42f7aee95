/*
 * Adapts several UI callback interfaces (list item clicks, action-sheet choices, option pickers,
 * flow-layout clicks and an RxJava source) to static handlers on the owning screens, passing along
 * a stored target and payload. Each callback casts target and payload to the one class its handler
 * expects, so an instance must be registered only for the callback that matches the objects it was
 * built with. A mismatched non-null object throws ClassCastException when that callback fires.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import app.dialog.ActionSheetDialog;
import picker.AddressPickerBuilder;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.model.WXPayEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderRefundFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.RechargeFragment;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;
import com.garretro.hm.hmyouzhu.widget.pupwin.PopAdapterSx;
import com.garretro.hm.hmyouzhu.widget.pupwin.PopupAdapterClickListener;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Shared listener; type selects which owner the callback is forwarded to
public final class NewbySevenAdapterDispatcher implements MultiItemTypeAdapter.OnItemClickListener
        , ActionSheetDialog.ItemClickListener, AddressPickerBuilder.OnOptionsSelectListener, ObservableOnSubscribe
        , AutoFlowLayout.FlowItemClickListener
{
    /**
     * Read only by onItemClick(View, int): 0 sends the click to ZXGLFragment with a List payload,
     * and any other value sends it to PopupAdapterClickListener with a PopAdapterSx payload.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public NewbySevenAdapterDispatcher(Object target,Object payload,int type)
    {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    public final void onItemClick(View view, int position)
    {
        switch (type){
            case 0:ZXGLFragment.onSubTypeSelected((ZXGLFragment) target, (List) payload, view, position);
                break;
            default:PopupAdapterClickListener.onFilterItemClick((PopupAdapterClickListener) target, (PopAdapterSx) payload, view, position);
                break;
        }

    }

    public final void onOptionsSelect(int first, int second, int third)
    {
        OrderRefundFragment.onRefundReasonSelected((OrderRefundFragment) target, (List) payload, first, second, third);
    }

    public final void onItemClick2(int which)
    {
        OrderDetailFragment_copy.openAmap((OrderDetailFragment_copy) target, (String) payload, which);
    }

    /**
     * Flow-layout clicks put position before view, the reverse of the adapter click signature, and
     * go to ShoppingCarPopupWindow with a List payload.
     */
    public final void onItemClick(int position, View view)
    {
        ShoppingCarPopupWindow.onSetMealClick((ShoppingCarPopupWindow) target, (List) payload, position, view);
    }

    public final void subscribe(ObservableEmitter emitter) throws Exception
    {
        // Runs the recharge payment; the payload is a WXPayEntity and the emitter is passed on.
        RechargeFragment.runWechatPay((RechargeFragment) target, (WXPayEntity) payload, emitter);

    }
}
