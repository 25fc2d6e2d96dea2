package com.privetix.base.mvp.view;

/**
 * Marker for a view that a presenter attaches to. The contracts that extend it declare what the
 * presenter may call.
 */
public interface MvpView {
}
