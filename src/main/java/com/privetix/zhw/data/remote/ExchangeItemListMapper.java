/*
 * Rx map function that turns a raw response string into a list of ExchangeItemInfo by delegating
 * to the repository's parser; it holds the repository because that parser is an instance method.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;

import java.util.List;

import rx.functions.Func1;

final class ExchangeItemListMapper implements Func1<String, List<ExchangeItemInfo>> {

    private final GameRepositoryImpl repository;

    private ExchangeItemListMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, List<ExchangeItemInfo>> create(GameRepositoryImpl repository) {
        return new ExchangeItemListMapper(repository);
    }

    @Override
    public List<ExchangeItemInfo> call(String apiResponse) {
        return repository.parseExchangeItems(apiResponse);
    }

}
