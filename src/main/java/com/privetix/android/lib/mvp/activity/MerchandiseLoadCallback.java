/*
 * Fills the virtual confirm page from the fetched item detail bundle and switches the root layout
 * to its loaded view. A failed fetch shows the second, error view instead.
 */
package com.privetix.android.lib.mvp.activity;

import android.os.Bundle;

import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.util.ItemDetailGetter;

/**
 * The item's detail on the virtual confirm page: the page shows once it has arrived.
 */
class MerchandiseLoadCallback implements ItemDetailGetter.Callback {
    final ConfirmVirtualEntityExchangeActivity activity;

    MerchandiseLoadCallback(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetail(Bundle detail) {
        MerchandiseEntity product = detail.getParcelable("product");
        // With no "product" parcelable in the bundle, the name and id fall back to the merchandise
        // the activity already holds. The coin text always comes from the bundle's "point" string.
        String title = product == null ? activity.merchandise.name : product.name;
        String id = product == null ? activity.merchandise.id : product.id;
        activity.updateMerchandiseView(title, detail.getString("point"), id, "1", "");
        // The third view is the loaded state here, as on the other multi-view screens in this
        // package.
        activity.rootView.showThird();
    }

    @Override
    public void onFailed(Throwable e) {
        e.printStackTrace();
        activity.rootView.showSecond();
    }
}
