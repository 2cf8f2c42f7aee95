/*
 * Adapts one object to several listener and callback interfaces by holding a target and an integer
 * kind, and forwarding each callback to a handler on that target. For the item-click, action-sheet
 * and options-picker callbacks, kind picks which handler runs and how target is cast. The other
 * callbacks ignore kind and always cast target to one fixed type. The creator must therefore pair
 * each kind with a target of the matching class. The casts happen only when a callback fires, so a
 * mismatch shows up then as a ClassCastException.
 */
package address2;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter_;
import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.home.WikiFragment;
import com.garretro.hm.hmyouzhu.ui.kf.LyActivity;
import com.garretro.hm.hmyouzhu.ui.kf.TsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.news.NewsFragment;
import com.garretro.hm.hmyouzhu.ui.person.AgentVerifyActivity;
import com.garretro.hm.hmyouzhu.ui.person.AuthenticationFragment;
import com.garretro.hm.hmyouzhu.ui.person.CompleteStatusActivity;
import com.garretro.hm.hmyouzhu.ui.person.FeedbackFragment;
import com.garretro.hm.hmyouzhu.ui.report.ReportFragment;
import com.garretro.hm.hmyouzhu.ui.shopping.MaterialListFragment;
import com.garretro.hm.hmyouzhu.upprod.DesigningSchemeFragment;
import com.garretro.hm.hmyouzhu.upprod.UpProdFragment;
import com.garretro.hm.hmyouzhu.widget.BottomDialog;
import com.garretro.hm.hmyouzhu.widget.GoodsShareDialog_copy;
import com.garretro.hm.hmyouzhu.widget.SelectBankCardDialog;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;

import app.dialog.ActionSheetDialog;
import app.net.ValueCallback2;
import app.util3.PermissionHelper;

import picker.AddressPickerBuilder;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class AddressEventDispatcher implements MultiItemTypeAdapter.OnItemClickListener, ActionSheetDialog.ItemClickListener,
        AddressPickerBuilder.OnOptionsSelectListener, ValueCallback2, BottomDialog.OnChooseListener, ObservableOnSubscribe,
        AddCarGoodsAdapter_.CartChangeListener {
    /**
     * Selector read by the switch-based callbacks. It is fixed at construction, so one instance
     * always routes to the same branch.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call. It is stored as Object and cast separately in each
     * callback; its type is never checked up front.
     */
    public final Object target;

    public AddressEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object value) {
        // Ignores kind: any value delivered here must be an HttpResult, and target must be an
        // AgentVerifyActivity.
        AgentVerifyActivity.onUploadResult((AgentVerifyActivity) this.target, (HttpResult) value);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Kinds 0, 1, 2, 7 and 13 have their own cases. Every other kind, including numbers meant
        // for the other callbacks, lands on the bank-card handler; for example, kind 3 would cast
        // target to SelectBankCardDialog.
        switch (kind) {
            case 0:
                MyAddressFragment.onItemClick((MyAddressFragment) target, view, position);
                return;
            case 1:
                HomeFragment.onBrandItemClick((HomeFragment) target, view, position);
                return;
            case 2:
                WikiFragment.onWikiItemClick((WikiFragment) target, view, position);
                return;
            case 7:
                NewsFragment.openNewsDetail((NewsFragment) target, view, position);
                return;
            case 13:
                MaterialListFragment.onItemClick((MaterialListFragment) target, view, position);
                return;
            default:
                SelectBankCardDialog.onBankCardClicked((SelectBankCardDialog) target, view, position);
        }
    }

    @Override
    public void onItemClick2(int position) {
        // Kind 11 calls an instance method and drops position, while the other listed cases pass
        // position on. Unlisted kinds go to PermissionHelper, which requires target to be a
        // BaseActivity.
        switch (kind) {
            case 3:
                LyActivity.requestCameraPermission((LyActivity) target, position);
                return;
            case 4:
                TsFragment.onTakePhotoClick((TsFragment) target, position);
                return;
            case 6:
                QuPaiZhaoFragment.onChooseFromAlbumAlt((QuPaiZhaoFragment) target, position);
                return;
            case 9:
                AuthenticationFragment.requestCameraPermission((AuthenticationFragment) target, position);
                return;
            case 11:
                ((FeedbackFragment) target).requestCameraPermission();
                return;
            case 12:
                ReportFragment.openAlbumAction((ReportFragment) target, position);
                return;
            default:
                PermissionHelper.requestCameraPermission((BaseActivity) target, position);
        }
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Only kinds 5 and 14 are matched. Any other kind sends the three picker indices to
        // UpProdFragment.
        switch (kind) {
            case 5:
                FuJinRuZhuActivity.applySelectedArea((FuJinRuZhuActivity) target, options1, options2, options3);
                return;
            case 14:
                DesigningSchemeFragment.onAreaSelected((DesigningSchemeFragment) target, options1, options2, options3);
                return;
            default:
                UpProdFragment.onAddressSelected((UpProdFragment) target, options1, options2, options3);
        }
    }

    @Override
    public void onItemSelected(View view, ChooseDialogBean chooseDialogBean) {
        CompleteStatusActivity.onDialogItemSelected((CompleteStatusActivity) target, view, chooseDialogBean);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // Runs when an Observable built from this source is subscribed. The emitter is handed to
        // the dialog's handler, which decides what to emit and when.
        GoodsShareDialog_copy.loadThumbnail((GoodsShareDialog_copy) target, emitter);
    }

    @Override
    public void onCartChanged() {
        // Ignores kind, and no arguments reach the handler, so target must be a
        // ShoppingCarPopupWindow.
        ShoppingCarPopupWindow.onSkuNumChanged((ShoppingCarPopupWindow) target);
    }
}
