/*
 * Binds interfaces to concrete classes for Dagger. Each @Provides method receives an injected
 * implementation and returns it unchanged, typed as the interface, so requests for the interface
 * resolve to that class. Every binding is @Singleton, so within a component each interface
 * resolves to one shared instance. The factory classes in this package call these methods
 * directly.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.application.scangame.InstallWatcher;
import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.api.MoneyApi;
import com.privetix.zhw.data.api.OrderApi;
import com.privetix.zhw.data.api.impl.AppApiImpl;
import com.privetix.zhw.data.api.impl.BaseApi;
import com.privetix.zhw.data.api.impl.MoneyApiImpl;
import com.privetix.zhw.data.api.impl.OrderApiImpl;
import com.privetix.zhw.data.executor.JobExecutor;
import com.privetix.zhw.data.executor.UiThreadPostExecution;
import com.privetix.zhw.data.remote.GameRepositoryImpl;
import com.privetix.zhw.data.remote.MerchandiseRepository;
import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DomainModule {

    @Provides
    @Singleton
    ThreadExecutor provideDomainExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }


    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UiThreadPostExecution uiThreadPostExecution) {
        return uiThreadPostExecution;
    }

    @Provides
    @Singleton
    GameApi provideRepository(BaseApi remote) {
        return remote;
    }


    @Provides
    @Singleton
    AppApi provideRemoteDataSource(AppApiImpl appApi) {
        return appApi;
    }


    @Provides
    @Singleton
    MoneyApi provideMoneyApi(MoneyApiImpl moneyApi) {
        return moneyApi;
    }


    @Provides
    @Singleton
    OrderApi provideDataRepository(OrderApiImpl orderApi) {
        return orderApi;
    }


    @Provides
    @Singleton
    GameRepository provideCoinRepository(GameRepositoryImpl repository) {
        return repository;
    }


    @Provides
    @Singleton
    CoinRepository provideCoinUseCase(com.privetix.zhw.data.remote.CoinRepository coinRepository) {
        return coinRepository;
    }

    @Provides
    @Singleton
    ApiRepository provideCoinService(MerchandiseRepository merchandiseRepository) {
        return merchandiseRepository;
    }

    @Provides
    @Singleton
    ScanGameListener provideScanGameListener(InstallWatcher installWatcher) {
        return installWatcher;
    }
}
