/*
 * Stand-in for the skin library (com.zhy.changeskin.SkinManager), which no registry serves: the
 * app ships no skin packages, so every skin request leaves the views as they are.
 */
package com.zhy.changeskin;

import android.content.Context;
import android.view.View;

public class SkinManager {

    private static final SkinManager instance = new SkinManager();

    public static SkinManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void register(android.app.Activity activity) {
    }

    public void unregister(android.app.Activity activity) {
    }

    public void changeSkin(String name) {
    }

    public void removeAnySkin() {
    }

    public void injectSkin(View view) {
    }
}
