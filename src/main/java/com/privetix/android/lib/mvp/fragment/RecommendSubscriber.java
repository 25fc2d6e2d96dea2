/*
 * Receives home page data for RecommendFragment2 and either passes the recommended list, with the
 * whole entity as an extra argument, to the fragment's presenter, or switches the fragment to its
 * error view.
 */
package com.privetix.android.lib.mvp.fragment;

import com.privetix.zhw.domain.bean.HomePageDataEntity;

import rx.Subscriber;

class RecommendSubscriber extends Subscriber {
    final RecommendFragment2 fragment;

    RecommendSubscriber(RecommendFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override public void onNext(Object one) {
        HomePageDataEntity homePageDataEntity = (HomePageDataEntity) one;
        handleEntity(homePageDataEntity);
    }

    @Override public void onCompleted() {
    }


    @Override
    public void onError(Throwable throwable) {
        // The error is only logged before the error view with its reload button is shown.
        throwable.printStackTrace();
        fragment.loadingLayout.showSecond();
    }

    public void handleEntity(HomePageDataEntity entity) {
        if (entity != null && entity.getRecommend() != null)
            fragment.presenter.reload(entity.getRecommend(), entity);
        else
            fragment.loadingLayout.showSecond();
    }
}
