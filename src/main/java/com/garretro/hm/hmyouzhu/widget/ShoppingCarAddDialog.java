/*
 * A bottom-sheet dialog for adding a goods group to the cart: the user picks specs, install areas
 * and possibly an address, and the result goes to an OnConfirmListener as comma-joined strings.
 * createDialog binds the views with ButterKnife and sizes the window, so it must run before
 * setStep, bindSpecs, the visibility setters or show, which all touch bound views. bindSpecs
 * auto-selects the first spec and cascades through bindSecondSpec into applySpecSku. applySpecSku
 * rewrites every SKU in goodsGroup in place, then refreshes the total and the goods list. show
 * binds the SKU list and install areas before displaying, and onViewClicked validates the choices
 * and reports them.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.R;
import app.cache.DelegatingCallback;
import app.brand.ui.CallbackRouter;
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.LabelListAdapter;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.GoodsSpecEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;

import java.util.ArrayList;
import java.util.List;

import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.ScreenUtil;
import app.toast.UiHelper;

import app.util3.AppConfig;
import app.dialog.BaseDialog;
import app.ui.listeners.GoodsSpecAdapter;
import util.ListUtils;

public class ShoppingCarAddDialog extends BaseDialog {

    /**
     * View fields are filled by the generated ShoppingCarAddDialog_ViewBinding during
     * createDialog; they are null before that and again after unbind.
     */
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_install_area)
    TextView tvInstallArea;
    @BindView(R.id.rv_install_area)
    RecyclerView rvInstallArea;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.fl_goods_spec)
    AutoFlowLayout<GoodsSpecEntity.SpecInfoBean> flGoodsSpec;
    @BindView(R.id.fl_spec_below)
    AutoFlowLayout<GoodsSpecEntity.SpecInfoBean> flSpecBelow;
    @BindView(R.id.tv_spec_first)
    TextView tvSpecFirst;
    @BindView(R.id.tv_spec_second)
    TextView tvSpecSecond;
    @BindView(R.id.ll_goods_spec)
    LinearLayout llGoodsSpec;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.tv_front_money)
    TextView tvFrontMoney;
    @BindView(R.id.tv_worker_money)
    TextView tvWorkerMoney;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;

    /**
     * Its SKU list is shared with the goods adapter, is overwritten in place by applySpecSku, and
     * is read again at submit time.
     */
    private GoodsGroupEntity goodsGroup;
    /**
     * Only handed to AddCarGoodsAdapter; it stays null when the three-argument constructor is
     * used.
     */
    private GoodsGroupEntity secondGoodsGroup;
    /**
     * Mode 1 hides the spec section and keeps the group name visible. Modes 2 and 3 require spec
     * choices on submit. Mode 3 shows a final total and hides the earnest and extra-fee notes.
     */
    private int mode;
    /**
     * Install-area labels: filled only while empty, toggled in place by onLabelClicked, and joined
     * into the install-area string at submit.
     */
    private List<LabelListEntity> labelList = new ArrayList<>();
    private AddCarGoodsAdapter goodsAdapter;
    private LabelListAdapter installAreaAdapter;
    private OnConfirmListener confirmListener;
    /**
     * Read only when the goods adapter is first created, so setSelectable has effect only if
     * called before the first bindGoodsList.
     */
    private boolean selectable = true;

    public ShoppingCarAddDialog(Context context, GoodsGroupEntity groupEntity, int mode, GoodsGroupEntity secondGoodsGroup) {
        super(context);
        this.goodsGroup = groupEntity;
        this.mode = mode;
        this.secondGoodsGroup = secondGoodsGroup;
    }

    public ShoppingCarAddDialog(Context context, GoodsGroupEntity groupEntity, int mode) {
        super(context);
        this.goodsGroup = groupEntity;
        this.mode = mode;
    }

    /**
     * Sums price times buy count over all SKUs. For example, 199.5×2 plus 50×1 gives 449.0; the
     * double is formatted with %s, so it shows as "449.0" rather than with two decimals.
     */
    public void updateTotalMoney(List<GoodsGroupEntity.GoodsSkuBean> skuBeans) {
        double totalMoney = 0;
        for (GoodsGroupEntity.GoodsSkuBean skuBean : skuBeans) {
            double price = skuBean.getPrice();
            double buyNum = skuBean.getBuyNum();
            totalMoney += price * buyNum;
        }
        if (mode == 3) {
            tvTotalMoney.setText(String.format("合计：¥%1$s", totalMoney));
        } else {
            tvTotalMoney.setText(String.format("预估：¥%1$s", totalMoney));
        }
        tvFrontMoney.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        // The earnest is a fixed 100 rather than coming from the SKUs; the same amount is
        // hard-coded in the setStep button text.
        int userEarnest = 100;
        tvFrontMoney.setText(String.format("（含定金%1$s元）", userEarnest));
        tvWorkerMoney.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        tvWorkerMoney.setText("*额外费用在量尺后按实际情况收取");
    }

    /**
     * Creates the adapter on the first call only. Later calls just notify it and never pass
     * skuBeans again, so a refresh shows only changes made to the list the adapter first received;
     * applySpecSku mutates exactly that goodsGroup list.
     */
    private void bindGoodsList(List<GoodsGroupEntity.GoodsSkuBean> skuBeans) {
        if (goodsAdapter == null) {
            goodsAdapter = new AddCarGoodsAdapter(context, skuBeans, R.layout.recycler_item_add_car_goods,selectable,secondGoodsGroup);
            rvGoodsList.setLayoutManager(new LinearLayoutManager(context));
            rvGoodsList.setAdapter(goodsAdapter);
            goodsAdapter.setListener(new DelegatingCallback(this, skuBeans, 7));
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Labels are copied from installAreas only while labelList is empty, so the first non-empty
     * list passed in wins. show calls this twice, and the second list is ignored once labels
     * exist.
     */
    private void bindInstallAreas(List<InstallAreaEntity> installAreas) {
        if (ListUtils.isEmpty(labelList) && ListUtils.isNotEmpty(installAreas)) {
            for (InstallAreaEntity installArea : installAreas) {
                labelList.add(new LabelListEntity(installArea.getAreaName(), installArea.isSelected()));
            }
        }
        if (installAreaAdapter == null) {
            installAreaAdapter = new LabelListAdapter(context, labelList, R.layout.recycler_item_shopping_type);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvInstallArea.setLayoutManager(layoutManager);
            rvInstallArea.setAdapter(installAreaAdapter);
            installAreaAdapter.setOnItemClickListener(new CallbackRouter(this, 9));
        } else {
            installAreaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static, with the dialog passed explicitly. Each tap flips one label independently, so
     * several areas can be selected. notifyItemChanged redraws only that row.
     */
    public static void onLabelClicked(ShoppingCarAddDialog dialog, View view, int position) {
        LabelListEntity item = (LabelListEntity) dialog.installAreaAdapter.getItem(position);
        item.setSelected(!item.isSelected());
        dialog.installAreaAdapter.notifyItemChanged(position);
    }

    /**
     * Without a second level, the chosen spec's own SKU is applied directly. Otherwise the lower
     * flow is filled with the sub-specs and the first one is applied as the default. In mode 3,
     * the parent spec also records all sub-spec SKU ids; for example, sub-specs with ids 11, none
     * and 13 give "11,13".
     */
    private void bindSecondSpec(GoodsSpecEntity.SpecInfoBean specInfoBean) {
        GoodsSpecEntity.SpecInfoBean.SpecSecondBean specSecond = specInfoBean.getSecondSpec();
        if (specSecond == null) {
            Logger2.logError("选择了>>>" + GsonHolder.getGson().toJson(specInfoBean));
            tvSpecSecond.setVisibility(View.GONE);
            // Clearing the title is what makes onViewClicked skip the second-level check.
            tvSpecSecond.setText("");
            applySpecSku(specInfoBean);
        } else {
            tvSpecSecond.setVisibility(View.VISIBLE);
            tvSpecSecond.setText(specSecond.getSpecTitle());
            List<GoodsSpecEntity.SpecInfoBean> specList = specSecond.getSpecList();
            if (ListUtils.isNotEmpty(specList)) {
                GoodsSpecAdapter specAdapter = new GoodsSpecAdapter(context, specList, R.layout.recycler_item_goods_select_spec);
                flSpecBelow.setAdapter(specAdapter);
                flSpecBelow.setOnItemClickListener((parent, v, position) -> {
                    GoodsSpecEntity.SpecInfoBean checkSpec = specAdapter.getItem(position);
                    applySpecSku(checkSpec);
                });
                // Prices reflect the first sub-spec, yet nothing in flSpecBelow is marked checked,
                // so submit still demands an explicit tap.
                applySpecSku(specList.get(0));
                if (mode == 3) {
                    StringBuilder skuIds = new StringBuilder();
                    for (GoodsSpecEntity.SpecInfoBean bean : specList) {
                        GoodsSpecEntity.SpecInfoBean.SkuInfoBean tempSkuInfo = bean.getSkuInfo();
                        if (tempSkuInfo == null) {
                            continue;
                        }
                        if (skuIds.toString().isEmpty()) {
                            skuIds.append(tempSkuInfo.getSkuId());
                        } else {
                            skuIds.append(",").append(tempSkuInfo.getSkuId());
                        }
                    }
                    specInfoBean.setSkuAllIds(skuIds.toString());
                }
            }
        }
    }

    /**
     * Copies the spec's SKU fields onto every SKU bean in the group, so all rows end up as the
     * same SKU with their own buy counts. When the spec has no SKU info, it logs a warning and
     * leaves prices and the list untouched.
     */
    public void applySpecSku(GoodsSpecEntity.SpecInfoBean specInfoBean) {
        GoodsSpecEntity.SpecInfoBean.SkuInfoBean skuInfo = specInfoBean.getSkuInfo();
        if (skuInfo == null) {
            Logger2.logWarn("规格下商品信息为空");
            return;
        }
        List<GoodsGroupEntity.GoodsSkuBean> skuBeans = goodsGroup.getSkuList();
        for (GoodsGroupEntity.GoodsSkuBean skuBean : skuBeans) {
            skuBean.setPrice(skuInfo.getPrice());
            skuBean.setOldPrice(skuInfo.getOldPrice());
            skuBean.setInternalPrice(skuInfo.getInternalPrice());
            skuBean.setInternalPoint(skuInfo.getInternalPoint());
            skuBean.setSkuId(skuInfo.getSkuId());
            skuBean.setSkuName(skuInfo.getSkuName());
            skuBean.setStock(skuInfo.getStock());
            skuBean.setPoint(skuInfo.getPoint());
        }
        updateTotalMoney(skuBeans);
        bindGoodsList(skuBeans);
    }

    /**
     * The total and the goods list are bound only when SKUs exist.
     */
    @Override
    public void show() {
        List<GoodsGroupEntity.GoodsSkuBean> skuBeans = goodsGroup.getSkuList();
        if (ListUtils.isNotEmpty(skuBeans)) {
            updateTotalMoney(skuBeans);
            bindGoodsList(skuBeans);
        }
        // Group-level install areas are skipped when AppConfig.selectedIndex equals 10086.
        if(AppConfig.selectedIndex != 10086) {
            bindInstallAreas(goodsGroup.getInstallAreas());
        }

        // The install-area row is hidden when the first SKU's goods has no areas, and its areas
        // are then bound (ignored if labels already came from the group). super.show runs last so
        // everything is filled before the dialog appears.
        if (ListUtils.isNotEmpty(skuBeans)) {
            GoodsInfoEntity goodsInfoEntity = skuBeans.get(0).getGoods();
            if(goodsInfoEntity.getInstallAreas().size() == 0) {
                tvInstallArea.setVisibility(View.GONE);
                rvInstallArea.setVisibility(View.GONE);
            }
            bindInstallAreas(goodsInfoEntity.getInstallAreas());
        }
        super.show();
    }

    /**
     * Binds the fields, then wraps contentView in a Dialog pinned to the bottom-left at full
     * screen width, with its height scaled by ScreenAdapter from 1150. Returns this for chaining.
     */
    public ShoppingCarAddDialog createDialog() {
        ButterKnife.bind(this, contentView);
        flGoodsSpec.setCancelable(false);
        flSpecBelow.setCancelable(false);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (ScreenUtil.getScreenWidth(context));
            lp.height = ScreenAdapter.scaleHeight(1150);
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public void setSelectedAddress(String address) {
        tvSelectAddress.setText(address);
    }

    /**
     * Step 1 labels the button as finished, step 2 as paying the 100.00 earnest, and any other
     * value as next. Outside mode 1 the group name becomes INVISIBLE, keeping its layout space.
     */
    public ShoppingCarAddDialog setStep(int step) {
        if(mode != 1) {
            tv_group_name.setVisibility(View.INVISIBLE);
        }
        btnSubmit.setText(step == 1 ? "完成" : step == 2 ? "支付定金¥100.00" : "下一步");
        return this;
    }

    public ShoppingCarAddDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ShoppingCarAddDialog setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * In mode 1 the section is hidden but still filled. Returns early with nothing bound when
     * there are no SKUs, the first SKU has no goods, or the goods has no spec. The first spec is
     * applied by default without being checked in flGoodsSpec, so submit still requires a tap
     * there.
     */
    public ShoppingCarAddDialog bindSpecs() {
        llGoodsSpec.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        List<GoodsGroupEntity.GoodsSkuBean> skuBeans = goodsGroup.getSkuList();
        if (ListUtils.isEmpty(skuBeans)) {
            return this;
        }
        GoodsInfoEntity goodsInfo = skuBeans.get(0).getGoods();
        if (goodsInfo == null) {
            return this;
        }
        GoodsSpecEntity goodsSpec = goodsInfo.getGoodsSpec();
        if (goodsSpec == null) {
            return this;
        }
        tvSpecFirst.setText(goodsSpec.getSpecTitle());
        List<GoodsSpecEntity.SpecInfoBean> specList = goodsSpec.getSpecList();
        if (ListUtils.isNotEmpty(specList)) {
            BaseListAdapter<GoodsSpecEntity.SpecInfoBean> specAdapter = new GoodsSpecAdapter(context, specList, R.layout.recycler_item_goods_select_spec);
            flGoodsSpec.setAdapter(specAdapter);
            flGoodsSpec.setOnItemClickListener((parent, view, position) -> {
                // a new first-level spec drops the previous second-level choice
                flSpecBelow.reset();
                GoodsSpecEntity.SpecInfoBean checkSpec = specAdapter.getItem(position);
                bindSecondSpec(checkSpec);
            });
            GoodsSpecEntity.SpecInfoBean checkSpec = specAdapter.getItem(0);
            bindSecondSpec(checkSpec);
        }
        return this;
    }

    public ShoppingCarAddDialog setSelectAddressVisible(boolean visible) {
        llSelectAddress.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ShoppingCarAddDialog setMoneyVisible(boolean visible) {
        tvWorkerMoney.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvFrontMoney.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvTotalMoney.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Submit validates in order: spec choice (modes 2 and 3, and the second level only when its
     * title is non-empty), then address (only when its row is visible), then install area (only
     * when the first SKU's goods lists areas). It then joins skuId, buyNum and skuName across SKUs
     * in list order; ids 5 and 8 give "5,8", with the counts in the same order.
     */
    @OnClick({R.id.btn_submit, R.id.iv_dialog_close, R.id.ll_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.btn_submit:
                if (mode == 2 || mode == 3) {
                    if (ListUtils.isEmpty(flGoodsSpec.getCheckedViews())) {
                        UiHelper.showToast(context, "请选择商品规格");
                        return;
                    }
                    String secondSpec = tvSpecSecond.getText().toString().trim();
                    if (!secondSpec.isEmpty()) {
                        if (ListUtils.isEmpty(flSpecBelow.getCheckedViews())) {
                            UiHelper.showToast(context, "请选择商品规格");
                            return;
                        }
                    }
                }
                String selectedAddress = tvSelectAddress.getText().toString().trim();
                if (llSelectAddress.getVisibility() == View.VISIBLE && selectedAddress.isEmpty()) {
                    UiHelper.showToast(context, "请选择配送地址");
                    return;
                }
                StringBuilder installAreas = new StringBuilder();
                for (LabelListEntity entity : labelList) {
                    if (entity.isSelected()) {
                        if (installAreas.toString().isEmpty()) {
                            installAreas.append(entity.getName());
                        } else {
                            installAreas.append(",").append(entity.getName());
                        }
                    }
                }
                if(installAreas.toString().isEmpty()){
                    if(ListUtils.isNotEmpty(goodsGroup.getSkuList()) && goodsGroup.getSkuList().get(0).getGoods().getInstallAreas().size() != 0) {
                        UiHelper.showToast(context, "请选择安装区域");
                        return;
                    }
                }
                StringBuilder strAllSkuIds = new StringBuilder();
                StringBuilder strAllBuyNum = new StringBuilder();
                StringBuilder strAllGoodsTitle = new StringBuilder();

                List<GoodsGroupEntity.GoodsSkuBean> skuListNew = goodsGroup.getSkuList();
                if (ListUtils.isNotEmpty(skuListNew)) {
                    for (GoodsGroupEntity.GoodsSkuBean item : skuListNew) {
                        if (strAllSkuIds.toString().isEmpty()) {
                            strAllSkuIds.append(item.getSkuId());
                        } else {
                            strAllSkuIds.append(",").append(item.getSkuId());
                        }
                        if (strAllBuyNum.toString().isEmpty()) {
                            strAllBuyNum.append(item.getBuyNum());
                        } else {
                            strAllBuyNum.append(",").append(item.getBuyNum());
                        }
                        if(strAllGoodsTitle.toString().isEmpty()) {
                            strAllGoodsTitle.append(item.getSkuName());
                        } else {
                            strAllGoodsTitle.append(",").append(item.getSkuName());
                        }
                    }
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm(strAllSkuIds.toString(),installAreas.toString(),strAllBuyNum.toString(),strAllGoodsTitle.toString());
                }
                // The dialog closes after a valid submit even when no listener is set.
                dismiss();
                break;
            // Tapping the address row hands control to the listener and closes the dialog either
            // way.
            case R.id.ll_select_address:
                if (confirmListener != null) {
                    confirmListener.onAddressClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopping_car_add;
    }

    /**
     * Three of the onConfirm strings follow the SKU list order; the install-area string joins only
     * the selected labels.
     */
    public interface OnConfirmListener {
        void onConfirm(String strAllSkuIds, String installAreas, String strAllBuyNum, String strAllGoodsTitle);
        void onAddressClick();
    }
}
