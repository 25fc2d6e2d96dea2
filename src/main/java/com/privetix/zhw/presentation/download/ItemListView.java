/*
 * Generic view contract; each callback takes one value of type T plus optional extra arguments.
 */
package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;

public interface ItemListView<T> extends BaseView {
    public void onAppended(T t, Object... args);
    public void onRefreshed(T t, Object... args);
    public void onReloaded(T t, Object... args);
}
