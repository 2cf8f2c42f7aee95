/*
 * WebFragment that loads either its url argument or raw HTML passed in its arguments.
 */
package com.garretro.hm.hmyouzhu.ui.web;

import android.os.Bundle;

public class WebViewFragment extends WebFragment {

    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String html = getArguments().getString("load_local_html");
        // With no HTML the url is loaded; otherwise the HTML is rendered with a null base URL.
        if (html == null) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
