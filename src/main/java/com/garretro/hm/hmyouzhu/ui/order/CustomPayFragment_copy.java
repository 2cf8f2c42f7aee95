/*
 * Lets the user edit extra fee rows, each with a remark, an amount and photos, then either sends
 * them to the server or hands them back to the previous fragment. initViews reads the order id,
 * pay type, rows and a picture string from the arguments, and initData needs those fields, so
 * initViews must run first. initData then either fetches rows from the server or rebuilds each
 * row's photo lists from the picture string, and builds the adapter. Photo lists live in two
 * static maps on CustomPayAdapter_copy, keyed by each row's tag and shared with this fragment.
 * Tapping a row's photo slot opens a camera/album sheet, and each returned image is uploaded;
 * submitting joins the complete rows into comma- and '#'-separated strings.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.toast.UiHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CustomPayAdapter_copy;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ListUtils;
import app.dialog.ActionSheetDialog;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.util3.ImageCompressor;
import app.util3.PriceFormat;
import app.util.AppUtils;
public class CustomPayFragment_copy extends BaseFragment {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_work_pay)
    RecyclerView rvWorkPay;
    @BindView(R.id.ll_work_add)
    LinearLayout llWorkAdd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String orderId;
    private int payType;
    public static final int purchaseType = 0;
    /**
     * When true, rows and photos come from the arguments instead of from the server.
     */
    private boolean isMeasure;
    /**
     * One '#'-separated group per row, in row order, each group a comma-separated list of paths;
     * read from the "pictureList1" argument.
     */
    private String pictureList;

    List<CustomPayEntity> payEntities;
    CustomPayAdapter_copy payAdapter;

    /**
     * Set by the adapter's photo callback for the row whose photo slot was tapped.
     */
    List<String> photoPaths;
    List<String> selectedPaths;
    //标记点击列表第几项
    Integer currentItemIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_pay_copy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The maps are static, so they are emptied on each load; otherwise photos from an earlier
        // screen would stay attached to the same tags.
        CustomPayAdapter_copy.photoLists.clear();
        CustomPayAdapter_copy.selectedLists.clear();

        if (!isMeasure) {
            payEntities.clear();
            // Fetches the rows for this order, with payType sent as a string; TabDataObserver
            // receives the result.
            ApiClient.

                    getApiService().

                    payList(orderId, payType +

                            "").

                    compose(new IoSchedulerTransformer<>()).

                    subscribe(new TabDataObserver(this));
        }else {

            // Example: "a.jpg,b.jpg#c.jpg" gives row 0 two paths and row 1 one path; "#c.jpg"
            // gives row 0 an empty list. Group i is matched to payEntities.get(i), so there must
            // be at least as many rows as groups.
            if (!TextUtils.isEmpty(pictureList)) {

                String[] picList = pictureList.split("#");

                for (int i = 0; i < picList.length; i++) {

                    String item = picList[i];
                    // Arrays.asList gives a fixed-size list, so its paths are copied into two
                    // separate ArrayLists, one per map; changes to one map's list then leave the
                    // other map's list alone.
                    List<String> pathLists = new ArrayList<>();
                    List<String> pathListNew = new ArrayList<>();
                    List<String> selectedLists = new ArrayList<>();

                    if (!TextUtils.isEmpty(item)) {
                        pathLists = Arrays.asList(item.split(","));
                    }

                    selectedLists.addAll(pathLists);
                    pathListNew.addAll(pathLists);

                    // Keyed by the row's tag, not by its position, because the adapter and the
                    // submit code look photos up by tag.
                    CustomPayAdapter_copy.photoLists.put(payEntities.get(i).getTag(), selectedLists);
                    CustomPayAdapter_copy.selectedLists.put(payEntities.get(i).getTag(), pathListNew);

                }

            }

            setupAdapter(payEntities);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setStatusBarColor(R.color.title_bar_color);

        // 标题栏返回事件
        this.titleBar.setLeftLayoutClickListener(v -> pop());

        Bundle args = this.getArguments();

        // Arguments must be set; getArguments() returning null would make these reads throw.
        this.payType = args.getInt("type");

        this.orderId = args.getString("orderId");

        boolean isInstall = args.getBoolean("isInstall");
        ArrayList workPayList = args.getParcelableArrayList("work_pay_list");


        // Replaced by an empty list when absent, so the size() calls in initData and onViewClicked
        // always have a list.
        this.payEntities = args.getParcelableArrayList("custom_other_price");

        // 是否是测量费用保存的自定义费用
        this.isMeasure = args.getBoolean("isMeasure");
        this.pictureList = args.getString("pictureList1");

        if (payEntities == null) {
            payEntities = new ArrayList<>();
        }

        // Lets the list scroll together with its parent instead of on its own.
        rvWorkPay.setNestedScrollingEnabled(false);

    }


    /**
     * 选择拍照或从相册选择的弹窗
     */
    static void showPhotoDialog(CustomPayFragment_copy fragment, int maxSelectable) {
        // Only the album choice receives maxSelectable; the camera choice takes one photo per
        // request.
        ActionSheetDialog dialog = new ActionSheetDialog(fragment.activity);
        dialog.build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.addSheetItem("拍照", "#3994f1", which -> fragment.requestCameraPermission());
        dialog.addSheetItem("从相册选择", "#414141", which -> fragment.requestStoragePermission(maxSelectable));
        dialog.show();
    }


    /**
     * The first call creates the adapter, attaches it with a vertical layout and wires the photo
     * callback; later calls only refresh the rows. Exceptions are printed and otherwise ignored.
     */
    final void setupAdapter(List<CustomPayEntity> datas) {

        try {
            if (payAdapter == null) {

                payAdapter = new CustomPayAdapter_copy(activity, datas, R.layout.recycler_item_custom_pay_copy, activity);
                rvWorkPay.setLayoutManager(new LinearLayoutManager(activity));
                rvWorkPay.setAdapter(payAdapter);

                payAdapter.setPhotoListener(new CustomPayAdapter_copy.PhotoListener() {

                    @Override
                    public void onPhotosChanged(int keyIndex, List<String> photoPaths, List<String> selectedPaths) {
                        CustomPayFragment_copy.this.photoPaths = photoPaths;
                        CustomPayFragment_copy.this.selectedPaths = selectedPaths;
                        //点击列表中第几项
                        CustomPayFragment_copy.this.currentItemIndex = keyIndex;

                        // Example: a row with one selected photo opens the sheet with room for 3 -
                        // 1 = 2 more from the album.
                        showPhotoDialog(CustomPayFragment_copy.this, 3 - selectedPaths.size());

                    }
                });

            } else {
                payAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }


    }


    /**
     * Sends the file as a multipart form part named "file"; ImageUploadObserver receives the
     * result together with the file.
     */
    @SuppressLint("CheckResult")
    public void uploadImage(String finalPath) {
        File file = new File(finalPath);
        List<MultipartBody.Part> files =
                AppUtils.addFilePart(file, android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,

                        android.support.v4.media.CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM), "file",
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiClient.

                getApiService().

                uploadFiles(files).

                compose(new IoSchedulerTransformer<>()).subscribeWith(new ImageUploadObserver(CustomPayFragment_copy.this, file));

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 2 is the camera; the file held in cameraFile is uploaded only if it
            // exists on disk.
            case 2:  //拍照返回
                File file = this.cameraFile;
                String cameraPath = null;
                if (file != null && file.exists()) {
                    cameraPath = file.getAbsolutePath();
                    AppUtils.logMessage("相机拍摄图片路径>>>", cameraPath);
                }

                if (cameraPath != null) {
                    uploadImage(cameraPath);
                }
                break;

            // Request code 3 is the album picker; one upload is started for each non-null path it
            // returns.
            case 3:  // 相册返回

                if (data != null) {
                    for (final String path : Matisse.obtainPathResult(data)) {

                        if (path != null) {
                            // Waits 100 ms on the calling thread before each path, so the uploads
                            // are started spaced apart.
                            SystemClock.sleep(100);


                            // The single item only exists to trigger onSuccess, where the chosen
                            // image is compressed and the compressed copy is uploaded.
                            Observable.just(1).compose(new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber() {

                                @Override
                                public void onSuccess(Object o) {

                                    android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("从相册选的路径>>>>>>>"), path);

                                    // 图片压缩
                                    String finalPath = ImageCompressor.compressImage(path);
                                    uploadImage(finalPath);

                                }
                            });
                        }
                    }
                }

                break;
        }
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        XXPermissions.with(this.activity)
                .permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionListener(this));
    }

    /**
     * 请求存储权限
     *
     * @param maxSelectable 可选择的最大图片数量
     */
    private void requestStoragePermission(final int maxSelectable) {
        XXPermissions.with(this.activity)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionListener(this, maxSelectable));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the binding's unbind throws if it runs a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_work_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //添加费用
            case R.id.ll_work_add:

                // New rows can be added only while fewer than three exist.
                if (payEntities.size() >= 3) {
                    UiHelper.showToast(activity, "可添加额外费用已达上限");
                    return;
                }

                if (payEntities != null) {

                    // Every existing row must have both a remark and an amount before another row
                    // can be added.
                    for (int i = 0; i < payEntities.size(); i++) {

                        String remark = payEntities.get(i).getWorkRemark();
                        String price = payEntities.get(i).getWorkMoney();

                        if (TextUtils.isEmpty(remark) || TextUtils.isEmpty(price)) {
                            UiHelper.showToast(activity, "请将当前内容或者金额填充完整");
                            return;
                        }
                    }
                }
                CustomPayEntity workPay = new CustomPayEntity();
                // The tag is the row count before adding, e.g. with two rows the new row gets tag
                // 2; it is the key into the adapter's photo maps.
                workPay.setTag(payEntities.size());
                payEntities.add(workPay);
                if (payAdapter != null) {
                    payAdapter.notifyDataSetChanged();
                }
                break;
            //提交
            case R.id.btn_submit:
                if (payEntities != null) {
                    for (int i = 0; i < payEntities.size(); i++) {

                        String remark = payEntities.get(i).getWorkRemark();
                        String price = payEntities.get(i).getWorkMoney();
                        List<String> pathLists = CustomPayAdapter_copy.selectedLists.get(i);

                        // The condition reduces to: the row has a remark, an amount or a photo.
                        // Such a row must then have both remark and amount; fully empty rows pass.
                        // Photos here are looked up by position i.
                        if (!TextUtils.isEmpty(remark) ||   TextUtils.isEmpty(remark) && !TextUtils.isEmpty(price) || !TextUtils.isEmpty(remark) && TextUtils.isEmpty(price) || pathLists != null && pathLists.size() != 0) {

                            if (TextUtils.isEmpty(remark) || TextUtils.isEmpty(price)) {
                                UiHelper.showToast(activity, "请将当前内容或者金额填充完整");
                                return;
                            }

                        }

                    }
                }

                StringBuilder remarks = new StringBuilder();
                StringBuilder moneys = new StringBuilder();
                StringBuilder picLists = new StringBuilder();

                // Rows without an amount are skipped. A trailing dot is dropped, e.g. "12."
                // becomes "12", and an amount of "." becomes empty and is skipped too.
                for (CustomPayEntity entity : payEntities) {

                    String remark = entity.getWorkRemark();
                    String price = entity.getWorkMoney();


                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }

                    if (price.endsWith(".")) {
                        price = price.substring(0, price.length() - 1);
                    }

                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }

                    price = PriceFormat.formatMoney(Double.parseDouble(price));

                    // Photos are looked up by the row's tag and joined with commas, e.g. [a, b]
                    // becomes "a,b".
                    List<String> pathLists = CustomPayAdapter_copy.selectedLists.get(entity.getTag());

                    StringBuilder picsBuild = new StringBuilder();

                    for (int index = 0; index < pathLists.size(); ++index) {

                        String item = pathLists.get(index);

                        if (picsBuild.toString().isEmpty()) {
                            picsBuild.append(item);
                        } else {
                            picsBuild.append(",");
                            picsBuild.append(item);
                        }

                    }

                    // Only rows with both remark and amount are appended: remarks and amounts
                    // joined by commas, each picture group preceded by '#'.
                    if (!ListUtils.isEmpty(remark) && !ListUtils.isEmpty(price)) {


                        if (remarks.toString().isEmpty()) {
                            remarks.append(remark);
                        } else {
                            remarks.append(",");
                            remarks.append(remark);
                        }

                        if (moneys.toString().isEmpty()) {
                            moneys.append(price);
                        } else {
                            moneys.append(",");
                            moneys.append(price);
                        }

                        if (picLists.toString().isEmpty()) {
                            // Every group gets a leading '#', so two rows with photos [a, b] and
                            // none give "#a,b#".
                            picLists.append(android.support.v4.media.CommonHelpers.newBuilder("#").append(picsBuild.toString()).toString());
                        } else {
                            picLists.append("#");
                            picLists.append(picsBuild.toString());
                        }

                    }
                }


                // picLists is non-empty exactly when a row was appended, so getting past this
                // check guarantees the leading '#' that substring(1) removes below, e.g. "#a,b#"
                // becomes "a,b#".
                if (TextUtils.isEmpty(picLists.toString()) && TextUtils.isEmpty(moneys) && TextUtils.isEmpty(remarks)) {
                    UiHelper.showToast(activity, "当前提交内容不能为空");
                    return;
                }

                // Types 2 and 3 send the rows to the server; any other type returns them in a
                // result Bundle and closes the screen.
                if (payType == 2) { //工种支付、提交

                    this.submitWorkPay(orderId, picLists.toString().substring(1), moneys.toString(), remarks.toString());

                } else if (payType == 3) { //自定义支付提交
                    this.submitCustomPay(orderId, picLists.toString().substring(1), moneys.toString(), remarks.toString());

                } else {
                    Bundle data = new Bundle();
                    data.putString("workRemark", remarks.toString());
                    data.putString("workMoney", moneys.toString());
                    if (picLists.toString().length() >0){
                        data.putString("pictureList",  picLists.toString().substring(1));
                    }else {
                        data.putString("pictureList",  "");
                    }
                    setFragmentResult(RESULT_OK, data);
                    pop();
                }
                break;
        }
    }

    /**
     * Shows a loading dialog, then closes the screen only if the server reports success, and shows
     * the server's message either way. The dialog is dismissed in onComplete. onSubscribe has an
     * empty body, so the base class's version does not run.
     */
    private void submitWorkPay(String orderId, String pictureList, String price, String name) {

        activity.showLoading("请稍等...");
        ApiClient.getApiService().workPay(orderId, pictureList, price, name).compose(new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber() {
            @Override
            public void onSuccess(Object o) {
                HttpResult result = (HttpResult) o;
                if (result.isSuccess()) {
                    pop();
                }
                UiHelper.showToast(activity, result.getMsg());
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

        });

    }

    /**
     * Same flow as submitWorkPay, but posts through the customPay endpoint.
     */
    private void submitCustomPay(String orderId, String pictureList, String price, String name) {
        activity.showLoading("请稍等...");
        ApiClient.getApiService().customPay(orderId, pictureList, price, name).compose(new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber() {
            @Override
            public void onSuccess(Object o) {
                HttpResult result = (HttpResult) o;
                if (result.isSuccess()) {
                    pop();
                }
                UiHelper.showToast(activity, result.getMsg());
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

        });
    }

}
