package app.ui.callbacks;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment;
import com.garretro.hm.hmyouzhu.ui.person.ChangePhoneFragment;
import com.garretro.hm.hmyouzhu.ui.person.SelectCityFragment;
import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog;

import io.reactivex.functions.Consumer;

/**
 * Adapter for calling a method that receives one parameter.
 *
 * @param target target object to which the method is applied
 * @param i      identifying which method will be called
 */
public record EventConsumer(Object target, int i) implements Consumer {

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void accept(Object t) {
    // The selector picks the handler, and target and argument are cast to its types, so a mismatch
    // throws ClassCastException. Values other than 0 to 3 reach OrderPayPwdDialog; case 2 expects
    // a boxed Long.
    switch (i) {
      case 0 -> FuCaiGoodsFragment.onSearchEditorAction((FuCaiGoodsFragment) target,
          (TextViewEditorActionEvent) t);
      case 1 -> PayPwdSetFragment.onPwdTextChanged((PayPwdSetFragment) target, (CharSequence) t);
      case 2 -> ChangePhoneFragment.onCountdownTick((ChangePhoneFragment) target, (Long) t);
      case 3 -> SelectCityFragment.onSearchTextChanged((SelectCityFragment) target, (CharSequence) t);
      default -> OrderPayPwdDialog.advanceToBox2((OrderPayPwdDialog) target, (CharSequence) t);
    }
  }
}
