/*
 * Renders an HTML string, passed in the arguments under LOCAL_LOAD_HTML, in a WebView built in
 * code and added to rl_web_view. initViews must run first to create the WebView and read the HTML.
 * onLazyInitView then configures settings, installs PageWebViewClient, exposes this fragment to
 * page scripts as imageListener and loads the page. On each finished load, an injected script
 * reports every img source to addImages and makes a tap on an image call openImage, which opens an
 * image preview. After 400 ms the scaled content height is passed to the optional
 * PageLoadListener.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.fragmentation.anim.DefaultNoAnimator;
import com.renvafen.fragmentation.anim.FragmentAnimator;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.LollipopFixedWebView;

import java.util.ArrayList;
import java.util.List;

import preview.ImagePreviewBuilder;

import app.util3.AppConfig;

/**
 * Silences lint for enabling JavaScript and adding a JavaScript interface, both done in
 * onLazyInitView.
 */
@SuppressLint("SetJavaScriptEnabled,JavascriptInterface,AddJavascriptInterface")
public class GoodsProfileFragment extends BaseFragment {

    /**
     * Argument key whose string value is the HTML body that reloadWebPage renders.
     */
    public static final String LOCAL_LOAD_HTML = "load_local_html";

    @BindView(R.id.rl_web_view)
    RelativeLayout rlWebView;
    /**
     * Created in initViews rather than inflated, which is why onDestroyView destroys it and
     * removes it by hand.
     */
    private LollipopFixedWebView webView;

    /**
     * Stays null when the fragment has no arguments.
     */
    private String html;

    /**
     * Optional; the delayed height callback is skipped while this is null.
     */
    private PageLoadListener pageLoadListener;

    /**
     * Replaced with a new empty list on every page finish, then filled from page script through
     * addImages.
     */
    private List<String> imageUrls;

    public static GoodsProfileFragment newInstance(Bundle bundle) {
        GoodsProfileFragment fragment = new GoodsProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by page JavaScript once per img element, off the UI thread; imageUrls already exists
     * because onPageFinished creates it before injecting the script.
     */
    @JavascriptInterface
    public void addImages(String imgUrl) {
        imageUrls.add(imgUrl);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Added at index 0, so it is drawn beneath any other children of rlWebView.
        webView = new LollipopFixedWebView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        rlWebView.addView(webView, 0);

        Bundle bundle = getArguments();
        if (bundle != null) {
            html = bundle.getString(LOCAL_LOAD_HTML);
        }
    }

    @Override protected FragmentAnimator createFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_profile;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed and removed while rlWebView is still bound; unbind afterwards
        // nulls rlWebView, so this order matters.
        if (null != webView) {
            webView.destroy();
            rlWebView.removeAllViews();
        }
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on webView having been created in initViews.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        //可用JS： useful for javascript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);   //缓存最多可以有8M
        String appCacheDir = activity
                .getCacheDir()
                .getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);//设置缓存路径
        webSettings.setAllowFileAccess(true);
        //启用Application Caches
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//渲染优先级
        // Cached resources are used even when expired; the network is used only when nothing is
        // cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置缓存模式
        webView.getSettings().setDatabaseEnabled(true);   //开启 database storage API 功能
        webView.getSettings().setBlockNetworkImage(false);   //是否阻止加载网络图片  协议http or https
        webView.getSettings().setLoadsImagesAutomatically(true); //自动加载图片
        webView.getSettings().setPluginState(WebSettings.PluginState.OFF);     //不启用插件
        //开启javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //设置javascript打开新窗口
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8

        webView.setWebViewClient(new PageWebViewClient());
        // The name must match the imageListener object that the injected script calls.
        webView.addJavascriptInterface(this, "imageListener");
        // Loaded only after the client and interface are installed, so onPageFinished and the
        // script hooks apply to this first load.
        reloadWebPage();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @JavascriptInterface
    public void openImage(String imgUrl) {
        // The preview holds just the tapped image at index 0, with the WebView's visible screen
        // rectangle as its bounds; like addImages, this runs on a JavaScript bridge thread.
        ArrayList infoList = new ArrayList<>();
        Rect myWebViewRect = new Rect();
        webView.getGlobalVisibleRect(myWebViewRect);
        DefaultViewInfo viewInfo = new DefaultViewInfo(imgUrl, myWebViewRect);
        infoList.add(viewInfo);
        ImagePreviewBuilder builder = ImagePreviewBuilder.from(activity);
        builder.setData(infoList);
        builder.setCurrentIndex(0);
        builder.setPlaceholder(R.drawable.icon_placeholder);
        builder.start();
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Reset before injecting the script so each load collects only its own image sources.
            imageUrls = new ArrayList<>();

            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i = 0; i != objs.length; ++i){ "
                    + "   imageListener.addImages(objs[i].src); "
                    + "   objs[i].onclick=function(){ "
                    + "       imageListener.openImage(this.src); "
                    + "     } "
                    + " }"
                    + "})()");
            // 加载成功
            view.postDelayed(() -> {
                // Example: a content height of 1000 at scale 1.5 gives 1500 for the listener; the
                // 400 ms delay leaves the page time to lay out first.
                float contentHeight = view.getContentHeight();
                final int dipContentHeight = (int) (view.getScale() * contentHeight);
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished(dipContentHeight);
                }
            }, 400);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every http or https URL returns true, so the WebView never navigates on its own:
            // same-host pages are loaded here and other hosts are dropped.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // 只打开本应用服务器的网页，其他网址不在带有JS接口的WebView中加载
                if (Uri.parse(AppConfig.baseUrl).getHost().equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                }
                return true;
            } else if (url.contains("alipays://")) {
                //跳转到支付宝
                try {
                    // startActivity throws when no app handles this scheme; the catch shows a
                    // toast, and both paths return true so the WebView does not try to load it.
                    Uri alipayUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "未安装支付宝", Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            // Any other scheme gets the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * A null base URL makes the content load as about:blank, so relative links in html have no
     * origin to resolve against.
     */
    public void reloadWebPage() {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void setWebPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    /**
     * height is the page content height multiplied by the WebView scale, reported 400 ms after a
     * load finishes.
     */
    public interface PageLoadListener {
        void onPageFinished(int height);
    }
}
