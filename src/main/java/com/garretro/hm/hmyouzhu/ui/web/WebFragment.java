/*
 * Shows a web page in a WebView that is built in code and added to a bound container, with
 * JavaScript, DOM storage, app cache and a JavaScript bridge turned on. The WebViewClient only
 * loads http(s) links on the same host as AppConfig.baseUrl, and it sends alipays links to an
 * external activity. The chrome client handles page file-upload requests in one of two ways: a
 * system image picker (request 5), or an action sheet that asks for camera or storage permission
 * first. Each pending upload callback is stored in a field and answered once in onActivityResult,
 * then cleared. Visibility callbacks pause and resume the WebView.
 */
package com.garretro.hm.hmyouzhu.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.LoginActivity2;
import com.garretro.hm.hmyouzhu.utils.InteractiveObject;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import app.toast.Logger2;

import app.brand.ui.CallbackRouter;
import app.dialog.ActionSheetDialog;

import app.util.AppUtils;
import app.util3.AppConfig;
@SuppressLint("SetJavaScriptEnabled,JavascriptInterface,AddJavascriptInterface")
public class WebFragment extends BaseFragment {

    /**
     * Argument keys read in initViews; a non-null title argument replaces the page's own title in
     * onReceivedTitle.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.title_bar)
    protected AppTitleBar titleBar;
    @BindView(R.id.pb_web)
    ProgressBar pbWeb;
    @BindView(R.id.rl_web_view)
    protected RelativeLayout rlWebView;

    /**
     * Created in initViews rather than bound, so it is null before then; the lifecycle methods
     * check for that.
     */
    protected WebView webView;

    protected String url;
    protected String pageTitle;
    public InteractiveObject jsObject;
    public OpenFileChromeClient mOpenFileWebChromeClient;
    /**
     * Set by the legacy picker path and answered under request code 5; cleared after one delivery
     * so the WebView gets exactly one answer.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Set by showImageSourceDialog and answered by onCameraBack or onAlbumBack, each of which
     * returns early if it is null and clears it after delivering.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_web;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Requires non-null arguments; WebViewFragment.newInstance supplies them.
        url = getArguments().getString(EXTRA_URL);
        pageTitle = getArguments().getString(EXTRA_TITLE);
        webView = new WebView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // Index 0 makes the WebView the first child, so siblings declared in the layout draw on
        // top of it.
        rlWebView.addView(webView, 0);

        // The left layout steps back through history first; the left title closes the page at
        // once.
        titleBar.setLeftLayoutClickListener(v -> {
            onBackClicked(this, v);
        });
        titleBar.setLeftTitleClickListener(v -> {
            pop();
        });

        //设置WebChromeClient
        initChromeClient();
        // initChromeClient must run before this line, or a null client would be set.
        webView.setWebChromeClient(mOpenFileWebChromeClient);

        WebSettings setting = webView.getSettings();
        setting.setLoadsImagesAutomatically(true);
        // 设置是否支持JavaScript
        setting.setJavaScriptEnabled(true);
        // 设置是否支持DomStorage
        setting.setDomStorageEnabled(true);
        // 设置最大的缓存容量
        setting.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        setting.setAppCachePath(activity.getCacheDir().getAbsolutePath());

        setting.setAllowFileAccess(true);

        setting.setAppCacheEnabled(true);

        jsObject = new InteractiveObject(context);

        // Pages reach the bridge as window.android, which is why shouldOverrideUrlLoading keeps
        // foreign hosts out of this WebView.
        webView.addJavascriptInterface(jsObject, "android");

        //设置Client对象
        webView.setWebViewClient(new PageWebViewClient());
    }

    private void initChromeClient() {
        mOpenFileWebChromeClient = new OpenFileChromeClient(activity);
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppUtils.logMessage("网页链接>>>", url);
            // The close label only appears once there is history, giving a one-tap exit that skips
            // the back stack.
            if (webView.canGoBack()) {
                titleBar.setLeftTitle("关闭");
            } else {
                titleBar.setLeftTitle("");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppUtils.logMessage("url>>>>", url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        //WebView加载的网页中本应用服务器的链接在当前WebView中打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // 只打开本应用服务器的网页，其他网址不在带有JS接口的WebView中加载
                if (Uri.parse(AppConfig.baseUrl).getHost().equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                }
                return true;
            }
            //支付宝支付url
            if (url.contains("alipays://")) {
                // If no app handles the scheme, startActivity throws and the toast is shown; both
                // paths return true so the WebView never tries to load the link itself.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "未安装支付宝", Toast.LENGTH_SHORT).show();
                    return true;
                }

            }
            // Any other scheme falls back to default WebView handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 返回按钮：能后退则后退，否则关闭页面
     */
    public static void onBackClicked(WebFragment webFragment, View v) {
        if (webFragment.webView.canGoBack()) {
            webFragment.webView.goBack();
            return;
        }
        webFragment.pop();
    }

    /**
     * Stores the callback first, then opens the system content picker limited to images; the
     * result comes back as request code 5.
     */
    static void startFileChooser(WebFragment webFragment, ValueCallback<Uri> uploadMsg) {
        webFragment.mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        webFragment.startActivityForResult(Intent.createChooser(intent, "文件选择"), 5);
    }

    static void showImageSourceDialog(WebFragment webFragment, ValueCallback<Uri[]> uploadMsg) {
        webFragment.mUploadMessageForAndroid5 = uploadMsg;
        ActionSheetDialog dialog = new ActionSheetDialog(webFragment.context);
        dialog.build();
        // The dialog cannot be dismissed by touch or back, so it closes only through a sheet item
        // or its cancel action.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.addSheetItem("拍照", "#3994f1", which -> onCameraPermissionResult(webFragment, which));
        dialog.addSheetItem("从相册选择", "#414141", which -> onStoragePermissionResult(webFragment, which));
        dialog.setCancelCallback(new CallbackRouter(webFragment, 0));
        dialog.show();
    }

    /**
     * The type argument is ignored; the listener classes handle the permission outcome.
     */
    public static void onCameraPermissionResult(WebFragment webFragment, int type) {
        webFragment.requestCameraPermission();
    }

    public static void onStoragePermissionResult(WebFragment webFragment, int type) {
        webFragment.requestStoragePermission();
    }

    private void requestStoragePermission() {
        XXPermissions.with(activity)
            .permission(Permission.Group.STORAGE)
            .request(new WebAlbumPermissionListener(this));
    }

    private void requestCameraPermission() {
        XXPermissions.with(activity)
            .permission(Permission.CAMERA)
            .request(new WebCameraPermissionListener(this));
    }

    private class OpenFileChromeClient extends WebChromeClient {
        Activity context;

        private OpenFileChromeClient(Activity context) {
            context = context;
        }

        /**
         * All three overloads ignore acceptType and capture and open the same image picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            startFileChooser(WebFragment.this, uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            startFileChooser(WebFragment.this, uploadMsg);

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            startFileChooser(WebFragment.this, uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            showImageSourceDialog(WebFragment.this, uploadMsg);
            // Returning true means the app takes charge of the request and must answer uploadMsg,
            // which the camera or album result does.
            return true;
        }

        //监听WebView的加载变化 动态设置进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and becomes visible again when a new load reports less than
            // 100.
            if (newProgress == 100) {
                pbWeb.setVisibility(View.GONE);
            } else {
                if (View.GONE == pbWeb.getVisibility()) {
                    pbWeb.setVisibility(View.VISIBLE);
                }
                pbWeb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        //网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            AppUtils.logMessage("网页标题>>>", title);
            // The title argument, when given, takes precedence over the page title.
            titleBar.setTitle(pageTitle == null ? title : pageTitle);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // History comes first; otherwise the fragment pops in both branches, and the event is
        // reported as consumed on every path.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (activity instanceof LoginActivity2) {
            pop();
            return true;
        } else {
            pop();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before it is taken out of the container.
        if (webView != null) {
            webView.destroy();
            rlWebView.removeAllViews();
        }
        // unbind throws IllegalStateException if called a second time.
        unbinder.unbind();
        jsObject = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2 and 3 answer the Android 5 callback after the camera or album flow; code 5
        // answers the legacy picker.
        switch (requestCode) {
            case 2:
                onCameraBack();
                break;
            case 3:
                onAlbumBack(data);
                break;
            case 5:
                if (null == mUploadMessage) {
                    return;
                }
                // A cancel or missing data delivers null so the pending request still completes.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            default:
                break;
        }
    }

    private void onAlbumBack(Intent data) {
        Logger2.logError("从相册选...............");
        if (mUploadMessageForAndroid5 == null) return;
        if (data != null) {
            String filePath = null;
            // Only the last path is kept; for example, paths [a, b] deliver just b.
            List<String> images = Matisse.obtainPathResult(data);
            for (String image : images) {
                filePath = image;
                AppUtils.logMessage("选择的图片路径>>>", filePath);
            }
            if (filePath != null) {
                File file = new File(filePath);
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{Uri.fromFile(file)});
            } else {
                // An empty array tells the page nothing was chosen.
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
        } else {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
        }
        mUploadMessageForAndroid5 = null;
    }

    private void onCameraBack() {
        Logger2.logError("拍一张...............");
        if (mUploadMessageForAndroid5 == null) return;
        // cameraFile must exist on disk; otherwise an empty array is delivered.
        if (cameraFile != null && cameraFile.exists()) {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{Uri.fromFile(cameraFile)});
        } else {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
        }
        mUploadMessageForAndroid5 = null;

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (webView != null) {
            // pauseTimers acts on all WebViews in the process, not only this one; onSupportVisible
            // resumes them.
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}
