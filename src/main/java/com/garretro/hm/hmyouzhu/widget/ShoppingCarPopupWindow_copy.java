/*
 * Builds a bottom dialog where the user picks SKU spec values for one goods detail. The picks are
 * made per install area, in up to three nested levels, and the dialog shows the matching price. On
 * submit it checks the picks, builds one shopping bean per area and passes the goods, SKU id and
 * joined spec names to a listener. setupDialog binds the views and sizes the window, so it must
 * run before show or any bind method. show resets all per-area maps and, for each area, maps that
 * area's spec data on a new thread and handles the result on the main thread. The three bind
 * methods chain first to second to third level. Their click handlers keep specNameMap,
 * selectedValues and selectedFlags up to date, keyed by area id. Submit reads those maps back.
 */
package com.garretro.hm.hmyouzhu.widget;

import util.ListUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.listeners.InstallAreaAdapter;
import app.ui.listeners.SkuSpecAdapter;
import app.ui.listeners.SkuSpecSimpleAdapter;
import app.util.AppUtils;
import app.dialog.BaseDialog;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.ScreenUtil;
import app.toast.UiHelper;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.goods.AreaGroupDOList;
import com.garretro.hm.hmyouzhu.model.goods.AttrKeySkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsLabelAdapter;
import com.garretro.hm.hmyouzhu.model.goods.GoodsLabelAdapter_copy;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class ShoppingCarPopupWindow_copy extends BaseDialog {

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.recyclerView_sku)
    WrapHeightRecyclerView recyclerView_sku;
    @BindView(R.id.recyclerView)
    WrapHeightRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.fl_goods_spec_location)
    AutoFlowLayout<InstallAreaEntity> fl_goods_spec_location;
    @BindView(R.id.fl_goods_spec)//一级规格
            AutoFlowLayout<AttrValueSkuEntity> flGoodsSpec;
    @BindView(R.id.fl_spec_below)//二级规格
            AutoFlowLayout<AttrValueSkuEntity> flSpecBelow;
    @BindView(R.id.fl_spec_t)//三级规格
            AutoFlowLayout<AttrValueSkuEntity> fl_spec_t;
    @BindView(R.id.tv_spec_second)
    TextView tvSpecSecond;
    @BindView(R.id.tv_spec_t)
    TextView tv_spec_t;
    @BindView(R.id.tv_spec_location)
    TextView tv_spec_location;
    @BindView(R.id.ll_goods_spec)
    LinearLayout ll_goods_spec;
    @BindView(R.id.tv_spec_first)
    TextView tvSpecFirst;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_supplyPrice)
    TextView tv_goods_supplyPrice;
    @BindView(R.id.tv_price1)
    TextView tv_price;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.ll_goods_price1)
    LinearLayout goods_price;


    @BindView(R.id.layout_view_price1)
    LinearLayout view_price;

    @BindView(R.id.iv_goods_avatar)
    ImageView iv_goods_avatar;


    /**
     * Static, so every instance of this dialog shares one list. It is cleared in show and on each
     * submit, then refilled on submit with the area beans whose goods list is non-empty.
     */
    public static ArrayList<ShoppingBean> selectedBeans = new ArrayList<>();

    GoodsDetailInfoEntity goodsDetail;
    GoodsSkuEntity selectedSku;

    private GoodsLabelAdapter labelAdapter;
    AttrValueSkuEntity selectedAttrValue;
    InstallAreaAdapter userSelectionAdapter;


    /**
     * Area id to area name, filled in show and used to name the goods entries built on submit.
     */
    HashMap<Integer, String> areaNames;

    /**
     * Area id to that area's base bean. As a TreeMap it is iterated in ascending area id order, so
     * submit validates and collects areas in that order, whatever order show inserted them in.
     */
    TreeMap<Integer, ShoppingBean> areaBeans;
    ArrayList<AreaGoodsDOList> areaGoodsList;
    ArrayList<Integer> selectedAreaIds;
    private OnSubmitListener submitListener;
    /**
     * Area id to a deep copy of the area bean, rebuilt on submit so the new goods entry is added
     * to the copy and not to the bean in areaBeans.
     */
    private TreeMap<Integer, ShoppingBean> selectedBeansByArea = new TreeMap<>();
    /**
     * Area id to its group list, read on submit to check that every group whose name carries the
     * required marker has a selected item.
     */
    private HashMap<Integer, List<AreaGroupDOList>> areaGroups = new HashMap<>();


    /**
     * Area id to the value picked at the deepest spec level, or null when nothing is picked. show
     * seeds a null entry for every area, so submit's conversion loop visits each area.
     */
    HashMap<Integer, AttrValueSkuEntity> selectedValues = new HashMap<>();
    /**
     * Area id to whether a deepest-level value is picked, kept in step with selectedValues. It is
     * shared with the SKU adapter and is read by submit when selectedSku is set.
     */
    HashMap<Integer, Boolean> selectedFlags = new HashMap<>();
    /**
     * Shared by reference with the adapter built in bindSkuList. The dialog clears it in show.
     */
    HashMap<Integer, HashMap<Integer, Boolean>> levelSelectFlags = new HashMap<>();
    HashMap<Integer, AttrValueSkuEntity> previousSelectedValues = new HashMap<>();
    /**
     * Area id to a map from level (1, 2, 3) to the picked value name. A null inner map means
     * nothing is picked in that area. The keys present decide how many levels submit requires,
     * because submit checks keys 1 to size.
     */
    HashMap<Integer, HashMap<Integer, String>> specNameMap = new HashMap<>();
    /**
     * Area id to the index of the last clicked first-level value. show seeds 0 for each area, and
     * bindFirstLevelSpec unboxes it without a null check.
     */
    HashMap<Integer, Integer> clickPositions = new HashMap<>();
    AttrKeySkuEntity selectedKeySku;
    int childIndex = 0;
    /**
     * Area id whose first level was last clicked, set after the second level is rebound. The bind
     * methods compare it with their own area id.
     */
    int currentLevel;
    /**
     * Last SKU id set by a default binding or a click. It is boxed, and submit unboxes it, so it
     * must have been set before submit.
     */
    Integer skuId;
    /**
     * When false, show only displays the dialog and keeps the previous selections.
     */
    private boolean shouldRefresh = true;

    /**
     * The last clicked value names at levels one, two and three. Submit joins them into the spec
     * text.
     */
    public String firstSpecName = "";
    public String secondSpecName = "";
    public String thirdSpecName = "";
    /**
     * User type copied from the current user in setupDialog. Types 9, 12, 13 and 14 get the supply
     * price line.
     */
    int userType;
    /**
     * Set when the second-level values have no nested key, which means level two is the deepest.
     * Second-level clicks then record the pick in selectedValues.
     */
    private boolean needsReset = false; // 是否需要重置标志
    /**
     * Backing list for the SKU adapter in bindSkuList. show clears it.
     */
    ArrayList<AttrValueSkuEntity> currentSpecValues = new ArrayList<>();

    /**
     * show() does not reset these two flags. hasSkuFilled is reset on each submit; specValid
     * carries over to later submissions.
     */
    boolean hasSkuFilled = false;           // 是否已在 SKU level 填充了 selectedBeans
    boolean specValid = false;              // 是否通过了规格校验

    /**
     * Only stores the goods detail. The views stay unbound until setupDialog runs.
     */
    public ShoppingCarPopupWindow_copy(Context context, GoodsDetailInfoEntity goodsDetail) {
        super(context);
        this.goodsDetail = goodsDetail;
    }

    /**
     * Builds a new adapter on each call over currentSpecValues. It passes the dialog's
     * selectedFlags and levelSelectFlags maps by reference, so the adapter and the dialog share
     * one selection state. Child clicks go to a listener bound to this area.
     */
    static void bindSkuList(ShoppingCarPopupWindow_copy popup, int areaId) {
        if (popup.currentSpecValues != null) {
            // The adapter takes areaId, so each call binds the list for a single area.
            GoodsLabelAdapter_copy skuAdapter = new GoodsLabelAdapter_copy(popup.context,
                    popup.currentSpecValues,
                    R.layout.dialog_shopping_car_add_copy_item, popup.selectedFlags, popup.levelSelectFlags, areaId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(popup.context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            popup.recyclerView_sku.setLayoutManager(layoutManager);
            popup.recyclerView_sku.setAdapter(skuAdapter);
            skuAdapter.setOnChildClickListener(new SkuChildClickListener(popup, areaId));
        }
    }

    /**
     * Binds the first spec level of one area from a value entity that carries the key name and the
     * child values. It installs a click handler that toggles a value, records its name as level 1
     * and rebinds the second level. It then binds the second level for the remembered position,
     * keeping existing selections.
     */
    static void bindFirstLevelSpec(ShoppingCarPopupWindow_copy popup, AttrValueSkuEntity attrValueSkuEntity, int areaId) {
        Log.e("====", "一级");
        if (attrValueSkuEntity != null) {
            String firstLevelName = attrValueSkuEntity.getKeyName();
            List<AttrValueSkuEntity> attributeValueSkuEntities = attrValueSkuEntity.getMallAttributeValueSkuEntities();
            if (!ListUtils.isEmpty(attributeValueSkuEntities)) {


                // Makes sure the area has a level-name map before any level writes into it.
                HashMap<Integer, String> hashMap = popup.specNameMap.get(areaId);
                if (hashMap == null) {
                    hashMap = new HashMap<>();
                    popup.specNameMap.put(areaId, hashMap);
                }
                // Unboxing needs the entry seeded by show. An area id that was never seeded would
                // throw here.
                int clickPosition = popup.clickPositions.get(areaId);

                // The remembered first-level position supplies the default SKU id shown before any
                // click.
                GoodsSkuEntity specSku = attributeValueSkuEntities.get(clickPosition).getMallGoodsSkuEntity();
                if (specSku != null) {
                    popup.skuId = specSku.getSkuId();
                    specSku.getSkuName();
                }


                //绑定规格选项
                popup.tvSpecFirst.setText(firstLevelName);
                // Old option views are removed before the new adapter is set, so options from an
                // earlier area or product are not kept.
                popup.flGoodsSpec.clearViews();
                SkuSpecAdapter specAdapter = new SkuSpecAdapter(popup.context,
                        attributeValueSkuEntities, R.layout.recycler_item_goods_select_spec);
                specAdapter.setListener(new SkuValueSelectListener(popup, attributeValueSkuEntities, areaId));
                popup.flGoodsSpec.setAdapter(specAdapter);
                //绑定事件
                popup.flGoodsSpec.setOnItemClickListener((position, view) -> {
                    popup.firstSpecName = attributeValueSkuEntities.get(position).getValueName();

                    popup.clickPositions.put(areaId, position);//记录下标
                    boolean selectState = attributeValueSkuEntities.get(position).isSkuSelect();

                    for (int i = 0; i < attributeValueSkuEntities.size(); i++) {
                        attributeValueSkuEntities.get(i).setSkuSelect(false);
                    }

                    if (popup.currentLevel == areaId) {
                        attributeValueSkuEntities.get(position).setSkuSelect(!selectState);
                    } else {
                        if (selectState) {
                            attributeValueSkuEntities.get(position).setSkuSelect(false);
                        } else {
                            attributeValueSkuEntities.get(position).setSkuSelect(true);
                        }
                    }

                    AttrValueSkuEntity valueSkuEntity = attributeValueSkuEntities.get(position);//当前选择的规格对象
                    HashMap<Integer, String> hashMaps = popup.specNameMap.get(areaId);
                    // Under Java precedence this reads: no map, or (no level-1 name and a
                    // different area was last active), or the clicked value is now selected. For
                    // example, selecting "A" stores {1: "A"}. Deselecting it in the active area
                    // drops the whole map and the area's pick.
                    if (hashMaps == null || hashMaps.get(1) == null && popup.currentLevel != areaId || attributeValueSkuEntities.get(position).isSkuSelect()) {
                        if (hashMaps == null) {
                            hashMaps = new HashMap<>();
                        }
                        hashMaps.put(1, popup.firstSpecName);
                        popup.specNameMap.put(areaId, hashMaps);
                    } else {
                        popup.specNameMap.put(areaId, null);
                        popup.selectedValues.put(areaId, null);
                    }

                    // Deselecting in the active area also blanks every stored level name. If the
                    // map was already dropped above, the lookup returns null and this step is
                    // skipped.
                    if (popup.currentLevel == areaId && !attributeValueSkuEntities.get(position).isSkuSelect()) {
                        popup.selectedValues.put(areaId, null);
                        HashMap<Integer, String> hash = popup.specNameMap.get(areaId);
                        if (hash != null) {
                            for (Integer integer : hash.keySet()) {
                                hash.put(integer, null);
                            }
                        }
                    }

                    // Updates the area's location badge after the level-1 name changes.
                    popup.updateSpecVisibility(areaId);

                    if (valueSkuEntity != null) {
                        if (valueSkuEntity.getMallGoodsSkuEntity() != null) {
                            // 获取规格变化后的表格数据的SKU
                            popup.skuId = valueSkuEntity.getMallGoodsSkuEntity().getSkuId();
                            valueSkuEntity.getMallGoodsSkuEntity().getSkuName();
                        }

                        // Only a value with a nested key has a second level to rebind. Its child
                        // values are cleared first, so the rebound level starts with nothing
                        // selected.
                        AttrKeySkuEntity keySkuEntity2 = valueSkuEntity.getMallAttributeKeySkuEntity();
                        if (keySkuEntity2 != null) {
                            List<AttrValueSkuEntity> attributeValueSkuEntitiess = keySkuEntity2.getMallAttributeValueSkuEntities();
                            if (!ListUtils.isEmpty(attributeValueSkuEntitiess)) {
                                for (int i = 0; i < attributeValueSkuEntitiess.size(); i++) {
                                    attributeValueSkuEntitiess.get(i).setSkuSelect(false);
                                }

                                // recursive is false here, so the rebind clears old second-level
                                // and third-level picks for this area.
                                popup.bindSecondLevelSpec(attributeValueSkuEntities, position, areaId, false);

                                // Set only after the rebind, so the rebind still compares against
                                // the previously active area.
                                popup.currentLevel = areaId;//记录当前二级关联的地区
                            }
                        }
                    }
                });
                //绑定二级规格
                popup.bindSecondLevelSpec(attributeValueSkuEntities, clickPosition, areaId, true);
            }

        }
    }

    /**
     * Creates the label adapter once and wires its layout manager and click listener. Later calls
     * only swap the data and notify, so the listener and layout manager are not set again.
     */
    static void bindLabelList(ShoppingCarPopupWindow_copy popup, List users) {
        if (popup.labelAdapter == null) {
            popup.labelAdapter = new GoodsLabelAdapter(popup.context, users, R.layout.dialog_shopping_car_add_copy_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(popup.context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            popup.recyclerView.setLayoutManager(layoutManager);
            popup.recyclerView.setAdapter(popup.labelAdapter);
            popup.labelAdapter.setOnChildClickListener(new AreaGoodsClickListener(popup));
        } else {
            popup.labelAdapter.setDataList(users);
            popup.labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the formatted price as "¥price/unit" and, in tv_price, the price minus points. For
     * example, price "100" with 20 points shows 100 in tv_goods_price and 80 in tv_price, each
     * formatted by PriceFormat.
     */
    final void updatePrice(String oldPrice, double points) {
        if (!TextUtils.isEmpty(oldPrice)) {//格式化金额
            oldPrice = PriceFormat.formatMoney(Double.valueOf(oldPrice));
        }
        tv_goods_price.setText(AppUtils.newStringBuilder("¥", oldPrice, "/").append(goodsDetail.getUnit()).toString());
        tv_price.setText(android.support.v4.media.CommonHelpers.newBuilder("¥")
                .append(PriceFormat.formatMoney(Double.parseDouble(oldPrice) - points))
                .append("/").append(goodsDetail.getUnit()).toString());
    }

    /**
     * Does the same as updatePrice and also fills the supply price line.
     */
    final void updatePriceWithSupply(String oldPrice, String supplyPrice, double points) {
        if (!TextUtils.isEmpty(oldPrice)) {//格式化金额
            oldPrice = PriceFormat.formatMoney(Double.valueOf(oldPrice));
        }
        tv_goods_price.setText(AppUtils.newStringBuilder("¥", oldPrice, "/").append(goodsDetail.getUnit()).toString());
        tv_price.setText(android.support.v4.media.CommonHelpers.newBuilder("¥")
                .append(PriceFormat.formatMoney(Double.parseDouble(oldPrice) - points))
                .append("/").append(goodsDetail.getUnit()).toString());

        if (!TextUtils.isEmpty(supplyPrice)) {//格式化金额
            supplyPrice = PriceFormat.formatMoney(Double.valueOf(supplyPrice));
        }

        // Hides the supply price when there is no user or the user's authentication is 0. The text
        // is still filled in below.
        if (UserDataHelper.getCurrentUser() == null || UserDataHelper.getCurrentUser().getAuthentication() == 0) {
            tv_goods_supplyPrice.setVisibility(View.GONE);
        }
        tv_goods_supplyPrice.setText(AppUtils.newStringBuilder("¥", supplyPrice, "/").append(goodsDetail.getUnit()).toString());
    }



    /**
     * Shows child 1 of the area's location item when the area has a deepest-level pick, already
     * has goods in its bean, or has any non-null level name. Otherwise it hides that child.
     * areaBeans must hold an entry for the area.
     */
    final void updateSpecVisibility(int areaId) {
        ConstraintLayout child = (ConstraintLayout) fl_goods_spec_location.getChildAt(childIndex);//赋值给对应的视图
        if (selectedValues.get(areaId) != null || areaBeans.get(areaId).getAreaGoodsDOListList() != null && areaBeans.get(areaId).getAreaGoodsDOListList().size() > 0) {
            child.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            if (specNameMap.get(areaId) != null) {
                HashMap<Integer, String> hashMap;
                // Only areaId's map is checked. Any non-null level name in it keeps the location
                // badge visible.
                for (Integer key : specNameMap.keySet()) {
                    if (key != areaId) continue;
                    hashMap = specNameMap.get(key);
                    if (hashMap == null || hashMap.size() <= 0) continue;
                    // Checks keys 1 to size. For example, {1: "A", 2: null} is visible after
                    // checking key 1, and {1: null, 2: null} falls through to GONE.
                    for (int i = 0; i < hashMap.size(); i++) {
                        if (hashMap.get(i + 1) == null) continue;
                        child.getChildAt(1).setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            child.getChildAt(1).setVisibility(View.GONE);
        }

    }

    /**
     * Binds the second level for the first-level value at position. It sets a default SKU and
     * price from the first child value and binds the third level. It then installs a click handler
     * that toggles a value, records its name as level 2 and rebinds the third level. When
     * recursive is false, it clears the area's picks if this level is the deepest.
     */
    private void bindSecondLevelSpec(List<AttrValueSkuEntity> specValues, int position, int areaId, boolean recursive) {

        Log.e("====", "二级");
        // A position past the end hides the whole second level and leaves everything else
        // unchanged.
        if (specValues.size() <= position) {//数据状态不对，隐藏
            tvSpecSecond.setVisibility(View.GONE);
            flSpecBelow.setVisibility(View.GONE);
            return;
        }
        tvSpecSecond.setVisibility(View.VISIBLE);
        flSpecBelow.setVisibility(View.VISIBLE);

        HashMap<Integer, String> hashMaps = specNameMap.get(areaId);
        // Adding key 2 with a null value grows the map's size. This makes submit require a level-2
        // name: {1: "A"} alone passes, but {1: "A", 2: null} is rejected.
        if (hashMaps != null && hashMaps.get(2) == null) {
            hashMaps.put(2, null);
        }

        //获取二级规格属性名称
        AttrValueSkuEntity valueSkuEntity = specValues.get(position);
        AttrKeySkuEntity keySkuEntity = valueSkuEntity.getMallAttributeKeySkuEntity();
        if (keySkuEntity == null) {
            return;
        }

        String secondLevelName = keySkuEntity.getKeyName();

        List<AttrValueSkuEntity> attributeValueSkuEntities = keySkuEntity.getMallAttributeValueSkuEntities();

        if (ListUtils.isEmpty(attributeValueSkuEntities)) {
            return;
        }


        //获取默认SKU
        GoodsSkuEntity skuEntity = attributeValueSkuEntities.get(0).getMallGoodsSkuEntity();
        if (skuEntity != null) {
            skuId = skuEntity.getSkuId();
            skuEntity.getSkuName();

            double priceValue;
            // Authentication 1 shows the current price. Any other value, or no user, shows the old
            // price.
            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                priceValue = skuEntity.getPrice();
            } else {
                priceValue = skuEntity.getOldPrice();
            }
            // For types 9, 13 and 14 with authentication 1, the supply line shows the internal
            // price. Type 12, or any of those types without authentication, shows the plain supply
            // price.
            if (userType == 12 || userType == 9 || userType == 14 || userType == 13) {
                double supplyPriceValue = skuEntity.getSupplyPrice();
                if ((userType == 9 || userType == 13 || userType == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                    supplyPriceValue = skuEntity.getInternalPrice();
                }
                updatePriceWithSupply(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""),
                        android.support.v4.media.TextHelpers.numberWithSuffix(supplyPriceValue, ""), skuEntity.getPoint());
            } else {
                updatePrice(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""), skuEntity.getPoint());
            }
        }

        //绑定规格标题
        tvSpecSecond.setText(secondLevelName);

        final List<AttrValueSkuEntity> mallAttributeValueSkuEntities = attributeValueSkuEntities;
        SkuSpecSimpleAdapter specAdapter = new SkuSpecSimpleAdapter(context,
                mallAttributeValueSkuEntities, R.layout.recycler_item_goods_select_spec);

        // Binds the third level for the first second-level value before any click, passing the
        // caller's recursive flag.
        bindThirdLevelSpec(attributeValueSkuEntities, 0, areaId, recursive);

        // Fills the level-2 name only when it is still empty, then rebinds the third level for
        // that value and keeps selections.
        specAdapter.setListener(new SkuSpecSimpleAdapter.OnSpecSelectedListener() {

            @Override
            public void onSpecSelected(int position) {
                secondSpecName = mallAttributeValueSkuEntities.get(position).getValueName();
                if (hashMaps != null && hashMaps.get(2) == null) {
                    hashMaps.put(2, secondSpecName);
                }

                bindThirdLevelSpec(mallAttributeValueSkuEntities, position, areaId, true);

            }
        });
        //绑定事件
        flSpecBelow.clearViews();

        flSpecBelow.setAdapter(specAdapter);

        flSpecBelow.getLastClickPosition();

        // The second level counts as the deepest when its first value has no nested key. Clicks at
        // this level then record the area's pick.
        if (attributeValueSkuEntities.get(0).getMallAttributeKeySkuEntity() == null) {
            needsReset = true;
        }


        // A non-recursive rebind of a deepest second level clears every value's flags and the
        // area's pick, so a new first-level choice starts fresh.
        if (!recursive) {
            if (needsReset) {
                for (int i = 0; i < attributeValueSkuEntities.size(); i++) {
                    attributeValueSkuEntities.get(i).setSkuSelect(false);
                    attributeValueSkuEntities.get(i).setSelect(false);
                }
                //绑定商品刷新清除所有记录
                selectedValues.put(areaId, null);
                selectedFlags.put(areaId, false);
            }
        }
        // Clicks are refused until a level-1 name exists. The view is unselected again, so the
        // click leaves no visible selection.
        flSpecBelow.setOnItemClickListener((position12, view) -> { //绑定刷新二级标题
            if (hashMaps == null || hashMaps.get(1) == null) {
                UiHelper.showToast(context, "请先选择上一级型号");
                view.setSelected(false);
                return;
            }
            // A click updates the shown price from the clicked value's SKU before the selection is
            // toggled, so the price changes even when the click deselects.
            secondSpecName = attributeValueSkuEntities.get(position12).getValueName();

            GoodsSkuEntity entity = attributeValueSkuEntities.get(position12).getMallGoodsSkuEntity();

            if (entity != null) {

                double priceValue;

                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                    priceValue = entity.getPrice();
                } else {
                    priceValue = entity.getOldPrice();
                }
                if (userType == 12 || userType == 9 || userType == 13 || userType == 14) {
                    double supplyPriceValue = entity.getSupplyPrice();
                    // Types 9, 13 and 14 take the internal price only when authentication is 1.
                    if ((userType == 9 || userType == 13 || userType == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                        supplyPriceValue = entity.getInternalPrice();
                    }
                    updatePriceWithSupply(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""),
                            android.support.v4.media.TextHelpers.numberWithSuffix(supplyPriceValue, ""), entity.getPoint());
                } else {
                    updatePrice(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""), entity.getPoint());
                }
            }


            //state 标识当前是点击选中还是取消选中
            boolean selectState = attributeValueSkuEntities.get(position12).isSkuSelect();

            // As in the first level, every value is cleared and the clicked one gets the inverse
            // of its previous state.
            for (int i = 0; i < attributeValueSkuEntities.size(); i++) {
                attributeValueSkuEntities.get(i).setSkuSelect(false);
            }
            if (currentLevel == areaId) {
                attributeValueSkuEntities.get(position12).setSkuSelect(!selectState);
            } else {
                attributeValueSkuEntities.get(position12).setSkuSelect(!selectState);
            }

            // Only a deselect while a pick is recorded clears it. Every other click records the
            // clicked value and sets the flag.
            if (needsReset) {
                if (selectedValues.get(areaId) != null && !attributeValueSkuEntities.get(position12).isSkuSelect()) {
                    selectedValues.put(areaId, null);
                    selectedFlags.put(areaId, false);
                } else {
                    selectedValues.put(areaId, attributeValueSkuEntities.get(position12));
                    selectedFlags.put(areaId, true);
                }
            }

            //存入新的规格值
            if (hashMaps.get(2) != null && !attributeValueSkuEntities.get(position12).isSkuSelect()) {
                hashMaps.put(2, null);
            } else {
                hashMaps.put(2, secondSpecName);
            }
            specNameMap.put(areaId, hashMaps);

            updateSpecVisibility(areaId);

            // Records the clicked SKU id. A value without a nested key marks level two as the
            // deepest. A value with one clears its children and rebinds the third level
            // non-recursively, which also clears the area's pick and level-3 name.
            AttrValueSkuEntity valueSkuEntity1 = attributeValueSkuEntities.get(position12);//当前规格对象
            if (valueSkuEntity1 != null) {
                if (valueSkuEntity1.getMallGoodsSkuEntity() != null) {
                    //切换规格型号后设置最新的SKU
                    skuId = valueSkuEntity1.getMallGoodsSkuEntity().getSkuId();
                    valueSkuEntity1.getMallGoodsSkuEntity().getSkuName();
                }
                AttrKeySkuEntity keySkuEntity2 = valueSkuEntity1.getMallAttributeKeySkuEntity();
                if (keySkuEntity2 == null) {
                    needsReset = true;
                } else {
                    List<AttrValueSkuEntity> valueSkuEntities = keySkuEntity2.getMallAttributeValueSkuEntities();

                    if (!ListUtils.isEmpty(valueSkuEntities)) {
                        for (int i = 0; i < valueSkuEntities.size(); i++) {
                            valueSkuEntities.get(i).setSkuSelect(false);
                        }
                        bindThirdLevelSpec(attributeValueSkuEntities, position12, areaId, false);

                    }
                }
            }

        });
    }

    /**
     * Binds the third level for the second-level value at position. It sets a default SKU and
     * price from the first child value. Its click handler toggles a value, records the area's pick
     * and the level-3 name, and updates the price and SKU id.
     */
    private void bindThirdLevelSpec(List<AttrValueSkuEntity> specValues, int position, int areaId, boolean recursive) {
        Log.e("====", "三级");
        // A null list or a position past the end hides the third level.
        if (specValues == null || specValues.size() <= position) {//数据状态不对，隐藏
            tv_spec_t.setVisibility(View.GONE);
            fl_spec_t.setVisibility(View.GONE);
            return;
        }
        tv_spec_t.setVisibility(View.VISIBLE);
        fl_spec_t.setVisibility(View.VISIBLE);

        //获取三级规格属性名称
        AttrValueSkuEntity valueSkuEntity = specValues.get(position);
        AttrKeySkuEntity keySkuEntity = valueSkuEntity.getMallAttributeKeySkuEntity();
        if (keySkuEntity == null) {
            return;
        }

        HashMap<Integer, String> hashMaps = specNameMap.get(areaId);
        // Adding key 3 with a null value makes the map's size include level 3, so submit will
        // require a level-3 name.
        if (hashMaps != null && hashMaps.get(3) == null) {
            hashMaps.put(3, null);
        }

        String thirdLevelName = keySkuEntity.getKeyName();

        List<AttrValueSkuEntity> attributeValueSkuEntities = keySkuEntity.getMallAttributeValueSkuEntities();
        if (ListUtils.isEmpty(attributeValueSkuEntities)) {
            return;
        }

        // A non-recursive bind clears every value's flags, the area's pick and the level-3 name.
        if (!recursive) {
            for (int i = 0; i < attributeValueSkuEntities.size(); i++) {
                attributeValueSkuEntities.get(i).setSkuSelect(false);
                attributeValueSkuEntities.get(i).setSelect(false);
            }
            //绑定商品刷新清除所有记录
            selectedValues.put(areaId, null);
            selectedFlags.put(areaId, false);
            if (hashMaps != null) {
                hashMaps.put(3, null);
            }
        }

        //获取默认SKU
        GoodsSkuEntity skuEntity = attributeValueSkuEntities.get(0).getMallGoodsSkuEntity();
        if (skuEntity != null) {
            skuId = skuEntity.getSkuId();
            skuEntity.getSkuName();

            double priceValue;
            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                priceValue = skuEntity.getPrice();
            } else {
                priceValue = skuEntity.getOldPrice();
            }
            // Types 12, 9, 13 and 14 show the supply price. Inside, 9, 13 and 14 take the
            // internal price only when authentication is 1.
            if (userType == 12 || userType == 9 || userType == 13 || userType == 14) {
                double supplyPriceValue = skuEntity.getSupplyPrice();
                if ((userType == 9 || userType == 13 || userType == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                    supplyPriceValue = skuEntity.getInternalPrice();
                }
                updatePriceWithSupply(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""),
                        android.support.v4.media.TextHelpers.numberWithSuffix(supplyPriceValue, ""), skuEntity.getPoint());
            } else {
                updatePrice(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""), skuEntity.getPoint());
            }
        }

        //绑定规格标题
        tv_spec_t.setText(thirdLevelName);

        final List<AttrValueSkuEntity> mallAttributeValueSkuEntities = attributeValueSkuEntities;

        SkuSpecSimpleAdapter specAdapter = new SkuSpecSimpleAdapter(context,
                mallAttributeValueSkuEntities, R.layout.recycler_item_goods_select_spec);

        // Fills the level-3 name only when it is still empty and puts the map back for the area.
        specAdapter.setListener(new SkuSpecSimpleAdapter.OnSpecSelectedListener() {
            @Override
            public void onSpecSelected(int position) {
                thirdSpecName = mallAttributeValueSkuEntities.get(position).getValueName();
                if (hashMaps != null && hashMaps.get(3) == null) {
                    hashMaps.put(3, thirdSpecName);
                    specNameMap.put(areaId, hashMaps);
                }
            }
        });

        //绑定事件
        fl_spec_t.clearViews();

        fl_spec_t.setAdapter(specAdapter);

        fl_spec_t.getLastClickPosition();
        fl_spec_t.setOnItemClickListener((position12, view) -> {
            //需先选择二级规格
            if (hashMaps == null || hashMaps.get(2) == null) {
                UiHelper.showToast(context, "请先选择上一级型号");
                view.setSelected(false);
                return;
            }
            thirdSpecName = attributeValueSkuEntities.get(position12).getValueName();

            boolean selectState = attributeValueSkuEntities.get(position12).isSkuSelect();

            for (int i = 0; i < attributeValueSkuEntities.size(); i++) {
                attributeValueSkuEntities.get(i).setSkuSelect(false);
            }
            if (currentLevel == areaId) {
                attributeValueSkuEntities.get(position12).setSkuSelect(!selectState);
            } else {
                attributeValueSkuEntities.get(position12).setSkuSelect(!selectState);
            }
            AttrValueSkuEntity valueSkuEntity1 = attributeValueSkuEntities.get(position12);
            // Level three is the deepest, so every click here records or clears the area's pick.
            // It is cleared only when a pick exists and the click deselected.
            if (selectedValues.get(areaId) != null && !attributeValueSkuEntities.get(position12).isSkuSelect()) {
                selectedValues.put(areaId, null);
                selectedFlags.put(areaId, false);
            } else {
                selectedValues.put(areaId, attributeValueSkuEntities.get(position12));
                selectedFlags.put(areaId, true);
            }

            //存入新的规格值
            if (hashMaps.get(3) != null && !attributeValueSkuEntities.get(position12).isSkuSelect()) {
                hashMaps.put(3, null);
            } else {
                hashMaps.put(3, thirdSpecName);
                GoodsSkuEntity entity = attributeValueSkuEntities.get(position12).getMallGoodsSkuEntity();

                if (entity != null) {

                    double priceValue;

                    if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                        priceValue = entity.getPrice();
                    } else {
                        priceValue = entity.getOldPrice();
                    }
                    if (userType == 12 || userType == 9 || userType == 13 || userType == 14) {
                        double supplyPriceValue = entity.getSupplyPrice();
                        if ((userType == 9 || userType == 13 || userType == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                            supplyPriceValue = entity.getInternalPrice();
                        }
                        updatePriceWithSupply(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""),
                                android.support.v4.media.TextHelpers.numberWithSuffix(supplyPriceValue, ""), entity.getPoint());
                    } else {
                        updatePrice(android.support.v4.media.TextHelpers.numberWithSuffix(priceValue, ""), entity.getPoint());
                    }
                }
            }

            updateSpecVisibility(areaId);
            // The SKU id comes from the same position in the third-level key's value list, and
            // only when the clicked value has a SKU.
            if (valueSkuEntity1.getMallGoodsSkuEntity() != null) {
                //切换规格型号后设置最新的SKU
                List<AttrValueSkuEntity> keyValueSkuEntities = keySkuEntity.getMallAttributeValueSkuEntities();
                if (keyValueSkuEntities != null && keyValueSkuEntities.size() > position12) {
                    GoodsSkuEntity entity = keyValueSkuEntities.get(position12).getMallGoodsSkuEntity();
                    if (entity != null) {
                        skuId = entity.getSkuId();
                        entity.getSkuName();
                    }
                }
            }

        });
    }

    /**
     * Shows the dialog first and then, if refreshing, rebuilds all per-area state from the goods
     * detail. A null detail or an empty area list leaves the dialog shown with the state cleared.
     */
    @Override
    public void show() {
        super.show();

        if (shouldRefresh) {
            if (goodsDetail == null) {
                return;
            }
            long start_time = SystemClock.uptimeMillis();

            // Every map is cleared or replaced here, so selections from a previous show cannot
            // leak into the new one.
            areaGoodsList = new ArrayList<>();
            selectedAreaIds = new ArrayList<>();
            areaNames = new HashMap<>();
            areaBeans = new TreeMap<>();
            selectedBeans.clear();
            areaGroups.clear();
            //重置所有状态
            selectedValues.clear();
            selectedFlags.clear();
            levelSelectFlags.clear();
            previousSelectedValues.clear();
            specNameMap.clear();
            clickPositions.clear();
            selectedBeansByArea.clear();

            List<InstallAreaEntity> groups = goodsDetail.getMallInstalAreaGoodsEntitys();

            currentSpecValues.clear();

            AttrValueSkuEntity priceAttrValue = goodsDetail.getMallAttributeKeySkuEntity();
            // With no areas there is nothing to bind. Submit would then find no area and fail its
            // final checks.
            if (groups == null || groups.size() <= 0) {
                return;
            }


            // The milliseconds elapsed since start_time, e.g. 520 - 500 = 20.
            long start_time2 = SystemClock.uptimeMillis() - start_time;
            Logger2.logWarn(start_time2 + "    " + 1);

            // The total area count is handed to each callback along with the shared counter.
            int areaSize = groups.size();
            // Seeds every area before any background work starts. The callbacks and later clicks
            // rely on these entries: clickPositions is unboxed, and areaBeans is read without null
            // checks.
            for (int q = groups.size() - 1; q >= 0; q--) {
                InstallAreaEntity i = groups.get(q);
                areaNames.put(i.getAreaId(), i.getAreaName());
                ShoppingBean shopBean = new ShoppingBean();
                shopBean.setAreaId(i.getAreaId());
                shopBean.setAreaName(i.getAreaName());
                areaBeans.put(i.getAreaId(), shopBean);
                areaGroups.put(i.getAreaId(), i.getAreaGroupDOList());
                selectedValues.put(i.getAreaId(), null);
                specNameMap.put(i.getAreaId(), null);
                clickPositions.put(i.getAreaId(), 0);//默认选中位置为0
            }

            // A one-element array gives the callbacks a mutable counter they can share. All
            // callbacks are delivered on the main thread, so the updates to it do not overlap.
            final int[] completedTasks = {0};
            // 子线程处理每个地区的规格数据，主线程绑定界面
            for (int q = groups.size() - 1; q >= 0; q--) {
                // One stream per area index: the mapper runs on its own new thread and the
                // callback runs on the main thread, so view binding stays on the UI thread.
                Observable.just(Integer.valueOf(q))
                        .map(new AreaSkuMapper(this, groups, priceAttrValue))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SpecReadyCallback(this, completedTasks, areaSize, start_time,
                                priceAttrValue, groups));
            }
        }
    }

    /**
     * Binds the annotated fields and click handlers to contentView and creates the Dialog. It sets
     * the price layout by user type and sizes the window. It returns this so calls can be chained.
     */
    public ShoppingCarPopupWindow_copy setupDialog() {
        ButterKnife.bind(this, contentView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView_sku.setNestedScrollingEnabled(false);

        // The location list starts with a default selection and cannot be deselected. The spec
        // lists start empty.
        fl_goods_spec_location.setDefaultSelect(true);
        fl_goods_spec_location.setCancelable(false);
        flGoodsSpec.setDefaultSelect(false);
        flSpecBelow.setDefaultSelect(false);
        fl_spec_t.setDefaultSelect(false);
        //创建并初始化Dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        //显示价格问题处理
        UserInfoEntity userInfoEntity = UserDataHelper.getCurrentUser();
        if (userInfoEntity != null) {
            userType = userInfoEntity.getType();
            // The price layout is hidden for user types 1, 3 and 5 or when authentication is not
            // 1. With no user, its visibility is left as is and userType stays 0.
            if (userInfoEntity.getType() == 1 || userInfoEntity.getType() == 3 || userInfoEntity.getType() == 5 || userInfoEntity.getAuthentication() != 1)
                view_price.setVisibility(View.GONE);
            else
                view_price.setVisibility(View.VISIBLE);
        }

        //调整dialog背景大小
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom-start corner at full screen width. Its height is
            // 1150 scaled by ScreenAdapter.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtil.getScreenWidth(context);

            lp.height = ScreenAdapter.scaleHeight(1150);
            lp.x = 0;// 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            window.setAttributes(lp);
        }

        return this;
    }

    public ShoppingCarPopupWindow_copy setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    /**
     * Loads the URL as a centre-cropped bitmap with Glide, caching all versions on disk and
     * showing the placeholder until it loads.
     */
    public void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Call with false before show to reopen the dialog with its previous selections.
     */
    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    /**
     * Handles the close button, submit, and the two price toggles.
     */
    @OnClick({R.id.iv_dialog_close, R.id.btn_submit, R.id.layout_view_price1, R.id.ll_goods_price1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                this.dismiss();
                break;
            case R.id.btn_submit: {
                Logger2.logWarn(goodsDetail.toString() + "   " + areaBeans.toString());
                // Each submit rebuilds the shared list and the fill flag from the current picks,
                // so an earlier failed submit has no effect.
                selectedBeans.clear();
                hasSkuFilled = false;

                // Without a preset SKU, the spec names are validated per area in ascending id
                // order.
                if (selectedSku == null) {
                    //逐个地区校验规格是否选全
                    for (Integer index : areaBeans.keySet()) {
                        HashMap<Integer, String> value = specNameMap.get(index);//用户点击的规格值
                        ShoppingBean valueBean = areaBeans.get(index);//该地区的全部商品
                        // An area whose bean already has goods must have a name at every key from
                        // 1 to size. For example, {1: "A", 2: "B"} passes and {1: "A", 2: null}
                        // shows the toast.
                        if (valueBean.getAreaGoodsDOListList() != null && valueBean.getAreaGoodsDOListList().size() > 0) {
                            if (value == null || value.size() <= 0) {
                                UiHelper.showToast(context, "请选择商品的规格");
                                return;
                            } else {
                                specValid = true;
                                for (int i = 0; i < value.size(); i++) {
                                    if (value.get(i + 1) == null) {
                                        UiHelper.showToast(context, "请选择商品的规格");
                                        return;
                                    }
                                }
                                continue;
                            }
                        }
                        // An area without any picks is skipped.
                        if (value == null || value.size() <= 0) continue;

                        // Each level is compared with the first level's name, and specValid keeps
                        // the result of the last comparison. For example, {1: "A", 2: null} ends
                        // false and is rejected, while {1: null, 2: null} ends true.
                        String comparison = null;
                        int i = 0;
                        for (Integer key : value.keySet()) {
                            String va = value.get(key);
                            if (i == 0) {//以第一个规格值作为比较基准
                                comparison = va;
                            }

                            if (i != 0 && comparison == null && va == null)
                                specValid = true;
                            else if (comparison == null && va != null || comparison != null && va == null)
                                specValid = false;
                            else specValid = true;
                            i++;
                        }

                        if (!specValid) {
                            UiHelper.showToast(context, "请选择商品的规格");
                            return;
                        }
                    }
                } else {
                    // With a preset SKU, an area that has goods is accepted only when its
                    // selectedFlags entry is true.
                    for (Integer index : areaBeans.keySet()) {
                        ShoppingBean valueBean = areaBeans.get(index);
                        if (valueBean != null) {
                            List<AreaGoodsDOList> areaGoodsDOListList = valueBean.getAreaGoodsDOListList();
                            if (areaGoodsDOListList != null && areaGoodsDOListList.size() > 0) {
                                Boolean flag = selectedFlags.get(index);
                                if (flag != null && flag) {
                                    continue;
                                }
                                UiHelper.showToast(context, "请选择商品的规格");
                                return;
                            }
                        }
                    }
                }

                // 转换出每个地区的购物数据
                for (Integer areaId : selectedValues.keySet()) {
                    ShoppingBean bean = areaBeans.get(areaId);
                    selectedBeansByArea.put(areaId, (ShoppingBean) app.toast.AppHelpers.deepCopy(bean, ShoppingBean.class));
                }

                // For each area with a pick, builds one goods entry holding a single SKU copy with
                // buy count 1 and quantity 1, inserts it at the front of the copy's list and adds
                // goods-level settings.
                for (Integer userId : areaBeans.keySet()) {
                    ShoppingBean existing = selectedBeansByArea.get(userId);
                    AttrValueSkuEntity attrValue = selectedValues.get(userId);
                    if (attrValue != null) {
                        // A pick with neither child values nor its own SKU ends the submit without
                        // a message.
                        if ((attrValue.getMallAttributeValueSkuEntities() == null
                                || attrValue.getMallAttributeValueSkuEntities().size() == 0)
                                && attrValue.getMallGoodsSkuEntity() == null) {
                            return;
                        }

                        GoodsSkuEntity detailInfo;
                        // The pick's own SKU is preferred. Otherwise the first child value's SKU
                        // is used.
                        if (attrValue.getMallGoodsSkuEntity() != null) {
                            detailInfo = attrValue.getMallGoodsSkuEntity();
                        } else {
                            detailInfo = attrValue.getMallAttributeValueSkuEntities().get(0).getMallGoodsSkuEntity();
                        }

                        List<AreaGoodsDOList> newBeans = existing.getAreaGoodsDOListList();
                        if (newBeans == null) {
                            newBeans = new ArrayList<>();
                        }

                        AreaGoodsDOList areaGood = new AreaGoodsDOList();
                        GoodsNewEntity goodsNewEntity = new GoodsNewEntity();

                        ArrayList<GoodsSkuEntity> newSkus = new ArrayList<>();

                        GoodsSkuEntity newSku = new GoodsSkuEntity();
                        newSku.setCreateTime(detailInfo.getCreateTime());
                        newSku.setGoodsId(detailInfo.getGoodsId());
                        newSku.setOldPrice(detailInfo.getOldPrice());
                        newSku.setPrice(detailInfo.getPrice());
                        newSku.setSalesNum(detailInfo.getSalesNum());
                        newSku.setSkuId(detailInfo.getSkuId());
                        newSku.setSkuName(detailInfo.getSkuName());
                        newSku.setSkuPropertiesId(detailInfo.getSkuPropertiesId());
                        newSku.setSkuPropertiesName(detailInfo.getSkuPropertiesName());
                        newSku.setSkuPropertyName(detailInfo.getSkuPropertyName());
                        newSku.setPoint(detailInfo.getPoint());
                        goodsNewEntity.setInternalPrice(detailInfo.getInternalPrice());
                        newSku.setInternalPoint(detailInfo.getInternalPoint());
                        newSku.setBuyNum(1);
                        newSkus.add(newSku);


                        goodsNewEntity.setStock(detailInfo.getStock());
                        goodsNewEntity.setMallGoodsSkuEntities(newSkus);
                        goodsNewEntity.setName(goodsDetail.getName());
                        goodsNewEntity.setOldPrice(goodsDetail.getOldPrice());
                        goodsNewEntity.setPrice(goodsDetail.getPrice());
                        goodsNewEntity.setSalesNum(goodsDetail.getScalesNum());
                        goodsNewEntity.setThumbnail(goodsDetail.getThumbnail());
                        goodsNewEntity.setTitle(goodsDetail.getTitle());
                        goodsNewEntity.setUnit(goodsDetail.getUnit());
                        goodsNewEntity.setPoint(detailInfo.getPoint());

                        areaGood.setMallGoodsNewEntity(goodsNewEntity);
                        // This round-trips through a string and gives the same number as the area
                        // id.
                        areaGood.setAreaId(Integer.valueOf("" + userId));
                        areaGood.setAreaName(areaNames.get(userId));
                        areaGood.setNum(1);

                        newBeans.add(0, areaGood);

                        existing.setAreaGoodsDOListList(newBeans);

                        //附加配置信息
                        existing.setAgencyId(goodsDetail.getAgencyId());
                        existing.setProcess(goodsDetail.getProcess());
                        existing.setpCategoryId(goodsDetail.pCategoryId);

                        hasSkuFilled = true;                  // 标记对应的 ShoppingBean 已填充


                    }

                    // Any area whose copy holds goods is collected, including an area that had
                    // goods before and got no new pick.
                    if (existing.getAreaGoodsDOListList() != null && existing.getAreaGoodsDOListList().size() != 0) {
                        selectedBeans.add(existing);
                    }
                }


                //校验必填分组是否已选择
                for (int i = 0; i < selectedBeans.size(); i++) {
                    List<AreaGroupDOList> areaGroupDOLists = areaGroups.get(selectedBeans.get(i).getAreaId());
                    try {
                        for (int j = 0; j < areaGroupDOLists.size(); j++) {
                            if (areaGroupDOLists.get(j).getGroupName().contains("必填")) {
                                for (int z = 0; z < areaGroupDOLists.size(); z++) {
                                    if (areaGroupDOLists.get(z).getGroupName() != null && areaGroupDOLists.get(z).getGroupName().contains("必填")) {
                                        List<AreaGoodsDOList> groupGoods = areaGroupDOLists.get(z).getAreaGoodsDOList();
                                        boolean state = false;
                                        if (groupGoods != null) {
                                            for (int x = 0; x < groupGoods.size(); x++) {
                                                if (groupGoods.get(x).isSelected()) {
                                                    state = true;
                                                }
                                            }
                                        }

                                        if (!state) {
                                            UiHelper.showToast(context, "还有必选项未选择,请选择");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UiHelper.showToast(context, "还有必选项未选择,请选择");
                        return;
                    }
                }


                //最终校验
                if (selectedKeySku != null) {
                    if (!specValid) {
                        UiHelper.showToast(context, "请选择商品的规格");
                        return;
                    }
                } else if (!hasSkuFilled) {
                    UiHelper.showToast(context, "请选择商品的规格");
                    return;
                }

                if (selectedBeans.size() == 0) {
                    UiHelper.showToast(context, "请选择商品属性再进行下一步操作");
                    return;
                }

                // Unboxing needs skuId to have been set by a default binding or a click. A null
                // value would throw.
                int skuIds = skuId;

                // The names come from the last clicked value at each level, in first, second,
                // third order, and empty names are skipped.
                String specNames = "";
                if (!TextUtils.isEmpty(firstSpecName)) {
                    specNames = android.support.v4.media.CommonHelpers.newBuilder(specNames).append(firstSpecName).toString();
                }
                if (!TextUtils.isEmpty(secondSpecName)) {
                    specNames = android.support.v4.media.TextHelpers.builderWithSeparator(specNames, ",").append(secondSpecName).toString();
                }
                if (!TextUtils.isEmpty(thirdSpecName)) {
                    specNames = android.support.v4.media.TextHelpers.builderWithSeparator(specNames, ",").append(thirdSpecName).toString();
                }

                // With no listener set, a valid submit leaves the dialog open and does nothing
                // more.
                if (submitListener != null) {
                    submitListener.onSubmit(goodsDetail, skuIds, specNames);
                }

                break;
            }
            // Toggles between the two price layouts and has the label adapter redraw its prices.
            // The adapter must exist, so bindLabelList must have run first.
            case R.id.ll_goods_price1:
                view_price.setVisibility(View.VISIBLE);
                goods_price.setVisibility(View.GONE);
                //刷新列表价格
                labelAdapter.refresh(0);

                break;
            case R.id.layout_view_price1:
                view_price.setVisibility(View.GONE);
                goods_price.setVisibility(View.VISIBLE);
                //刷新列表价格
                labelAdapter.refresh(1);

                break;
            default:
                break;
        }
    }

    /**
     * Gives the base dialog the layout to inflate as contentView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopping_car_add_copy;
    }

    /**
     * Receives the goods detail, the chosen SKU id and the comma-joined spec names after submit
     * has passed all its checks.
     */
    public interface OnSubmitListener {
        void onSubmit(GoodsDetailInfoEntity goodsDetail, int goodsSku, String select);
    }
}
