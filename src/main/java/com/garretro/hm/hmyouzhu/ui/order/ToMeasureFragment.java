/*
 * Drives the screen for an order that is awaiting measurement. It shows the order's goods,
 * collects up to six measurement pictures and six photography pictures from the camera or the
 * album, and uploads each picture, adding the returned URL to the matching grid. It also gathers
 * custom pay items from a child screen, and then either saves everything as a local draft keyed by
 * the order code or submits it through the presenter. initData restores quantities from any cached
 * draft, and the presenter callbacks showAreaChoices and showWorkMoney then fill pictures, remarks
 * and pay, with draft data applied after server data. Shared state ties these steps together: each
 * grid has a paths list ending in an "add_photo" marker beside a URL-only list, a flag picks which
 * grid the next upload joins, and three strings hold the pay items. EventBus is registered in
 * initViews and unregistered in onDestroyView, bracketing the three subscriber methods.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CustomPayAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.MeasureGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity_copy;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderMessuseEntity;
import com.garretro.hm.hmyouzhu.model.event.UpMeasureSpecEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;
import com.zhihu.matisse.Matisse;

import app.dialog.ActionSheetDialog;
import app.util3.ImageCompressor;
import app.util3.MarketCache;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.ListUtils;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.order.view.EmptyOrderListView;
import app.order.view.OrderProgressObservable;
import preview.ImagePreviewBuilder;
import io.reactivex.functions.Consumer;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.util.AppUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待勘测订单
 */
public class ToMeasureFragment extends MVPBaseFragment<OrderPresenter> {
    public static final int defaultCode = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.rv_measure_photo)
    RecyclerView rvMeasurePhoto;
    @BindView(R.id.et_measure_remark)
    EditText etMeasureRemark;
    @BindView(R.id.et_camera_remark)
    EditText etCameraRemark;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_other_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;

    /**
     * Adapter over measurePhotoPaths. It gets the "add_photo" marker appended only when it is
     * first created, so later refreshes rely on callers re-adding the marker.
     */
    private SelectPhotoAdapter measurePhotoAdapter;
    private SelectPhotoAdapter photographPhotoAdapter;
    /**
     * Holds what the measurement grid shows: uploaded URLs followed by one "add_photo" marker
     * entry. Uploads insert at index 0, so the marker stays last.
     */
    private List<String> measurePhotoPaths = new ArrayList<>();
    /**
     * Holds only the uploaded measurement URLs, in the same order as measurePhotoPaths without the
     * marker. The size limit, previews, drafts and submission all read this list.
     */
    private List<String> measurePhotoList = new ArrayList<>();
    private List<String> photographPhotoPaths = new ArrayList<>();

    private OrderListEntity orderEntity;
    private MeasureGoodsAdapter goodsAdapter;
    /**
     * Holds the last local picture path taken from a camera, album or crop result in
     * onActivityResult. It is reset to null when a result has no usable file.
     */
    private String photoPath = null;

    private List<String> photographPhotoList = new ArrayList<>();
    /**
     * Holds the draft read from MarketCache under the order code, or null when no draft exists.
     * When present, it overrides server quantities, pictures, remarks and pay items.
     */
    private OrderMessuseEntity orderMessuse;

    /**
     * Callers must put the order under the "order_info" key, because initViews reads it from there
     * and initData dereferences it without a null check.
     */
    public static ToMeasureFragment newInstance(Bundle args) {
        ToMeasureFragment fragment = new ToMeasureFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
        // Every later step reads orderEntity, so a missing "order_info" argument fails in
        // initData.
        orderEntity = getArguments().getParcelable("order_info");
        // Registration here is matched by the unregister in onDestroyView. Without it, the
        // @Subscribe methods below never receive the refresh and spec events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_measure;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The group name row is shown only for type 2 orders.
        tvGroupName.setVisibility(orderEntity.getType()==2 ? View.VISIBLE : View.GONE);
        tvGroupName.setText(orderEntity.getGroupName());
        // The same order code is the key the save button writes to and the submit-success callback
        // clears with null. A non-null result is therefore an unsent draft.
        orderMessuse = (OrderMessuseEntity) MarketCache.getInstance().readObject(orderEntity.getCode());
        // Type 4 orders group their goods into sub-orders, each with its own item list, and use a
        // different adapter from the flat goods list.
        if(orderEntity.getType()==4){
            List<OrderEntityListDetail> smallOrder = orderEntity.getSmallOrder();
            OrderGoodsAdapter_copy orderGoodsAdapter = new OrderGoodsAdapter_copy(context, smallOrder,R.layout.recycler_item_order_car_root_copy_order,true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvOrderGoods.setLayoutManager(layoutManager);
            rvOrderGoods.setHasFixedSize(true);
            rvOrderGoods.setNestedScrollingEnabled(false);
            rvOrderGoods.setAdapter(orderGoodsAdapter);
            // total counts item rows across all sub-orders, not quantities. For example,
            // sub-orders with 3 and 2 items give 5.
            int total=0;
            int offset=0;
            for(int i=0;i<smallOrder.size();i++){
                total +=smallOrder.get(i).getList().size();
                if(orderMessuse!=null){
                    List<OrderEntityListDetail.ListBean> list = smallOrder.get(i).getList();
                    // The draft keeps one flat nums list across all sub-orders, and each
                    // sub-order takes its own run of it in order.
                    List<Double> nums = orderMessuse.getNums();
                    // The bound offset+j<nums.size() stops early when the draft is shorter. For
                    // example, sub-orders of 3 and 2 items with 4 saved numbers restore all three
                    // in the first sub-order and only the first item of the second. The remaining
                    // item keeps its server number.
                    if(nums!=null && nums.size()>0){
                        for(int j =0;j<list.size() && offset+j<nums.size();j++){
                            list.get(j).setNum(nums.get(offset+j));
                        }
                    }
                    // The offset advances by the whole list size even when the numbers run out, so
                    // each sub-order stays aligned with the flattened order the save step writes.
                    offset += list.size();
                }

            }
            // The money shown is the order's stored total, not price times restored quantity. The
            // refresh events recompute it later.
            tvOrderTotal.setText(String.format("共含%1$s件商品  合计¥%2$s",total, PriceFormat.formatMoney(orderEntity.getMoney())));

        }else {
        // Non-type-4 orders keep a flat goods list bound to MeasureGoodsAdapter.
        List<OrderGoodsEntity> goodsEntityList = orderEntity.getList();
            if (ListUtils.isNotEmpty(goodsEntityList)) {
                setupGoodsList(goodsEntityList);
                // The count here is the number of goods entries. For example, 3 entries with
                // quantities 2, 1 and 4 still show 3.
                tvOrderTotal.setText(String.format("共含%1$s件商品  合计¥%2$s", goodsEntityList.size(), PriceFormat.formatMoney(orderEntity.getMoney())));
                // Draft numbers are applied by index, in the same order the save step collects
                // them from this list, so entry i of nums belongs to goods entry i.
                if(orderMessuse!=null) {
                    for (int i = 0; i < goodsEntityList.size(); i++) {
                        goodsEntityList.get(i).setNum(orderMessuse.getNums().get(i));
                    }
                }
            }
        }
        // Both grids are created here with just the "add_photo" marker. Later presenter callbacks
        // or uploads fill them.
        setupMeasurePhotoList();
        setupPhotographPhotoList();
        OrderPresenter orderPresenter = presenter;
        int orderId = orderEntity.getId();
        int status = orderEntity.getStatus();
        // Progress for this order id is produced on the IO scheduler and delivered on the main
        // thread to an ItemClickListener that holds the presenter and the order status.
        Observable.create(new OrderProgressObservable(orderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ItemClickListener(orderPresenter, status));

    }

    /**
     * 查看商品
     */
    private void setupGoodsList(List<OrderGoodsEntity> goodsList) {
        // Only the first call creates and binds the adapter. Later calls just notify the existing
        // adapter and ignore the list argument, so callers must mutate the list already bound
        // rather than pass a new one.
        if (goodsAdapter == null) {
            goodsAdapter = new MeasureGoodsAdapter(context, goodsList, R.layout.recycler_item_to_measure_goods);
            rvOrderGoods.setLayoutManager(createVerticalLayoutManager());
            rvOrderGoods.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拍照记录
     */
    private void setupPhotographPhotoList() {
        // The marker is added only on first creation, which is why showAreaChoices clears the
        // paths list and re-adds "add_photo" before calling back in here.
        if (photographPhotoAdapter == null) {
            photographPhotoPaths.add("add_photo");
            photographPhotoAdapter = new SelectPhotoAdapter(context, photographPhotoPaths,photographPhotoList,
                    R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
            // Both grids show four cells per row. The layout manager is also passed to the preview
            // so thumbnail positions can be looked up.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            rvSelectPhoto.setLayoutManager(layoutManager);
            rvSelectPhoto.setHasFixedSize(true);
            rvSelectPhoto.setNestedScrollingEnabled(false);
            rvSelectPhoto.setAdapter(photographPhotoAdapter);
            // The marker cell triggers the add flow, and any other cell opens the full-screen
            // preview at that adapter position.
            photographPhotoAdapter.setAddPhotoListener(() -> onAddPhotographPhotoClick());
            photographPhotoAdapter.setOnItemClickListener((view, position) -> previewPhotographPhoto(layoutManager, view, position));
        } else {
            photographPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 测量记录
     */
    private void setupMeasurePhotoList() {
        // Mirrors the photography setup for the measurement grid, with its own marker, lists and
        // click handlers.
        if (measurePhotoAdapter == null) {
            measurePhotoPaths.add("add_photo");
            measurePhotoAdapter = new SelectPhotoAdapter(context, measurePhotoPaths, measurePhotoList,
                    R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            rvMeasurePhoto.setLayoutManager(layoutManager);
            rvMeasurePhoto.setHasFixedSize(true);
            rvMeasurePhoto.setNestedScrollingEnabled(false);
            rvMeasurePhoto.setAdapter(measurePhotoAdapter);
            measurePhotoAdapter.setAddPhotoListener(() -> onAddMeasurePhotoClick());
            measurePhotoAdapter.setOnItemClickListener((view, position) -> previewMeasurePhoto(layoutManager, view, position));
        } else {
            measurePhotoAdapter.notifyDataSetChanged();
        }
    }

    /** 添加照片开关 */
    private boolean addingMeasurePhoto = false;

    /**
     * 添加测量照片
     */
    void onAddMeasurePhotoClick() {
        // The limit is six uploaded pictures, and the picker is told how many remain. For example,
        // with 4 uploaded it allows 2 more.
        if (measurePhotoList.size() == 6) {
            UiHelper.showToast(context, "图片数量已达限制！");
            return;
        }
        // The shared flag is set before the picker opens because the upload callback reads it to
        // choose the grid for each returned URL.
        addingMeasurePhoto = true;
        showPhotoPicker(6-measurePhotoList.size());
    }

    /**
     * 添加拍照照片
     */
    public void onAddPhotographPhotoClick() {
        // Same six-picture limit, applied to the photography list.
        if (photographPhotoList.size() == 6) {
            UiHelper.showToast(context, "图片数量已达限制！");
            return;
        }
        // false routes the following uploads to the photography grid.
        addingMeasurePhoto = false;
        showPhotoPicker(6-photographPhotoList.size());
    }

    /**
     * Builds one preview entry per uploaded URL, with the on-screen bounds of its grid cell for
     * the opening animation. The marker sits last, so URL index i matches adapter position i, and
     * position can be used directly as the starting index.
     */
    public void previewMeasurePhoto(GridLayoutManager layoutManager, View view, int position) {
        ArrayList imageInfoList = new ArrayList<>();
        for (int i = 0; i < measurePhotoList.size(); i++) {
            Rect bounds = new Rect();
            View thumbView = layoutManager.findViewByPosition(i);
            // Cells that are not laid out return null and keep an empty Rect. Visible cells take
            // their global rectangle shifted up by ScreenAdapter.scaleHeight(16).
            if (thumbView != null) {
                thumbView.getGlobalVisibleRect(bounds);
                bounds.offset(0, -ScreenAdapter.scaleHeight(16));
            }
            DefaultViewInfo info = new DefaultViewInfo(measurePhotoList.get(i), bounds);
            imageInfoList.add(info);
        }
        ImagePreviewBuilder builder = ImagePreviewBuilder.from(activity);
        builder.setData(imageInfoList);
        builder.setCurrentIndex(position);
        builder.setPlaceholder(R.drawable.icon_placeholder);
        builder.start();
    }

    /**
     * Same preview building as previewMeasurePhoto, applied to the photography URLs.
     */
    private void previewPhotographPhoto(GridLayoutManager layoutManager, View view, int position) {
        ArrayList imageInfoList = new ArrayList<>();
        for (int i = 0; i < photographPhotoList.size(); i++) {
            Rect bounds = new Rect();
            View thumbView = layoutManager.findViewByPosition(i);
            if (thumbView != null) {
                thumbView.getGlobalVisibleRect(bounds);
                bounds.offset(0, -ScreenAdapter.scaleHeight(16));
            }
            DefaultViewInfo info = new DefaultViewInfo(photographPhotoList.get(i), bounds);
            imageInfoList.add(info);
        }
        ImagePreviewBuilder builder = ImagePreviewBuilder.from(activity);
        builder.setData(imageInfoList);
        builder.setCurrentIndex(position);
        builder.setPlaceholder(R.drawable.icon_placeholder);
        builder.start();
    }

    /**
     * 选择照片
     */
    private void showPhotoPicker(int maxImage) {
        // The sheet cannot be dismissed by touching outside or with back, so the user must choose
        // one of the two items. Only the album path uses maxImage, while the camera path takes one
        // picture.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1", which -> {
            requestCameraPermission();
        });
        dialog.addSheetItem("从相册选择", "#414141", which->{
            requestStoragePermission(maxImage);
        });
        dialog.show();
    }

    /**
     * On grant, the album opens with at most maxImage selections. On denial, a settings hint toast
     * appears only when the library reports the quick flag, and otherwise nothing happens.
     */
    public void requestStoragePermission(int maxImage) {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        startAlbum(maxImage, false);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick)
                            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-示例家居-权限进行开启!");
                    }
                });
    }

    /**
     * On grant, startCamera is called. The picture comes back through onActivityResult, where case
     * 2 reads cameraFile.
     */
    void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        startCamera();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick)
                            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-示例家居-权限进行开启!");
                    }
                });
    }

    /**
     * Request code 17 is the code used with startForResult when opening the custom pay screen, so
     * this handles that screen's returned pay data.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if(requestCode ==17 && data !=null){
            // Any result other than RESULT_OK leaves the previous pay data untouched.
            if(RESULT_OK!= resultCode ){
                return;
            }
            // The three returned strings replace the current pay data, using the same layout the
            // save and submit steps read: comma-separated remarks and amounts, with '#'-separated
            // picture groups.
            workRemark = data.getString("workRemark");
            workMoney = data.getString("workMoney");
            pictureList = data.getString("pictureList");
            tvTotalMoney.setText("");
            // The total adds up a comma-separated list. For example "120,30" shows 150.
            if(workMoney!=null && workMoney.contains(",")){
                // Each part is parsed with Double.valueOf and summed through
                // PriceFormat.parseMoney before formatting.
                double sum = 0;
                for (String str : workMoney.split(",")) sum += PriceFormat.parseMoney(Double.valueOf(str));
                tvTotalMoney.setText(String.format("￥%s", PriceFormat.formatMoney(sum)));
            }else if(TextUtils.isEmpty(workMoney)){
                // An empty money string leaves the total blank rather than showing zero.
                tvTotalMoney.setText("");
            }else {
                tvTotalMoney.setText(String.format("￥%s", PriceFormat.formatMoney(Double.valueOf(workMoney))));
            }
            android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("工艺备注>>>").append(workRemark).append("\n工艺费>>>"), workMoney);
        }

    }

    /**
     * Comma-separated remarks, one per custom pay item, in the same order as workMoney.
     */
    private String workRemark;
    /**
     * Comma-separated amounts, one per custom pay item. An item whose money is blank can leave an
     * empty trailing part.
     */
    private String workMoney;
    /**
     * '#'-separated groups of comma-separated picture URLs, one group per pay item. It starts as
     * "" so splitting works before any pay data arrives.
     */
    private  String pictureList = "";

    @Override
    protected OrderPresenter createPresenter() {
        // Each callback below dismisses the loading indicator first, so any loading shown before a
        // presenter call is cleared on every outcome these callbacks cover.
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void showGoodsGroup(GoodsGroupEntity result) {
                activity.dismissLoading();
                // The third argument is 1 for type 2 orders and 2 otherwise.
                ShoppingCarAddDialog dialog = new ShoppingCarAddDialog(context, result, orderEntity.getType() == 2 ? 1 : 2);
                dialog.createDialog();
                dialog.bindSpecs();
                dialog.setConfirmListener(new ShoppingCarAddDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(String skuIds, String skuName, String specs, String nums) {
                        // 选择的区域
                        orderEntity.setPlace(skuName);
                        // The i-th part of each comma list is applied to the i-th goods entry. If
                        // any list has fewer parts than there are goods, or an id does not parse,
                        // the exception is caught and the "goods changed" toast is shown instead.
                        try {
                            List<OrderGoodsEntity> goodsEntityList = orderEntity.getList();
                            List<String> skuIdArr = Arrays.asList(skuIds.split(","));
                            List<String> specArr = Arrays.asList(specs.split(","));
                            List<String> numArr = Arrays.asList(nums.split(","));
                            if (ListUtils.isNotEmpty(goodsEntityList)) {
                                for (int i = 0; i < goodsEntityList.size(); i++) {
                                    OrderGoodsEntity entity = goodsEntityList.get(i);
                                    entity.setSkuId(Integer.valueOf(skuIdArr.get(i)));
                                    entity.setNum(Double.valueOf(specArr.get(i)));
                                    entity.setSkuName(numArr.get(i));
                                }
                                // The entries were changed in place, so this only needs to notify
                                // the existing adapter.
                                setupGoodsList(goodsEntityList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UiHelper.showToast(context, "商品信息已变更，无法修改规格、数量");
                        }
                    }

                    @Override
                    public void onAddressClick() {
                    }

                });
                // 是否显示地址栏，规格
                dialog.setStep(1);
                // Address selection and money are hidden in this dialog.
                dialog.setSelectAddressVisible(false);
                dialog.setMoneyVisible(false);
                dialog.show();
            }

            @Override
            public void showModel(String result) {
                activity.dismissLoading();
                // A null result shows a generic submit-failed toast, and any other text is shown
                // as is.
                UiHelper.showToast(context,result == null ? "提交失败，请重试!" : result);
            }

            @Override
            public void showError(String error) {
                activity.dismissLoading();
                UiHelper.showToast(context, error);
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            // After a successful submit, the draft is cleared by writing null under the order
            // code, so reopening the order does not restore stale data. The order list is then
            // told to refresh, and the screen closes.
            @Override
            public void onSaveRecordSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交成功!");
                MarketCache.getInstance().writeObject(orderEntity.getCode(),null);
                EventBus.getDefault().post("refresh_order_list");
                pop();
            }

            // Server lists, when non-null, replace each grid's contents and re-add the marker
            // last. Both remark fields are set in either block.
            @Override
            public void showAreaChoices(List<String> measureList, List<String> photoList, String measureRemark, String cameraRemark) {

                if (measureList!=null ) {
                    measurePhotoPaths.clear();
                    measurePhotoPaths.addAll(measureList);
                    measurePhotoPaths.add("add_photo");
                    measurePhotoList.clear();
                    measurePhotoList.addAll(measureList);
                    etMeasureRemark.setText(measureRemark);
                    etCameraRemark.setText(cameraRemark);
                    setupMeasurePhotoList();
                }
                if (photoList !=null){
                    photographPhotoPaths.clear();
                    photographPhotoPaths.addAll(photoList);
                    photographPhotoPaths.add("add_photo");
                    photographPhotoList.clear();
                    photographPhotoList.addAll(photoList);
                    etMeasureRemark.setText(measureRemark);
                    etCameraRemark.setText(cameraRemark);
                    setupPhotographPhotoList();
                }
                // The draft block runs last, so a saved draft overrides the server pictures and
                // remarks just applied.
                if(orderMessuse!=null){
                    List<String> objectMeasure = orderMessuse.getMeasurementrecordimgList();
                    List<String> photographicrecordimgList = orderMessuse.getPhotographicrecordimgList();
                    String measure = orderMessuse.getMeasure();
                    String camera = orderMessuse.getCamera();

                    measurePhotoPaths.clear();
                    // The draft lists are added without null checks. The save button always stores
                    // both picture lists, possibly empty.
                    measurePhotoPaths.addAll(objectMeasure);
                    measurePhotoPaths.add("add_photo");
                    measurePhotoList.clear();
                    measurePhotoList.addAll(objectMeasure);
                    etMeasureRemark.setText(measure);
                    etCameraRemark.setText(camera);

                    photographPhotoPaths.clear();
                    photographPhotoPaths.addAll(photographicrecordimgList);
                    photographPhotoPaths.add("add_photo");
                    photographPhotoList.clear();
                    photographPhotoList.addAll(photographicrecordimgList);

                    // Only the remark string is restored here. Money and picture groups are
                    // rebuilt from the draft's pay items in showWorkMoney.
                    workRemark = orderMessuse.getWorkRemark();

                    setupMeasurePhotoList();
                    setupPhotographPhotoList();
                }
            }

            // Server remark and money are taken first, and the total shows amountMoney, with empty
            // treated as "0". When the draft has pay items, all three pay strings and the total
            // are rebuilt from those items instead.
            @Override
            public void showWorkMoney(String workRemark, String workMoney, String amountMoney) {

                ToMeasureFragment.this.workRemark = workRemark;
                ToMeasureFragment.this.workMoney = workMoney;

                if(TextUtils.isEmpty(amountMoney)){
                    amountMoney="0";
                }
                tvTotalMoney.setText(String.format("￥%s", PriceFormat.formatMoney(Double.valueOf(amountMoney))));
                if(ToMeasureFragment.this.orderMessuse!=null){
                    List<CustomPayEntity_copy> customPayEntityList = orderMessuse.getCustomPayEntityList();
                    if(customPayEntityList!=null ) {
                        double tempMoney = 0;
                        StringBuilder remarkBuilder = new StringBuilder();
                        StringBuilder moneyBuilder = new StringBuilder();
                        StringBuilder pictureBuilder = new StringBuilder();

                        // Example: items ("a", "100", [u1,u2]) and ("b", "50", [u3]) give
                        // workRemark "a,b", workMoney "100,50", total 150, and picture builder
                        // "#u1,u2#u3".
                        for (int i=0;i<customPayEntityList.size();i++){
                            String workMoneyStr = customPayEntityList.get(i).getWorkMoney();
                            List<String> pic = customPayEntityList.get(i).getPic();
                            // A blank amount counts as 0 in the total, but the raw blank value is
                            // still appended to workMoney. For example, amounts "100" and "" give
                            // "100," and a total of 100.
                            if(TextUtils.isEmpty(workMoneyStr)){
                                workMoneyStr = "0";
                            }
                            tempMoney = tempMoney + PriceFormat.parseMoney(Double.valueOf(workMoneyStr));

                            if(i == customPayEntityList.size()-1) {
                                remarkBuilder.append(customPayEntityList.get(i).getWorkRemark());
                                moneyBuilder.append(customPayEntityList.get(i).getWorkMoney());
                            } else {
                                remarkBuilder.append(customPayEntityList.get(i).getWorkRemark());
                                remarkBuilder.append(",");
                                moneyBuilder.append(customPayEntityList.get(i).getWorkMoney());
                                moneyBuilder.append(",");
                            }

                            StringBuilder two = new StringBuilder();
                            // Items with a null picture list add no group, while an empty list
                            // adds an empty group after '#'.
                            if(pic!=null) {
                                for (int j = 0; j < pic.size(); j++) {
                                    String oneUrl = pic.get(j);
                                    if (two.toString().isEmpty()) {
                                        two.append(oneUrl);
                                    } else {
                                        two.append(",");
                                        two.append(oneUrl);
                                    }
                                }
                                // Both branches start each group with '#', so the builder always
                                // begins with '#'. That leading character is stripped below.
                                if (pictureBuilder.toString().isEmpty()) {
                                    pictureBuilder.append("#" + two.toString());
                                } else {
                                    pictureBuilder.append("#");
                                    pictureBuilder.append(two.toString());
                                }
                            }
                        }
                        ToMeasureFragment.this.workRemark = remarkBuilder.toString();
                        ToMeasureFragment.this.workMoney = moneyBuilder.toString();
                        // substring(1) drops the leading '#', turning "#u1,u2#u3" into "u1,u2#u3".
                        // When no item had a picture list, pictureList keeps its previous value.
                        if(pictureBuilder.length()>=1) {
                            ToMeasureFragment.this.pictureList = pictureBuilder.toString().substring(1);
                        }
                        tvTotalMoney.setText(String.format("￥%s", PriceFormat.formatMoney(tempMoney)));
                    }
                }
            }

        });
    }

    /** 草稿保存结果 */
    void onDraftSaved(Boolean success) {
        // Receives the boolean that MarketCache.writeObject returned. Only a successful save
        // closes the screen, and a failure keeps the user's input on screen.
        if (success) {
            UiHelper.showToast(activity, "保存成功");
            pop();
        } else {
            UiHelper.showToast(activity, "保存失败");
        }
    }


    /**
     * Wraps a local path in a File for upload. It is called from the album flow with the
     * compressed image path.
     */
    @SuppressLint("CheckResult")
    public void uploadImageByPath(String picPath) {
        File mFile = new File(picPath);
        uploadImage(mFile);
    }

    /** 上传图片 */
    @SuppressLint("CheckResult")
    private void uploadImage(final File file) {
        // Builds the multipart parts for the file, using the form field name "file" and a
        // multipart/form-data body.
        List<MultipartBody.Part> parts = AppUtils.addFilePart(file,
                android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file, android.support.v4.media.CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM),
                "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));

        ApiClient.getApiService()
                .uploadFile(parts)
                .compose(new IoSchedulerTransformer<>())
                .doOnNext(new Consumer<HttpResult<String>>() {
                    @Override
                    public void accept(HttpResult<String> result) throws Exception {
                        file.delete();
                    }
                })
                .subscribeWith(new ApiObserver<String>() {

                    @Override
                    public void onFailure(Throwable e) {
                        // Transport failures go to the presenter's error handling. API errors show
                        // the server message, or a default upload-failed toast when it is null.
                        presenter.handleError(e);
                        hideLoading();
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        activity.dismissLoading();
                        hideLoading();
                        UiHelper.showToast(context, msg == null ? "图片上传失败，请重试!" : msg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        AppUtils.logMessage("服务器返回图片地址>>>", t);
                        hideLoading();
                        // The flag is read when each response arrives, so every upload follows
                        // whichever grid's add button was pressed most recently.
                        if(addingMeasurePhoto){
                            measurePhotoPaths.add(0, t);
                            measurePhotoList.add(0, t);
                            if (measurePhotoAdapter != null) {
                                measurePhotoAdapter.notifyDataSetChanged();
                            }
                        }else {
                            photographPhotoPaths.add(0, t);
                            photographPhotoList.add(0, t );
                            if (photographPhotoAdapter != null) {
                                photographPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2: {
                // 拍照
                if (cameraFile == null || !cameraFile.exists()) {
                    // No file at cameraFile means the capture was cancelled or failed, so nothing
                    // is uploaded.
                    photoPath = null;
                } else {
                    photoPath = cameraFile.getAbsolutePath();
                    android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), photoPath);
                }
                if (photoPath != null) {
                    uploadImage(new File(photoPath));
                }
            }
            break;
            case 3:// 去选择图片
                // Each picked image gets its own chain that compresses it and uploads the result.
                // The SystemClock.sleep blocks the calling thread for 100 ms per image, so five
                // images pause it for half a second.
                if (data != null) {
                    List<String> imagePaths = Matisse.obtainPathResult(data);
                    for (String path : imagePaths) {
                        photoPath = path;
                        if (photoPath != null) {
                            SystemClock.sleep(100L);
                            Observable.just(1)
                                    .compose(new IoSchedulerTransformer<>())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer data) throws Exception {
                                            android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("从相册选的路径>>>>>>>"), path);
                                            String newPath = ImageCompressor.compressImage(path);
                                            uploadImageByPath(newPath);
                                        }
                                    });
                        }
                    }
                } else {
                    // A null intent means the album was closed without a choice.
                    photoPath = null;
                }
                break;
            case 69:
                // The crop result carries its output Uri as an intent extra. A missing file shows
                // a retry toast and returns before any upload.
                if (data!=null){
                    final Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                    if(resultUri!=null){
                        photoPath = resultUri.getPath();
                        Logger2.logError(android.support.v4.media.CommonHelpers.newBuilder("上传图片路径: ").append(photoPath).toString());
                        File resultFile = new File(photoPath);
                        if (!resultFile.exists()) {// 图片不存在
                            UiHelper.showToast(context, "获取图片路径失败了，请重试!");
                            return;
                        }
                        uploadImage(resultFile);
                    }
                }
                break;
        }

    }

    /**
     * One handler serves the three buttons: save a draft, submit the record, or open the custom
     * pay editor.
     */
    @OnClick({R.id.btn_submit,R.id.rl_custom_pay,R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 保存为草稿
            case R.id.btn_save:
                // The draft records both picture lists, both remark texts, the pay items and the
                // current quantities, so initData and showAreaChoices can restore them later.
                OrderMessuseEntity entity = new OrderMessuseEntity();
                entity.setMeasurementrecordimgList(measurePhotoList);
                entity.setPhotographicrecordimgList(photographPhotoList);
                entity.setMeasure(etMeasureRemark.getText().toString());
                entity.setCamera(etCameraRemark.getText().toString());

                entity.setWorkRemark(workRemark);
                if(workRemark!=null && workMoney!=null) {
                    String[] workRemarkStrings = workRemark.split(",");
                    String[] workMoneyStrings = workMoney.split(",");
                    // Each '#' group in pictureList holds the pictures of one pay item, and a
                    // missing group gives that item no pictures. For example "a,b#c" gives "a,b"
                    // for item 0 and "c" for item 1.
                    String[] rawStrings = pictureList.split("#");
                    // The item count is the smaller of the two lengths, and Java's split drops
                    // trailing empty parts. For example, workMoney "100," gives one amount, so
                    // remarks "a,b" produce a single item.
                    int itemCount = Math.min(workRemarkStrings.length, workMoneyStrings.length);
                    ArrayList<CustomPayEntity_copy> modelList = new ArrayList<>(itemCount);
                    for (int i = 0; i < itemCount; i++) {
                        CustomPayEntity_copy model = new CustomPayEntity_copy();
                        ArrayList<String> picList = new ArrayList<>();


                        model.setWorkMoney(workMoneyStrings[i]);
                        model.setWorkRemark(workRemarkStrings[i]);
                        String s = i < rawStrings.length ? rawStrings[i] : "";
                        List<String> itemPictures = new ArrayList<>();
                        if (!TextUtils.isEmpty(s)) {
                            itemPictures= Arrays.asList(s.split(","));
                        }
                        picList.addAll(itemPictures);
                        model.setPic(picList);

                        modelList.add(model);
                    }
                    entity.setCustomPayEntityList(modelList);
                }
                // Type 4 quantities are flattened across sub-orders in order, which is the layout
                // the offset loop in initData reads back. A null sub-order list returns without
                // saving or showing a toast.
                if(orderEntity.getType()== 4){
                    List<OrderEntityListDetail> smallOrder = orderEntity.getSmallOrder();
                    if(smallOrder == null){
                        return;
                    }else {
                        ArrayList<Double> nums =new ArrayList<>();
                        for(int j=0;j<smallOrder.size();j++){
                            List<OrderEntityListDetail.ListBean> list = smallOrder.get(j).getList();
                            if(list!=null){
                                for(int z =0;z<list.size();z++){
                                    nums.add(list.get(z).getNum());
                                }
                            }

                        }
                        entity.setNums(nums);
                    }
                }else {
                    // For flat orders, nums is set only when the goods list is non-empty, so an
                    // empty order stores no quantities.
                    List<OrderGoodsEntity> list = orderEntity.getList();
                    ArrayList<Double> nums = new ArrayList<>();
                    if (ListUtils.isNotEmpty(list)) {
                        for (OrderGoodsEntity item : list) {
                            nums.add(item.getNum());
                        }
                        entity.setNums(nums);
                    }
                }
                // The cache write goes through IoSchedulerTransformer, and its boolean result
                // decides the toast and whether the screen closes.
                Observable.just(1)
                        .compose(new IoSchedulerTransformer<>())
                        .map(tag -> MarketCache.getInstance().writeObject(orderEntity.getCode(), entity))
                        .subscribe(success -> onDraftSaved(success));
                break;
            case R.id.btn_submit:
                // Loading is shown before the parameters are built. Every presenter view callback
                // dismisses it.
                activity.showLoading("提交中...");
                // Photography URLs are joined with commas. For example, [u1,u2] gives "u1,u2", and
                // an empty list gives "".
                StringBuilder sbPhoto = new StringBuilder();
                for (String path : photographPhotoList) {
                    if (sbPhoto.toString().isEmpty()) {
                        sbPhoto.append(path);
                    } else {
                        sbPhoto.append(",");
                        sbPhoto.append(path);
                    }
                }
                // These three builders grow in step, one entry per goods item in the same order,
                // so the server can match id, quantity and SKU by position.
                StringBuilder goodsIds = new StringBuilder();
                StringBuilder goodsNums = new StringBuilder();
                StringBuilder skuIdParam = new StringBuilder();
                if(orderEntity.getType()== 4){
                    List<OrderEntityListDetail> smallOrder = orderEntity.getSmallOrder();
                    if(smallOrder == null){
                        return;
                    }else {
                        for(int j=0;j<smallOrder.size();j++){
                            List<OrderEntityListDetail.ListBean> list = smallOrder.get(j).getList();
                            if(list!=null){
                                for(int z =0;z<list.size();z++){
                                    OrderEntityListDetail.ListBean goodsEntity = list.get(z);
                                    if (goodsIds.toString().isEmpty()) {
                                        goodsIds.append(goodsEntity.getId());
                                    } else {
                                        goodsIds.append(",");
                                        goodsIds.append(goodsEntity.getId());
                                    }
                                    if (goodsNums.toString().isEmpty()) {
                                        // Quantities go through PriceFormat.formatPlain rather
                                        // than the default double text.
                                        goodsNums.append(PriceFormat.formatPlain(goodsEntity.getNum()));
                                    } else {
                                        goodsNums.append(",");
                                        goodsNums.append(PriceFormat.formatPlain(goodsEntity.getNum()));
                                    }
                                    if(skuIdParam.toString().isEmpty()){
                                        skuIdParam.append(goodsEntity.getSkuid());
                                    }else {
                                        skuIdParam.append(",");
                                        skuIdParam.append(goodsEntity.getSkuid());
                                    }
                                }
                            }

                        }
                    }
                }else {
                    // Flat orders build the same three lists from getSkuId, where type 4 items use
                    // getSkuid.
                    List<OrderGoodsEntity> goodsEntityList = orderEntity.getList();
                    if (ListUtils.isNotEmpty(goodsEntityList)) {
                        for (OrderGoodsEntity goodsEntity : goodsEntityList) {
                            if (goodsIds.toString().isEmpty()) {
                                goodsIds.append(goodsEntity.getId());
                            } else {
                                goodsIds.append(",");
                                goodsIds.append(goodsEntity.getId());
                            }
                            if (goodsNums.toString().isEmpty()) {
                                goodsNums.append(PriceFormat.formatPlain(goodsEntity.getNum()));
                            } else {
                                goodsNums.append(",");
                                goodsNums.append(PriceFormat.formatPlain(goodsEntity.getNum()));
                            }
                            if(skuIdParam.toString().isEmpty()){
                                skuIdParam.append(goodsEntity.getSkuId());
                            }else {
                                skuIdParam.append(",");
                                skuIdParam.append(goodsEntity.getSkuId());
                            }
                        }
                    }
                }

                StringBuilder sbUrlPhoto = new StringBuilder();
                for (String path : measurePhotoList) {
                    if (sbUrlPhoto.toString().isEmpty()) {
                        sbUrlPhoto.append(path);
                    } else {
                        sbUrlPhoto.append(",");
                        sbUrlPhoto.append(path);
                    }
                }
                // The measurement URLs are joined the same way as the photography ones, and the
                // remarks are trimmed before sending.
                String measurementrecordimg = sbUrlPhoto.toString();
                String photographicrecordimg = sbPhoto.toString();
                String measVale = AppUtils.getTrimmedText(etMeasureRemark);
                String camVale = AppUtils.getTrimmedText(etCameraRemark);

                // The place sent is the one set by the spec dialog's confirm. The flag after the
                // SKU ids is 1 whenever the status exceeds 1 and 0 otherwise, so status 2 gives 1
                // and status 1 gives 0.
                presenter.updateOrderRecord(UserDataHelper.currentUserId(), orderEntity.getId(), 1, orderEntity.getPlace(),
                        photographicrecordimg, workMoney, workRemark, goodsIds.toString(),goodsNums.toString(),
                        measVale, measurementrecordimg,camVale,skuIdParam.toString(),orderEntity.getStatus()>2 || orderEntity.getStatus()>1?1:0,pictureList);
                break;
            case R.id.rl_custom_pay:
                // Existing pay items are passed on with their index as the tag, using the same
                // shorter-of-two-lengths rule as the draft. With no pay data, the list key is left
                // out.
                Bundle data = new Bundle();
                if(workRemark!=null && workMoney!=null) {
                    String[] workRemarkStrings = workRemark.split(",");
                    String[] workMoneyStrings = workMoney.split(",");
                    int itemCount = Math.min(workRemarkStrings.length, workMoneyStrings.length);
                    ArrayList<CustomPayEntity> modelList = new ArrayList<>(itemCount);
                    for (int i = 0; i < itemCount; i++) {
                        CustomPayEntity model = new CustomPayEntity();
                        model.setWorkMoney(workMoneyStrings[i]);
                        model.setWorkRemark(workRemarkStrings[i]);
                        model.setTag(i);
                        modelList.add(model);
                    }
                    data.putParcelableArrayList("custom_other_price", modelList);
                }
                data.putInt("type", 1);
                data.putString("orderId", "" + orderEntity.getId());
                data.putBoolean("isMeasure",true);
                data.putString("pictureList1",pictureList);
                CustomPayFragment_copy customPayFragment = new CustomPayFragment_copy();
                customPayFragment.setArguments(data);
                // The adapter's static photo and selection lists are shared across instances, so
                // they are cleared to keep the new child screen from seeing choices left by an
                // earlier one.
                CustomPayAdapter_copy.photoLists.clear();
                CustomPayAdapter_copy.selectedLists.clear();
                // Code 17 routes the child's result to onFragmentResult.
                startForResult(customPayFragment, 17);
                break;
        }
    }

    /**
     * Receives plain string events. Only "refresh_order_measure_money" recomputes the total, and
     * other strings, including the "refresh_order_list" this fragment posts, pass through
     * unchanged.
     */
    @Subscribe
    public void updateAction(String action) {
        switch (action) {
            case "refresh_order_measure_money":
                // The total is the sum of price times quantity over the flat goods list. For
                // example, 50 × 2 plus 30 × 1.5 gives 145. The list is iterated without a null
                // check.
                double totalMoney = 0;
                List<OrderGoodsEntity> goodsEntityList = orderEntity.getList();
                for (OrderGoodsEntity goodsEntity : goodsEntityList) {
                    double price = goodsEntity.getPrice();
                    double num = goodsEntity.getNum();
                    totalMoney += price * num;
                }
                tvOrderTotal.setText(String.format("共含%1$s件商品  合计¥%2$s", goodsEntityList.size(), PriceFormat.formatMoney(totalMoney)));
                break;
        }
    }

    /**
     * Any RecordInfo event triggers a recount over the type 4 sub-orders. The event's content is
     * not read.
     */
    @Subscribe
    public void updateAction(RecordInfo action) {
        // count is the number of item rows and totalMoney is the sum of price times quantity. With
        // no sub-orders, both stay 0 and the text shows 0 items and 0 money.
        double totalMoney = 0;
        int count =0;
        if(orderEntity!=null){
            List<OrderEntityListDetail> smallOrder = orderEntity.getSmallOrder();
            if(smallOrder!=null && smallOrder.size()>0){
                for(int i=0;i<smallOrder.size();i++){
                    List<OrderEntityListDetail.ListBean> list = smallOrder.get(i).getList();
                    if(list!=null ) {
                        count += list.size();
                        for (int j = 0; j < list.size(); j++) {
                            double price = list.get(j).getPrice();
                            double num = list.get(j).getNum();
                            totalMoney += price * num;
                        }
                    }
                }
            }
        }
        tvOrderTotal.setText(String.format("共含%1$s件商品  合计¥%2$s", count, PriceFormat.formatMoney(totalMoney)));
    }


    /**
     * Views are unbound and the EventBus subscription made in initViews is removed, so events stop
     * reaching this fragment's views after they are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpMeasureSpecEvent(UpMeasureSpecEvent event) {
        // Type 2 orders reload the goods group. Other types reload a single goods item identified
        // by the event's goodsId.
        if(orderEntity.getType()==2){
            presenter.loadGoodsGroup(UserDataHelper.currentUserId(), orderEntity);
        }else {
            presenter.loadGoodsInfo(UserDataHelper.currentUserId(), event.goodsId, orderEntity);
        }
    }
}
