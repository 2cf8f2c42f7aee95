/*
 * Runs the user settings screen: it fills rows from the cached current user, sends profile edits
 * to UserEditPresenter, and updates the matching row when the presenter calls back. Each edit
 * follows one route: a click in onViewClicked opens a child screen or picker, the result returns
 * through onFragmentResult, onActivityResult or a static callback, and an updateProfile or
 * uploadFile call is sent with a trailing code that comes back in onUploadSuccess. initViews must
 * run first because it sets userInfo, userType and editType, which the other handlers read. The
 * screen also sizes and clears the app cache, and it closes itself after a "log_off" EventBus
 * message.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.util.AppUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdSetFragment;
import com.garretro.hm.hmyouzhu.ui.pay.PayPwdUpFragment;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavigationClickListener;

import app.util3.AppConfig;
import app.util3.UserDataHelper;

import app.net.ApiClient;
import callback.PermissionCallbackRouter;
import crop.ImageCropper;
import io.reactivex.functions.Function;

import android.text.TextUtils;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.dialog.AlertDialog2;
import app.dialog.ActionSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends MVPBaseFragment implements UserEditView {

    @BindView(R.id.ll_login_password_hint)
    LinearLayout llLoginPasswordHint;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_verify)
    TextView tvUserVerify;
    @BindView(R.id.ll_user_verify)
    RelativeLayout llUserVerify;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_company_name)
    RelativeLayout rlCompanyName;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_agent_verify)
    TextView tvAgentVerify;
    @BindView(R.id.rl_agent_verify)
    RelativeLayout rlAgentVerify;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_setting_password)
    TextView tv_setting_password;
    @BindView(R.id.tv_user_contact)
    TextView tv_user_contact;
    @BindView(R.id.rl_set_style)
    RelativeLayout rl_set_style;
    @BindView(R.id.tv_user_sty)
    TextView tv_user_sty;
    @BindView(R.id.tv_user_ex)
    TextView tv_user_ex;
    @BindView(R.id.ll_set_contact)
    RelativeLayout ll_set_contact;
    @BindView(R.id.ll_set_experience)
    RelativeLayout ll_set_experience;

    /**
     * Loaded from UserDataHelper in initViews and reloaded in onUploadSuccess case 1; every edit
     * reads its user id from here, so nothing that sends an edit may run before initViews.
     */
    UserInfoEntity userInfo = null;
    /**
     * Path of the avatar image being picked, cropped or uploaded; onUploadSuccess case 2 loads the
     * avatar from whatever this holds when the presenter reports success.
     */
    private String imagePath = null;
    /**
     * Set by initViews from userType: 2 for company users, 1 for worker users, and left at 0 for
     * other users; onTypeChosen uses it to choose which profile field to compare and send.
     */
    int editType = 0;
    int userType;
    private String contactNumber;
    private String experience;
    private String typeName;
    public static final int NO_TYPE = 0;
    private String companyName;
    /**
     * Set by updateAction when "log_off" arrives; onHiddenChanged and setUserVisibleHint then pop
     * this screen the next time it becomes visible.
     */
    private boolean logOffPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * Clears the stored session, opens the login screen and removes this fragment, in that order,
     * using the fragment's own context.
     */
    public static void onLogoutConfirmed(SettingFragment fragment, View view){
        UserDataHelper.logout(fragment.getContext());
        fragment.context.startActivity(new Intent(fragment.context, LoginActivity2.class));
        fragment.pop();
    }

    // Called when a type is picked from the type dialog
    public static void onTypeChosen(SettingFragment fragment, View view, ChooseDialogBean bean) {
        // A server value that is not an integer makes parseInt throw NumberFormatException out of
        // this method, before any request or label change.
        int typeValue = Integer.parseInt(bean.getServerValue());
        UserInfoEntity current = UserDataHelper.getCurrentUser();
        // Compares with the stored user rather than with userInfo, so the check uses the latest
        // value saved by UserDataHelper.
        int currentType = fragment.editType == 2
                ? current.getCorporateType() : current.getTypesOfWorkers();
        // A request is sent only when the value changed; the type goes in the seventh argument for
        // workers and the eighth for companies, and the trailing 6 or 7 comes back in
        // onUploadSuccess.
        if (typeValue != currentType) {
            fragment.activity.showLoading("提交中...");
            int editType = fragment.editType;
            if (editType == 1) {
                ((UserEditPresenter) fragment.presenter)
                        .updateProfile(fragment.userInfo.getUserId(), null, null, null, null, null, typeValue, null, null, 6);
            } else if (editType == 2) {
                ((UserEditPresenter) fragment.presenter)
                        .updateProfile(fragment.userInfo.getUserId(), null, null, null, null, null, null, typeValue, null, 7);
            }
        }
        // The label changes at once, even when nothing was sent and before the server replies.
        fragment.tvType.setText(bean.getTitle());
    }

    /**
     * The menu index is ignored; both menu actions only start their permission request, and the
     * listener continues the flow.
     */
    public static void onTakePhotoClicked(SettingFragment fragment, int which) {
        fragment.requestCameraPermission();
    }

    public static void onPickAlbumClicked(SettingFragment fragment, int which) {
        fragment.requestStoragePermission();
    }

    /**
     * The outcome is handled by CameraPermissionListener, which receives this fragment.
     */
    private void requestCameraPermission() {
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionListener(this));
    }
    /**
     * Adds up file lengths, recursing into subdirectories. If listFiles returns null (not a
     * directory, or unreadable), the NullPointerException is caught and the size summed so far is
     * returned, so a bad directory counts as 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    // 删除指定目录下文件及目录
    private static boolean deleteFolder(File dir) {
        // Deletes depth-first and stops at the first child that fails, returning false and leaving
        // the directory and its remaining children in place; a plain file skips the loop and is
        // deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFolder(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached only after every child was removed, so delete succeeds only on a now-empty
        // directory.
        return dir.delete();
    }
//    Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    public static String getCacheSize(Context context) throws Exception {
//            context.getCacheDir()这个方法获取到的是 /data/data/<packagename>/cache文件夹里的内容
        long cacheSize = getFolderSize(context.getCacheDir());
//            判断一个app是否有外部储存，比如sd卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir()); // Context.getExternalCacheDir()得到的是 /sdcard/Android/data/<包名>/cache 文件夹中的内容。
        }
        // Each step divides by 1024 and the first quotient under 1 picks the label for the
        // previous value. Example: 1536 bytes gives 1.5, then 0.0015, so the result is "1.50KB";
        // 3145728 bytes gives 3072, then 3, then 0.0029, so the result is "3.00MB". Anything under
        // 1024 bytes is "0K".
        double fileS = cacheSize / (double) 1024;
        if (fileS < 1) {
            return "0K";
        } else {
            // Despite its name, this value is in megabytes when it reaches the "MB" branch.
            double fileSizeKB = fileS / (double) 1024;
            if (fileSizeKB < 1) {
                BigDecimal bg = new BigDecimal(Double.toString(fileS)).setScale(
                        2, BigDecimal.ROUND_HALF_UP);
                return bg.toPlainString() + "KB";
            }
            double fileSizeMB = fileSizeKB / (double) 1024;
            if (fileSizeMB < 1) {
                BigDecimal bg = new BigDecimal(Double.toString(fileSizeKB))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                return bg.toPlainString() + "MB";
            }

            double fileSizeGB = fileSizeMB / (double) 1024;
            if (fileSizeGB < 1) {
                BigDecimal bg = new BigDecimal(Double.toString(fileSizeMB))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                return bg.toPlainString() + "GB";
            }
            // This last branch builds the BigDecimal straight from the double, not through
            // Double.toString as the others do.
            BigDecimal bg = new BigDecimal(fileSizeGB);
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "TB";
        }
    }
    /**
     * Asks for the whole storage group; AlbumPermissionListener2 handles the result.
     */
    private void requestStoragePermission() {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(new AlbumPermissionListener2(this));
    }



    /**
     * A null message falls back to a fixed failure text. The loading indicator is dismissed first
     * so it never stays up after a failed upload.
     */
    @Override
    public void showUploadError(String message) {
        activity.dismissLoading();
        UiHelper.showToast(context,
                message == null ? "更新失败，请重试!" : message);
    }

    /**
     * Only dismisses the indicator; the presenter shows any message itself.
     */
    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }

    @Override
    public void onUploadSuccess(int type) {
        // type is the last argument given to updateProfile, or 2 for an avatar upload. Cases 6 and
        // 7 have no branch because onTypeChosen already set the type label, so they only dismiss
        // the activity indicator and show the toast.
        switch (type) {
            case 1:
                userInfo = UserDataHelper.getCurrentUser();
                tvUserName.setText(userInfo.getNickName());
                break;
            // Shows the local file that was just uploaded, not a server URL, with the placeholder
            // while it loads.
            case 2:
                UiHelper.loadTransformedImage(context, ivUserAvatar,
                        imagePath, R.drawable.icon_placeholder);
                break;
            case 3:
                tv_user_ex.setText("" + experience);
                break;
            case 4:
                tv_user_sty.setText("" + typeName);
                break;
            case 5:
                tv_user_contact.setText("" + contactNumber);
                break;
            case 8:
                tvCompanyName.setText("" + companyName);
                break;
        }
        activity.dismissLoading();
        UiHelper.showToast(context, "修改成功");
    }

    /**
     * Dismisses the indicator first, then shows the standard no-network notice.
     */
    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        userInfo = UserDataHelper.getCurrentUser();
        // The rest of initViews and onSupportVisible depend on userInfo and userType being set here.
        userType = userInfo.getType();

        // The verification row is shown for seven user types. Types 8, 10, 11 and 14 get this row
        // but no company or type row below; type 99 gets the company rows but not this one.
        if (userType == 2 || userType == 4
                || userType == 8 || userType == 9
                || userType == 14 || userType == 10
                || userType == 11) {
            llUserVerify.setVisibility(View.VISIBLE);
            // withType 1, 2 and 3 map to pending, verified and failed; any other value shows the
            // not-verified text.
            int withType = userInfo.getWithType();
            tvUserVerify.setText(
                    withType == 1 ? "待审核" : (withType == 2 ? "已认证"
                            : (withType == 3 ? "认证失败" : "未认证")));
        }
        switch (userType) {
            case 2:
            case 4:
            case 9:
            case 99:
                rlCompanyName.setVisibility(View.VISIBLE);
                rlType.setVisibility(View.VISIBLE);
                editType = 2;

                // The lookup is keyed by the stored type code. An unknown nonzero code shows the
                // "other" label, and 0 shows an empty label, so an unset type never appears as
                // "other".
                String serviceStr = UserDataHelper.getCompanyTypes().get(userInfo.getCorporateType());
                if (serviceStr != null) {
                    tvType.setText(serviceStr);
                } else {
                    if (userInfo.getCorporateType() != 0) {
                        tvType.setText("其他");
                    } else {
                        tvType.setText("");
                    }
                }
                tvTypeTitle.setText("公司类型");
                tvCompanyName.setText(userInfo.getCorporateName());
                break;
            case 3:
            case 5:
                editType = 1;
                rlType.setVisibility(View.VISIBLE);
                String workerType = UserDataHelper.getWorkerTypes()
                        .get(userInfo.getTypesOfWorkers());
                if (workerType != null) {
                    tvType.setText(workerType);
                } else {
                    if (userInfo.getTypesOfWorkers() != 0) {
                        tvType.setText("其他");
                    } else {
                        tvType.setText("");
                    }
                }
                tvTypeTitle.setText("工种");
                break;
            default:
                break;

        }

        // A passwordExist value of 0 means no login password is set; the hint row is shown only
        // once one exists, and request 12333 flips both when the change screen returns OK.
        if (userInfo.getPasswordExist() == 0) {
            tvLoginPassword.setText("设置登录密码");
            llLoginPasswordHint.setVisibility(View.GONE);
        } else {
            tvLoginPassword.setText("修改登录密码");
            llLoginPasswordHint.setVisibility(View.VISIBLE);
        }

        // An empty or null pay token selects the "set" wording; the same test chooses the target
        // screen in onViewClicked.
        if (TextUtils.isEmpty(userInfo.getPayToken())) {
            tv_setting_password.setText("设置支付密码");
        } else {
            tv_setting_password.setText("修改支付密码");
        }

        // Contact, style and experience rows are shown only for user types 2 and 4; other types
        // cannot reach requests 11, 111 or 1111 from the UI.
        if (userType == 2 || userType == 4) {
            ll_set_contact.setVisibility(View.VISIBLE);
            rl_set_style.setVisibility(View.VISIBLE);
            ll_set_experience.setVisibility(View.VISIBLE);
        } else {
            ll_set_contact.setVisibility(View.GONE);
            rl_set_style.setVisibility(View.GONE);
            ll_set_experience.setVisibility(View.GONE);
        }

        // When activity returns false, only a toast is shown, and the rest of the screen is still
        // filled from the cached userInfo.
        if (!app.toast.AppHelpers.isNetworkConnected(context)) {
            UiHelper.showToast(context, "当前无网络,请检查网络是否连接");
        }
        // The -1 argument is passed where onUploadSuccess passes a placeholder drawable.
        UiHelper.loadTransformedImage(context, ivUserAvatar, userInfo.getHeadImage(), -1);
        tvUserName.setText(userInfo.getNickName());
        tvUserPhone.setText(userInfo.getPhone());

        tvAppVersion.setText(String.format("Ver%1$s", "5.0.8"));
        // If sizing the cache throws, the cache label keeps its layout text.
        try {
            tvCacheSize.setText(getCacheSize(getActivity()));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Child screens that return no bundle end here, so cancelling a child sends nothing,
        // including for request 12333.
        if (data == null) {
            return;
        }
        // Request codes match the startForResult calls in onViewClicked. Each edit stores the
        // entered value in a field and passes a trailing code, so onUploadSuccess can show the
        // value under that code once the server accepts it.
        switch (requestCode) {
            case 1: // 昵称
                String value = data.getString("value");
                activity.showLoading("提交中...");
                ((UserEditPresenter) presenter).updateProfile(userInfo.getUserId(), null, value, null, null, null, null, null, null, 1);
                break;
            case 11: // 工龄；
                experience = data.getString("user_experience");
                activity.showLoading("提交中...");
                ((UserEditPresenter) presenter).updateProfile(userInfo.getUserId(), null, null, experience, null, null, null, null, null, 3);
                break;
            case 111:
                String type = data.getString("user_typeid");
                typeName = data.getString("typeStr");
                activity.showLoading("提交中...");
                ((UserEditPresenter) presenter).updateProfile(userInfo.getUserId(), null, null, null, type, null, null, null, null, 4);
                break;
            case 1111:
                contactNumber = data.getString("user_contactnumber");
                activity.showLoading("提交中...");
                ((UserEditPresenter) presenter).updateProfile(userInfo.getUserId(), null, null, null, null, contactNumber, null, null, null, 5);
                break;
            case 11111:
                companyName = data.getString("value");
                activity.showLoading("提交中...");
                ((UserEditPresenter) presenter).updateProfile(userInfo.getUserId(), null, null, null, null, null, null, null, companyName, 8);
                break;
            case 12333:
                // The password screen shows success through RESULT_OK, not through the bundle, but
                // the bundle still must be non-null to get here.
                if (resultCode == Activity.RESULT_OK) {
                    tvLoginPassword.setText("修改登录密码");
                    llLoginPasswordHint.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // EventBus throws if the same subscriber registers twice, so this call must stay paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 16));
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserEditPresenter(context, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the album, 2 is the camera and 69 is the crop result. Request 22 from the
        // agent verify row falls to default, so its result is ignored here.
        switch (requestCode) {
            case 3: // 相册
                if (data != null) {
                    List<String> strings = Matisse.obtainPathResult(data);
                    // When several paths come back, the last one wins.
                    for (String path : strings) {
                        AppUtils.logMessage("从相册选的路径>>>>>>>", path);
                        this.imagePath = path;
                    }
                } else {
                    this.imagePath = null;
                }
                if (imagePath != null) {
                    // The crop output is written under the cache directory with a random UUID
                    // name, so files never overwrite each other; the 1:1 ratio makes the avatar
                    // square.
                    ImageCropper cropper = ImageCropper.of(Uri.fromFile(new File(imagePath)),
                            Uri.fromFile(new File(activity.getCacheDir(),
                                    UUID.randomUUID() + ".jpg")));
                    cropper.withTargetActivity(CropAvatarActivity.class);
                    cropper.withAspectRatio(1, 1);
                    cropper.start(activity, this);
                }
                break;
            case 2:
                // If the camera file is missing or was not written, imagePath is cleared so an
                // older avatar path is not reused.
                if (cameraFile == null || !cameraFile.exists()) {
                    imagePath = null;
                    break;
                }
                // imagePath is set to the camera file only after the upload starts, so the log
                // line before it prints the previous value.
                activity.showLoading("请稍后...");
                ((UserEditPresenter) presenter).uploadFile(userInfo.getUserId(), cameraFile);
                android.support.v4.media.CommonHelpers.logWithValue(new StringBuilder()
                        .append("相机拍摄图片路径>>>"), imagePath);
                imagePath = cameraFile.getAbsolutePath();
                break;
            case 69:
                if (data == null) {
                    break;
                }
                // The crop screen returns its output Uri under this extra key; no Uri means
                // nothing is uploaded.
                final Uri resultUri = data.getParcelableExtra("com.kevin.crop.OutputUri");
                if (resultUri != null) {
                    imagePath = resultUri.getPath();
                    Logger2.logError("上传图片路径: " + imagePath);
                    File newFile = new File(imagePath);
                    // This return leaves the indicator untouched, because showLoading has not been
                    // called yet on this branch.
                    if (!newFile.exists()) {
                        UiHelper.showToast(context,
                                "获取图片路径失败了，请重试!");
                        return;
                    } else {
                        activity.showLoading("请稍后...");
                        ((UserEditPresenter) presenter).uploadFile(userInfo.getUserId(), newFile);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after the view binding is released; it must not be skipped, because initData
        // registers again when the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Together with setUserVisibleHint, this covers both ways the screen can come back into view
     * after the log-off screen sends "log_off".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && logOffPending) {
            pop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The fetch runs each time the screen becomes visible, so edits made on other screens show
        // up here. It is skipped while userInfo is still null, before initViews.
        if (userInfo != null) {
            ApiClient.getApiService().getUserInfo(userInfo.getUserId())
                    .doOnNext(UserInfoResultConsumer.USER_INFO_HANDLER)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribeWith(new SettingUserInfoCallback(this));
        }
    }

    @OnClick({R.id.rl_company_name,
            R.id.rl_type, R.id.ll_user_verify, R.id.rl_agent_verify,
            R.id.ll_set_name, R.id.ll_set_password, R.id.ll_set_phone, R.id.ll_log_off,
            R.id.ll_pay_password, R.id.btn_logout, R.id.ll_clean_cache,
            R.id.ll_set_avatar, R.id.ll_set_experience, R.id.rl_set_style, R.id.ll_set_contact,
            R.id.ll_user_secrets, R.id.ll_secrets})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_log_off) {
            // The log-off screen is opened through an EventBus event instead of a direct start;
            // its "log_off" reply reaches updateAction.
            EventBus.getDefault().post(new StartBrotherEvent(new LogOffActivity()));
        } else if (i == R.id.rl_type) {
            // The chooser's pick comes back through SettingFragmentListener into onTypeChosen.
            app.toast.AppHelpers.showTypeChooser((BaseActivity) getActivity(), userType, new SettingFragmentListener(this));
        } else if (i == R.id.ll_set_name) {
            ChangeValueFragment fragment = new ChangeValueFragment();
            Bundle bundle = new Bundle();
            bundle.putString("n", "昵称");
            bundle.putString("data", userInfo.getNickName());
            // The nickname is capped at 20 characters and the company name at 40;
            // ChangeValueFragment reads "n" as the title, "data" as the current value and "limit"
            // as the cap.
            bundle.putInt("limit", 20);
            fragment.setArguments(bundle);
            startForResult(fragment, 1);
        } else if (i == R.id.ll_set_phone) {
            start(new ChangePhoneFragment());
        } else if (i == R.id.ll_secrets) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("data", AppConfig.noticeUrl + "13");
            startActivity(intent);
        } else if (i == R.id.ll_user_secrets) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("data", AppConfig.noticeUrl + "11");
            startActivity(intent);
        } else if (i == R.id.ll_set_contact) {
            startForResult(new SelectContactFragment(), 1111);
        } else if (i == R.id.ll_set_password) {
            ChangePwdFragment fragment = new ChangePwdFragment();
            Bundle bundle = new Bundle();
            // true tells the password screen that no password exists yet, so it sets one instead
            // of changing one.
            bundle.putBoolean("data", userInfo.getPasswordExist() == 0);
            fragment.setArguments(bundle);
            startForResult(fragment, 12333);
        } else if (i == R.id.ll_pay_password) {
            // A user without a pay token gets the set screen; otherwise the update screen opens
            // with type 2.
            if (TextUtils.isEmpty(userInfo.getPayToken())) {
                start(new PayPwdSetFragment());
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                PayPwdUpFragment fragment = new PayPwdUpFragment();
                fragment.setArguments(bundle);
                start(fragment);
            }

        } else if (i == R.id.rl_company_name) {
            ChangeValueFragment fragment = new ChangeValueFragment();
            Bundle bundle = new Bundle();
            bundle.putString("n", "公司名称");
            bundle.putString("data", userInfo.getCorporateName());
            bundle.putInt("limit", 40);
            fragment.setArguments(bundle);
            startForResult(fragment, 11111);
        } else if (i == R.id.ll_set_experience) {
            startForResult(new SelectExperienceFragment(), 11);
        } else if (i == R.id.rl_set_style) {
            startForResult(new SelectTypeFragment(), 111);
        } else if (i == R.id.ll_user_verify) {
            Bundle bundle = new Bundle();
            bundle.putInt("withType", userInfo.getWithType());
            AuthenticationFragment fragment = new AuthenticationFragment();
            fragment.setArguments(bundle);
            start(fragment);
        } else if (i == R.id.rl_agent_verify) {
            // Opened as an activity for result 22, which onActivityResult does not handle.
            Intent intentZZ = new Intent(getContext(), AgentVerifyActivity.class);
            startActivityForResult(intentZZ, 22);
        } else if (i == R.id.btn_logout) {
            final AlertDialog2 meetingDialog = new AlertDialog2(context);
            meetingDialog.createDialog();
            meetingDialog.setTitle("提示");
            meetingDialog.setMessage("是否确定退出登录");
            meetingDialog.setNegativeButton(getString(R.string.cancel), null);
            // Cancel only closes the dialog. Confirm goes through ActionClickListener with code
            // 18.
            meetingDialog.setPositiveButton(getString(R.string.confirm), new ActionClickListener(this, 18));
            meetingDialog.show();
        } else if (i == R.id.ll_clean_cache) {
            activity.showLoading("正在清理...");
            // Without subscribeOn the Flowable runs on the calling thread, so the top-level files
            // and first-level children are deleted before the next line. listFiles on a deeper
            // directory is not expanded further.
            io.reactivex.Flowable.just(new File(this.context.getCacheDir().getPath()))
                    .map(File::listFiles)
                    .flatMap(new Function<File[], io.reactivex.Flowable<File>>() {
                        @Override
                        public io.reactivex.Flowable<File> apply(File[] files) throws Exception {
                            return io.reactivex.Flowable.fromArray(files);
                        }
                    })
                    .flatMap(new Function<File, io.reactivex.Flowable<File>>() {
                        @Override
                        public io.reactivex.Flowable<File> apply(File item) throws Exception {
                            if (item.isDirectory()) {
                                return io.reactivex.Flowable.fromArray(item.listFiles());
                            } else {
                                return io.reactivex.Flowable.just(item);
                            }
                        }
                    })
                    .subscribe(File::delete);
            // Glide's clearMemory must be called on the main thread, which this click handler runs
            // on.
            Glide.get(this.context).clearMemory();
            // 清除应用内部缓存和外部缓存
            Context context = getActivity();
            // Removes the rest of the cache tree, the cache directory included, and then does the
            // same for the external cache only when external storage is mounted.
            deleteFolder(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // Context.getExternalCacheDir()得到的是 /sdcard/Android/data/<包名>/cache 文件夹中的内容。
                deleteFolder(context.getExternalCacheDir());
            }
            activity.dismissLoading();
            // The label is recomputed after deletion; if sizing throws, the old text stays.
            try {
                tvCacheSize.setText(getCacheSize(getActivity()));
            } catch (Exception e) {
            }
        } else if (i == R.id.ll_set_avatar) {
            // The sheet cannot be dismissed by back or outside taps. Camera goes through
            // SettingFragmentListener and album through PermissionCallbackRouter with code 6, and
            // both end in the permission requests above.
            ActionSheetDialog builder = new ActionSheetDialog(this.context);
            builder.build();
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.addSheetItem(
                    "拍照", "#3994f1", new SettingFragmentListener(this));
            builder.addSheetItem(
                    "从相册选择", "#414141", new PermissionCallbackRouter(this, 6));
            builder.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers screens shown through a pager's visibility hint, where onHiddenChanged is not
        // called.
        if (isVisibleToUser && logOffPending) {
            pop();
        }
    }

    @Subscribe
    public void updateAction(String action) {
        // Any action other than "log_off" is ignored.
        switch (action) {
            case "log_off":
                logOffPending = true;
                break;
            default:
                break;
        }
    }

    /**
     * These UserEditView callbacks are not used by this screen, so the presenter's calls to them
     * do nothing here.
     */
    @Override
    public void onUpdateSuccess() {}

    @Override
    public void onNickNameUpdated() {}

    @Override
    public void onPasswordChanged() {}

    @Override
    public void showNickNameError(String msg) {}

    @Override
    public void showUpdateError(String msg) {}

    @Override
    public void showVerifyError(String msg) {}

    @Override
    public void showPasswordError(String msg) {}

    @Override
    public void onSaveSuccess() {}

    @Override
    public void showSaveError(String msg) {}

    @Override
    public void onLoginSuccess() {}

    @Override
    public void showLoginError(String msg) {}

    @Override
    public void onCodeSent() {}

    @Override
    public void showCodeError(String msg) {}

    @Override
    public void onVerifySuccess() {}
}
