package com.privetix.android.listener;

import java.util.List;

/** Told when the signed-in user's idols (the users they follow) change. */
public interface OnIdolListUpdateListener {
    void onUpdateIdolList(List<String> idolIds);
}
