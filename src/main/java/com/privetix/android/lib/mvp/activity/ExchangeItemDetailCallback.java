package com.privetix.android.lib.mvp.activity;

import android.os.Bundle;

import com.privetix.android.lib.mvp.util.ItemDetailGetter;

/**
 * The item's detail on the first real-goods page: the user's coins and last receiver fill the
 * page, which shows once they have arrived.
 */
class ExchangeItemDetailCallback implements ItemDetailGetter.Callback {
    final ConfirmRealEntityExchangeActivity activity;

    ExchangeItemDetailCallback(ConfirmRealEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetail(Bundle detail) {
        activity.showExchangeInfo(detail.getString("point"), "", detail.getString("name"),
                detail.getString("mobilePhone"), detail.getString("address"));
        activity.contentView.showThird();
    }

    @Override
    public void onFailed(Throwable e) {
        e.printStackTrace();
        activity.contentView.showSecond();
    }
}
