package com.privetix.android.tools;

import android.content.Context;

/**
 * The app's mode, chosen by the user and kept across starts: PRIVETIX, the full community app,
 * or XIFEN, the simpler tools app.
 */
public class AppMode {

    public enum Mode {
        PRIVETIX, XIFEN
    }

    private static final String PREF_KEY = "app_mode";

    private static final AppMode instance = new AppMode();

    private Context context;
    private Mode mode = Mode.PRIVETIX;

    public static AppMode getInstance() {
        return instance;
    }

    /** Reads the saved mode; the full community mode when none was chosen. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        mode = Mode.valueOf(SpUtils.get(this.context, PREF_KEY, Mode.PRIVETIX.name()));
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (context != null) {
            SpUtils.put(context, PREF_KEY, mode.name());
        }
    }

    public boolean isPrivetixMode() {
        return mode == Mode.PRIVETIX;
    }

    /** The full mode is the community mode, with every entry of the menus. */
    public boolean isFullMode() {
        return mode == Mode.PRIVETIX;
    }

    public boolean isSimpleMode() {
        return mode == Mode.XIFEN;
    }

    /** The community mode reads lists from the mobile API. */
    public boolean useMobileApi() {
        return mode == Mode.PRIVETIX;
    }
}
