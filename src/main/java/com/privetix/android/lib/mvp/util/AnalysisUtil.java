/*
 * Turns page and tap events of the module into info log lines through one shared instance. Each
 * public method picks an event name and a value and passes them to event, which adds the context's
 * simple class name and writes the line with LogUtil under one tag.
 */
package com.privetix.android.lib.mvp.util;

import android.content.Context;

/**
 * Records what the user opens and taps in the module, as analytics events in the log.
 */
public final class AnalysisUtil {

    private static final String TAG = "ZhwAnalysis";
    private static final AnalysisUtil INSTANCE = new AnalysisUtil();

    private AnalysisUtil() {
    }

    public static AnalysisUtil getInstance() {
        return INSTANCE;
    }

    private void event(Context context, String name, String value) {
        LogUtil.info(TAG, name + ":" + value + " @" + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public void onPageStart(Context context) {
        event(context, "page_start", context.getClass().getSimpleName());
    }

    public void onPageEnd(Context context) {
        event(context, "page_end", context.getClass().getSimpleName());
    }

    public void onTabClick(Context context, String tab) {
        event(context, "tab", tab);
    }

    public void onStoreClick(Context context, String tab) {
        event(context, "store", tab);
    }

    public void onMoneyClick(Context context, String tab) {
        event(context, "money", tab);
    }

    public void onGameClick(Context context, String gameId, String gameName) {
        event(context, "game", gameId + " " + gameName);
    }
}
