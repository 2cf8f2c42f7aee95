/*
 * Identity-verification screen. It shows the review state passed in as "withType", lets the user
 * pick front and back ID photos and submits them with company name and duty. Tapping a photo sets
 * side (1 front, 2 back), then opens a camera/album sheet. The permission callbacks start the
 * capture. onActivityResult loads the result into the slot chosen by side and hands the path to
 * compressImage on an io thread. Submission requires frontImagePath and backImagePath to be
 * non-null, and this class never assigns them itself. On success the stored user is marked
 * withType 1 and broadcast before the screen pops.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.Logger2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.UserInfoEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.StoragePermissionListener;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import address2.AddressEventDispatcher;
import app.util3.AppConfig;
import app.util3.UserDataHelper;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.StringOnSubscribe;
import app.dialog.ActionSheetDialog;
import app.ui.listeners.ActionConsumer;
import app.net.ApiClient;
import app.net.ApiSubscriber;

import app.toast.UiHelper;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.iv_authen_z)
    ImageView iv_authen_z;
    @BindView(R.id.iv_authen_f)
    ImageView iv_authen_f;
    @BindView(R.id.et_gs_name)
    EditText et_gs_name;
    @BindView(R.id.et_duty)
    EditText et_duty;
    @BindView(R.id.appbar)
    AppTitleBar appbar;
    @BindView(R.id.rb_ty)
    CheckBox rb_ty;
    @BindView(R.id.tv_rz_fail)
    TextView tv_rz_fail;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    /**
     * Path from the latest camera or album result; null when that result carried no image.
     */
    private String imagePath = null;

    /**
     * In onActivityResult, 1 fills iv_authen_z and any other value fills iv_authen_f.
     */
    int side = 1;
    String frontImagePath = null;
    String backImagePath = null;


    @Override
    protected int getLayoutId() {
        return R.layout.authentication_fragment;
    }

    @Override
    protected void initViews(Bundle state) {
        // Pan mode moves the window up for the keyboard instead of resizing the form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle arguments = getArguments();
        // Arguments must be set; a missing key reads as 0 and falls into the not-submitted branch.
        int withType = arguments.getInt("withType");

        appbar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        rb_ty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only logged; submit reads isChecked() directly.
                Logger2.logWarn("dev   " + isChecked);
            }
        });
        if (withType == 1) {//审核中
            rl_state.setVisibility(View.VISIBLE);
            tv_state.setText("审核中，请您耐心等待");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_authen_ing);
            // Bounds must be set by hand because setCompoundDrawables draws with the drawable's
            // own bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(null, drawable, null, null);
            tv_state.setCompoundDrawablePadding(30);
        } else if (withType == 2) {//通过
            rl_state.setVisibility(View.VISIBLE);
            tv_state.setText("恭喜〜审核通过");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_authen_pass);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(null, drawable, null, null);
            tv_state.setCompoundDrawablePadding(30);
        } else if (withType == 3) {//失败
            // On failure the failure text is shown and the state panel hidden, leaving the form
            // open for a new submission.
            tv_rz_fail.setVisibility(View.VISIBLE);
            rl_state.setVisibility(View.GONE);
        } else {//未提交
            rl_state.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_authen_z, R.id.iv_authen_f, R.id.btn_submit, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                Bundle agreementArgs = new Bundle();
                // The suffix "14" is appended directly to noticeUrl with no separator.
                agreementArgs.putString("url", AppConfig.noticeUrl + "14");
                loadRootFragment(R.id.fl_content, WebViewFragment.newInstance(agreementArgs));

                break;
            case R.id.iv_authen_z:
                // side must be set before the sheet opens, because the later activity result reads
                // it to pick the target image.
                side = 1;
                // Both photo taps pass type 1, so side is the only thing that tells front from
                // back.
                showPickDialog(1);
                break;
            case R.id.iv_authen_f:
                side = 2;
                showPickDialog(1);
                break;
            case R.id.btn_submit:

                // Checks run in order front, back, agreement; company name and duty are not
                // checked and may be empty.
                if (frontImagePath == null) {
                    UiHelper.showToast(context, "请上传身份证正面");
                    break;
                }
                if (backImagePath == null) {
                    UiHelper.showToast(context, "请上传身份证反面");
                    break;
                }
                String companyName = et_gs_name.getText().toString();
                String duty = et_duty.getText().toString();
                if (!rb_ty.isChecked()) {
                    UiHelper.showToast(context, "请勾选同意劳务协议");
                    break;
                }
                String currentUserId = UserDataHelper.currentUserId();

                submitAuthentication(currentUserId, frontImagePath, backImagePath, companyName, duty);
                break;
            default:
                break;
        }
    }

    private void showPickDialog(int type) {

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        actionSheetDialog.build();
        // Back presses and outside taps don't close the sheet, so the user must tap one of its
        // items.
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.addSheetItem("拍照", "#3994f1", new AddressEventDispatcher(this, 9));
        actionSheetDialog
                .addSheetItem("从相册选择", "#414141", new StoragePermissionListener(this, type, 1));
        actionSheetDialog.show();
    }

    public static void requestCameraPermission(AuthenticationFragment fragment, int code) {
        // On a grant, CameraPermission calls startCamera; code is not passed on.
        XXPermissions.with(fragment.getActivity()).permission("android.permission.CAMERA")
                .request(new CameraPermission(fragment));
    }

    public static void requestStoragePermission(AuthenticationFragment fragment, int type, int code) {
        // Asks for the whole storage group; AlbumPermission carries type through to startAlbum.
        XXPermissions.with(fragment.getActivity()).permission(Permission.Group.STORAGE)
                .request(new AlbumPermission(fragment, type));
    }

    //上传图片
    private void uploadImage(String imagePath) throws Exception {
        Log.d("TAG", android.support.v4.media.CommonHelpers.newBuilder("accept:").append(Thread.currentThread().getName()).toString());
        activity.showLoading("请稍后...");
        File file = new File(imagePath);
        // Builds a form-type multipart body with one part named "file" holding the file's bytes.
        List<MultipartBody.Part> part = AppUtils.addFilePart(file,
                android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,
                        android.support.v4.media.CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM),
                "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));


        // The upload runs through IoSchedulerTransformer, and AuthenticationUploadCallback
        // receives the result.
        ApiClient
                .getApiService()
                .uploadFile(part)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new AuthenticationUploadCallback(this));
    }

    /**
     * Lets callers that declare no exceptions start an upload; whatever uploadImage throws comes
     * out unchanged.
     */
    public static void startUpload(AuthenticationFragment fragment, String imagePath) {
        try {
            fragment.uploadImage(imagePath);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable propagates as it is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    //提交
    private void submitAuthentication(String uid, String frontImagePath, String backImagePath, String companyName, String duty) {
        activity.showLoading("请稍后...");
        ApiClient
                .getApiService()
                .submitAuthInfo(uid, frontImagePath, backImagePath, companyName, duty)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new ApiSubscriber() {


                    @Override
                    public void onSuccess(Object o) {
                        HttpResult result = (HttpResult) o;
                        activity.dismissLoading();
                        UserInfoEntity userInfoEntity = UserDataHelper.getCurrentUser();
                        // 1 is the value initViews shows as under review, so reopening this screen
                        // shows the waiting state.
                        userInfoEntity.setWithType(1);
                        UserDataHelper.saveUser(userInfoEntity);
                        UserInfoEvent userInfoEvent = new UserInfoEvent();
                        userInfoEvent.user = userInfoEntity;
                        // Listeners receive the updated user object through EventBus before this
                        // screen pops.
                        EventBus.getDefault().post(userInfoEvent);
                        UiHelper.showToast(context, result.getMsg());
                        pop();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after onSuccess, so the loading dialog is dismissed twice on
                        // success.
                        activity.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then activity is dismissed.
                        super.onError(e);
                        activity.dismissLoading();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; request code 2 is the camera and 3 the album, and other codes
        // are ignored.
        switch (requestCode) {
            case 2: //拍摄
                // Whether a photo exists is judged only by cameraFile existing on disk.
                if (null != cameraFile && cameraFile.exists()) {
                    imagePath = cameraFile.getAbsolutePath();
                    android.support.v4.media.CommonHelpers.logWithValue(android.support.v4.media.CommonHelpers.newBuilder("相机拍摄图片路径>>>"), imagePath);
                } else {
                    imagePath = null;
                }

                if (side == 1) {
                    Glide.with(activity).load(imagePath).into(iv_authen_z);
                } else {
                    Glide.with(activity).load(imagePath).into(iv_authen_f);
                }
                // Called even when imagePath is null.
                compressImage(imagePath);

                break;
            case 3: //相册选择
                if (data != null) {
                    List<String> imagePaths = Matisse.obtainPathResult(data);
                    // When several paths come back, the last one wins.
                    for (String imagePath : imagePaths) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", imagePath);
                        this.imagePath = imagePath;
                    }
                } else {
                    imagePath = null;
                }
                if (side == 1) {
                    Glide.with(activity).load(imagePath).into(iv_authen_z);
                } else {
                    Glide.with(activity).load(imagePath).into(iv_authen_f);
                }
                compressImage(imagePath);
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void compressImage(String imagePath) {
        // Compression runs on the io scheduler and the result reaches ActionConsumer(this, 5) on
        // the main thread; a failure is logged and the loading dialog dismissed.
        Observable.create(new StringOnSubscribe(imagePath, 1))
                .subscribeOn(Schedulers.io())               // 子线程压缩
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(this, 5), throwable -> {
                    Logger2.logError("upload failed>>>" + throwable);
                    activity.dismissLoading();
                });

    }

}
