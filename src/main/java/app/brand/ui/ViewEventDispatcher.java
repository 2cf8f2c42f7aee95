/*
 * Lets one object act as item-click, action-sheet, add-photo and bottom-dialog listener for many
 * screens by storing a target and an integer kind. Three of the callbacks switch on kind, which
 * picks both the handler and the cast of target. onItemSelected ignores kind and always treats
 * target as a CompleteStatusActivity. Kinds for the different callbacks share one number range,
 * and each switch sends unlisted numbers to its default branch. The target given at construction
 * must therefore match the class that the firing callback's branch expects.
 */
package app.brand.ui;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapterGoods;
import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment_copy;
import com.garretro.hm.hmyouzhu.ui.kf.BqFragment;
import com.garretro.hm.hmyouzhu.ui.kf.LyActivity;
import com.garretro.hm.hmyouzhu.ui.kf.TsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;
import com.garretro.hm.hmyouzhu.ui.order.CustomPayFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderBackFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderListFragment_all;
import com.garretro.hm.hmyouzhu.ui.order.OrderRefundFragment;
import com.garretro.hm.hmyouzhu.ui.order.ReceiveDissentFragment;
import com.garretro.hm.hmyouzhu.ui.order.SaleBackFragment;
import com.garretro.hm.hmyouzhu.ui.order.SaleRepairFragment;
import com.garretro.hm.hmyouzhu.ui.order.ToInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.ToMeasureFragment;
import com.garretro.hm.hmyouzhu.ui.person.CompleteStatusActivity;
import com.garretro.hm.hmyouzhu.ui.person.FeedbackFragment;
import com.garretro.hm.hmyouzhu.ui.person.MyCollectFragment;
import com.garretro.hm.hmyouzhu.ui.report.ReportFragment;
import com.garretro.hm.hmyouzhu.ui.shopping.MainMaterialFragment;
import com.garretro.hm.hmyouzhu.upprod.DesigningSchemeFragment;
import com.garretro.hm.hmyouzhu.widget.BottomDialog;

import app.dialog.ActionSheetDialog;

/**
 * Routes each callback to the handler chosen by {@code kind}.
 */
public final class ViewEventDispatcher implements MultiItemTypeAdapter.OnItemClickListener, ActionSheetDialog.ItemClickListener,
        SelectPhotoAdapter.OnAddPhotoListener, BottomDialog.OnChooseListener, ShoppingCarAdapterGoods.OnGoodsChangeListener {
    /**
     * Fixed at construction, so one instance always takes the same branch of each switch.
     */
    public final int kind;
    /**
     * Cast on every call to the class that the chosen branch needs; nothing checks it earlier.
     */
    public final Object target;

    public ViewEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only kinds 0–4, 10, 11, 14, 20 and 22 have cases. Any other value, such as 5 or 23,
        // opens item detail on a DesigningSchemeFragment.
        switch (this.kind) {
            case 0:
                BrandShopFragment.handleBrandClassifyItemClick((BrandShopFragment) this.target, view, position);
                return;
            case 1:
                GoodsClassifyFragment.openGoodsList((GoodsClassifyFragment) this.target, view, position);
                return;
            case 2:
                GoodsDetailFragment_.openGoodsDetail((GoodsDetailFragment_) this.target, view, position);
                return;
            case 3:
                GoodsListFragment.onItemClick((GoodsListFragment) this.target, view, position);
                return;
            case 4:
                GoodsListFragment_copy.onGoodsItemClick((GoodsListFragment_copy) this.target, view, position);
                return;
            case 10:
                OrderBackFragment.onOrderItemClick((OrderBackFragment) this.target, view, position);
                return;
            case 11:
                OrderListFragment_all.openOrderDetail((OrderListFragment_all) this.target, view, position);
                return;
            case 14:
                ((SaleBackFragment) this.target).onSaleIssueClick(view, position);
                return;
            case 20:
                MyCollectFragment.onCollectItemClick((MyCollectFragment) this.target, view, position);
                return;
            case 22:
                MainMaterialFragment.onItemClick((MainMaterialFragment) this.target, view, position);
                return;
            default:
                DesigningSchemeFragment.openItemDetail((DesigningSchemeFragment) this.target, view, position);
                return;
        }
    }

    @Override
    public void onAddPhoto() {
        // Kinds 6, 7 and 17 are matched, and anything else goes to FeedbackFragment's picker; for
        // example, kind 3 would cast target to FeedbackFragment. The callback carries no position,
        // so each handler decides what to add.
        switch (this.kind) {
            case 6:
                LyActivity.showPickDialog((LyActivity) this.target);
                return;
            case 7:
                TsFragment.showPhotoPicker((TsFragment) this.target);
                return;
            case 17:
                ((ToMeasureFragment) this.target).onAddPhotographPhotoClick();
                return;
            default:
                ((FeedbackFragment) this.target).showPhotoPicker();
                return;
        }
    }

    @Override
    public void onItemSelected(View view, ChooseDialogBean chooseDialogBean) {
        // Unlike the switch-based callbacks, this one does not consult kind.
        CompleteStatusActivity.onDialogItemSelected((CompleteStatusActivity) this.target, view, chooseDialogBean);
    }

    @Override
    public void onItemClick2(int position) {
        // Kind 9 calls an instance method and drops position, while the other cases forward the
        // tapped index. Unlisted kinds, such as 18 or 0, open the camera action on a
        // ReportFragment.
        switch (this.kind) {
            case 5:
                BqFragment.requestStorageAccess((BqFragment) this.target, position);
                return;
            case 8:
                QuPaiZhaoFragment.onTakePhotoAlt((QuPaiZhaoFragment) this.target, position);
                return;
            case 9:
                ((CustomPayFragment_copy) this.target).requestCameraPermission();
                return;
            case 12:
                OrderRefundFragment.onCameraItemClick((OrderRefundFragment) this.target, position);
                return;
            case 13:
                ReceiveDissentFragment.retryStoragePermission((ReceiveDissentFragment) this.target, position);
                return;
            case 15:
                SaleRepairFragment.askStoragePermission((SaleRepairFragment) this.target, position);
                return;
            case 16:
                ToInstallFragment.handleCameraChoice((ToInstallFragment) this.target, position);
                return;
            default:
                ReportFragment.openCameraAction((ReportFragment) this.target, position);
                return;
        }
    }
}
