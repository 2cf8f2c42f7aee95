package com.garretro.hm.hmyouzhu.ui.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.ui.order.SaleBackFragment;
import com.hjq.permissions.XXPermissions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

import app.util3.AppConfig;

/**
 * Web pages: WebViewActivity loads the address its caller gives (the mine tab's 售后服务);
 * WebViewFragment shows the after-sale answer as local HTML (售后报修 → a question), with the page's
 * script bridge and its file chooser answered from the album, or with no file when the user denies
 * the permission it needs.
 */
public class WebPagesTest extends JobTest {

    @Test
    public void theActivityLoadsTheAddressItIsGiven() {
        login();
        startMain();
        tapMineMenu("售后服务");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(AppConfig.noticeUrl + "15", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.renvafen_left_layout).performClick();
        assertTrue(page.isFinishing());
    }

    /** Logs in and opens the first answer of the after-sale list (售后报修), as the user taps it. */
    WebViewFragment openTheFirstAnswer() {
        login();
        startMain();
        tapMineMenu("售后报修");
        RecyclerView issues = top(SaleBackFragment.class).getView().findViewById(R.id.rv_sale_issue);
        row(issues, 0).performClick();
        idle();
        return top(WebViewFragment.class);
    }

    @Test
    public void theFragmentShowsAnAnswerAndTakesAFileFromTheAlbum() throws Exception {
        List<File> pictures = PhotoSteps.album("receipt.jpg");
        WebViewFragment page = openTheFirstAnswer();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("下单付定金后48小时内安排测量。", web.getLastLoadDataWithBaseURL().data);
        assertNotNull(web.getJavascriptInterface("android"));
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        // A link to another site does not open beside the bridge; one to the app's own server does.
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://other.example/");
        assertEquals(null, web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, AppConfig.noticeUrl + "15");
        assertEquals(AppConfig.noticeUrl + "15", web.getLastLoadedUrl());

        // The page asks for a file: the sheet, 从相册选择, the album's picture goes back to the page.
        Uri[][] chosen = new Uri[1][];
        web.getWebChromeClient().onShowFileChooser(page.webView, uris -> chosen[0] = uris, null);
        idle();
        PhotoSteps.pick(main, 0);
        assertArrayEquals(new Uri[]{Uri.fromFile(pictures.get(0))}, chosen[0]);
        assertEquals(null, page.mUploadMessageForAndroid5);

        // Back with no page history closes it.
        page.getView().findViewById(R.id.renvafen_left_layout).performClick();
        idle();
        assertFalse(page.isAdded());
    }

    @Test
    public void aDeniedPermissionAnswersThePageWithNoFile() {
        WebViewFragment page = openTheFirstAnswer();
        ShadowWebView web = shadowOf(page.webView);
        // The page asks for a file twice: the user denies storage for the album, then the camera.
        for (String source : new String[]{"从相册选择", "拍照"}) {
            Uri[][] chosen = new Uri[1][];
            web.getWebChromeClient().onShowFileChooser(page.webView, uris -> chosen[0] = uris, null);
            idle();
            tap(dialog(), source);
            for (android.app.Fragment ask : main.getFragmentManager().getFragments()) {
                if (ask instanceof XXPermissions.RequestFragment) {
                    ask.onRequestPermissionsResult(1024, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
                }
            }
            idle();
            assertArrayEquals(new Uri[]{}, chosen[0]);
            assertEquals(null, page.mUploadMessageForAndroid5);
        }
    }

    @Test
    public void theBackKeyClosesOnlyTheAnswer() {
        openTheFirstAnswer();

        main.onBackPressed();
        idle();
        top(SaleBackFragment.class);
        assertFalse(main.isFinishing());
    }
}
