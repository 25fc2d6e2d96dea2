package com.privetix.android.widget;

/**
 * Held by the characters list for its row menus; the swipe menu of PlayerTabListview does the
 * work, so it has no members of its own.
 */
public class ItemMenuHelper {
}
