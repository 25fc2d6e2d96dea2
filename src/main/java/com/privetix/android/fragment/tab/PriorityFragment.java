/*
 * Shows a configured tab's page in a WebView. The tab's url travels in the fragment arguments, and
 * each view creation builds a new WebView that loads it.
 */
package com.privetix.android.fragment.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.entity.TabInfo;

/** A configured tab placed in front of the fixed ones: shows the tab's page. */
public class PriorityFragment extends Fragment {

    /**
     * An empty url is kept when there are no arguments or no url key.
     */
    private String url = "";

    public static PriorityFragment newInstance(TabInfo info) {
        PriorityFragment fragment = new PriorityFragment();
        Bundle args = new Bundle();
        // Only the url is kept, in the arguments, which Android restores when it recreates the
        // fragment.
        args.putString("url", info.url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
        }
        WebView webView = new WebView(getActivity());
        // A plain WebViewClient keeps the links opened in the page inside this WebView rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }
}
