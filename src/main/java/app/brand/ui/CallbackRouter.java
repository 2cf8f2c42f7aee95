/*
 * Holds a host object and an integer kind, both fixed at construction. Each item-click callback
 * switches on kind, casts target to the matching host class, and calls that class's static handler
 * with the callback's arguments. The area and time callbacks ignore kind and always cast to one
 * class each.
 */
package app.brand.ui;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.pickerview.TimePickerView;
import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;
import com.garretro.hm.hmyouzhu.ui.kf.BqFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuNewActivity;
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.BankCardFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.EarningsDetailFragment;
import com.garretro.hm.hmyouzhu.upprod.UpProdFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;

import picker.AddressPickerBuilder;
import app.dialog.ActionSheetDialog;

import java.util.Date;

/**
 * Dispatches picker and selection events to the host's static handlers, selected by kind.
 */
public final class CallbackRouter implements MultiItemTypeAdapter.OnItemClickListener,
    ActionSheetDialog.ItemClickListener, AddressPickerBuilder.OnOptionsSelectListener,
    TimePickerView.OnTimeSelectListener, ActionSheetDialog.CancelCallback {
  /**
   * Item clicks handle kinds 0, 2 and 7, and action-sheet clicks handle 1, 3, 4 and 6. Any other
   * value falls to that switch's default branch.
   */
  public final int kind;
  /**
   * Must be an instance of the class the kind's branch casts to, or the cast throws
   * ClassCastException.
   */
  public final Object target;

  public CallbackRouter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 2 goes to FuCaiGoodsFragment, for example, while kind 1 is not listed here and so casts
   * target to ShoppingCarAddDialog.
   */
  @Override
  public void onItemClick(View view, int position) {
    switch (kind) {
      case 0:
        BrandShopFragment.handleShopItemClick((BrandShopFragment) target, view, position);
        break;
      case 2:
        FuCaiGoodsFragment.onClassifyItemClick((FuCaiGoodsFragment) target, view, position);
        break;
      case 7:
        BankCardFragment.onBankCardClick((BankCardFragment) target, view, position);
        break;
      default:
        ShoppingCarAddDialog.onLabelClicked((ShoppingCarAddDialog) target, view, position);
        break;
    }
  }

  @Override
  public void onItemClick2(int position) {
    switch (kind) {
      case 1:
        BqFragment.requestCameraAccess((BqFragment) target, position);
        break;
      case 3:
        FuJinRuZhuActivity.requestCameraPermission((FuJinRuZhuActivity) target, position);
        break;
      case 4:
        QuPaiZhaoFragment.onTakePhoto((QuPaiZhaoFragment) target, position);
        break;
      case 6:
        SettingFragment.onPickAlbumClicked((SettingFragment) target, position);
        break;
      default:
        UpProdFragment.onCameraRequested((UpProdFragment) target, position);
    }
  }

  /**
   * Runs whatever kind is, so target has to be a RuZhuNewActivity for this callback.
   */
  @Override
  public void onOptionsSelect(int options1, int options2, int options3) {
    RuZhuNewActivity.onAreaSelected((RuZhuNewActivity) target, options1, options2, options3);
  }

  @Override
  public void onTimeSelect(Date date) {
    EarningsDetailFragment.onStartTimeSelected((EarningsDetailFragment) target, date);
  }
}
