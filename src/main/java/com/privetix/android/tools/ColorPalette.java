package com.privetix.android.tools;

import com.privetix.android.R;

/**
 * Placeholder icons in eight colours, picked for a game by its id when it has no icon.
 */
public class ColorPalette {

    public static final boolean DEBUG = false;

    public static final int[] gameIconResIds = {
            R.drawable.game_icon_color_0, R.drawable.game_icon_color_1, R.drawable.game_icon_color_2,
            R.drawable.game_icon_color_3, R.drawable.game_icon_color_4, R.drawable.game_icon_color_5,
            R.drawable.game_icon_color_6, R.drawable.game_icon_color_7};

    public static final int[] ICON_COLORS = gameIconResIds;
}
