/*
 * Builds the application-wide object graph from modules given to its Builder and exposes it
 * through AppComponent accessors and two injectMembers methods. Builder.build checks or defaults
 * the modules, the private constructor hands them to initialize, and initialize wires every
 * provider once, in dependency order, into fields. Accessors and injectors only call into those
 * fields, so objects come from the providers' get calls. The contexts, HTTP client, dialog helper,
 * APIs, repositories, executors and scan-game listener are wrapped in DoubleCheck and so are
 * created at most once per component instance.
 */
package com.privetix.zhw.di.component;

import android.app.Application;
import android.content.Context;

import com.privetix.android.lib.mvp.base.ContextMembersInjector;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.zhw.ZhwApp;
import com.privetix.zhw.ZhwAppMembersInjector;
import com.privetix.zhw.di.module.CoinRepositoryFactory;
import com.privetix.zhw.di.module.CoinServiceFactory;
import com.privetix.zhw.di.module.CoinUseCaseFactory;
import com.privetix.zhw.di.module.DataRepositoryFactory;
import com.privetix.zhw.di.module.DomainExecutorFactory;
import com.privetix.zhw.di.module.LocalDataSourceFactory;
import com.privetix.zhw.di.module.RemoteDataSourceFactory;
import com.privetix.zhw.di.module.RepositoryFactory;
import com.privetix.zhw.di.module.ScanGameListenerFactory;
import com.privetix.zhw.di.module.ThreadPoolFactory;
import com.privetix.zhw.application.scangame.GoldCoinManager;
import com.privetix.zhw.application.scangame.GoldCoinManager_Factory;
import com.privetix.zhw.application.scangame.GoldCoinManager_MembersInjector;
import com.privetix.zhw.application.scangame.InstallWatcher;
import com.privetix.zhw.application.scangame.ScanGameFactory;
import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.application.scangame.ScanGameMembersInjector;
import com.privetix.zhw.application.scangame.usecase.AppScanner;
import com.privetix.zhw.application.scangame.usecase.AppScannerFactory;
import com.privetix.zhw.application.scangame.usecase.AppScannerMembersInjector;
import com.privetix.zhw.application.scangame.usecase.CoinClaimApi;
import com.privetix.zhw.application.scangame.usecase.CoinClaimApiFactory;
import com.privetix.zhw.application.scangame.usecase.CoinClaimApiMembersInjector;
import com.privetix.zhw.application.scangame.usecase.CoinTransferApi;
import com.privetix.zhw.application.scangame.usecase.CoinTransferApiFactory;
import com.privetix.zhw.application.scangame.usecase.CoinTransferApiMembersInjector;
import com.privetix.zhw.application.scangame.usecase.GameStatusApi;
import com.privetix.zhw.application.scangame.usecase.GameStatusApiFactory;
import com.privetix.zhw.application.scangame.usecase.GameStatusApiMembersInjector;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApi;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApiFactory;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApiMembersInjector;
import com.privetix.zhw.application.scangame.usecase.PackageUploadApi;
import com.privetix.zhw.application.scangame.usecase.PackageUploadApiFactory;
import com.privetix.zhw.application.scangame.usecase.PackageUploadApiMembersInjector;
import com.privetix.zhw.data.executor.JobExecutor;
import com.privetix.zhw.data.executor.JobExecutor_Factory;
import com.privetix.zhw.data.executor.UIThread_Factory;
import com.privetix.zhw.data.remote.DataSourceFactory;
import com.privetix.zhw.data.remote.DataSourceFactory2;
import com.privetix.zhw.data.remote.DataSourceMembersInjector;
import com.privetix.zhw.data.remote.DataSourceMembersInjector2;
import com.privetix.zhw.data.remote.GameRepositoryImpl;
import com.privetix.zhw.data.remote.MerchandiseRepository;
import com.privetix.zhw.data.remote.MerchandiseRepositoryFactory;
import com.privetix.zhw.data.remote.MerchandiseRepositoryMembersInjector;
import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.api.MoneyApi;
import com.privetix.zhw.data.api.OrderApi;
import com.privetix.zhw.data.api.impl.AppApiImpl;
import com.privetix.zhw.data.api.impl.AppApiImpl_Factory;
import com.privetix.zhw.data.api.impl.BaseApi;
import com.privetix.zhw.data.api.impl.BaseApi_Factory;
import com.privetix.zhw.data.api.impl.MoneyApiImpl;
import com.privetix.zhw.data.api.impl.MoneyApiImpl_Factory;
import com.privetix.zhw.data.api.impl.OrderApiImpl;
import com.privetix.zhw.data.api.impl.OrderApiImpl_Factory;
import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.ByNameUseCase;
import com.privetix.zhw.domain.usecase.ByNameUseCase_Factory;
import com.privetix.zhw.domain.usecase.ByNameUseCase_MembersInjector;
import com.privetix.zhw.domain.usecase.FeedUseCaseFactory;
import com.privetix.zhw.domain.usecase.FeedUseCaseMembersInjector;
import com.privetix.zhw.domain.usecase.FollowListUseCase;
import com.privetix.zhw.domain.usecase.FollowListUseCaseFactory;
import com.privetix.zhw.domain.usecase.FollowListUseCaseMembersInjector;
import com.privetix.zhw.domain.usecase.NameAndCountUseCase;
import com.privetix.zhw.domain.usecase.NameAndCountUseCase_Factory;
import com.privetix.zhw.domain.usecase.NameAndCountUseCase_MembersInjector;
import com.privetix.zhw.domain.usecase.TripleArgUseCase;
import com.welretra.component.dialog.DialogHelperFactory;
import com.welretra.component.network.HttpClientFactory;
import com.welretra.ioc.activity.ApplicationContextFactory;
import com.welretra.ioc.activity.ApplicationFactory;
import com.welretra.ioc.activity.PackageContextFactory;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.ui.dialog.DialogHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  
  /**
   * Its only dependency is goldCoinManagerProvider, so injecting ZhwApp goes through the
   * GoldCoinManager chain.
   */
  private MembersInjector<ZhwApp> zhwAppMembersInjector;
  
  /**
   * Fills UserManager's members from the memoized application-context provider alone.
   */
  private MembersInjector<UserManager> userManagerMembersInjector;
  
  /**
   * Memoized GameApi built by RepositoryFactory from a BaseApi; getDataSource returns it and
   * GameRepositoryImpl is injected with it.
   */
  private Provider<GameApi> gameApiProvider;
  
  /**
   * Memoized AppApi from RemoteDataSourceFactory over AppApiImpl; returned by getDataRepository
   * and also injected into GameRepositoryImpl.
   */
  private Provider<AppApi> appApiProvider;
  /**
   * Memoized MoneyApi from LocalDataSourceFactory over MoneyApiImpl; the data-layer CoinRepository
   * is injected with it.
   */
  private Provider<MoneyApi> moneyApiProvider;
  
  /**
   * Memoized OrderApi from DataRepositoryFactory over OrderApiImpl; MerchandiseRepository is
   * injected with it.
   */
  private Provider<OrderApi> orderApiProvider;
  
  private MembersInjector<GameRepositoryImpl> gameRepositoryImplMembersInjector;
  
  private Provider<GameRepositoryImpl> gameRepositoryImplProvider;
  
  /**
   * Domain GameRepository held by DoubleCheck; all four use-case injectors read from this one
   * provider.
   */
  private Provider<GameRepository> gameRepositoryProvider;
  
  /**
   * Fully qualified because the simple name CoinRepository is imported for the domain interface;
   * this field concerns the data.remote class.
   */
  private MembersInjector<com.privetix.zhw.data.remote.CoinRepository> coinRepositoryImplMembersInjector;
  
  /**
   * Left unwrapped; its only consumer here is the memoized coinRepositoryProvider.
   */
  private Provider<com.privetix.zhw.data.remote.CoinRepository> coinRepositoryImplProvider;
  
  private Provider<com.privetix.zhw.domain.repository.CoinRepository> coinRepositoryProvider;
  
  private MembersInjector<MerchandiseRepository> merchandiseRepositoryMembersInjector;
  
  private Provider<MerchandiseRepository> merchandiseRepositoryProvider;
  
  /**
   * Domain ApiRepository held by DoubleCheck, built by CoinServiceFactory from
   * MerchandiseRepository; getApiRepository returns it.
   */
  private Provider<com.privetix.zhw.domain.repository.ApiRepository> apiRepositoryProvider;
  
  private MembersInjector<FollowListUseCase> followListUseCaseMembersInjector;
  
  /**
   * The use-case providers are not wrapped in DoubleCheck, so the component adds no caching; each
   * get goes to the factory, which holds the shared repository and executor providers.
   */
  private Provider<FollowListUseCase> followListUseCaseProvider;
  
  private MembersInjector<TripleArgUseCase> tripleArgUseCaseMembersInjector;
  
  private Provider<TripleArgUseCase> tripleArgUseCaseProvider;
  
  private MembersInjector<NameAndCountUseCase> nameAndCountUseCaseMembersInjector;
  
  private Provider<NameAndCountUseCase> nameAndCountUseCaseProvider;
  
  private MembersInjector<ByNameUseCase> byNameUseCaseMembersInjector;
  
  private Provider<ByNameUseCase> byNameUseCaseProvider;
  
  /**
   * Context, Application, HTTP client and dialog helper are all memoized; appContext also feeds
   * the HTTP client, the API implementations and several injectors.
   */
  private Provider<Context> appContext;
  private Provider<Context> packageContext;
  private Provider<Application> application;
  private Provider<IHttpClient> httpClientProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  
  private MembersInjector<InstallWatcher> installWatcherMembersInjector;
  
  private Provider<InstallWatcher> installWatcherProvider;
  /**
   * Memoized listener built from InstallWatcher; the scanner and all five scan-game API use cases
   * are injected through this one provider.
   */
  private Provider<ScanGameListener> scanGameListenerProvider;
  
  private MembersInjector<AppScanner> appScannerMembersInjector;
  /**
   * JobExecutor and the UI-thread object are memoized first, then adapted through the domain
   * module into the ThreadExecutor and PostExecutionThread that every use case receives.
   */
  private Provider<JobExecutor> jobExecutorProvider;
  private Provider<com.privetix.zhw.domain.threading.ThreadExecutor> threadExecutorProvider;
  private Provider<com.privetix.zhw.data.executor.UiThreadPostExecution> uiThreadPostExecutionProvider;
  private Provider<com.privetix.zhw.domain.threading.PostExecutionThread> postExecutionThreadProvider;
  private Provider<AppScanner> appScannerProvider;
  
  private MembersInjector<CoinClaimApi> coinClaimApiMembersInjector;
  private Provider<CoinClaimApi> coinClaimApiProvider;
  
  private MembersInjector<PackageUploadApi> packageUploadApiMembersInjector;
  private Provider<PackageUploadApi> packageUploadApiProvider;
  
  private MembersInjector<CoinTransferApi> coinTransferApiMembersInjector;
  private Provider<CoinTransferApi> coinTransferApiProvider;
  
  private MembersInjector<GameStatusApi> gameStatusApiMembersInjector;
  private Provider<GameStatusApi> gameStatusApiProvider;
  
  private MembersInjector<MaxCoinApi> maxCoinApiMembersInjector;
  private Provider<MaxCoinApi> maxCoinApiProvider;
  
  private MembersInjector<GoldCoinManager> goldCoinManagerMembersInjector;
  /**
   * Unwrapped; reached through ZhwApp injection.
   */
  private Provider<GoldCoinManager> goldCoinManagerProvider;
  
  /**
   * Unwrapped; its only consumer, gameApiProvider, is memoized.
   */
  private Provider<BaseApi> baseApiProvider;
  
  private Provider<AppApiImpl> appApiImplProvider;
  
  private Provider<MoneyApiImpl> moneyApiImplProvider;
  
  private Provider<OrderApiImpl> orderApiImplProvider;

  /**
   * Only reachable from Builder.build, which has already filled or defaulted the modules; the
   * assert runs only when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder has no modules set, so the three required setters must be called before
   * build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call receives the current value of earlier fields, so moving a line above the
   * field it reads would pass null into that factory. For example httpClientProvider needs
   * appContext from the first line, and appScannerMembersInjector needs scanGameListenerProvider
   * from a few lines below it.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider memoizes the factory, so the context is created on the first get and
    // reused for the component's lifetime.
    this.appContext = DoubleCheck.provider(ApplicationContextFactory.create(builder.appModule));
    this.packageContext = DoubleCheck.provider(PackageContextFactory.create(builder.packageContextModule));
    this.application = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    // Takes the memoized appContext, so the client receives the same context provider that the
    // accessors use.
    this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.networkModuleField, appContext));
    this.dialogHelperProvider = DoubleCheck.provider(DialogHelperFactory.create(builder.dialogModule));
    // The HTTP client is injected into InstallWatcher, which in turn feeds the memoized
    // ScanGameListener.
    this.installWatcherMembersInjector = ScanGameMembersInjector.create(httpClientProvider);
    this.installWatcherProvider = ScanGameFactory.create(installWatcherMembersInjector);
    this.scanGameListenerProvider = DoubleCheck.provider(ScanGameListenerFactory.create(builder.mainModule, installWatcherProvider));
    // The noOp supertype injector injects nothing into superclass members; AppScanner's own
    // members get the context and listener.
    this.appScannerMembersInjector = AppScannerMembersInjector.create(MembersInjectors.noOp(), appContext, scanGameListenerProvider);
    // Executors are wired before any use case because every use-case factory below takes both
    // threadExecutorProvider and postExecutionThreadProvider.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.threadExecutorProvider = DoubleCheck.provider(DomainExecutorFactory.create(builder.mainModule, jobExecutorProvider));
    this.uiThreadPostExecutionProvider = DoubleCheck.provider(UIThread_Factory.create());
    this.postExecutionThreadProvider = DoubleCheck.provider(ThreadPoolFactory.create(builder.mainModule, uiThreadPostExecutionProvider));
    this.appScannerProvider = AppScannerFactory.create(appScannerMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    // The five scan-game API use cases follow one pattern: listener injection, then construction
    // with both executor providers.
    this.coinClaimApiMembersInjector = CoinClaimApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider);
    this.coinClaimApiProvider = CoinClaimApiFactory.create(coinClaimApiMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.packageUploadApiMembersInjector = PackageUploadApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider);
    this.packageUploadApiProvider = PackageUploadApiFactory.create(packageUploadApiMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.coinTransferApiMembersInjector = CoinTransferApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider);
    this.coinTransferApiProvider = CoinTransferApiFactory.create(coinTransferApiMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.gameStatusApiMembersInjector = GameStatusApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider);
    this.gameStatusApiProvider = GameStatusApiFactory.create(gameStatusApiMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.maxCoinApiMembersInjector = MaxCoinApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider);
    this.maxCoinApiProvider = MaxCoinApiFactory.create(maxCoinApiMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    // GoldCoinManager depends on all six scan-game providers plus appContext and
    // dialogHelperProvider, so it has to follow them.
    this.goldCoinManagerMembersInjector = GoldCoinManager_MembersInjector.create(appContext, appScannerProvider, coinClaimApiProvider, packageUploadApiProvider, coinTransferApiProvider, gameStatusApiProvider, maxCoinApiProvider, dialogHelperProvider);
    this.goldCoinManagerProvider = GoldCoinManager_Factory.create(goldCoinManagerMembersInjector);
    this.zhwAppMembersInjector = ZhwAppMembersInjector.create(goldCoinManagerProvider);
    this.userManagerMembersInjector = ContextMembersInjector.create(appContext);
    // Each API implementation gets the shared HTTP client and context, then a DomainModule factory
    // adapts it to its interface and DoubleCheck keeps one instance.
    this.baseApiProvider = BaseApi_Factory.create(httpClientProvider, appContext);
    this.gameApiProvider = DoubleCheck.provider(RepositoryFactory.create(builder.mainModule, baseApiProvider));
    this.appApiImplProvider = AppApiImpl_Factory.create(MembersInjectors.noOp(), httpClientProvider, appContext);
    this.appApiProvider = DoubleCheck.provider(RemoteDataSourceFactory.create(builder.mainModule, appApiImplProvider));
    this.moneyApiImplProvider = MoneyApiImpl_Factory.create(MembersInjectors.noOp(), httpClientProvider, appContext);
    this.moneyApiProvider = DoubleCheck.provider(LocalDataSourceFactory.create(builder.mainModule, moneyApiImplProvider));
    this.orderApiImplProvider = OrderApiImpl_Factory.create(MembersInjectors.noOp(), httpClientProvider, appContext);
    this.orderApiProvider = DoubleCheck.provider(DataRepositoryFactory.create(builder.mainModule, orderApiImplProvider));
    // GameRepositoryImpl needs both gameApiProvider and appApiProvider, so these lines must stay
    // after the API block.
    this.gameRepositoryImplMembersInjector = DataSourceMembersInjector.create(gameApiProvider, appApiProvider);
    this.gameRepositoryImplProvider = DoubleCheck.provider(DataSourceFactory.create(gameRepositoryImplMembersInjector));
    this.gameRepositoryProvider = DoubleCheck.provider(CoinRepositoryFactory.create(builder.mainModule, gameRepositoryImplProvider));
    // The data-layer CoinRepository takes only moneyApiProvider, and MerchandiseRepository below
    // takes only orderApiProvider.
    this.coinRepositoryImplMembersInjector = DataSourceMembersInjector2.create(moneyApiProvider);
    this.coinRepositoryImplProvider = DataSourceFactory2.create(coinRepositoryImplMembersInjector);
    this.coinRepositoryProvider = DoubleCheck.provider(CoinUseCaseFactory.create(builder.mainModule, coinRepositoryImplProvider));
    this.merchandiseRepositoryMembersInjector = MerchandiseRepositoryMembersInjector.create(orderApiProvider);
    this.merchandiseRepositoryProvider = MerchandiseRepositoryFactory.create(merchandiseRepositoryMembersInjector);
    this.apiRepositoryProvider = DoubleCheck.provider(CoinServiceFactory.create(builder.mainModule, merchandiseRepositoryProvider));
    // Use cases come last because they read gameRepositoryProvider and both executor providers.
    this.followListUseCaseMembersInjector = FollowListUseCaseMembersInjector.create(MembersInjectors.noOp(), gameRepositoryProvider);
    this.followListUseCaseProvider = FollowListUseCaseFactory.create(followListUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.tripleArgUseCaseMembersInjector = FeedUseCaseMembersInjector.create(MembersInjectors.noOp(), gameRepositoryProvider);
    this.tripleArgUseCaseProvider = FeedUseCaseFactory.create(tripleArgUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.nameAndCountUseCaseMembersInjector = NameAndCountUseCase_MembersInjector.create(MembersInjectors.noOp(), gameRepositoryProvider);
    this.nameAndCountUseCaseProvider = NameAndCountUseCase_Factory.create(nameAndCountUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
    this.byNameUseCaseMembersInjector = ByNameUseCase_MembersInjector.create(MembersInjectors.noOp(), gameRepositoryProvider);
    this.byNameUseCaseProvider = ByNameUseCase_Factory.create(byNameUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
  
  /**
   * Every accessor calls get on its field; for DoubleCheck fields this yields the same instance
   * each time, while the four use-case accessors go back to their factories on each call.
   */
  @Override
  public Context applicationContext() {  
    return appContext.get();
  }
  
  @Override
  public Context packageContext() {  
    return packageContext.get();
  }
  
  @Override
  public Application application() {  
    return application.get();
  }
  
  @Override
  public IHttpClient httpClient() {  
    return httpClientProvider.get();
  }
  
  @Override
  public DialogHelper dialogHelper() {  
    return dialogHelperProvider.get();
  }

  @Override
  public void injectMembers(ZhwApp zhwApp) {  
    // Runs the injector that holds goldCoinManagerProvider, so the GoldCoinManager graph is
    // resolved when the app is injected.
    zhwAppMembersInjector.injectMembers(zhwApp);
  }

  @Override
  public void injectMembers(UserManager userManager) {  
    userManagerMembersInjector.injectMembers(userManager);
  }

  @Override
  public GameApi getDataSource() {  
    return gameApiProvider.get();
  }

  @Override
  public AppApi getDataRepository() {  
    return appApiProvider.get();
  }
  
  @Override
  public MoneyApi getMoneyApi() {  
    return moneyApiProvider.get();
  }
  
  @Override
  public OrderApi getOrderApi() {  
    return orderApiProvider.get();
  }
  
  @Override
  public ThreadExecutor getDomainRepository() {  
    return threadExecutorProvider.get();
  }
  
  @Override
  public PostExecutionThread getDomainSource() {  
    return postExecutionThreadProvider.get();
  }
  
  @Override
  public GameRepository getGameRepository() {  
    return gameRepositoryProvider.get();
  }
  
  @Override
  public CoinRepository getCoinRepository() {  
    return coinRepositoryProvider.get();
  }
  
  @Override
  public ApiRepository getApiRepository() {  
    return apiRepositoryProvider.get();
  }
  
  @Override
  public ScanGameListener getScanGameListener() {  
    return scanGameListenerProvider.get();
  }
  
  @Override
  public FollowListUseCase getFollowListUseCase() {  
    return followListUseCaseProvider.get();
  }
  
  @Override
  public TripleArgUseCase getTripleArgUseCase() {  
    return tripleArgUseCaseProvider.get();
  }
  
  @Override
  public NameAndCountUseCase getNameAndCountUseCase() {  
    return nameAndCountUseCaseProvider.get();
  }
  
  @Override
  public ByNameUseCase getByNameUseCase() {  
    return byNameUseCaseProvider.get();
  }

  /**
   * Three modules have no default (package context, application and network) and must be set
   * through their setters; mainModule and dialogModule are created in build because no setter here
   * assigns them.
   */
  public static final class Builder {
    private com.welretra.component.CacheModule chalkModule;
    private com.welretra.component.HttpModule2 kitModule;
    private com.privetix.zhw.di.module.DomainModule mainModule;
    private com.welretra.ioc.activity.PackageContextModule packageContextModule;
    private com.welretra.ioc.activity.ApplicationModule appModule;
    private com.welretra.component.network.HttpClientModule networkModuleField;
    private com.welretra.component.dialog.DialogModule dialogModule;
    
    private Builder() {}
    
    /**
     * Checks run in this order, so with no modules set the first failure names
     * basePackageContextModule; for example, setting only basePackageContextModule and
     * baseAppModule fails with "networkModule must be set".
     */
    public AppComponent build() {
      if (chalkModule == null) {
        this.chalkModule = new com.welretra.component.CacheModule();
      }
      if (kitModule == null) {
        this.kitModule = new com.welretra.component.HttpModule2();
      }
      if (mainModule == null) {
        this.mainModule = new com.privetix.zhw.di.module.DomainModule();
      }
      if (packageContextModule == null) {
        throw new IllegalStateException("basePackageContextModule must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException("baseAppModule must be set");
      }
      if (networkModuleField == null) {
        throw new IllegalStateException("networkModule must be set");
      }
      if (dialogModule == null) {
        this.dialogModule = new com.welretra.component.dialog.DialogModule();
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * Rejects null at once with NullPointerException and returns this for chaining; a later call
     * replaces the earlier module.
     */
    public Builder basePackageContextModule(com.welretra.ioc.activity.PackageContextModule packageContextModule) {
      if (packageContextModule == null) {
        throw new NullPointerException("basePackageContextModule");
      }
      this.packageContextModule = packageContextModule;
      return this;
    }
    
    public Builder baseAppModule(com.welretra.ioc.activity.ApplicationModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("baseAppModule");
      }
      this.appModule = appModule;
      return this;
    }
    
    /**
     * Stores into networkModuleField, which build checks and initialize passes to
     * HttpClientFactory.
     */
    public Builder networkModule(com.welretra.component.network.HttpClientModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModuleField = networkModule;
      return this;
    }
  }
}
