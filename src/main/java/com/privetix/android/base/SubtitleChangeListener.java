package com.privetix.android.base;

import com.privetix.android.im.dataManager.impl.ImManger;

/**
 * Hands a group screen the subtitle ImManger works out from an IM screen's result.
 */
class SubtitleChangeListener implements ImManger.OnSubtitleChangeListener {

    final ImGroupBaseActivity owner;

    SubtitleChangeListener(ImGroupBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSubtitleChanged(String subTitle) {
        owner.onSubtitleChanged(subTitle);
    }
}
