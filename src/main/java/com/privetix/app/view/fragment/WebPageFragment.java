/*
 * Hosts a WebView that opens the "baseUrl" argument when the view is created, with JavaScript, DOM
 * storage and file access turned on. PageClient keeps http, https and file links inside the
 * WebView and hands every other scheme to another app through an ACTION_VIEW intent. PageClient
 * also hides the loading view when a page finishes. goBack lets a host step back through the page
 * history before closing. onDestroyView destroys the WebView and clears the field, so goBack
 * returns false afterwards.
 */
package com.privetix.app.view.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.R;

/**
 * Shows a web page or an unpacked H5 module's page. Arguments: "baseUrl", the page to open, and
 * "type": "loading" covers the page with a loading view until it has loaded.
 */
public class WebPageFragment extends Fragment {
    public static final String EXTRA_BASE_URL = "baseUrl";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_LOADING = "loading";

    private WebView webView;
    private View loadingView;

    public static WebPageFragment newInstance(Bundle bundle) {
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_page, container, false);
        webView = (WebView) root.findViewById(R.id.web_view);
        loadingView = root.findViewById(R.id.ll_loading);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new PageClient());
        // Without arguments, both keys read as null: the loading view stays hidden and no page is
        // loaded.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        boolean showLoading = TYPE_LOADING.equals(args.getString(EXTRA_TYPE));
        loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        String baseUrl = args.getString(EXTRA_BASE_URL);
        if (baseUrl != null && baseUrl.length() > 0) {
            webView.loadUrl(baseUrl);
        }
        return root;
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            // Clearing the field makes goBack return false until onCreateView builds a new
            // WebView.
            webView = null;
        }
        super.onDestroyView();
    }

    private final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load these URLs itself; a link such as "tel:" falls
            // through to the intent below.
            if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
                return false;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingView != null) {
                // This runs on every finished page, including later navigations, so the loading
                // view only covers the first load.
                loadingView.setVisibility(View.GONE);
            }
        }
    }
}
