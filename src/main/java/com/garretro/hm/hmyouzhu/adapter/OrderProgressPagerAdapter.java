/*
 * Builds the pages of a stepwise order progress pager (deposit, measure, delivery, install,
 * acceptance), one page per position, from the order's status. getCount picks how many pages exist
 * from that status. getView inflates a new layout for each position and fills it from the order,
 * from the progress records passed to setProgressList, and from the per-step extra-fee lists
 * passed to setTabModelsMap. Records are found by their own status value and supply times, phones,
 * remarks and photos for each stage. Button clicks go through the static helpers, which call the
 * OrderPresenter or open an image preview. setProgressList must run before positions 1 to 3 are
 * built, because those loop over the list without a null check.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderPresenter;
import com.garretro.hm.hmyouzhu.widget.RecyclingPagerAdapter;
import com.garretro.hm.hmyouzhu.widget.WrapHeightRecyclerView;

import util.ListUtils;
import app.dialog.AlertDialog2;
import app.util3.DateDbModule;
import app.util3.PriceFormat;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderProgressPagerAdapter extends RecyclingPagerAdapter {

    /**
     * The order on display. Its status drives getCount and every branch in getView, and getView
     * writes to it through setHasNotified.
     */
    private OrderListEntity order;
    /**
     * Selects wording and controls. Only role 1 gets the pay, accept, dissent and dial controls;
     * roles 2 and 3 get the "请尽快完成配送" text on the delivery page.
     */
    private int role;
    /**
     * Stage records for the order, each tagged with its own status. getView finds them by that
     * status, and in places by fixed index 1 or 2.
     */
    private List<OrderProgressEntity> progressList;
    /**
     * Cast to Activity for image previews and the phone permission request, so it must be an
     * Activity whenever those run.
     */
    private Context context;
    private OrderPresenter presenter;
    /**
     * Extra fees by step. Key 1 feeds the measure page, key 2 delivery and key 3 install; a null
     * map or a missing key hides that page's fee title.
     */
    private HashMap<Integer, List<TabModelsBean>> tabModelsMap;

    /**
     * Because no position is ever reported as unchanged, every page is dropped and rebuilt by
     * getView when the pager refreshes, so a page cannot keep showing an older status.
     */
    @Override
    public int getItemPosition(@NonNull Object object) { // 返回 POSITION_NONE，刷新时重建所有页面
        return -2;
    }

    /**
     * progressList and tabModelsMap are not set here; they come later through their setters,
     * before the pages are built.
     */
    public OrderProgressPagerAdapter(Context context, OrderListEntity order, int role, OrderPresenter presenter) {
        this.context = context;
        this.order = order;
        this.role = role;
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        View layout = null;
        int status = order.getStatus();
        // Any status of 5 or more marks the order as notified, e.g. status 6 sets it. The delivery
        // page at position 2 then shows the notified text and no remind button.
        if (status >= 5) {
            order.setHasNotified(true);
        }
        // Positions 0 to 4 match the page counts from getCount; for any other position no case
        // runs and null is returned.
        switch (position) {
            case 0:     // 第一步：定金
                layout = UiHelper.inflateView(context, R.layout.include_order_progress_earnest_money);
                ScreenAdapter.adaptView(layout);
                TextView tv_payment_state = layout.findViewById(R.id.tv_payment_state);
                Button btn_submit_pay = layout.findViewById(R.id.btn_submit_pay);
                // Process values 4, 5 and 6 are checked before status, so such an order shows
                // "无定金操作" even while its status still reads as unpaid.
                if (order.getProcess() == 4 || order.getProcess() == 5 || order.getProcess() == 6) {
                    tv_payment_state.setSelected(true);
                    tv_payment_state.setText("无定金操作");
                    btn_submit_pay.setVisibility(View.GONE);
                }else if (status <= -1) {       // 未支付
                    tv_payment_state.setText("您还未支付定金哦，无法上门为您量尺");
                    // Through clearOrderFlag this calls presenter.updateOrderFlag(order, false).
                    btn_submit_pay.setOnClickListener(v -> clearOrderFlag(this, v));
                } else {      // 已支付
                    tv_payment_state.setSelected(true);
                    tv_payment_state.setText("定金已付");
                    btn_submit_pay.setVisibility(View.GONE);
                }
                break;
            case 1: {   // 第二步：量尺
                layout = UiHelper.inflateView(context, R.layout.include_order_progress_measure);
                ScreenAdapter.adaptView(layout);
                TextView tv_time = layout.findViewById(R.id.tv_time);
                TextView tv_measure_state = layout.findViewById(R.id.tv_measure_state);
                FrameLayout fl_order_measure = layout.findViewById(R.id.fl_order_measure);
                ScrollView sc_pay_tail = layout.findViewById(R.id.sc_pay_tail);
                TextView tv_order_total = layout.findViewById(R.id.tv_order_total);
                WrapHeightRecyclerView rv_order_goods = layout.findViewById(R.id.rv_order_goods);
                RecyclerView rv_measure_photo = layout.findViewById(R.id.rv_measure_photo);
                RecyclerView rv_install_photo = layout.findViewById(R.id.rv_install_photo);
                TextView tv_measure_remark = layout.findViewById(R.id.tv_measure_remark);
                TextView tv_camera_remark = layout.findViewById(R.id.tv_camera_remark);
                TextView tv_phone = layout.findViewById(R.id.tv_phone);
                TextView tv_call = layout.findViewById(R.id.tv_call);
                TextView tv_call_ing = layout.findViewById(R.id.tv_call_ing);
                TextView tv_phone_ing = layout.findViewById(R.id.tv_phone_ing);
                TextView tv_call_sv = layout.findViewById(R.id.tv_call_sv);
                TextView tv_call_sp = layout.findViewById(R.id.tv_call_sp);
                Button btn_pay_tail = layout.findViewById(R.id.btn_pay_tail);
                LinearLayout ll_pay_other_content = layout.findViewById(R.id.ll_pay_other_content);
                TextView tv_other_title = layout.findViewById(R.id.tv_other_title);
                RecyclerView rv_work_pay = layout.findViewById(R.id.rv_work_pay);
                TextView tv_call_install = layout.findViewById(R.id.tv_call_install);
                TextView tv_other_all_money = layout.findViewById(R.id.tv_other_all_money);     //        总计金额

                // The measure-area label and list start hidden and become visible only when the
                // order's own progress record has fix places.
                TextView liang_chi_qu_yu=layout.findViewById(R.id.liang_chi_qu_yu);
                liang_chi_qu_yu.setVisibility(View.GONE);
                RecyclerView rv_measure_area = layout.findViewById(R.id.rv_measure_area);
                rv_measure_area.setVisibility(View.GONE);

                OrderProgressEntity orderProgress_phone = null;
                // Takes the first record whose status equals the order status or equals 2; the
                // break keeps the first match, and a null result makes the buttons toast instead
                // of calling.
                for (OrderProgressEntity item : progressList) {
                    if (status == item.getStatus() || item.getStatus() == 2) {
                        orderProgress_phone = item;
                        break;
                    }
                }
                // The third argument picks who is contacted (0 the stage worker, 1 the payer, 2
                // customer service) and the fourth picks the stage (1 means measure), as read in
                // bindCallButton.
                bindCallButton(tv_call_install, orderProgress_phone, 0, 1);
                bindCallButton(tv_call_sp, orderProgress_phone, 1, 1);
                bindCallButton(tv_call_sv, orderProgress_phone, 2, 1);


                // 显示商品信息 start

                if (status >= 2 && order != null) {
                    // The goods count and total are built only from order.getList(), even when the
                    // goods list below is built from small orders for type 4.
                    List<OrderGoodsEntity> productList = order.getList();
                    double allMoney = 0.0;
                    int goodsSize = 0;
                    if (ListUtils.isNotEmpty(productList)) {
                        goodsSize = productList.size();
                        // Each line adds price times num, taken as a double, into a BigDecimal;
                        // the sum is then rounded HALF_UP to two places. For example 12.5 x 2 plus
                        // 3.335 x 1 gives 28.335, shown as 28.34.
                        BigDecimal val = BigDecimal.ZERO;
                        for (OrderGoodsEntity item : productList) {
                            val = val.add(BigDecimal.valueOf(item.getPrice() * item.getNum()));
                        }
                        allMoney = val.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    }
                    List<TabModelsBean> tabModels = order.getTabModels();
                    StringBuilder extraBuilder = new StringBuilder();
                    if (ListUtils.isNotEmpty(tabModels)) {
                        // Each extra fee adds one line of its comment, " ￥" and the raw double, so
                        // a fee of 50 prints as 50.0 and is not formatted.
                        for (TabModelsBean item : tabModels) {
                            double money = item.getMoney();
                            extraBuilder.append(item.getWorkMoneyComment())
                                    .append(" ￥").append(money)
                                    .append(";\n");
                        }
                    }
                    String totalExtra = extraBuilder.toString();
                    // With no extras, two goods totalling 28.34 give "\n共含2件商品，合计￥28.34\n";
                    // otherwise an "额外费用" section with the fee lines follows.
                    String str_order_info = TextUtils.isEmpty(totalExtra) ?
                            String.format("\n共含%s件商品，合计￥%s\n", goodsSize, allMoney) :
                            String.format("\n共含%s件商品，合计￥%s\n\n额外费用：\n%s", goodsSize, allMoney, totalExtra);
                    tv_order_total.setText(str_order_info);
                } else {
                    tv_order_total.setVisibility(View.GONE);
                }

                // 显示商品信息 end


                if (status >= 2) {     // 已量尺
                    fl_order_measure.setVisibility(View.GONE);
                    sc_pay_tail.setVisibility(View.VISIBLE);
                    if (ListUtils.isNotEmpty(progressList)){
                        OrderProgressEntity orderProgress = null;
                        // There is no break here, so the last record whose status equals the order
                        // status wins; its fix places fill the measure-area list.
                        for (OrderProgressEntity item:progressList){
                            if (status == item.getStatus()) {
                                orderProgress = item;
                            }
                        }

                        // Takes the time and measurer phone from index 2 by position, not by
                        // status, and only when the list has at least three records.
                        if (progressList.size() > 2) {
                            tv_time.setText(DateDbModule.formatDateTimeSeconds(progressList.get(2).getCreateTime()));
                            bindPhoneCall(tv_call, progressList.get(2).getMeasurePhone(), tv_phone);
                        }


                        if (orderProgress!=null) {
                            List<LabelListEntity> fixPlaceList = orderProgress.getFixPlaceList();

                            if (ListUtils.isNotEmpty(fixPlaceList)) {
                                liang_chi_qu_yu.setVisibility(View.VISIBLE);
                                rv_measure_area.setVisibility(View.VISIBLE);
                                LabelListAdapter labelListAdapter = new LabelListAdapter(context, fixPlaceList, R.layout.recycler_item_shopping_type);
                                LinearLayoutManager managerCollection = new LinearLayoutManager(context);
                                managerCollection.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_measure_area.setLayoutManager(managerCollection);
                                rv_measure_area.setAdapter(labelListAdapter);
                            }
                        }

                    }

                    // Type 4 orders list their small orders with the copy adapter; all other types
                    // list order goods with the detail adapter, which also gets the presenter and
                    // order.
                    if (order.getType()==4){

                        List<OrderEntityListDetail> productLists = order.getSmallOrder();

                        OrderGoodsAdapter_copy adapter = new OrderGoodsAdapter_copy(context,productLists, R.layout.recycler_item_order_car_root_copy_order,false);

                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        rv_order_goods.setLayoutManager(manager);
                        // Fixed size and no nested scrolling let the outer scroll view do the
                        // scrolling for this list.
                        rv_order_goods.setHasFixedSize(true);
                        rv_order_goods.setNestedScrollingEnabled(false);
                        rv_order_goods.setAdapter(adapter);
                    }else {

                        List<OrderGoodsEntity> productLists = order.getList();

                        OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(context,productLists, R.layout.recycler_item_order_detail_goods, presenter, order,false);

                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        rv_order_goods.setLayoutManager(manager);
                        rv_order_goods.setAdapter(adapter);
                    }

                    if (ListUtils.isNotEmpty(progressList)) {
                        OrderProgressEntity orderProgress = null;
                        // The last record with status 2 is taken as the measurement record; it
                        // supplies the measure remark, the measure photos and the camera photos.
                        for (OrderProgressEntity item : progressList) {
                            if (2 == item.getStatus()) {
                                orderProgress = item;
                            }
                        }
                        if (orderProgress != null) {
                            tv_measure_remark.setText(orderProgress.getMeasureRemark());

                            List<String> measureImageList = orderProgress.getMeasureImageList();
                            if (ListUtils.isNotEmpty(measureImageList)) {
                                MultiItemTypeAdapter<String> adapter = new OrderImageAdapter(context, measureImageList, R.layout.recycler_item_order_record_image);
                                // Four-column photo grid. A tap passes the tapped index and this
                                // grid's manager to the preview helper, which reads each cell's
                                // on-screen bounds.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                                rv_measure_photo.setLayoutManager(gridLayoutManager);
                                rv_measure_photo.setAdapter(adapter);
                                adapter.setOnItemClickListener((itemView, itemPosition) -> previewGridPhotos2(this, measureImageList, gridLayoutManager, itemView, itemPosition));
                            }

                            tv_camera_remark.setText(orderProgress.getCameraRemark());

                            List<String> cameraImageList = orderProgress.getCameraImageList();
                            if (ListUtils.isNotEmpty(cameraImageList)) {
                                MultiItemTypeAdapter<String> adapter = new OrderImageAdapter(context, cameraImageList, R.layout.recycler_item_order_record_image);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                                rv_install_photo.setLayoutManager(gridLayoutManager);
                                rv_install_photo.setAdapter(adapter);
                                adapter.setOnItemClickListener((itemView, itemPosition) -> previewGridPhotos(this, cameraImageList, gridLayoutManager, itemView, itemPosition));
                            }
                        } else {
                            fl_order_measure.setVisibility(View.VISIBLE);
                            sc_pay_tail.setVisibility(View.GONE);
                            btn_pay_tail.setVisibility(View.GONE);
                            ll_pay_other_content.setVisibility(View.GONE);
                            tv_measure_state.setSelected(true);
                            tv_measure_state.setText("该订单无此项操作");
                        }

                    }
                    // Only role 1 gets a pay button, which calls updateOrderFlag(order, false).
                    // The check at the end of this case hides it again once status passes 2.
                    if (role == 1) {
                        btn_pay_tail.setOnClickListener(v -> clearOrderFlag(this, v));
                    } else {
                        btn_pay_tail.setVisibility(View.GONE);
                    }
                } else {    // 未测量
                    fl_order_measure.setVisibility(View.VISIBLE);
                    sc_pay_tail.setVisibility(View.GONE);
                    btn_pay_tail.setVisibility(View.GONE);
                    tv_measure_state.setText(role == 1 ? "我们会尽快上门量尺" : "定金已支付，请尽快上门量尺");
                    if (progressList.size() >= 2) {
                        bindPhoneCall(tv_call_ing, progressList.get(1).getMeasurePhone(), tv_phone_ing);
                    }
                }
                if (tabModelsMap != null) {
                    // Sums every fee under key 1, e.g. 30 and 20.5 give 50.5. The total text is
                    // set only when the sum is above zero, and an empty list hides the title
                    // instead of attaching an adapter.
                    List<TabModelsBean> tabModels = tabModelsMap.get(1);
                    if (tabModels != null) {
                        double allMoney = 0.0;
                        for (int i = 0; i < tabModels.size(); i++) {
                            allMoney += tabModels.get(i).getMoney();
                        }
                        if (tabModels.size() > 0) {
                            ProgressWorkPayAdapter workPayAdapter = new ProgressWorkPayAdapter(context, tabModels, R.layout.recycler_item_work_pay_copy_process);
                            rv_work_pay.setLayoutManager(new LinearLayoutManager(context));
                            rv_work_pay.setAdapter(workPayAdapter);
                        } else {
                            tv_other_title.setVisibility(View.GONE);
                        }
                        if (allMoney > 0) {
                            tv_other_all_money.setText("总计: " + PriceFormat.formatMoney(allMoney));
                        }
                    } else {
                        tv_other_title.setVisibility(View.GONE);
                    }
                } else {
                    tv_other_title.setVisibility(View.GONE);
                }
                // Runs after every branch above, so past status 2 the pay button stays hidden
                // whatever role or fee data set.
                if (status > 2) {    // 已过量尺阶段，隐藏付款按钮
                    btn_pay_tail.setVisibility(View.GONE);
                }
                break;
            }
            case 2:     // 第三步：配送
                layout = UiHelper.inflateView(context, R.layout.include_order_progress_delivery);
                ScreenAdapter.adaptView(layout);
                TextView tv_delivery_state = layout.findViewById(R.id.tv_delivery_state);
                TextView tv_camera_remark2 = layout.findViewById(R.id.tv_camera_remark);
                Button btn_remind_delivery = layout.findViewById(R.id.btn_remind_delivery);
                RecyclerView rv_install_photo2 = layout.findViewById(R.id.rv_install_photo);
                LinearLayout ll_image_content2 = layout.findViewById(R.id.ll_image_content);
                LinearLayout ll_content2 = layout.findViewById(R.id.ll_content);
                TextView tv_time2 = layout.findViewById(R.id.tv_time);
                Button btn_pay_tail2 = layout.findViewById(R.id.btn_pay_tail);
                LinearLayout ll_pay_other_content2 = layout.findViewById(R.id.ll_pay_other_content);
                RecyclerView rv_work_pay2 = layout.findViewById(R.id.rv_work_pay);
                TextView tv_other_title2 = layout.findViewById(R.id.tv_other_title);
                TextView tv_other_all_money2 = layout.findViewById(R.id.tv_other_all_money);     //        总计金额
                TextView tv_phone2 = layout.findViewById(R.id.tv_phone);
                TextView tv_call2 = layout.findViewById(R.id.tv_call);
                TextView tv_call_ing2 = layout.findViewById(R.id.tv_call_ing);
                TextView tv_phone_ing2 = layout.findViewById(R.id.tv_phone_ing);
                TextView tv_call_sv2 = layout.findViewById(R.id.tv_call_sv);
                TextView tv_call_sp2 = layout.findViewById(R.id.tv_call_sp);
                TextView tv_call_install2 = layout.findViewById(R.id.tv_call_install);

                OrderProgressEntity orderProgress_delivery_phone = null;
                // With no break, the last record with status 3, 13 or 14 supplies the delivery
                // contacts; type 2 in bindCallButton reads the delivery fields.
                for (OrderProgressEntity item : progressList) {
                    if (item.getStatus() == 3 || item.getStatus() == 13 || item.getStatus() == 14) {
                        orderProgress_delivery_phone = item;
                    }
                }


                bindCallButton(tv_call_install2, orderProgress_delivery_phone, 0, 2);
                bindCallButton(tv_call_sp2, orderProgress_delivery_phone, 1, 2);
                bindCallButton(tv_call_sv2, orderProgress_delivery_phone, 2, 2);
                // Status 14 is kept out on purpose: getCount gives it three pages like 3 to 5, and
                // here it is treated as still in delivery. Status 6 or 13, for example, counts as
                // delivered.
                if (status > 5 && status != 14) {     // 已完成配送
                    tv_delivery_state.setText("商品已完成配送");
                    btn_remind_delivery.setVisibility(View.GONE);
                    ll_image_content2.setVisibility(View.VISIBLE);
                    ll_content2.setVisibility(View.GONE);

                    if (progressList != null) {
                        for (int i = 0; i < progressList.size(); i++) {
                            // The first record with status 13 or 8 supplies the delivery time and
                            // the delivery phone for the done view.
                            if (progressList.get(i).getStatus() == 13 || progressList.get(i).getStatus() == 8) {
                                tv_time2.setText(DateDbModule.formatDateTimeSeconds(progressList.get(i).getCreateTime()));
                                bindPhoneCall(tv_call2, progressList.get(i).getDeliveryPhone(), tv_phone2);
                                break;
                            }

                        }
                    }
                } else {    // 未完成配送
                    // Reached for status up to 5 and for 14. Role 1 hides the image block while
                    // delivery is open.
                    ll_image_content2.setVisibility(role == 1 ? View.GONE : View.VISIBLE);
                    // hasNotified is already forced true for status 5 by the top of getView, so
                    // the remind button can only appear for status 4 or lower, or 14, when the
                    // order itself is not marked notified.
                    if (order.isHasNotified()) {  // 已通知
                        tv_delivery_state.setText(role == 2 || role == 3 ? "请尽快完成配送" : "已分配配送员,我们会尽快安排配送");
                        btn_remind_delivery.setVisibility(View.GONE);
                    } else {  // 未通知
                        tv_delivery_state.setText(role == 1 ? "您已支付尾款，请等待配送安装" : "未确认发货安装，请耐心等待");
                        btn_remind_delivery.setText(role == 1 ? "发货安装" : "提醒发货");
                        // The remind action is openOrderEntity, which hands the order to the view to
                        // send the reminder.
                        btn_remind_delivery.setOnClickListener(v -> openOrderEntity(this, v));
                    }
                }

                if (ListUtils.isNotEmpty(progressList)) {
                    OrderProgressEntity orderProgress = null;
                    for (OrderProgressEntity item : progressList) {
                        // The first record with status 13 supplies the delivery remark, read
                        // straight from its deliveryRecord field, and the delivery photos.
                        if (item.getStatus() == 13) {
                            orderProgress = item;
                            break;
                        }
                    }
                    if (orderProgress != null) {
                        tv_camera_remark2.setText(orderProgress.deliveryRecord);

                        List<String> cameraImageList = orderProgress.getPeiSongImageList();
                        if (ListUtils.isNotEmpty(cameraImageList)) {
                            MultiItemTypeAdapter<String> adapter = new OrderImageAdapter(context, cameraImageList, R.layout.recycler_item_order_record_image);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                            rv_install_photo2.setLayoutManager(gridLayoutManager);
                            rv_install_photo2.setAdapter(adapter);
                            adapter.setOnItemClickListener((itemView, itemPosition) -> previewGridPhotos4(this, cameraImageList, gridLayoutManager, itemView, itemPosition));
                        }
                    } else {
                        // Without a status 13 record the in-progress block is shown. For a
                        // delivered status the fee area and pay button are also hidden.
                        ll_content2.setVisibility(View.VISIBLE);
                        ll_image_content2.setVisibility(View.GONE);
                        if (status > 5 && status != 14) {
                            ll_pay_other_content2.setVisibility(View.GONE);
                            btn_pay_tail2.setVisibility(View.GONE);
                        }
                        if (progressList != null) {
                            for (int i = 0; i < progressList.size(); i++) {
                                // No record here has status 13, since the search above found none,
                                // so this in effect takes the first record with status 14.
                                if (progressList.get(i).getStatus() == 13 || progressList.get(i).getStatus() == 14) {
                                    tv_time2.setText(DateDbModule.formatDateTimeSeconds(progressList.get(i).getCreateTime()));
                                    bindPhoneCall(tv_call_ing2, progressList.get(i).getDeliveryPhone(), tv_phone_ing2);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (tabModelsMap != null) {
                    List<TabModelsBean> tabModels = tabModelsMap.get(2);
                    // Key 2 fees. The first bean's payStatus decides the pay button, while the
                    // total adds up every bean's money.
                    if (tabModels != null && tabModels.size() > 0) {
                        TabModelsBean firstBean = tabModels.get(0);
                        double allMoney = 0.0;
                        for (int i = 0; i < tabModels.size(); i++) {
                            allMoney += tabModels.get(i).getMoney();
                        }
                        if (firstBean.getPayStatus() == 1) {   //待确认付款
                            if (role == 1 && btn_pay_tail2 != null) {
                                btn_pay_tail2.setVisibility(View.VISIBLE);
                                // The sum is copied into a final local so the anonymous listener
                                // can capture it.
                                double finalAllMoney = allMoney;
                                btn_pay_tail2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the first bean's order id, -2, step 2 and the
                                        // summed total to the presenter.
                                        presenter.showPriceSummary(firstBean.getOrderId(), -2, 2, finalAllMoney);
                                    }
                                });
                            }
                        }
                        ProgressWorkPayAdapter workPayAdapter = new ProgressWorkPayAdapter(context, tabModels, R.layout.recycler_item_work_pay_copy_process);
                        rv_work_pay2.setLayoutManager(new LinearLayoutManager(context));
                        rv_work_pay2.setAdapter(workPayAdapter);
                        if (allMoney > 0) {
                            tv_other_all_money2.setText("总计: " + PriceFormat.formatMoney(allMoney));
                        }
                    } else {
                        tv_other_title2.setVisibility(View.GONE);
                    }
                } else {
                    tv_other_title2.setVisibility(View.GONE);
                }
                break;
            case 3: {     // 第四步：安装
                layout = UiHelper.inflateView(context, R.layout.include_order_progress_install);
                ScreenAdapter.adaptView(layout);
                TextView tv_install_state = layout.findViewById(R.id.tv_install_state);
                FrameLayout fl_order_install = layout.findViewById(R.id.fl_order_install);
                LinearLayout ll_install_done = layout.findViewById(R.id.ll_install_done);
                TextView tv_camera_remark = layout.findViewById(R.id.tv_camera_remark);
                RecyclerView rv_install_photo = layout.findViewById(R.id.rv_install_photo);
                LinearLayout ll_content = layout.findViewById(R.id.ll_content);
                TextView tv_time = layout.findViewById(R.id.tv_time);
                RecyclerView rv_work_pay = layout.findViewById(R.id.rv_work_pay);
                Button btn_pay_tail = layout.findViewById(R.id.btn_pay_tail);
                TextView tv_other_title = layout.findViewById(R.id.tv_other_title);
                TextView tv_other_all_money = layout.findViewById(R.id.tv_other_all_money);     //        总计金额
                TextView tv_phone = layout.findViewById(R.id.tv_phone);
                TextView tv_call = layout.findViewById(R.id.tv_call);
                TextView tv_call_ing = layout.findViewById(R.id.tv_call_ing);
                TextView tv_phone_ing = layout.findViewById(R.id.tv_phone_ing);
                TextView tv_call_sv = layout.findViewById(R.id.tv_call_sv);
                TextView tv_call_sp = layout.findViewById(R.id.tv_call_sp);
                LinearLayout ll_pay_other_content = layout.findViewById(R.id.ll_pay_other_content);
                TextView tv_call_install = layout.findViewById(R.id.tv_call_install);

                RecyclerView rv_install_area = layout.findViewById(R.id.rv_install_area);
                TextView tv_install_area = layout.findViewById(R.id.tv_install_area);


                // The first record with status 8 or 9 supplies the install contacts; type 3 in
                // bindCallButton reads the fix fields.
                OrderProgressEntity orderProgress_install_phone = null;
                for (OrderProgressEntity item : progressList) {
                    if (item.getStatus() == 8 || item.getStatus() == 9) {
                        orderProgress_install_phone = item;
                        break;
                    }
                }
                bindCallButton(tv_call_install, orderProgress_install_phone, 0, 3);
                bindCallButton(tv_call_sp, orderProgress_install_phone, 1, 3);
                bindCallButton(tv_call_sv, orderProgress_install_phone, 2, 3);
                // Status 9 and above counts as installed, e.g. 9 shows the done block; 6 to 8 take
                // the in-progress branch.
                if (status > 8) {     // 安装中 -> 已完成安装
                    fl_order_install.setVisibility(View.GONE);
                    ll_install_done.setVisibility(View.VISIBLE);

                    if (ListUtils.isNotEmpty(progressList)) {
                        OrderProgressEntity orderProgressEntity = null;

                        // The first record with status 9 supplies the install areas; with no
                        // record or no areas the area label is hidden.
                        for (OrderProgressEntity item : progressList) {
                            if (item.getStatus() == 9) {
                                orderProgressEntity = item;
                                break;
                            }
                        }

                        if (orderProgressEntity != null) {
                            List<LabelListEntity> fixPlaceList = orderProgressEntity.getFixPlaceList();

                            if (ListUtils.isEmpty(fixPlaceList)) {
                                tv_install_area.setVisibility(View.GONE);
                            } else {
                                LabelListAdapter labelListAdapter = new LabelListAdapter(context, fixPlaceList, R.layout.recycler_item_shopping_type);
                                LinearLayoutManager managerCollection = new LinearLayoutManager(context);
                                managerCollection.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_install_area.setLayoutManager(managerCollection);
                                rv_install_area.setAdapter(labelListAdapter);
                            }

                        } else {
                            tv_install_area.setVisibility(View.GONE);
                        }

                    }

                    if (progressList != null) {
                        for (int i = 0; i < progressList.size(); i++) {
                            // The same status 9 record gives the install time and the fixer's
                            // phone for the done view.
                            if (progressList.get(i).getStatus() == 9) {
                                tv_time.setText(DateDbModule.formatDateTimeSeconds(progressList.get(i).getCreateTime()));
                                bindPhoneCall(tv_call, progressList.get(i).getFixPhone(), tv_phone);
                                break;
                            }
                        }
                    }

                    if (ListUtils.isNotEmpty(progressList)) {
                        OrderProgressEntity orderProgress = null;
                        for (OrderProgressEntity item : progressList) {
                            if (item.getStatus() == 9) {
                                orderProgress = item;
                                break;
                            }
                        }
                        if (orderProgress != null) {
                            tv_camera_remark.setText(orderProgress.getCameraRemark());

                            List<String> cameraImageList = orderProgress.getCameraImageList();
                            // Photos present fill a four-column grid; with no photos, or no status
                            // 9 record, the page falls back to the "该订单无此项操作" placeholder and
                            // hides the fee area.
                            if (ListUtils.isNotEmpty(cameraImageList)) {
                                MultiItemTypeAdapter<String> adapter = new OrderImageAdapter(context, cameraImageList, R.layout.recycler_item_order_record_image);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                                rv_install_photo.setLayoutManager(gridLayoutManager);
                                rv_install_photo.setAdapter(adapter);
                                adapter.setOnItemClickListener((itemView, itemPosition) -> previewGridPhotos5(this, cameraImageList, gridLayoutManager, itemView, itemPosition));
                            } else {
                                fl_order_install.setVisibility(View.VISIBLE);
                                ll_install_done.setVisibility(View.GONE);
                                tv_install_state.setText("该订单无此项操作");
                                ll_pay_other_content.setVisibility(View.GONE);
                            }
                        } else {
                            fl_order_install.setVisibility(View.VISIBLE);
                            ll_install_done.setVisibility(View.GONE);
                            ll_pay_other_content.setVisibility(View.GONE);
                            tv_install_state.setText("该订单无此项操作");
                        }
                    }
                } else {    // 待安装 -> 安装中
                    // Still installing. The first record with status 8 or 9 supplies the time and
                    // the fixer phone.
                    fl_order_install.setVisibility(View.VISIBLE);
                    ll_install_done.setVisibility(View.GONE);
                    tv_install_state.setText(role == 1 ? "安装师傅正在努力安装哦，安装完成后会拍照让您验收" : "请尽快完成安装");
                    if (progressList != null) {
                        for (int i = 0; i < progressList.size(); i++) {
                            if (progressList.get(i).getStatus() == 8 || progressList.get(i).getStatus() == 9) {
                                tv_time.setText(DateDbModule.formatDateTimeSeconds(progressList.get(i).getCreateTime()));
                                bindPhoneCall(tv_call_ing, progressList.get(i).getFixPhone(), tv_phone_ing);
                                break;
                            }
                        }
                    }
                }
                if (tabModelsMap != null) {
                    // Works like the delivery fee block, but with key 3 and step 3 passed to
                    // showPriceSummary.
                    List<TabModelsBean> tabModels = tabModelsMap.get(3);
                    if (tabModels != null && tabModels.size() > 0) {
                        TabModelsBean bean = tabModels.get(0);
                        double allMoney = 0.0;
                        for (int i = 0; i < tabModels.size(); i++) {
                            allMoney += tabModels.get(i).getMoney();
                        }
                        if (bean.getPayStatus() == 1) {   //待确认付款
                            if (role == 1 && btn_pay_tail != null) {
                                btn_pay_tail.setVisibility(View.VISIBLE);
                                double finalAllMoney = allMoney;
                                btn_pay_tail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        presenter.showPriceSummary(bean.getOrderId(), -2, 3, finalAllMoney);
                                    }
                                });
                            }
                        }
                        ProgressWorkPayAdapter workPayAdapter = new ProgressWorkPayAdapter(context, tabModels, R.layout.recycler_item_work_pay_copy_process);
                        rv_work_pay.setLayoutManager(new LinearLayoutManager(context));
                        rv_work_pay.setAdapter(workPayAdapter);
                        if (allMoney > 0) {
                            tv_other_all_money.setText("总计: " + PriceFormat.formatMoney(allMoney));
                        }
                    } else {
                        tv_other_title.setVisibility(View.GONE);
                    }
                } else {
                    tv_other_title.setVisibility(View.GONE);
                }
                break;
            }
            case 4:     // 第五步：验收
                layout = UiHelper.inflateView(context, R.layout.include_order_progress_receive);
                ScreenAdapter.adaptView(layout);
                TextView tv_time3 = layout.findViewById(R.id.tv_time);
                RecyclerView rv_install_area3 = layout.findViewById(R.id.rv_install_area);
                LinearLayout ll_content3 = layout.findViewById(R.id.ll_content);
                TextView tv_camera_remark3 = layout.findViewById(R.id.tv_camera_remark);
                RecyclerView rv_install_photo3 = layout.findViewById(R.id.rv_install_photo);
                TextView tv_install_area3 = layout.findViewById(R.id.tv_install_area);
                Button btn_order_receive = layout.findViewById(R.id.btn_order_receive);
                TextView tv_receive_dissent = layout.findViewById(R.id.tv_receive_dissent);
                TextView tv_receive_done = layout.findViewById(R.id.tv_receive_done);
                // Install areas come from the first status 9 record, as on the install page.
                if (ListUtils.isNotEmpty(progressList)) {
                    OrderProgressEntity orderProgressEntity = null;

                    for (OrderProgressEntity item : progressList) {
                        if (item.getStatus() == 9) {
                            orderProgressEntity = item;
                            break;
                        }
                    }

                    if (orderProgressEntity != null) {
                        List<LabelListEntity> fixPlaceList = orderProgressEntity.getFixPlaceList();

                        if (ListUtils.isEmpty(fixPlaceList)) {
                            tv_install_area3.setVisibility(View.GONE);
                        } else {
                            LabelListAdapter labelListAdapter = new LabelListAdapter(context, fixPlaceList, R.layout.recycler_item_shopping_type);
                            LinearLayoutManager managerCollection = new LinearLayoutManager(context);
                            managerCollection.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_install_area3.setLayoutManager(managerCollection);
                            rv_install_area3.setAdapter(labelListAdapter);
                        }

                    } else {
                        tv_install_area3.setVisibility(View.GONE);
                    }

                }

                if (progressList != null) {
                    for (int i = 0; i < progressList.size(); i++) {
                        // With no break, the last record with status 10 sets the acceptance time.
                        if (progressList.get(i).getStatus() == 10) {
                            tv_time3.setText(DateDbModule.formatDateTimeSeconds(progressList.get(i).getCreateTime()));
                        }
                    }
                }

                if (ListUtils.isNotEmpty(progressList)) {
                    OrderProgressEntity orderProgress = null;
                    for (OrderProgressEntity item : progressList) {
                        // Remark and photos also come from the first status 9 record; with none,
                        // these views keep their layout defaults.
                        if (item.getStatus() == 9) {
                            orderProgress = item;
                            break;
                        }
                    }

                    if (orderProgress != null) {
                        tv_camera_remark3.setText(orderProgress.getCameraRemark());

                        List<String> cameraImageList = orderProgress.getCameraImageList();
                        if (ListUtils.isNotEmpty(cameraImageList)) {
                            MultiItemTypeAdapter<String> adapter = new OrderImageAdapter(context, cameraImageList, R.layout.recycler_item_order_record_image);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                            rv_install_photo3.setLayoutManager(gridLayoutManager);
                            rv_install_photo3.setAdapter(adapter);
                            adapter.setOnItemClickListener((itemView, itemPosition) -> previewGridPhotos3(this, cameraImageList, gridLayoutManager, itemView, itemPosition));
                        }

                    }

                }


                // The done label shows only for status 10 or 12.
                tv_receive_done.setVisibility(status == 10 || status == 12 ? View.VISIBLE : View.GONE);

                // Only role 1 at status 9 or 11 sees the accept button and dissent link. Otherwise
                // they are INVISIBLE, not GONE, so they still take their space in the layout.
                int visibilityStatus = (role == 1 && (status == 9 || status == 11)) ? View.VISIBLE : View.INVISIBLE;
                btn_order_receive.setVisibility(visibilityStatus);
                // The button opens the confirm dialog, which ends in showOrderPayment. The dissent
                // link calls setLoadingState with the order id.
                btn_order_receive.setOnClickListener(v -> showReceiveConfirmDialog(this, v));
                tv_receive_dissent.setVisibility(visibilityStatus);
                tv_receive_dissent.setOnClickListener(v -> startLoadingState(this, v));

                break;
        }
        // Null when the position has no case.
        return layout;
    }


    /**
     * Makes one DefaultViewInfo per image URL, holding the screen bounds of its grid cell so the
     * preview can animate from it. Cells not currently laid out give an empty Rect. The tapped
     * position selects the first image shown.
     */
    public static void previewGridPhotos(OrderProgressPagerAdapter adapter, List list, GridLayoutManager gridLayoutManager, View view, int position) {
        // 启动预览图片
        ArrayList imageInfo = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rect bounds = new Rect();
            View childView = gridLayoutManager.findViewByPosition(i);
            if (childView != null) {
                childView.getGlobalVisibleRect(bounds);
            }
            imageInfo.add(new DefaultViewInfo((String) list.get(i), bounds));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) adapter.context, imageInfo, position, R.drawable.icon_placeholder);
    }

    /**
     * Builds the preview the same way as previewGridPhotos; it is wired to the measure photos.
     */
    public static void previewGridPhotos2(OrderProgressPagerAdapter adapter, List list, GridLayoutManager gridLayoutManager, View view, int position) {
        // 启动预览图片
        ArrayList imageInfo = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rect bounds = new Rect();
            View childView = gridLayoutManager.findViewByPosition(i);
            if (childView != null) {
                childView.getGlobalVisibleRect(bounds);
            }
            imageInfo.add(new DefaultViewInfo((String) list.get(i), bounds));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) adapter.context, imageInfo, position, R.drawable.icon_placeholder);
    }

    /**
     * Hands the whole order object to presenter.showOrderEntity.
     */
    public static void openOrderEntity(OrderProgressPagerAdapter adapter, View view) {
        adapter.presenter.showOrderEntity(adapter.order);
    }

    /**
     * Same preview build, wired to the acceptance-page photos.
     */
    public static void previewGridPhotos3(OrderProgressPagerAdapter adapter, List list, GridLayoutManager gridLayoutManager, View view, int position) {
        // 启动预览图片
        ArrayList imageInfo = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rect bounds = new Rect();
            View childView = gridLayoutManager.findViewByPosition(i);
            if (childView != null) {
                childView.getGlobalVisibleRect(bounds);
            }
            imageInfo.add(new DefaultViewInfo((String) list.get(i), bounds));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) adapter.context, imageInfo, position, R.drawable.icon_placeholder);
    }

    /**
     * Same preview build, wired to the delivery photos.
     */
    public static void previewGridPhotos4(OrderProgressPagerAdapter adapter, List list, GridLayoutManager gridLayoutManager, View view, int position) {
        // 启动预览图片
        ArrayList imageInfo = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rect bounds = new Rect();
            View childView = gridLayoutManager.findViewByPosition(i);
            if (childView != null) {
                childView.getGlobalVisibleRect(bounds);
            }
            imageInfo.add(new DefaultViewInfo((String) list.get(i), bounds));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) adapter.context, imageInfo, position, R.drawable.icon_placeholder);
    }

    public static void startLoadingState(OrderProgressPagerAdapter adapter, View view) {
        // Passes only the order id, not the order object.
        adapter.presenter.setLoadingState(adapter.order.getId());
    }

    // 确认验收对话框
    public static void showReceiveConfirmDialog(OrderProgressPagerAdapter adapter, View view) {
        // The cancel button gets no listener; only confirm goes on to openOrderPayment with this
        // same adapter.
        AlertDialog2 alertDialog = new AlertDialog2(adapter.context);
        alertDialog.createDialog();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确认验收?");
        alertDialog.setNegativeButton(adapter.context.getString(R.string.cancel), null);
        alertDialog.setPositiveButton(adapter.context.getString(R.string.confirm), v -> openOrderPayment(adapter, v));
        alertDialog.show();
    }

    public static void openOrderPayment(OrderProgressPagerAdapter adapter, View view) {
        // Hands the whole order to presenter.showOrderPayment after the user confirms acceptance.
        adapter.presenter.showOrderPayment(adapter.order);
    }

    public static void clearOrderFlag(OrderProgressPagerAdapter adapter, View view) {
        // Used by both the deposit pay button and the measure-page pay button; both pass false.
        adapter.presenter.updateOrderFlag(adapter.order, false);
    }

    public static void setOrderFlag(OrderProgressPagerAdapter adapter, View view) {
        adapter.presenter.updateOrderFlag(adapter.order, true);
    }

    /**
     * Same preview build, wired to the install-page photos.
     */
    public static void previewGridPhotos5(OrderProgressPagerAdapter adapter, List list, GridLayoutManager gridLayoutManager, View view, int position) {
        // 启动预览图片
        ArrayList imageInfo = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rect bounds = new Rect();
            View childView = gridLayoutManager.findViewByPosition(i);
            if (childView != null) {
                childView.getGlobalVisibleRect(bounds);
            }
            imageInfo.add(new DefaultViewInfo((String) list.get(i), bounds));
        }
        android.support.v4.media.CommonHelpers.previewImages((Activity) adapter.context, imageInfo, position, R.drawable.icon_placeholder);
    }

    /**
     * Stores the reference only. Pages change only when the pager rebuilds them, which
     * getItemPosition allows on every refresh.
     */
    public void setProgressList(List<OrderProgressEntity> progressList) {
        this.progressList = progressList;
    }


    /**
     * 绑定客服联系按钮
     */
    private void bindCallButton(TextView tv_call, OrderProgressEntity progress, int index, int type) {

        // The button is always made visible. Who to contact is worked out at click time from the
        // given record, so a null record or empty phone gives the "暂无联系方式" toast.
        tv_call.setVisibility(View.VISIBLE);
        tv_call.setOnClickListener(v -> {

            if (progress != null) {
                String phoneNumber = null;
                String name = null;
                if (index == 0) {
                    if (type == 1) {             //测量
                        phoneNumber = progress.getMeasurePhone();
                        name = progress.getMeasureName();
                    } else if (type == 2) {      //配送
                        // For delivery, the phone comes from getDeliveryPhone on both sides of the
                        // condition, and the name comes from the deliveryName field.
                        phoneNumber = progress.deliveryName == null ? progress.getDeliveryPhone() : progress.getDeliveryPhone();
                        name = progress.deliveryName;
                    } else if (type == 3) {      //装配
                        phoneNumber = progress.getFixPhone();
                        name = progress.getFixName();
                    }
                } else if (index == 1) {
                    phoneNumber = progress.getPayPhone();
                    name = progress.getPayRealName();
                } else if (index == 2) {          //客服
                    // Customer service sets no name, so the extra "name" is put as null.
                    phoneNumber = progress.getCustomerPhone();
                }


                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The chosen index, phone and name go out as extras "type", "phone" and "name"
                    // on an intent started from context.
                    Intent intent = new Intent(context, KeFuFragment.class);
                    intent.putExtra("type", index);
                    intent.putExtra("phone", phoneNumber);
                    intent.putExtra("name", name);
                    context.startActivity(intent);
                } else {
                    UiHelper.showToast(context, "暂无联系方式");
                }
            } else {
                UiHelper.showToast(context, "暂无联系方式");
            }

        });
    }


    // 如果没有电话则不显示按钮
    private void bindPhoneCall(TextView tv_call, String phone, TextView tv_phone) {

        // The phone text and dial button are set only for role 1 with a non-empty phone; otherwise
        // both views keep their layout defaults.
        if (!TextUtils.isEmpty(phone)) {
            if (role == 1) {
                tv_call.setVisibility(View.VISIBLE);
                tv_phone.setText("工人电话: " + phone);
                tv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(phone)) {
                            // CALL_PHONE is requested through XXPermissions before dialing. A
                            // grant opens the dialer via ACTION_DIAL with a "tel:" URI, so the
                            // user still has to place the call.
                            XXPermissions.with((Activity) context)
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));//跳转到拨号界面，同时传递电话号码
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            // The settings hint is shown only when quick is true;
                                            // other denials pass silently.
                                            if (quick) {
                                                app.toast.AppHelpers.showToast("此功能需要获取你的拨打电话权限,可在-设置-应用-示例家居-权限进行开启!");
                                            }
                                        }
                                    });
                        } else {
                            UiHelper.showToast(context, "暂无联系方式");
                        }
                    }
                });
            }
        }
    }


    @Override
    public int getCount() {
        // Page count grows with the status: -1 shows deposit only; 0 to 2 add measure; 3 to 5, 13
        // and 14 add delivery; 6 to 8 add install; 9 to 12 add acceptance. For example status 7
        // gives 4 pages.
        int status = order.getStatus();
        switch (status) {
            case -1:
                return 1;
            case 0:
            case 1:
            case 2:
                return 2;
            case 3:
            case 4:
            case 5:
            case 13:
            case 14:
                return 3;
            case 6:
            case 7:
            case 8:
                return 4;
            case 9:
            case 10:
            case 11:
            case 12:
                return 5;
        }
        // Statuses not listed fall back to the number of progress records, or 0 when the list is
        // null.
        return progressList == null ? 0 : progressList.size();
    }

    public void setTabModelsMap(HashMap<Integer, List<TabModelsBean>> tabModelsMap) {
        // Stores the map only; it is read by the measure, delivery and install pages the next time
        // they are built.
        this.tabModelsMap = tabModelsMap;
    }

}
