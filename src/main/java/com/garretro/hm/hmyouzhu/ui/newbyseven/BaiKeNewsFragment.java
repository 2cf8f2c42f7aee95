/*
 * Shows one encyclopedia article in a WebView and lets the user vote on it. initData reads url,
 * flag and id from the fragment arguments, loads the page, and fetches the current vote state and
 * counts if the user is logged in. Clicks on either vote view are throttled, then sent through
 * submitSupport, which calls loadSupportState again on success, so the counts on screen always
 * come from the server. userId must be set before either request runs, and initData sets it before
 * it registers any click.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.widget.LollipopFixedWebView;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import java.util.concurrent.TimeUnit;

public class BaiKeNewsFragment extends MVPBaseFragment {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.tvCai)
    TextView tvCai;
    @BindView(R.id.tvZan)
    TextView tvZan;

    //当前是否点过标志
    private int supportState = -1;
    //赞踩数
    private int negativeComment;
    /**
     * The like count, shown on tvZan; negativeComment above is the dislike count, shown on tvCai.
     */
    private int praisePoints;
    private String userId;//user_id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike_news;
    }

    @SuppressLint("CheckResult")
    private void loadSupportState(int id) {
        // The request goes through addDisposable and the IO scheduler transformer, and the
        // callbacks touch views directly.
        addDisposable(ApiClient.getApiService()
                .getSupportState(id, userId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The observer has no type parameter, so the payload is cast here and
                        // assumed to be a SupportStateBean.
                        SupportStateBean supportStateBean = (SupportStateBean) data;
                        supportState = supportStateBean.getState();
                        // Only state 0 changes the background; any other state leaves tvZan as it
                        // is.
                        if (supportState == 0) {
                            tvZan.setBackground(getResources().getDrawable(R.drawable.bg_zan));
                        }
                        negativeComment = supportStateBean.getNegativeComment();
                        praisePoints = supportStateBean.getPraisePoints();
                        // Each view shows its label character followed by the count; for example,
                        // a dislike count of 3 shows the dislike label followed by 3.
                        tvCai.setText("踩" + negativeComment);
                        tvZan.setText("赞" + praisePoints);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onApiError(String code, String message) {

                    }
                }));

    }

    /**
     * Sends a vote for id. The callers pass type as 1 for dislike and 0 for like. On success the
     * state is reloaded, so the shown counts come from the server rather than a local increment.
     */
    @SuppressLint("CheckResult")
    private void submitSupport(int id, int type) {
        addDisposable(ApiClient.getApiService()
                .updateSupport(id, type, userId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        loadSupportState(id);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onApiError(String code, String message) {

                    }
                }));

    }

    /**
     * Factory that attaches the bundle as arguments; initData reads "url", "flag" and "id" from
     * it, so the bundle must carry those keys.
     */
    public static BaiKeNewsFragment newInstance(Bundle bundle) {
        BaiKeNewsFragment baiKeNewsFragment = new BaiKeNewsFragment();
        baiKeNewsFragment.setArguments(bundle);
        return baiKeNewsFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // The second argument to BackClickListener is passed as 0 here; its meaning lies in that
        // class.
        titleBar.setLeftLayoutClickListener(new BackClickListener(this, 0));
        webView.loadUrl(getArguments().getString("url"));
        // A flag of 0 hides the like view; any other value shows it.
        if (getArguments().getInt("flag") == 0) {
            tvZan.setVisibility(View.GONE);
        } else {
            tvZan.setVisibility(View.VISIBLE);
        }
        // 支持JS
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内打开链接并缩放图片
        webView.setWebViewClient(new ArticleWebViewClient());
        int id = getArguments().getInt("id");
        // This must run before any request, because both loadSupportState and submitSupport send
        // userId.
        userId = UserDataHelper.getCurrentUser().getUserId();
        // Logged-out users get no state fetch, so supportState stays -1 and the views keep their
        // layout text.
        if (UserPrefs.getInstance().isLogin()) {
            loadSupportState(id);
        }
        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // one quick double tap sends a single vote.
        RxView.clicks(tvCai)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    submitSupport(id, 1);
                });
        RxView.clicks(tvZan)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The vote is sent only when checkLogin returns true, and only if the loaded
                    // state is not 0.
                    if (UserPrefs.getInstance().checkLogin(context)) {
                        if(supportState==0){
                           return;
                        }
                        submitSupport(id, 0);
                    }
                });

    }

    /**
     * Keeps link navigation inside this WebView, and after each page loads it resizes the images
     * to fit.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true stops the system from handing
            // the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs inline script on every img element, capping its width at the page width and
            // letting its height scale, so wide images do not overflow.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * No presenter is used; requests go directly through ApiClient and are registered with
     * addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
