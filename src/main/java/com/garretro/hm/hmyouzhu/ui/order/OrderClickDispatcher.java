/*
 * One click listener shared by several screens, where type decides both the cast of target and the
 * action. Types 1 to 4 and 7 close their screen. Type 0 asks the server to cancel the shown
 * refund, type 5 opens contact selection for a result, and type 6 delegates to select-all. Any
 * other type opens the repair list.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import app.net.ApiClient;
import app.util3.UserDataHelper;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.address.SelectContactFragment;

// One click listener shared by several fragments; type selects the action on target
public final class OrderClickDispatcher implements View.OnClickListener {
   public final int type;
   public final Object target;

   public OrderClickDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public final void onClick(View view) {
      switch(type) {
      case 0:
         RefundDetailFragment refundFragment = (RefundDetailFragment) target;
         // The refund id is made a string by concatenating it with "", and it is sent with the
         // current user id. OrderActionConsumer type 0 then shows a toast, and on success it posts
         // a refresh and closes the screen.
         ApiClient.getApiService().cancelRefund("" + refundFragment.refundOrder.getId(), UserDataHelper.currentUserId())
                 .compose(new IoSchedulerTransformer<>())
                 .subscribe(new OrderActionConsumer(refundFragment, 0));
         break;
      case 1:
         ((CancelMeasureFragment)target).pop();
         break;
      case 2:
         ((MyInstallFragment)target).pop();
         break;
      case 3:
         ((OrderCommentFragment)target).pop();
         break;
      case 4:
         ((OrderFinalPayMentFragment)target).pop();
         break;
      case 5:
         ((OrderProgressFragment)target).startForResult(new SelectContactFragment(), 18);
         break;
      case 6:
         OrderRefundFragment.selectAll((OrderRefundFragment)target, view);
         break;
      case 7:
         ((OrderSubmitFragment)target).pop();
         break;
      // Every type outside 0 to 7 lands here, so target must then be a SaleRepairFragment or the
      // cast fails.
      default:
         ((SaleRepairFragment)target).start(new RepairListFragment());
         break;
      }

   }
}
