package io.galvafen.privetix.module;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.JsonParseException;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.library.util.gson.GsonUtils;

/**
 * Parses a JSON reply into the given class and hands it to the callback on the main thread; a
 * failed request or an unreadable reply goes to onFailure. onFinish follows either way.
 */
final class JsonResponseHandler<T> extends TextHttpResponseHandler {
    private final Class<T> type;
    private final BaseAjaxCallback callback;

    JsonResponseHandler(Class<T> type, BaseAjaxCallback callback) {
        super("UTF-8");
        this.type = type;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        T data;
        try {
            data = GsonUtils.fromJson(responseString, type);
        } catch (JsonParseException e) {
            callback.onFailure(new AjaxStatus(statusCode, "unreadable reply: " + e.getMessage()));
            return;
        }
        if (data == null) {
            callback.onFailure(new AjaxStatus(statusCode, "empty reply"));
        } else {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(new AjaxStatus(statusCode, throwable != null ? throwable.toString() : responseString));
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
