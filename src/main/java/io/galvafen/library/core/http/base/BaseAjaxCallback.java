package io.galvafen.library.core.http.base;

import com.androidquery.callback.AjaxStatus;

/**
 * Result of a request: onSuccess with the parsed data or onFailure with the status, then
 * onFinish either way.
 */
public abstract class BaseAjaxCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure(AjaxStatus status) {
    }

    public void onFinish() {
    }
}
