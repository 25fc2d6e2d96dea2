package com.privetix.zhw.data.network.response;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.data.exception.BusinessLogicException;
import com.privetix.zhw.data.exception.NetworkConnectionException;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * rxjava subscriber support
 *
 */
public abstract class SubscriberResponseHandler<E> extends GsonResponseHandler<ApiResponse<E>> {
  private Subscriber<? super E> subscriber;

  public SubscriberResponseHandler(Gson gson, Subscriber<? super E> subscriber) {
    super(gson);
    this.subscriber = subscriber;
  }

  @Override
  public void onParsed(ApiResponse<E> entity) {
    // Code 0 is the only success value. A null entity from parseResponse throws here, and the
    // caller's catch turns that into onFailure with code 0.
    if (entity.code == 0) {
      onSuccess(entity.data);
    } else {
      onFailure(entity.code, entity.message);
    }
  }

  public void onSuccess(E entity) {
    // Emits exactly one value, then completes.
    subscriber.onNext(entity);
    subscriber.onCompleted();
  }

  @Override
  public void onFailure(int code, String message) {
    // Server error codes and parse failures (code 0) both reach the subscriber as
    // NetworkConnectionException.
    subscriber.onError(new NetworkConnectionException(code, message));
  }

  /**
   * 处理api返回值。成功则返回数据，失败则抛出异常 {@link BusinessLogicException}
   *
   * @param entity 返回的数据
   * @param <T> 目标数据类型
   * @return 成功则返回T，失败时抛出异常
   * @throws BusinessLogicException
   */
  public static <T> T unwrap(ApiResponse<T> entity) {
    if (entity.code == 0) {
      return entity.data;
    }
    throw new BusinessLogicException(entity.message, entity.data, entity.code);
  }
}
