package com.privetix.zhw.data.network.response;

import android.text.TextUtils;
import android.util.Log;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.kit_impl_3rd.net.okhttpimpl.TextResponseHandler;
import com.google.gson.Gson;

/**
 * Parses response text into T with Gson. Every failure path ends in onFailure with code 0.
 */
public abstract class GsonResponseHandler<T> extends TextResponseHandler{
  Gson gson;

  public GsonResponseHandler(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void onText(String text) {
    // Null or empty text goes straight to onFailure with code 0 and is never parsed.
    if (TextUtils.isEmpty(text)) {
      onFailure(0, "response data is empty");
    } else {
      Log.i("NetworkApi", text);
      try {
        LogUtil.info("GsonResponseHandle", text);
        T data = parseResponse(gson, text);
        onParsed(data);
      } catch (Throwable e) {
        e.printStackTrace();
        onFailure(0, e.getMessage());
      }
    }
  }

  public abstract void onParsed(T data);

  public abstract T parseResponse(Gson gson, String text);
}
