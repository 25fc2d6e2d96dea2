package com.privetix.zhw.presentation.fragment;

import android.view.View;

/**
 * Click listener for the reload button that calls StoreGridFragment.onReloadClick. Instances come
 * only from create, because the constructor is private.
 */
final class ReloadClickListener implements View.OnClickListener {
    private final StoreGridFragment fragment;

    private ReloadClickListener(StoreGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StoreGridFragment fragment) {
        return new ReloadClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onReloadClick(v);
    }
}
