/*
 * Click handler for one idol or fan row: it keeps the row's bean and opens that user's personal
 * zone through the context of the adapter's fragment.
 */
package com.privetix.android.fragment;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIdolAndFanBean;

/** A row of the idols or fans list: opens that user's zone. */
class IdolFanItemClickListener implements View.OnClickListener {
    final IdolAndFanAdapter adapter;
    final ZoneIdolAndFanBean bean;

    IdolFanItemClickListener(IdolAndFanAdapter adapter, ZoneIdolAndFanBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PrivetixApplication.openPersonalZone(adapter.fragment.context, "" + bean.getBid());
    }
}
