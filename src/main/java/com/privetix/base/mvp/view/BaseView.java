package com.privetix.base.mvp.view;

/**
 * Base of the screens' view contracts; such a view can be handed to any presenter's attachView.
 */
public interface BaseView extends MvpView {
}
