/*
 * Shows a bottom-sheet purchase dialog for one goods detail: the user picks a SKU through up to
 * three cascading spec levels or picks a set-meal group, chooses install areas, then confirms.
 * show3 must run first, because it binds the view fields and builds the dialog; show then fills
 * those views and displays them. Clicks arrive through the static on*Click methods, which take the
 * window as their first argument. Each pick flows into applySkuSelection or buildSkuList, then
 * into the price refresh methods and refreshGoodsList. pageType picks the branch throughout, and
 * on submit the chosen ids, quantities, areas, group id and spec names are joined into strings and
 * handed to the ActionListener.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter_;
import com.garretro.hm.hmyouzhu.adapter.LabelListAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapterGoods;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrKeySkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSetMealVO;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener;
import com.garretro.hm.hmyouzhu.ui.newbyseven.NewbySevenAdapterDispatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.SkuSpecAdapter;
import app.ui.listeners.AdapterItemClickHandler;
import app.ui.listeners.MultiEventListener;
import app.ui.listeners.SkuSpecSimpleAdapter;
import app.ui.listeners.SetMealOrSearchAdapter;

import app.brand.ui.ViewEventDispatcher;

import app.toast.ScreenAdapter;
import app.toast.ScreenUtil;
import app.toast.Logger2;
import app.toast.UiHelper;

import app.dialog.BaseDialog;

import address2.AddressEventDispatcher;

import util.ListUtils;

import app.util3.AppConfig;

/**
 * Keeps per-open selection state in the public selectedSpec strings, skuId, skuList and
 * installAreaList. Each adapter is created on first use and reused on later shows, and only its
 * data is replaced after that, so reopening the same instance keeps earlier picks.
 */
public class ShoppingCarPopupWindow extends BaseDialog {
    /**
     * All annotated view fields stay null until show3 calls ButterKnife.bind, so any method that
     * touches them must run after show3.
     */
    @BindView(R.id.rv_goods_list)
    WrapHeightRecyclerView rvGoodsList;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ll_goods_spec)
    LinearLayout llGoodsSpec;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rv_install_area)
    WrapHeightRecyclerView rvInstallArea;
    @BindView(R.id.tv_install_area)
    TextView mTvInstallArea;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.rv_group_style)
    AutoFlowLayout<GoodsSetMealVO> mRvStyle;
    @BindView(R.id.fl_goods_spec)
    AutoFlowLayout<AttrValueSkuEntity> flGoodsSpec;
    @BindView(R.id.fl_spec_t)
    AutoFlowLayout<AttrValueSkuEntity> fl_spec_t;
    @BindView(R.id.tv_spec_first)
    TextView tvSpecFirst;
    @BindView(R.id.tv_spec_second)
    TextView tvSpecSecond;
    @BindView(R.id.fl_spec_below)
    AutoFlowLayout<AttrValueSkuEntity> flSpecBelow;
    @BindView(R.id.tv_spec_t)
    TextView tv_spec_t;
    @BindView(R.id.tv_front_money)
    TextView tvFrontMoney;
    @BindView(R.id.tv_worker_money)
    TextView tvWorkerMoney;


    /**
     * Single-row adapter over goodsDetail, used only for pageType 6636321; getSelectedSkus reads
     * it without a null check, so refreshGoodsList must have created it first.
     */
    private ShoppingCarAdapterGoods goodsAdapter;

    /**
     * Adapter listing one row per SKU for the non-6636321 paths; onSetMealClick uses it without a
     * null check and relies on show having built it in the set-meal branch.
     */
    private AddCarGoodsAdapter_ carGoodsAdapter;

    /**
     * Compared against 3, 6636321 and 1193046 throughout; any other value skips both the spec and
     * the set-meal setup in show, and makes getSelectedSkus return null.
     */
    private int pageType;
    /**
     * Supplies specs, set meals and install areas, and is also written to: applySkuSelection
     * copies the chosen SKU's name, stock and prices into it, and refreshGoodsPrice may set its
     * buy count.
     */
    private GoodsDetailInfoEntity goodsDetail;
    /**
     * Filled from goodsDetail's install areas only while empty, so the selection flags toggled by
     * onInstallAreaClick survive a later show of the same instance; submit reads those flags.
     */
    private List<LabelListEntity> installAreaList;
    private LabelListAdapter installAreaAdapter;

    /**
     * One adapter per spec level; the second- and third-level adapters are recreated whenever the
     * level above changes.
     */
    private SkuSpecAdapter specFirstAdapter;
    private SkuSpecSimpleAdapter specSecondAdapter;
    private SkuSpecSimpleAdapter specThirdAdapter;

    /**
     * Value names of the current pick per level; a new first-level pick blanks the other two, and
     * submit joins the non-empty ones with commas.
     */
    public String selectedSpecFirst = "";
    public String selectedSpecSecond = "";
    public String selectedSpecThird = "";

    private SetMealOrSearchAdapter setMealAdapter;
    /**
     * Rows of the selected set-meal group as produced by buildSkuList; refreshTotalPrice and the
     * submit join both iterate it.
     */
    private List<GoodsSkuEntity> skuList;
    private ActionListener listener;

    //选中的skuId
    private Integer skuId;
    /**
     * Set only by refreshGoodsPrice; while it is 0 the 6636321 submit path appends nothing to nums
     * and is rejected with the zero-quantity toast.
     */
    private int totalBuyNum;

    /**
     * Only stores state here; building and filling the views is left to show3 and show.
     */
    public ShoppingCarPopupWindow(Context context, GoodsDetailInfoEntity goodsDetail, int pageType) {
        super(context);
        this.goodsDetail = goodsDetail;
        this.pageType = pageType;
        installAreaList = new ArrayList<>();
    }

    /**
     * The clicked value name is recorded first, but the SKU is applied only when the clicked node
     * carries one. The node is then looked up again at the same position in the key's own value
     * list, and that entry's SKU is applied.
     */
    public static void onThirdSpecClick(ShoppingCarPopupWindow window, List<AttrValueSkuEntity> nodes5,
                                        AttrKeySkuEntity attributeKeySkuEntity3, int position, View v) {
        window.selectedSpecThird = nodes5.get(position).getValueName();
        if (nodes5.get(position).getMallGoodsSkuEntity() != null) {
            List<AttrValueSkuEntity> valueSkuEntities3_0 = attributeKeySkuEntity3.getMallAttributeValueSkuEntities();
            if (valueSkuEntities3_0 != null) {
                if (valueSkuEntities3_0.size() > position) {
                    AttrValueSkuEntity attrValueSkuEntity0 = valueSkuEntities3_0.get(position);
                    GoodsSkuEntity mallGoodsSkuEntity2 = attrValueSkuEntity0.getMallGoodsSkuEntity();
                    if (mallGoodsSkuEntity2 != null) {
                        window.skuId = mallGoodsSkuEntity2.getSkuId();
                        mallGoodsSkuEntity2.getSkuName();
                        window.applySkuSelection(attrValueSkuEntity0);
                    }
                }
            }
        }
    }

    public static void onInstallAreaClick(ShoppingCarPopupWindow window, View v, int position) {
        LabelListEntity item = (LabelListEntity) window.installAreaAdapter.getItem(position);
        // A toggle rather than a single choice, so any number of areas can be selected at once and
        // all selected ones are submitted.
        item.setSelected(!item.isSelected());
        window.installAreaAdapter.notifyItemChanged(position);
    }

    /**
     * Stores the picked name and its SKU id. When the clicked value has a child key with values,
     * the third level is rebuilt from the start; a leaf value only changes skuId here and does not
     * refresh prices.
     */
    public static void onSecondSpecClick(ShoppingCarPopupWindow window, List<AttrValueSkuEntity> nodes4,
                                         int position, View v) {
        window.selectedSpecSecond = nodes4.get(position).getValueName();
        AttrValueSkuEntity attrValueSkuEntity = nodes4.get(position);
        if (attrValueSkuEntity != null) {
            GoodsSkuEntity mallGoodsSkuEntity2 = attrValueSkuEntity.getMallGoodsSkuEntity();
            if (mallGoodsSkuEntity2 != null) {
                window.skuId = mallGoodsSkuEntity2.getSkuId();
                mallGoodsSkuEntity2.getSkuName();
            }
            AttrKeySkuEntity mallAttributeKeySkuEntity3 = attrValueSkuEntity.getMallAttributeKeySkuEntity();
            if (mallAttributeKeySkuEntity3 != null
                    && !ListUtils.isEmpty(mallAttributeKeySkuEntity3.getMallAttributeValueSkuEntities())) {
                window.specThirdAdapter = null;
                window.showThirdSpec(nodes4, position);
            }
        }
    }

    /**
     * Clears the second and third levels, both their names and their views, before anything else,
     * so picks under the old first value cannot reach the submit string. If the new value has
     * child values, the second level is rebuilt, and showSecondSpec defaults both lower levels to
     * their first entries.
     */
    public static void onFirstSpecClick(ShoppingCarPopupWindow window, List<AttrValueSkuEntity> nodes2,
                                        int position, View v) {
        window.selectedSpecFirst = nodes2.get(position).getValueName();
        window.selectedSpecSecond = "";
        window.selectedSpecThird = "";
        window.tvSpecSecond.setText("");
        window.tv_spec_t.setText("");
        window.flSpecBelow.clearViews();
        window.fl_spec_t.clearViews();
        AttrValueSkuEntity attrValueSkuEntity = nodes2.get(position);
        if (attrValueSkuEntity != null) {
            GoodsSkuEntity mallGoodsSkuEntity = attrValueSkuEntity.getMallGoodsSkuEntity();
            if (mallGoodsSkuEntity != null) {
                window.skuId = mallGoodsSkuEntity.getSkuId();
                mallGoodsSkuEntity.getSkuName();
            }
            AttrKeySkuEntity mallAttributeKeySkuEntity = attrValueSkuEntity.getMallAttributeKeySkuEntity();
            if (mallAttributeKeySkuEntity != null) {
                List<AttrValueSkuEntity> valueSkuEntities = mallAttributeKeySkuEntity.getMallAttributeValueSkuEntities();
                if (!ListUtils.isEmpty(valueSkuEntities)) {
                    window.specSecondAdapter = null;
                    window.specSecondAdapter = new SkuSpecSimpleAdapter(window.context, valueSkuEntities,
                            R.layout.recycler_item_goods_select_spec);
                    window.flSpecBelow.clearViews();
                    window.flSpecBelow.setAdapter(window.specSecondAdapter);
                    window.showSecondSpec(nodes2, position);
                }
            }
        }
    }

    /**
     * Rebuilds the SKU rows from the tapped group and reprices them. A group with no goods leaves
     * the previous rows and total in place.
     */
    public static void onSetMealClick(ShoppingCarPopupWindow window, List<GoodsSetMealVO> setMealList,
                                      int position, View v) {
        GoodsSetMealVO selectedGroup = setMealList.get(position);
        if (selectedGroup != null) {
            List<GoodsNewEntity> goodsList = selectedGroup.getMallGoodsNewEntityList();
            if (!ListUtils.isEmpty(goodsList)) {
                window.skuList = window.buildSkuList(goodsList);
                window.carGoodsAdapter.setDataList(window.skuList);
                window.carGoodsAdapter.notifyDataSetChanged();
                window.refreshTotalPrice();
            }
        }
    }

    public static void onGoodsNumChanged(ShoppingCarPopupWindow window) {
        window.refreshGoodsPrice(window.goodsDetail);
    }

    public static void onSkuNumChanged(ShoppingCarPopupWindow window) {
        window.refreshTotalPrice();
    }

    /**
     * Turns each goods entity into one row by taking its first SKU and stamping the parent's
     * image, name and reference onto it. For example, two goods with three and one SKUs give two
     * rows; null entries and goods without SKUs are skipped. Empty input returns null, not an
     * empty list.
     */
    private List<GoodsSkuEntity> buildSkuList(List<GoodsNewEntity> groupGoodsList) {
        if (ListUtils.isEmpty(groupGoodsList)) return null;
        List<GoodsSkuEntity> skuList = new ArrayList<>();
        for (GoodsNewEntity entity : groupGoodsList) {
            if (entity == null) continue;
            List<GoodsSkuEntity> skuEntityList = entity.getMallGoodsSkuEntities();
            if (ListUtils.isEmpty(skuEntityList)) continue;
            GoodsSkuEntity goodsSkuEntity = skuEntityList.get(0);
            // Writes onto the SKU object held by the goods entity, so the parent data is changed
            // in place.
            goodsSkuEntity.setImageUrl(entity.getImage());
            goodsSkuEntity.setSkuName(entity.getName());
            goodsSkuEntity.setMallGoodsNewEntity(entity);
            skuList.add(goodsSkuEntity);
        }
        return skuList;
    }

    /**
     * Sums price times quantity over skuList with BigDecimal. Example: rows priced 12.5 ×2 and 3.0
     * with buyNum 0 give 25.0 + 3.0 = 28.0. Nothing is shown when skuList is empty.
     */
    private void refreshTotalPrice() {
        if (ListUtils.isEmpty(skuList)) return;
        BigDecimal price = new BigDecimal("0.0");
        for (GoodsSkuEntity skuEntity : skuList) {
            BigDecimal skuPrice = BigDecimal.valueOf(skuEntity.getPrice());
            int buyNum = skuEntity.getBuyNum();
            // A zero quantity is counted as 1 and also written back, so the submit join sends 1
            // for that row.
            if (buyNum == 0) {
                buyNum = 1;
                skuEntity.setBuyNum(buyNum);
            }
            price = price.add(skuPrice.multiply(BigDecimal.valueOf(buyNum)));
        }
        Logger2.logWarn("=====" + price.doubleValue());
        // Uses doubleValue, so 28.0 shows as "28.0" with no fixed scale. pageType 3 uses the "合计"
        // (total) label, and every other type uses "预估" (estimate).
        tvTotalMoney.setText(String.format(pageType==3?"合计：¥%1$s":"预估：¥%1$s",price.doubleValue()));
        tvFrontMoney.setVisibility(pageType==3?View.GONE:View.VISIBLE);
        // The deposit shown is a fixed 100, matching the amount in setButtonTextByStep step 2, and
        // it is hidden together with the extra-fee note for pageType 3.
        tvFrontMoney.setText(String.format("（含定金%1$s元）",100));
        tvWorkerMoney.setVisibility(pageType==3?View.GONE:View.VISIBLE);
        tvWorkerMoney.setText("*额外费用在量尺后按实际情况收取");
    }

    /**
     * Prices the single goods detail as price × quantity rounded HALF_UP to two places. Example:
     * 19.99 × 3 shows 59.97, and a quantity of 0 is stored back as 1. It also records the quantity
     * in totalBuyNum for submit.
     */
    private void refreshGoodsPrice(GoodsDetailInfoEntity goodsDetailEntity) {
        if (goodsDetailEntity == null) return;
        int buyNum = goodsDetailEntity.getBuyNum();
        if (buyNum == 0) {
            buyNum = 1;
            goodsDetailEntity.setBuyNum(buyNum);
        }
        totalBuyNum = goodsDetailEntity.getBuyNum();
        BigDecimal skuPrice = BigDecimal.valueOf(goodsDetailEntity.getPrice());
        BigDecimal price = skuPrice.multiply(new BigDecimal(buyNum)).setScale(2, RoundingMode.HALF_UP);
        tvTotalMoney.setText(String.format(pageType==3?"合计：¥%1$s":"预估：¥%1$s",price.toString()));
        tvFrontMoney.setVisibility(pageType==3?View.GONE:View.VISIBLE);
        tvFrontMoney.setText(String.format("（含定金%1$s元）",100));
        tvWorkerMoney.setVisibility(pageType==3?View.GONE:View.VISIBLE);
        tvWorkerMoney.setText("*额外费用在量尺后按实际情况收取");
    }

    /**
     * pageType 6636321 always shows one row built from goodsDetail and ignores the argument; other
     * types show the given SKU list. The adapter and layout manager are set up only on the first
     * call, and later calls replace the data.
     */
    private void refreshGoodsList(List<GoodsSkuEntity> skuList) {
        if (pageType == 6636321) {
            if (goodsAdapter == null) {
                LinearLayoutManager layoutStyle = new LinearLayoutManager(context);
                rvGoodsList.setLayoutManager(layoutStyle);
                List<GoodsDetailInfoEntity> goodsList = new ArrayList<>();
                goodsList.add(goodsDetail);
                goodsAdapter = new ShoppingCarAdapterGoods(context, goodsList, R.layout.recycler_item_add_car_goods);
                goodsAdapter.setListener(new ViewEventDispatcher(this,24));
                rvGoodsList.setAdapter(goodsAdapter);
            } else {
                List<GoodsDetailInfoEntity> goodsList = new ArrayList<>();
                goodsList.add(goodsDetail);
                goodsAdapter.setDataList(goodsList);
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty list returns early, leaving the previous rows on screen.
            if (ListUtils.isEmpty(skuList)) {
                return;
            }
            if (carGoodsAdapter == null) {
                LinearLayoutManager layoutStyle = new LinearLayoutManager(context);
                rvGoodsList.setLayoutManager(layoutStyle);
                carGoodsAdapter = new AddCarGoodsAdapter_(context, skuList, R.layout.recycler_item_add_car_goods);
                rvGoodsList.setAdapter(carGoodsAdapter);
                carGoodsAdapter.setListener(new AddressEventDispatcher(this,19));
            } else {

                carGoodsAdapter.setDataList(skuList);
                carGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies a chosen spec leaf. It copies the leaf's SKU id, name, stock and prices into
     * goodsDetail and into every SKU in the detail's list, then reprices and redraws. A leaf
     * without a SKU only logs and changes nothing.
     */
    private void applySkuSelection(AttrValueSkuEntity selectedNode) {
        Log.e("====", "级");
        GoodsSkuEntity goodsSkuEntity = selectedNode.getMallGoodsSkuEntity();
        if (goodsSkuEntity == null) {
            Logger2.logWarn("规格下商品信息为空");
            return;
        }
        List<GoodsSkuEntity> skuEntityList = goodsDetail.getMallGoodsSkuEntities();
        // When the detail has no flat SKU list, one is collected from the three-level attribute
        // tree. Each loop uses break, so the first null key, list or SKU at a level stops the scan
        // of the remaining siblings at that level.
        if (skuEntityList == null) {
            skuEntityList = new ArrayList<>();
            AttrValueSkuEntity attrKeySkuEntity = goodsDetail.getMallAttributeKeySkuEntity();
            if (attrKeySkuEntity != null) {
                List<AttrValueEntity> mallAttributeValueEntities = attrKeySkuEntity.getMallAttributeValueEntities();
                if (mallAttributeValueEntities != null) {
                    for (int i = 0; i < mallAttributeValueEntities.size(); i++) {
                        AttrKeySkuEntity mallAttributeKeySkuEntity = mallAttributeValueEntities.get(i).getMallAttributeKeySkuEntity();
                        if (mallAttributeKeySkuEntity == null) break;
                        List<AttrValueSkuEntity> mallAttributeValueSkuEntities = mallAttributeKeySkuEntity.getMallAttributeValueSkuEntities();
                        if (mallAttributeValueSkuEntities == null) break;
                        for (int i1 = 0; i1 < mallAttributeValueSkuEntities.size(); i1++) {
                            AttrKeySkuEntity mallAttributeKeySkuEntity0 = mallAttributeValueSkuEntities.get(i1).getMallAttributeKeySkuEntity();
                            if (mallAttributeKeySkuEntity0 == null) break;
                            List<AttrValueSkuEntity> mallAttributeValueSkuEntities0 = mallAttributeKeySkuEntity0.getMallAttributeValueSkuEntities();
                            if (mallAttributeValueSkuEntities0 == null) break;
                            for (int i2 = 0; i2 < mallAttributeValueSkuEntities0.size(); i2++) {
                                GoodsSkuEntity mallGoodsSkuEntity = mallAttributeValueSkuEntities0.get(i2).getMallGoodsSkuEntity();
                                if (mallGoodsSkuEntity == null) break;
                                skuEntityList.add(mallGoodsSkuEntity);
                            }
                        }
                    }
                }
            }
        }

        skuId = goodsSkuEntity.getSkuId();
        goodsDetail.setGuiGeName(goodsSkuEntity.getSkuName());
        goodsDetail.setStock(goodsSkuEntity.getStock());
        goodsDetail.setPrice(goodsSkuEntity.getPrice());
        goodsDetail.setOldPrice(goodsSkuEntity.getOldPrice());
        // Every collected SKU is overwritten with the chosen one's values, so all list rows then
        // show the chosen SKU's price and id.
        for (GoodsSkuEntity e : skuEntityList) {
            e.setPrice(goodsSkuEntity.getPrice());
            e.setOldPrice(goodsSkuEntity.getOldPrice());
            e.setSkuId(goodsSkuEntity.getSkuId());
            e.setSkuName(goodsSkuEntity.getSkuName());
            e.setStock(goodsSkuEntity.getStock());
        }
        // Only 1193046 and 6636321 reprice here; pageType 3 and other values redraw the list
        // without touching the total.
        if (pageType==1193046) {
            refreshTotalPrice();
        } else if (pageType == 6636321) {
            refreshGoodsPrice(goodsDetail);
        }
        refreshGoodsList(skuEntityList);

    }

    /**
     * Fills the second level under the first-level value at position and defaults it to its first
     * entry. That default's SKU id becomes skuId, and the cascade continues into the third level.
     * A position past the end hides the second-level title and row.
     */
    private void showSecondSpec(List<AttrValueSkuEntity> nodes3, int position) {
        Log.e("====", "二级");
        if (nodes3.size() <= position) {
            tvSpecSecond.setVisibility(View.GONE);
            flSpecBelow.setVisibility(View.GONE);
            return;
        }

        AttrKeySkuEntity attributeKeySkuEntity2 = nodes3.get(position).getMallAttributeKeySkuEntity();
        if (attributeKeySkuEntity2 == null) return;
        String specName2 = attributeKeySkuEntity2.getKeyName();
        List<AttrValueSkuEntity> nodes4 = attributeKeySkuEntity2.getMallAttributeValueSkuEntities();

        if (ListUtils.isEmpty(nodes4)) return;
        selectedSpecSecond = nodes4.get(0).getValueName();

        GoodsSkuEntity mallGoodsSkuEntity3 = nodes4.get(0).getMallGoodsSkuEntity();
        if (mallGoodsSkuEntity3 != null) {
            skuId = mallGoodsSkuEntity3.getSkuId();
            mallGoodsSkuEntity3.getSkuName();
        }
        tvSpecSecond.setText(specName2);
        specSecondAdapter = new SkuSpecSimpleAdapter(context, nodes4, R.layout.recycler_item_goods_select_spec);
        flSpecBelow.clearViews();
        flSpecBelow.setAdapter(specSecondAdapter);
        flSpecBelow.getLastClickPosition();

        // Index 0 matches the default chosen just above, so the third level shows the children of
        // the first second-level value.
        showThirdSpec(nodes4, 0);
        flSpecBelow.setOnItemClickListener(new FlowItemClickDispatcher(this, nodes4, 2));
    }

    /**
     * Fills the third level under nodes4[position], defaults to its first value, and applies that
     * value's SKU. An out-of-range position hides the row, and a missing or empty child list
     * returns without changing prices.
     */
    private void showThirdSpec(List<AttrValueSkuEntity> nodes4, int position) {
        Log.e("====", "三级");
        if (nodes4.size() <= position) {
            tv_spec_t.setVisibility(View.GONE);
            fl_spec_t.setVisibility(View.GONE);
            return;
        }

        AttrKeySkuEntity attributeKeySkuEntity3 = nodes4.get(position).getMallAttributeKeySkuEntity();
        if (attributeKeySkuEntity3 == null) return;
        String specName3 = attributeKeySkuEntity3.getKeyName();
        List<AttrValueSkuEntity> nodes5 = attributeKeySkuEntity3.getMallAttributeValueSkuEntities();
        if (ListUtils.isEmpty(nodes5)) return;
        selectedSpecThird = nodes5.get(0).getValueName();
        GoodsSkuEntity mallGoodsSkuEntity4 = nodes5.get(0).getMallGoodsSkuEntity();
        if (mallGoodsSkuEntity4 != null) {
            skuId = mallGoodsSkuEntity4.getSkuId();
            mallGoodsSkuEntity4.getSkuName();
        }
        tv_spec_t.setText(specName3);

        specThirdAdapter = new SkuSpecSimpleAdapter(context, nodes5, R.layout.recycler_item_goods_select_spec);
        fl_spec_t.clearViews();
        fl_spec_t.setAdapter(specThirdAdapter);
        fl_spec_t.getLastClickPosition();

        // Applying the first value right away means a freshly opened dialog already shows a priced
        // SKU before any tap.
        applySkuSelection(nodes5.get(0));
        fl_spec_t.setOnItemClickListener(new AdapterItemClickHandler(this, nodes5, attributeKeySkuEntity3, 3));
    }

    /**
     * 设置按钮 文字
     */
    public ShoppingCarPopupWindow setButtonTextByStep(int step) {
        String text;
        // Step 1 gives "完成" (done), step 2 gives a deposit button with a fixed ¥100.00, and any
        // other step gives "下一步" (next step).
        switch (step) {
            case 1:
                text = "完成";
                break;
            case 2:
                text = "支付定金" + "\u00A5" + "100.00";
                break;
            default:
                text = "下一步";
                break;
        }
        btnSubmit.setText(text);
        return this;
    }

    /**
     * 是否多种风格
     */
    public ShoppingCarPopupWindow updateVisibility() {
        // pageType 1193046 shows the set-meal group row and hides the spec section; every other
        // value does the reverse.
        llGoodsSpec.setVisibility(pageType == 1193046 ? View.GONE : View.VISIBLE);
        mTvGroupName.setVisibility(pageType == 1193046 ? View.VISIBLE : View.GONE);
        mRvStyle.setVisibility(pageType == 1193046 ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Resets skuId, then fills the list, prices, install areas and either the set-meal or spec
     * section from goodsDetail before the dialog becomes visible. It reads the bound views, so
     * show3 must already have run.
     */
    @Override
    public void show() {
        List<GoodsSkuEntity> skuEntityList = null;

        skuId = null;

        skuEntityList = goodsDetail.getMallGoodsSkuEntities();
        // For 6636321 without a flat SKU list, SKUs are gathered from the first attribute level. A
        // value with its own SKU adds that SKU; otherwise the SKUs of its child values are added
        // one level down.
        if (6636321 == pageType && skuEntityList == null) {
            AttrValueSkuEntity attributeKeySkuEntity = goodsDetail.getMallAttributeKeySkuEntity();
            if (attributeKeySkuEntity != null) {
                List<AttrValueEntity> mallAttributeValueEntities = attributeKeySkuEntity.getMallAttributeValueEntities();
                if (mallAttributeValueEntities != null) {
                    if (skuEntityList == null) skuEntityList = new ArrayList<>();
                    for (int i = 0; i < mallAttributeValueEntities.size(); i++) {
                        GoodsSkuEntity goodsSkuEntity = mallAttributeValueEntities.get(i).getMallGoodsSkuEntity();
                        AttrKeySkuEntity keySkuEntity = mallAttributeValueEntities.get(i).getMallAttributeKeySkuEntity();
                        if (goodsSkuEntity != null) {
                            skuEntityList.add(goodsSkuEntity);
                        } else if (keySkuEntity != null) {
                            List<AttrValueEntity> mallAttributeValueEntities1 = keySkuEntity.getMallAttributeValueEntities();
                            if (mallAttributeValueEntities1 != null) {
                                for (int j = 0; j < mallAttributeValueEntities1.size(); j++) {
                                    AttrValueEntity attributeValueEntity = mallAttributeValueEntities1.get(j);
                                    if (attributeValueEntity != null) {
                                        goodsSkuEntity = attributeValueEntity.getMallGoodsSkuEntity();
                                        skuEntityList.add(goodsSkuEntity);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // With no SKUs found, the price and list setup are skipped, and the total keeps whatever
        // text the layout had.
        if (ListUtils.isNotEmpty(skuEntityList)) {
            if (pageType==1193046) {
                refreshTotalPrice();
            } else if (pageType == 6636321) {
                refreshGoodsPrice(goodsDetail);
            }
            refreshGoodsList(skuEntityList);
        }
        // When AppConfig.selectedIndex is 10086, the install-area row is hidden, and submit does
        // not require an area.
        if (10086 == AppConfig.selectedIndex) {
            mTvInstallArea.setVisibility(View.GONE);
            rvInstallArea.setVisibility(View.GONE);
        } else {
            List<InstallAreaEntity> installAreaEntityList = goodsDetail.getMallInstalAreaGoodsEntitys();
            // The area row is hidden only when both the retained list and the detail's areas are
            // empty; a list kept from an earlier show keeps the row in use.
            if (ListUtils.isEmpty(installAreaList) && !ListUtils.isNotEmpty(installAreaEntityList)) {
                rvInstallArea.setVisibility(View.GONE);
                mTvInstallArea.setVisibility(View.GONE);
            } else {
                // Copies each area's name and initial selected flag once, into the list the
                // adapter is bound to.
                if (ListUtils.isEmpty(installAreaList)) {
                    rvInstallArea.setVisibility(View.VISIBLE);
                    mTvInstallArea.setVisibility(View.VISIBLE);
                    for (InstallAreaEntity e : installAreaEntityList) {
                        installAreaList.add(new LabelListEntity(e.getAreaName(), e.isSelected()));
                    }
                }
                if (installAreaAdapter == null) {
                    installAreaAdapter = new LabelListAdapter(context, installAreaList, R.layout.recycler_item_shopping_type);
                    LinearLayoutManager layoutStyle = new LinearLayoutManager(context);
                    layoutStyle.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvInstallArea.setLayoutManager(layoutStyle);
                    rvInstallArea.setAdapter(installAreaAdapter);
                    installAreaAdapter.setOnItemClickListener(new GoodsListener(this,14));
                } else {
                    installAreaAdapter.notifyDataSetChanged();
                }
            }
        }


        // 套餐方式
        if (1193046 == pageType && goodsDetail != null) {
            // Shows the set-meal groups. The last clicked position picks the group whose goods
            // become the SKU rows, and that total is then priced.
            List<GoodsSetMealVO> setMealList = goodsDetail.getMallGoodsSetMealVOS();
            if (!ListUtils.isEmpty(setMealList)) {
                if (setMealAdapter == null) {
                    setMealAdapter = new SetMealOrSearchAdapter(context, setMealList, R.layout.recycler_item_goods_select_spec, 0);
                    mRvStyle.clearViews();
                    mRvStyle.setAdapter(setMealAdapter);
                }
                // getLastClickPosition is used directly as an index into setMealList, so it must
                // lie within that list.
                GoodsSetMealVO selectedGroup = setMealList.get(mRvStyle.getLastClickPosition());

                if (carGoodsAdapter == null) {
                    LinearLayoutManager layoutStyle = new LinearLayoutManager(context);
                    rvGoodsList.setLayoutManager(layoutStyle);
                    // Created with the current skuList, which can still be null on first open;
                    // setDataList below supplies the real rows.
                    carGoodsAdapter = new AddCarGoodsAdapter_(context, skuList, R.layout.recycler_item_add_car_goods);
                    rvGoodsList.setAdapter(carGoodsAdapter);
                    carGoodsAdapter.setListener( new MultiEventListener(this,10));
                }
                if (selectedGroup != null) {
                    List<GoodsNewEntity> goodsList = selectedGroup.getMallGoodsNewEntityList();
                    skuList = buildSkuList(goodsList);
                    if (ListUtils.isNotEmpty(skuList)) {
                        carGoodsAdapter.setDataList(skuList);
                        carGoodsAdapter.notifyDataSetChanged();
                    }
                    refreshTotalPrice();
                }
                mRvStyle.setCancelable(false);
                if (ListUtils.isNotEmpty(skuList)) {
                    // The first set-meal row's property name fills the first spec slot, so submit
                    // sends it as the spec name.
                    selectedSpecFirst = skuList.get(0).getSkuPropertiesName();
                }
                mRvStyle.setOnItemClickListener(new NewbySevenAdapterDispatcher(this,setMealList,5));
            }
        } else if (6636321 == pageType) {
            // Sets up the first spec level from the detail's root key, restoring the last clicked
            // position so a reopened dialog keeps its earlier pick, then cascades into the lower
            // levels.
            AttrValueSkuEntity attributeKeySkuEntity1 = goodsDetail.getMallAttributeKeySkuEntity();
            Log.e("====", "一级");
            if (attributeKeySkuEntity1 != null) {
                String specName1 = attributeKeySkuEntity1.getKeyName();
                List<AttrValueSkuEntity> nodes2 = attributeKeySkuEntity1.getMallAttributeValueSkuEntities();
                if (!ListUtils.isEmpty(nodes2)) {
                    int selectedPosition0 = flGoodsSpec.getLastClickPosition();
                    GoodsSkuEntity mallGoodsSkuEntity = nodes2.get(selectedPosition0).getMallGoodsSkuEntity();
                    if (mallGoodsSkuEntity != null) {
                        skuId = mallGoodsSkuEntity.getSkuId();
                        mallGoodsSkuEntity.getSkuName();
                    }
                    tvSpecFirst.setText(specName1);
                    if (specFirstAdapter == null) {
                        specFirstAdapter = new SkuSpecAdapter(context, nodes2, R.layout.recycler_item_goods_select_spec);
                        flGoodsSpec.setAdapter(specFirstAdapter);
                    }
                    selectedSpecFirst = nodes2.get(selectedPosition0).getValueName();

                    flGoodsSpec.setOnItemClickListener(new FlowItemClickDispatcher(this,nodes2,4));
                    showSecondSpec(nodes2, selectedPosition0);
                }
            }
        }
        // Called last so the dialog appears only after every view has been filled.
        super.show();
    }

    /**
     * Binds the annotated views to contentView and builds the dialog with that view, so it must
     * precede show and every setter that touches views. The window sits at the bottom-left, full
     * screen width, with its height scaled from 1150.
     */
    public ShoppingCarPopupWindow show3() {
        ButterKnife.bind(this, contentView);
        rvGoodsList.setNestedScrollingEnabled(false);
        rvInstallArea.setNestedScrollingEnabled(false);
        flGoodsSpec.setCancelable(false);
        flSpecBelow.setCancelable(false);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtil.getScreenWidth(context);
            lp.height = ScreenAdapter.scaleHeight(1150);
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * The submit check reads this text when the address row is visible, so an empty address blocks
     * confirmation.
     */
    public void setSelectedAddress(String address) {
        tvSelectAddress.setText(address);
    }


    public ShoppingCarPopupWindow setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * For 6636321, builds a new SKU object per row of the single-row adapter, using the row's
     * quantity and prices plus goodsDetail's image, name and chosen spec name. For 1193046,
     * returns the set-meal adapter's own list; other types get null.
     */
    public List<GoodsSkuEntity> getSelectedSkus() {
        if (6636321 == pageType) {
            List<GoodsDetailInfoEntity> selectedGoodsList = goodsAdapter.getData();
            List<GoodsSkuEntity> skuList = null;
            if (ListUtils.isNotEmpty(selectedGoodsList) && goodsDetail != null) {
                skuList = new ArrayList<>();
                for (GoodsDetailInfoEntity goodsEntity : selectedGoodsList) {
                    GoodsSkuEntity skuEntity = new GoodsSkuEntity();
                    skuEntity.setBuyNum(goodsEntity.getBuyNum());
                    skuEntity.setImageUrl(goodsDetail.getImage());
                    skuEntity.setGoodsId(goodsEntity.getGoodsId());
                    skuEntity.setOldPrice(goodsEntity.getOldPrice());
                    skuEntity.setPrice(goodsEntity.getPrice());
                    // All rows get the same current skuId, the one from the latest spec pick.
                    skuEntity.setSkuId(skuId);
                    skuEntity.setGoodsName(goodsDetail.getName());
                    skuEntity.setSkuName(goodsDetail.getGuiGeName());
                    skuList.add(skuEntity);
                }
            }
            return skuList;
        } else if (1193046 == pageType) {
            return carGoodsAdapter.getData();
        }
        return null;
    }

    /**
     * page type
     */
    public void setPageType(int val) {
        pageType = val;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopping_car_add;
    }

    /**
     * Close only dismisses. The address row notifies the listener and then dismisses, so the
     * caller has to show the dialog again after choosing an address. Submit validates, joins the
     * selection into strings and confirms.
     */
    @OnClick({R.id.iv_dialog_close, R.id.ll_select_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.ll_select_address:
                if (listener != null) {
                    listener.onAddressClick();
                }
                dismiss();
                break;
            case R.id.btn_submit:
                // Spec checks apply only to 6636321 and 3. The first level must have a checked
                // view, and the second level must too, but only when its title text is non-empty.
                if (pageType == 6636321 || pageType == 3) {
                    if (ListUtils.isEmpty(flGoodsSpec.getCheckedViews())) {
                        UiHelper.showToast(context, "请选择商品规格");
                        return;
                    }
                    if (!tvSpecSecond.getText().toString().trim().isEmpty() &&
                            ListUtils.isEmpty(flSpecBelow.getCheckedViews())) {
                        UiHelper.showToast(context, "请选择商品规格");
                        return;
                    }
                }
                String address = tvSelectAddress.getText().toString().trim();
                // The address is required only while its row is visible.
                if (llSelectAddress.getVisibility() == View.VISIBLE && address.isEmpty()) {
                    UiHelper.showToast(context, "请选择配送地址");
                    return;
                }
                // Joins the selected area names with commas. For example, selecting the first and
                // third of three areas gives "A,C"; nothing selected gives an empty string.
                StringBuilder installArea = new StringBuilder();
                for (LabelListEntity entity : installAreaList) {
                    if (entity.isSelected()) {
                        if (installArea.toString().isEmpty()) {
                            installArea.append(entity.getName());
                        } else {
                            installArea.append(",").append(entity.getName());
                        }
                    }
                }
                if (!ListUtils.isEmpty(installAreaList)) {
                    mTvInstallArea.setVisibility(View.VISIBLE);
                    rvInstallArea.setVisibility(View.VISIBLE);
                    // An empty area choice is rejected only when areas exist and
                    // AppConfig.selectedIndex is not 10086.
                    if (installArea.toString().isEmpty()&&10086!=AppConfig.selectedIndex) {
                        UiHelper.showToast(context, "请选择安装区域");
                        return;
                    }
                }
                StringBuilder skuIds = new StringBuilder(), nums = new StringBuilder(), skuNames = new StringBuilder();
                String goodsIds = "";
                // 6636321 sends the single skuId with totalBuyNum. Other types join the rows: ids
                // 11 and 12 with quantities 1 and 2 give goodsIds "11,12" and nums "1,2". skuNames
                // is built but not passed on.
                if (6636321 == pageType) {
                    goodsIds = String.valueOf(skuId);
                    if (totalBuyNum != 0) nums.append(totalBuyNum);
                } else {
                    if (ListUtils.isNotEmpty(skuList)) {
                        for (GoodsSkuEntity skuEntity : skuList) {
                            if (skuIds.toString().isEmpty()) {
                                skuIds.append(skuEntity.getSkuId());
                            } else {
                                skuIds.append(",").append(skuEntity.getSkuId());
                            }

                            if (nums.toString().isEmpty()) {
                                nums.append(skuEntity.getBuyNum());
                            } else {
                                nums.append(",").append(skuEntity.getBuyNum());
                            }

                            if (skuNames.toString().isEmpty()) {
                                skuNames.append(skuEntity.getSkuName());
                            } else {
                                skuNames.append(",").append(skuEntity.getSkuName());
                            }
                        }
                    }
                    goodsIds = skuIds.toString();
                }
                // An empty nums string means no quantity was gathered, for example no rows or
                // totalBuyNum still 0, so submit stops here.
                if (TextUtils.isEmpty(nums.toString())) {
                    UiHelper.showToast(context, "购买数量不能为0");
                    return;
                }
                // groupId stays 0 unless pageType is 1193046 and the group at the last clicked
                // position exists.
                int groupId = 0;
                if (1193046 == pageType && mRvStyle != null) {
                    int selectedPosition = mRvStyle.getLastClickPosition();
                    if (goodsDetail != null) {
                        List<GoodsSetMealVO> setMealList = goodsDetail.getMallGoodsSetMealVOS();
                        if (ListUtils.isNotEmpty(setMealList)) {
                            GoodsSetMealVO selectedGroup = setMealList.get(selectedPosition);
                            if (selectedGroup != null) {
                                groupId = selectedGroup.getGroupId();
                            }
                        }
                    }
                }
                // Joins the non-empty spec names with commas. For example, "Red", "L" and "" give
                // "Red,L".
                String goodsSpecNames = "";
                if (!TextUtils.isEmpty(selectedSpecFirst)) {
                    goodsSpecNames = goodsSpecNames + selectedSpecFirst;
                }
                if (!TextUtils.isEmpty(selectedSpecSecond)) {
                    goodsSpecNames = goodsSpecNames + "," + selectedSpecSecond;
                }
                if (!TextUtils.isEmpty(selectedSpecThird)) {
                    goodsSpecNames = goodsSpecNames + "," + selectedSpecThird;
                }
                if (listener != null) {
                    listener.onConfirm(goodsIds, installArea.toString(), nums.toString(), groupId, goodsSpecNames);
                }
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller. onConfirm gets the comma-joined ids, areas and quantities plus
     * the group id and spec names; onAddressClick fires just before the dialog closes.
     */
    public interface ActionListener {
        void onConfirm(String goodsIds, String installAreas, String nums, int groupId, String goodsSpecNames);

        void onAddressClick();
    }

}
