package com.privetix.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetix.android.tools.DialogManager;

/**
 * The players' rank list of a video's game, as the rank page in a dialog sized and placed for the
 * player's layout (centred, along the bottom or along the right in full screen).
 */
public class RankListDialog extends Dialog {

    private final WebView webView;

    public RankListDialog(Context context, int theme) {
        super(context, theme);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
    }

    public void showRankList(String gameId, String appId, int width, int height, DialogManager.Type type) {
        webView.loadUrl("http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=rankList&gameId="
                + gameId + "&appId=" + appId);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            window.setGravity(type == DialogManager.Type.FULLSCREEN_BOTTOM ? Gravity.BOTTOM
                    : type == DialogManager.Type.FULLSCREEN_RIGHT ? Gravity.RIGHT : Gravity.CENTER);
        }
        show();
    }
}
