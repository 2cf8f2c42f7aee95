/*
 * Refund request screen for an order passed in the fragment arguments: it lists the refundable
 * goods, lets the user tick goods, pick a reason, add up to six photos, and submit. initViews
 * reads the order and registers on EventBus, then initData builds either the shop-grouped adapter
 * (order type 4) or the flat goods adapter, skipping goods whose refund status is 31 or 32.
 * Selection changes post "refresh_shopping_cart_money", which updateAction receives to recompute
 * the refund total and the title text. Photos go from camera or album to crop to upload, and
 * submit joins the selected ids and quantities into comma lists for the presenter.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order_refund;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.NewbySevenAdapterDispatcher;
import com.zhihu.matisse.Matisse;

import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import crop.ImageCropper;
import app.dialog.ActionSheetDialog;
import app.brand.ui.ViewEventDispatcher;
import app.net.ApiClient;
import app.order.view.EmptyOrderListView;
import app.order.view.OrderFragmentClickListener;
import picker.AddressPickerBuilder;
import util.throttle.ClickThrottle;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util.AppUtils;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderRefundFragment extends MVPBaseFragment<OrderPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.tv_submit_refund)
    TextView tv_submit_refund;
    @BindView(R.id.et_refund_remark)
    EditText etRefundRemark;

    /**
     * Built anew on each tap of the reason row, and kept so onBackPressedSupport can close it
     * while it is showing.
     */
    private AddressPickerBuilder<String> reasonDialog = null; //退款的原因弹窗

    SelectPhotoAdapter photoAdapter;
    /**
     * Paths handed to the photo adapter; initData seeds it with the "add_photo" marker entry.
     */
    List<String> photoPaths = new ArrayList<>(); //选择图片的集合

    /**
     * Latest camera, album or crop path; null makes cropImage return without doing anything.
     */
    String imagePath = null; //图片路径
    /**
     * Joined with commas on submit and sent as the images value; a size of exactly 6 blocks adding
     * more photos.
     */
    List<String> uploadedPhotos = new ArrayList<>(); //上传的图片

    private OrderDetailGoodsAdapter goodsAdapter;
    private OrderGoodsAdapter_copy_order_refund smallOrderAdapter;

    /**
     * Set from the "order_info" argument in initViews; initData and every later handler read it,
     * so initViews must run first.
     */
    private OrderListEntity order;
    /**
     * Two fixed decimals with at least one integer digit: 0.5 formats as "0.50" and 1234.567 as
     * "1234.57".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    public static final int defaultValue = 0;

    /**
     * Recomputed from zero by updateAction on each refresh event and sent as text on submit, so it
     * reflects the last event, not live selection.
     */
    private double selectedMoney = defaultValue; // 订单勾选总金额;
    /**
     * Toggled only by selectAll; updateAction sets the title from the goods themselves but leaves
     * this flag unchanged.
     */
    private boolean allSelected = false; // 是否全选

    public OrderRefundFragment() {

    }

    //退款原因选择
    public static void onRefundReasonSelected(OrderRefundFragment fragment, List<String> list, int options1,
                                              int options2, int options3) {
        // options1 indexes the same list given to the picker, so it gives the chosen reason text;
        // options2 and options3 are not used.
        fragment.tvRefundReason.setText(list.get(options1));
    }

    //添加图片：拍照或从相册选择
    public static void showSelectPhotoDialog(OrderRefundFragment fragment) {
        // The limit counts uploaded values, not picked paths, and is an exact match on 6.
        if (fragment.uploadedPhotos.size() == 6) {
            UiHelper.showToast(fragment.context, "图片数量已达限制！");
        } else {
            ActionSheetDialog sheetDialog = new ActionSheetDialog(fragment.context);
            sheetDialog.build();
            // These two calls keep the back key and outside taps from closing the sheet, so the
            // user must pick an item or the sheet's own controls.
            sheetDialog.setCancelable(false);
            sheetDialog.setCanceledOnTouchOutside(false);
            sheetDialog.addSheetItem("拍照", "#3994f1", new ViewEventDispatcher(fragment, 12));
            sheetDialog.addSheetItem("从相册选择", "#414141", new OrderAreaSelectHandler(fragment));
            sheetDialog.show();
        }
    }

    //全选
    public static void selectAll(OrderRefundFragment fragment, View v) {
        // The flag flips first, so the title text and every checkbox follow the new state.
        fragment.allSelected = !fragment.allSelected;
        fragment.titleBar.setRightTitle(fragment.allSelected ? "取消全选" : "全选");
        // Type 4 orders are grouped by shop, so each shop and each of its goods are marked; only
        // adapter data is touched, so goods filtered out in initData keep their state.
        if (fragment.order.getType() == 4) {
            List<OrderEntityListDetail> smallOrderEntityList = fragment.smallOrderAdapter.getData();
            for (OrderEntityListDetail shop : smallOrderEntityList) {
                shop.setSelected(fragment.allSelected);
                List<OrderEntityListDetail.ListBean> goodsList = shop.getList();
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setSelected(fragment.allSelected);
                }
            }
            fragment.smallOrderAdapter.notifyDataSetChanged();
        } else {
            List<OrderGoodsEntity> orderGoodsEntities = fragment.goodsAdapter.getData();
            for (OrderGoodsEntity goodsEntity : orderGoodsEntities) {
                goodsEntity.setSelected(fragment.allSelected);
            }
            fragment.goodsAdapter.notifyDataSetChanged();
        }
        // No total is computed here; this fragment's own updateAction receives this event and
        // recomputes the money.
        EventBus.getDefault().post("refresh_shopping_cart_money");
    }

    @Override
    protected void initData(Bundle bundle) {
        // The group name row is visible only for type 2 orders.
        tvGroupName.setVisibility(order.getType() == 2 ? View.VISIBLE : View.GONE);
        tvGroupName.setText(order.getGroupName());
        if (order.getType() == 4) {
            List<OrderEntityListDetail> smallOrder = order.getSmallOrder();
            ArrayList<OrderEntityListDetail> smallOrder_new = new ArrayList<>();

            for (OrderEntityListDetail orderEntityListDetail : smallOrder) {
                List<OrderEntityListDetail.ListBean> goods_list = orderEntityListDetail.getList();


                //退款状态为31或32的，不显示在申请退款订单里面
                if (goods_list != null && goods_list.size() > 0) {
                    // A shop is kept or dropped as a whole, based on its first item's refund
                    // status; shops with a null or empty goods list are dropped too.
                    int refundStatus = goods_list.get(0).getRefundStatus();
                    if (31 == refundStatus || 32 == refundStatus) {
                        //不显示
                    } else {
                        for (int i = 0; i < goods_list.size(); i++) {
                            // Price becomes the paid amount and the refund quantity starts at the
                            // full bought count, so an untouched item refunds all of it.
                            goods_list.get(i).setPrice(goods_list.get(i).getPayMoney());
                            goods_list.get(i).inputNum = goods_list.get(i).getNum();
                        }

                        smallOrder_new.add(orderEntityListDetail);
                    }
                }

                // Runs for dropped shops too, so every shop starts unselected.
                orderEntityListDetail.setSelected(false); // 初始化全部不选
            }
            smallOrderAdapter = new OrderGoodsAdapter_copy_order_refund(context, smallOrder_new,
                    R.layout.recycler_item_order_car_root_copy_order,
                    presenter, order, false, true);
            rvOrderGoods.setLayoutManager(createVerticalLayoutManager());
            rvOrderGoods.setAdapter(smallOrderAdapter);
        } else {
            List<OrderGoodsEntity> list = order.getList();

            ArrayList<OrderGoodsEntity> list_new = new ArrayList<>();

            for (OrderGoodsEntity orderGoodsEntity : list) {


                // Flat orders apply the same 31/32 filter, but per item instead of per shop.
                int refundStatus = orderGoodsEntity.getRefundStatus();
                //退款状态为31或32的，不显示在申请退款订单里面
                if (31 == refundStatus || 32 == refundStatus) {
                    //不显示
                } else {
                    orderGoodsEntity.setPrice(orderGoodsEntity.getPayMoney());
                    orderGoodsEntity.inputNum = orderGoodsEntity.getNum();
                    list_new.add(orderGoodsEntity);
                }

                // Runs for skipped goods as well, so none start selected.
                orderGoodsEntity.setSelected(false); //初始化全部不选
            }

            goodsAdapter = new OrderDetailGoodsAdapter(context, list_new,
                    R.layout.recycler_item_order_detail_goods_refund,
                    presenter, order, false, true);
            rvOrderGoods.setLayoutManager(createVerticalLayoutManager());
            rvOrderGoods.setAdapter(goodsAdapter);
        }

        // The marker entry is added on each initData run; the grid below shows four cells per row.
        photoPaths.add("add_photo");
        photoAdapter = new SelectPhotoAdapter(context, photoPaths, uploadedPhotos, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvSelectPhoto.setLayoutManager(layoutManager);
        rvSelectPhoto.setAdapter(photoAdapter);
        photoAdapter.setAddPhotoListener(new OrderPaymentHandler(this, 2));

        int status = order.getStatus();
        double value = BigDecimal.valueOf(order.getPayAmount())
                .multiply(BigDecimal.valueOf(status >= 6 ? 0.7 : 1))
                .doubleValue();
        // The cap shown is the pay amount, scaled by 0.7 once status reaches 6, e.g. 25.5 is shown as "最多¥25.50".
        tvRefundRule.setText(String.format("最多¥%1$s", moneyFormat.format(value)));
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Pan mode shifts the window so the focused remark field stays visible above the keyboard
        // instead of resizing the layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setStatusBarColor(R.color.title_bar_color);
        // Pairs with unregister in onDestroyView; without it updateAction never receives the
        // refresh events.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new OrderFragmentClickListener(this, 4));
        titleBar.setRightLayoutClickListener(new OrderClickDispatcher(this, 6));
        // order stays null until this line, so nothing that reads it may run before initViews.
        order = getArguments().getParcelable("order_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_refund;
    }

    @Override
    protected OrderPresenter createPresenter() {
        // The anonymous view reacts only to submit outcomes; each of its three callbacks dismisses
        // the loading dialog shown before payOrder.
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void finishRefresh() {
                OrderRefundFragment.this.activity.dismissLoading();
                UiHelper.showToast(context, "提交申请成功");
                EventBus.getDefault().post("refresh_order_list");
                // After the order list is told to refresh, two pops leave both this refund screen
                // and the screen beneath it.
                pop();
                pop();
            }

            @Override
            public void onRequestError() {
                OrderRefundFragment.this.activity.dismissLoading();
            }

            @Override
            public void onNoNetwork() {
                OrderRefundFragment.this.activity.dismissLoading();
                UiHelper.showNetworkError(OrderRefundFragment.this.activity);
            }
        });
    }


    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // The grant result goes to CameraPermissionListener2, which holds this fragment.
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .request(new CameraPermissionListener2(this));
    }

    /**
     * 请求相册权限
     */
    private void requestStoragePermission() {
        // The storage group is requested for album access; AlbumPermissionListener2 receives the
        // result.
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionListener2(this));
    }

    //点击“从相册选择”
    public static void onAlbumItemClick(OrderRefundFragment fragment, int which) {
        // which is the tapped item index and is not used here.
        fragment.requestStoragePermission();
    }

    //点击“拍照”
    public static void onCameraItemClick(OrderRefundFragment fragment, int which) {
        fragment.requestCameraPermission();
    }

    /**
     * 照相、相册或裁剪 回调
     * @param requestCode 回调码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 2 for the camera and 3 for the album both feed cropImage, and 69 is the
        // crop result that gets uploaded.
        switch (requestCode) {
            case 2://拍照
                // A null or missing cameraFile leaves imagePath null, and cropImage then returns
                // without cropping.
                if (cameraFile != null && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    Logger2.logError("相机拍摄图片路径>>>" + imagePath);
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 3://选择相册
                if (data != null) {
                    List<String> pathList = Matisse.obtainPathResult(data);
                    // If several paths come back, the loop leaves the last one in imagePath, so
                    // only that one is cropped.
                    for (String path : pathList) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        imagePath = path;
                    }
                } else {
                    imagePath = null;
                }
                cropImage();
                break;
            case 69://裁剪
                // A cancelled crop gives no data and ends here without an upload.
                if (null == data) return;
                Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                if (null != resultUri) {
                    imagePath = resultUri.getPath();
                    Logger2.logError("上传图片路径: " +imagePath);
                    File file = new File(imagePath);
                    // The activity dialog is shown only after this check, so the early return
                    // leaves nothing to dismiss.
                    if (!file.exists()) {
                        UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                        return;
                    }
                    activity.showLoading("请稍后...");
                    Logger2.logError("文件大小: " +file.length());
                    // 创建 RequestBody，用于封装构建RequestBody
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // 构建表单，文件的key为file
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    // The file is sent under the form key "file"; RefundImageCallback receives the
                    // upload result.
                    List<MultipartBody.Part> parts = AppUtils.addFilePart(file, builder, "file", requestFile);
                    ApiClient.getApiService().uploadImage(parts)
                            .compose(new IoSchedulerTransformer<>())
                            .subscribeWith(new RefundImageCallback(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 截取图片
     */
    private void cropImage() {
        // A null path, from a failed capture or an empty album result, skips cropping.
        if (imagePath == null) return;
        // Each crop writes to a fresh UUID-named jpg in the cache directory, so earlier results
        // are not overwritten.
        ImageCropper imageCropper = ImageCropper.of(Uri.fromFile(new File(imagePath)), Uri.fromFile(new File(activity.getCacheDir(), UUID.randomUUID() + ".jpg")));
        imageCropper.withTargetActivity(CropAvatarActivity.class);
        // A 1:1 aspect ratio makes every photo square.
        imageCropper.withAspectRatio(1F, 1F);
        // The crop result comes back through onActivityResult, handled there under code 69.
        imageCropper.start(activity, this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // An open reason picker takes the back press, and returning true keeps the fragment from
        // being popped.
        if (reasonDialog != null && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        // Unregistering here matches the register in initViews, so a recreated view registers
        // again without a duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_refund_reason, R.id.ll_refund_rule, R.id.tv_submit_refund})
    public void onViewClicked(View view) {
        // Rapid repeat taps on the same view id are dropped, so submit cannot fire twice in quick
        // succession.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        // ll_refund_rule is bound to this method but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.ll_refund_reason:
                List<String> list = new ArrayList<>();
                list.add("买错/买多/不想要");
                list.add("协商一致退款");
                list.add("其他");
                // A new picker is built on each tap with the three fixed reasons, replacing the
                // previous reference.
                reasonDialog = new AddressPickerBuilder<>(context);
                reasonDialog.setPicker(list);
                reasonDialog.setCyclic(false);
                reasonDialog.setOnOptionsSelectListener(new NewbySevenAdapterDispatcher(this, list, 2));
                reasonDialog.show();
                break;
            case R.id.tv_submit_refund:
                String reason = tvRefundReason.getText().toString().trim();
                String remark = AppUtils.getTrimmedText(etRefundRemark);
                // Ids and quantities are built in step, so position n in each list is the same
                // item: goods 11 with quantity 1 and goods 12 with quantity 2 give "11,12" and
                // "1,2".
                StringBuilder refundGoodsId = new StringBuilder();
                StringBuilder goodsNum = new StringBuilder();
                if (order.getType() == 4) { // 小订单表示
                    // Walks the whole order rather than the filtered adapter list; hidden goods
                    // count only if they are marked selected.
                    List<OrderEntityListDetail> ShopList = order.getSmallOrder();
                    for (OrderEntityListDetail shop : ShopList) {
                        List<OrderEntityListDetail.ListBean> goodsList = shop.getList();
                        for (OrderEntityListDetail.ListBean goods : goodsList) {
                            if (goods.isSelected()) {
                                // An empty builder means this is the first entry, so no leading
                                // comma is written.
                                if (TextUtils.isEmpty(refundGoodsId)) {
                                    refundGoodsId.append(goods.getId());
                                    goodsNum.append(goods.inputNum);
                                } else {
                                    refundGoodsId.append(",").append(goods.getId());
                                    goodsNum.append(",").append(goods.inputNum);
                                }
                            }
                        }
                    }
                } else {
                    for (OrderGoodsEntity goodsEntity : order.getList()) {
                        if (goodsEntity.isSelected()) {
                            if (TextUtils.isEmpty(refundGoodsId)) {
                                refundGoodsId.append(goodsEntity.getId());
                                goodsNum.append(goodsEntity.inputNum);
                            } else {
                                refundGoodsId.append(",").append(goodsEntity.getId());
                                goodsNum.append(",").append(goodsEntity.inputNum);
                            }
                        }
                    }
                }
                // Goods are checked before the reason, so with neither chosen only the goods toast
                // appears.
                if (TextUtils.isEmpty(refundGoodsId)) {
                    UiHelper.showToast(context, "请选择退款商品");
                    return;
                }
                if (reason.isEmpty()) {
                    UiHelper.showToast(context, "请选择退款原因");
                } else {
                    StringBuilder sbImages = new StringBuilder();
                    // An empty uploadedPhotos list gives an empty images string.
                    for (String s : uploadedPhotos) {
                        if (sbImages.toString().isEmpty()) {
                            sbImages.append(s);
                        } else {
                            sbImages.append(",").append(s);
                        }
                    }
                    String userId = UserDataHelper.currentUserId(); // 用户id
                    int orderId = order.getId(); // 订单id
                    String images = sbImages.toString(); // 图片路径
                    String goodsId = refundGoodsId.toString(); // 商品id
                    String goodsNums = goodsNum.toString(); // 商品数量
                    activity.showLoading("加载中");
                    // selectedMoney is sent as Double text, so 20 becomes "20.0".
                    presenter.payOrder(userId, orderId, reason, remark, images, selectedMoney + "", goodsId, goodsNums, activity);
                }
                break;
        }
    }

    @Subscribe
    public void updateAction(String action) {
        switch (action) {
            case "refresh_shopping_cart_money":
                // Resetting first stops repeated events from stacking totals.
                selectedMoney = defaultValue;
                boolean allGoodsSelected = true;
                if (order.getType() == 4) {
                    List<OrderEntityListDetail> smallOrderEntityList = order.getSmallOrder();
                    if (smallOrderEntityList != null) {
                        for (OrderEntityListDetail shop : smallOrderEntityList) {
                            List<OrderEntityListDetail.ListBean> goodsList = shop.getList();
                            for (int i = 0; i < goodsList.size(); i++) {
                                OrderEntityListDetail.ListBean goodsEntity = goodsList.get(i);
                                if (goodsEntity.isSelected()) {
                                    // Unit price is the paid money divided by the bought count,
                                    // times the refund quantity: paid 30 for 3 items, refunding 2,
                                    // adds parseMoney(20.0).
                                    selectedMoney += PriceFormat.parseMoney(
                                            goodsEntity.getPayMoney() / goodsEntity.getNum() * goodsEntity.inputNum);

                                } else {
                                    // One unselected item anywhere in the order is enough for the
                                    // title to offer select-all.
                                    allGoodsSelected = false;
                                }
                            }
                        }
                    }
                } else {
                    List<OrderGoodsEntity> goodsEntities = order.getList();
                    if (goodsEntities != null) {
                        for (OrderGoodsEntity goodsEntity : goodsEntities) {
                            if (goodsEntity.isSelected()) {
                                selectedMoney += PriceFormat.parseMoney(
                                        goodsEntity.getPayMoney() / goodsEntity.getNum() * goodsEntity.inputNum);
                            } else {
                                allGoodsSelected = false;
                            }
                        }
                    }
                }

                titleBar.setRightTitle(allGoodsSelected ? "取消全选" : "全选");

                // The total is shown after the ¥ sign, formatted by PriceFormat.formatMoney.
                tvRefundMoney.setText(String.format("¥%1$s", PriceFormat.formatMoney(selectedMoney)));

                break;
        }
    }
}
