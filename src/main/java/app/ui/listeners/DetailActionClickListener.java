/*
 * Dispatches a click on kind to one of ten actions. Most of them pass the target, the payload and
 * the clicked view to a static handler on the target's class. Kind 3 instead lowers a measure
 * goods' quantity directly, using its input field. Types are checked only by the casts at click
 * time.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderCarGroupAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter_fucai;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order_refund;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZSGAdapter;
import com.garretro.hm.hmyouzhu.ui.person.MyCollectFragment;

import app.util3.PriceFormat;

/**
 * kind picks the target and payload types and the action; a mismatched pair throws
 * ClassCastException on click.
 */
public final class DetailActionClickListener implements View.OnClickListener {
    /**
     * Kinds 1 to 9 have their own cases. Kind 0 and any other value reach MyCollectFragment's
     * delete handler.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order (target, payload, kind) differs from the field order.
     */
    public DetailActionClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                IssueListAdapter.openPublishedHelp((IssueListAdapter) target, (IssueHelpEntity) payload, view);
                return;
            case 2:
                IssueListAdapter.notifyBuyDelete((IssueListAdapter) target, (IssueBuyEntity) payload, view);
                return;
            // The braces scope this case's locals so they do not clash with the rest of the
            // switch.
            case 3: {
                // Measure goods: one less than the field shows while above 1; the text watcher
                // stores it.
                OrderGoodsEntity orderGoods = (OrderGoodsEntity) target;
                EditText editText = (EditText) payload;
                // The test uses the stored number, so at 1 or below the click does nothing.
                if (orderGoods.getNum() > 1) {
                    // The new value is based on the field's text rather than the stored number, so
                    // typed edits count.
                    String amount = editText.getText().toString().trim();
                    try {
                        // Empty text counts as 2, which gives 1. For example, "5" becomes 4 and
                        // "2.5" becomes 1.5. Double.valueOf unboxes, so the subtraction is done in
                        // double.
                        orderGoods.setNum((amount.isEmpty() ? 2 : Double.valueOf(amount)) - 1);
                    } catch (NumberFormatException e) {
                        // Double.valueOf throws NumberFormatException for such text. In that case
                        // setNum is never reached, and neither the number nor the field changes.
                        return;   // text that is no number stays, as the text watcher leaves it
                    }
                    // The field is rewritten from the stored number, so it shows the same
                    // formatting as the model.
                    editText.setText(PriceFormat.formatPlain(orderGoods.getNum()));
                    // Moving the cursor to the end keeps further typing appended after the new
                    // value.
                    editText.setSelection(editText.length());
                }
                return;
            }
            case 4:
                OrderCarGroupAdapter.onSelectCouponClicked((OrderCarGroupAdapter) target, (MallCarBean) payload, view);
                return;
            case 5:
                OrderCarRootAdapter_fucai.onCouponClicked((OrderCarRootAdapter_fucai) target, (ShoppingCarEntity) payload, view);
                return;
            case 6:
                OrderGoodsAdapter_copy_order_refund.onRefundClick((OrderGoodsAdapter_copy_order_refund) target, (OrderEntityListDetail) payload, view);
                return;
            case 7:
                OrderListAdapter_copy.onCancelOrder((OrderListAdapter_copy) target, (OrderListEntity) payload, view);
                return;
            case 8:
                // For kinds 8 and 9 the payload is a ViewHolder rather than an entity.
                WDRZAdapter.onEditClick((WDRZAdapter) target, (ViewHolder) payload, view);
                return;
            case 9:
                ZSGAdapter.openDetail((ZSGAdapter) target, (ViewHolder) payload, view);
                return;
            default:
                // In this case the payload is a StringBuilder.
                MyCollectFragment.onDeleteConfirmed((MyCollectFragment) target, (StringBuilder) payload, view);
        }
    }
}
