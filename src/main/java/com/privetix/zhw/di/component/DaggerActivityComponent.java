/*
 * Implements ActivityComponent for one activity, from a Builder holding the app graph and an
 * ActivityProvidesModule. The constructor keeps the app graph and runs initialize, which wires one
 * Provider per dependency. App-graph bindings come through provider objects built from this
 * component and the builder, while the activity's presenters and use cases are assembled from
 * their factories and members injectors. Providers wrapped in DoubleCheck hand out one instance
 * per component; the others are not cached here. Accessors and inject methods then only read these
 * fields, except a few that call the app graph directly.
 */
package com.privetix.zhw.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.zhw.ZhwApp;
import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.application.scangame.usecase.GameStatusApi;
import com.privetix.zhw.application.scangame.usecase.GameStatusApiFactory;
import com.privetix.zhw.application.scangame.usecase.GameStatusApiMembersInjector;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApi;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApiFactory;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApiMembersInjector;
import com.privetix.zhw.application.wall.presentation.presenter.WallDataPresenter;
import com.privetix.zhw.application.wall.presentation.presenter.WallDataPresenter_Factory;
import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.api.MoneyApi;
import com.privetix.zhw.data.api.OrderApi;
import com.privetix.zhw.data.remote.MerchandiseRepository;
import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.ByNameUseCase;
import com.privetix.zhw.domain.usecase.CategoryUseCaseFactory;
import com.privetix.zhw.domain.usecase.DetailQueryUseCaseFactory;
import com.privetix.zhw.domain.usecase.DetailUpdateUseCaseFactory;
import com.privetix.zhw.domain.usecase.FollowListUseCase;
import com.privetix.zhw.domain.usecase.HomeUseCase;
import com.privetix.zhw.domain.usecase.HomeUseCaseFactory;
import com.privetix.zhw.domain.usecase.HomeUseCaseMembersInjector;
import com.privetix.zhw.domain.usecase.IntQueryUseCase;
import com.privetix.zhw.domain.usecase.IntQueryUseCase_Factory;
import com.privetix.zhw.domain.usecase.NameAndCountUseCase;
import com.privetix.zhw.domain.usecase.NameQueryUseCase;
import com.privetix.zhw.domain.usecase.NameQueryUseCase_Factory;
import com.privetix.zhw.domain.usecase.PagedUseCase;
import com.privetix.zhw.domain.usecase.PagedUseCaseFactory;
import com.privetix.zhw.domain.usecase.QueryUseCase;
import com.privetix.zhw.domain.usecase.QueryUseCase_Factory;
import com.privetix.zhw.domain.usecase.SixFieldQueryUseCase;
import com.privetix.zhw.domain.usecase.SixFieldQueryUseCaseFactory;
import com.privetix.zhw.domain.usecase.TripleArgUseCase;
import com.privetix.zhw.domain.usecase.TypeQueryUseCase;
import com.privetix.zhw.domain.usecase.TypeQueryUseCaseFactory;
import com.privetix.zhw.domain.usecase.UserInfoUseCase;
import com.privetix.zhw.domain.usecase.UserInfoUseCaseFactory;
import com.privetix.zhw.domain.usecase.UserInfoUseCaseMembersInjector;
import com.privetix.zhw.domain.usecase.VideoListUseCase;
import com.privetix.zhw.domain.usecase.VideoListUseCaseFactory;
import com.privetix.zhw.domain.usecase.VideoListUseCaseMembersInjector;
import com.privetix.zhw.presentation.activity.DialogGotCoinActivity;
import com.privetix.zhw.presentation.activity.DialogGotCoinActivityInjector;
import com.privetix.zhw.presentation.activity.GameDetailActivity;
import com.privetix.zhw.presentation.activity.GameDetailActivityInjector;
import com.privetix.zhw.presentation.activity.MainZhwActivity;
import com.privetix.zhw.presentation.activity.MainZhwActivityInjector;
import com.privetix.zhw.presentation.mapper.CoinPresenter;
import com.privetix.zhw.presentation.mapper.CoinPresenter_Factory;
import com.privetix.zhw.presentation.mapper.CoinPresenter_MembersInjector;
import com.privetix.zhw.presentation.mapper.GameDetailPresenter;
import com.privetix.zhw.presentation.mapper.GamePresenterFactory;
import com.privetix.zhw.presentation.mapper.GamePresenterMembersInjector;
import com.privetix.zhw.presentation.mapper.MissionPresenter;
import com.privetix.zhw.presentation.mapper.MissionPresenterFactory;
import com.privetix.zhw.presentation.mapper.MissionPresenterMembersInjector;
import com.privetix.zhw.presentation.mapper.PhoneBindPresenter;
import com.privetix.zhw.presentation.mapper.PresenterFactory;
import com.privetix.zhw.presentation.mapper.PresenterMembersInjector;
import com.privetix.zhw.submodules.download.presenter.DownloadPresenter;
import com.privetix.zhw.submodules.download.presenter.DownloadPresenterFactory;
import com.privetix.zhw.submodules.download.presenter.DownloadPresenterMembersInjector;
import com.privetix.zhw.submodules.download.task.DownloadTaskFactory;
import com.privetix.zhw.submodules.download.task.FetchTaskFactory;
import com.welretra.ioc.activity.ActivityFactory;
import com.welretra.ioc.activity.ActivityProvidesModule;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

/**
 * ActivityComponent of one activity. What the app graph holds comes through the provider parts
 * (ApiRepositoryProvider …), each reading the AppComponent the builder was given; the activity's
 * own presenters and use cases are built here from their factories.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * The app graph given to the builder; accessors that have no provider field call it directly.
     */
    private final AppComponent appComponent;

    /**
     * Providers for bindings read from the app graph or the activity module; each is assigned in
     * initialize before any factory that takes it.
     */
    private Provider<Activity> activityProvider;
    private Provider<ApiRepository> apiRepositoryProvider;
    private Provider<CoinRepository> coinRepositoryProvider;
    private Provider<GameRepository> gameRepositoryProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    private Provider<PostExecutionThread> postExecutionThreadProvider;
    private Provider<ScanGameListener> scanGameListenerProvider;
    private Provider<DialogHelper> dialogHelperProvider;
    private Provider<MerchandiseRepository> merchandiseRepositoryProvider;
    private Provider<NameAndCountUseCase> nameAndCountUseCaseProvider;
    private Provider<TripleArgUseCase> tripleArgUseCaseProvider;
    private Provider<FollowListUseCase> followListUseCaseProvider;
    private Provider<ByNameUseCase> byNameUseCaseProvider;
    private Provider<Context> packageContextProvider;
    private Provider<Application> applicationProvider;
    private Provider<IHttpClient> httpClientProvider;
    private Provider<GameApi> gameApiProvider;

    /**
     * Providers for the activity's own objects: the coin, phone-bind, game-detail, mission and
     * download presenters are DoubleCheck-wrapped, so each returns one instance for this
     * component's lifetime, while wallDataPresenterProvider and the use case providers are not.
     */
    private Provider<QueryUseCase> queryUseCaseProvider;
    private Provider<NameQueryUseCase> nameQueryUseCaseProvider;
    private Provider<TypeQueryUseCase> typeQueryUseCaseProvider;
    private Provider<MaxCoinApi> maxCoinApiProvider;
    private Provider<CoinPresenter> coinPresenterProvider;
    private Provider<SixFieldQueryUseCase> sixFieldQueryUseCaseProvider;
    private Provider<PhoneBindPresenter> phoneBindPresenterProvider;
    private Provider<HomeUseCase> homeUseCaseProvider;
    private Provider<WallDataPresenter> wallDataPresenterProvider;
    private Provider<IntQueryUseCase> intQueryUseCaseProvider;
    private Provider<PagedUseCase> pagedUseCaseProvider;
    private Provider<VideoListUseCase> videoListUseCaseProvider;
    private Provider<UserInfoUseCase> userInfoUseCaseProvider;
    private Provider<GameDetailPresenter> gameDetailPresenterProvider;
    private Provider<GameStatusApi> gameStatusApiProvider;
    private Provider<MissionPresenter> missionPresenterProvider;
    private Provider<DownloadPresenter> downloadPresenterProvider;
    /**
     * Members injectors behind the three inject methods, each built from the presenter providers
     * its activity needs.
     */
    private MembersInjector<GameDetailActivity> gameDetailActivityMembersInjector;
    private MembersInjector<DialogGotCoinActivity> dialogGotCoinActivityMembersInjector;
    private MembersInjector<MainZhwActivity> mainZhwActivityMembersInjector;

    /**
     * Only Builder.build calls this, after it has checked that both inputs are set, so initialize
     * never receives a null module or app graph.
     */
    private DaggerActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        initialize(builder);
    }

    /**
     * Starts a Builder; appComponent and activityProvidesModule must both be set before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order. Each factory receives the current value of the provider
     * fields passed to it, so a provider used before its own field is assigned would be captured
     * as null and fail only when get is first called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // DoubleCheck makes the activity a single instance for this graph, so every presenter
        // below that takes activityProvider gets the same activity.
        activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
        apiRepositoryProvider = new ApiRepositoryProvider(this, builder);
        coinRepositoryProvider = new CoinRepositoryProvider(this, builder);
        gameRepositoryProvider = new GameRepositoryProvider(this, builder);
        threadExecutorProvider = new ThreadExecutorProvider(this, builder);
        postExecutionThreadProvider = new PostExecutionThreadProvider(this, builder);
        scanGameListenerProvider = new ScanGameListenerProvider(this, builder);
        dialogHelperProvider = new DialogHelperProvider(this, builder);
        // These four use case providers are only handed back by their app-graph accessors; no
        // factory in initialize takes them.
        nameAndCountUseCaseProvider = new NameAndCountUseCaseProvider(this, builder);
        tripleArgUseCaseProvider = new TripleArgUseCaseProvider(this, builder);
        followListUseCaseProvider = new FollowListUseCaseProvider(this, builder);
        byNameUseCaseProvider = new ByNameUseCaseProvider(this, builder);
        // packageContextProvider, applicationProvider, httpClientProvider and gameApiProvider feed
        // only the accessors packageContext, application, httpClient and getDataSource; no factory
        // below takes them.
        packageContextProvider = new ContextProvider(this, builder);
        applicationProvider = new ApplicationProvider(this, builder);
        httpClientProvider = new HttpClientProvider(this, builder);
        gameApiProvider = new GameApiProvider(this, builder);
        // The store's source needs the merchandise repository itself, which is what the app
        // graph binds as ApiRepository.
        merchandiseRepositoryProvider = new MerchandiseRepositoryCast(apiRepositoryProvider);

        // Use cases built with MembersInjectors.noOp() get no field injection; their repository
        // and the two threading providers go in through the factory.
        queryUseCaseProvider = QueryUseCase_Factory.create(MembersInjectors.noOp(), apiRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
        nameQueryUseCaseProvider = NameQueryUseCase_Factory.create(MembersInjectors.noOp(), coinRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
        typeQueryUseCaseProvider = TypeQueryUseCaseFactory.create(MembersInjectors.noOp(), coinRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
        // MaxCoinApi instead gets the scan-game listener through its members injector, and only
        // the threading providers through the factory.
        maxCoinApiProvider = MaxCoinApiFactory.create(
                MaxCoinApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider),
                threadExecutorProvider, postExecutionThreadProvider);
        // The coin presenter is cached per component and built from the activity plus the
        // NameQuery, MaxCoin and TypeQuery providers and the dialog helper.
        coinPresenterProvider = DoubleCheck.provider(CoinPresenter_Factory.create(
                CoinPresenter_MembersInjector.create(nameQueryUseCaseProvider, maxCoinApiProvider,
                        typeQueryUseCaseProvider, dialogHelperProvider), activityProvider));
        sixFieldQueryUseCaseProvider = SixFieldQueryUseCaseFactory.create(MembersInjectors.noOp(),
                apiRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
        // PhoneBindPresenter comes from PresenterFactory; its three use cases are created inline
        // over apiRepositoryProvider and are reachable only through this presenter, not through
        // any accessor.
        phoneBindPresenterProvider = DoubleCheck.provider(PresenterFactory.create(PresenterMembersInjector.create(
                CategoryUseCaseFactory.create(MembersInjectors.noOp(), apiRepositoryProvider,
                        threadExecutorProvider, postExecutionThreadProvider),
                DetailQueryUseCaseFactory.create(MembersInjectors.noOp(), apiRepositoryProvider,
                        threadExecutorProvider, postExecutionThreadProvider),
                DetailUpdateUseCaseFactory.create(MembersInjectors.noOp(), apiRepositoryProvider,
                        threadExecutorProvider, postExecutionThreadProvider),
                dialogHelperProvider), activityProvider));
        // HomeUseCase, like VideoListUseCase and UserInfoUseCase below, takes its repository by
        // field injection and only the threading providers through the factory.
        homeUseCaseProvider = HomeUseCaseFactory.create(
                HomeUseCaseMembersInjector.create(MembersInjectors.noOp(), gameRepositoryProvider),
                threadExecutorProvider, postExecutionThreadProvider);
        // The wall presenter's factory takes no inputs and is not wrapped in DoubleCheck, so
        // nothing here keeps one instance per component.
        wallDataPresenterProvider = WallDataPresenter_Factory.create();
        intQueryUseCaseProvider = IntQueryUseCase_Factory.create(MembersInjectors.noOp(), gameRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
        pagedUseCaseProvider = PagedUseCaseFactory.create(MembersInjectors.noOp(), gameRepositoryProvider,
                threadExecutorProvider, postExecutionThreadProvider);
        // Video lists read the merchandise repository, which is the ApiRepository binding cast on
        // each get.
        videoListUseCaseProvider = VideoListUseCaseFactory.create(
                VideoListUseCaseMembersInjector.create(MembersInjectors.noOp(), merchandiseRepositoryProvider),
                threadExecutorProvider, postExecutionThreadProvider);
        // UserInfoUseCase has no accessor; it only feeds the game-detail presenter.
        userInfoUseCaseProvider = UserInfoUseCaseFactory.create(
                UserInfoUseCaseMembersInjector.create(MembersInjectors.noOp(), gameRepositoryProvider),
                threadExecutorProvider, postExecutionThreadProvider);
        // The game-detail presenter: one per component, injected with the activity and the
        // user-info use case.
        gameDetailPresenterProvider = DoubleCheck.provider(GamePresenterFactory.create(
                GamePresenterMembersInjector.create(activityProvider, userInfoUseCaseProvider)));
        // GameStatusApi, like MaxCoinApi, receives the scan-game listener by field injection and
        // serves only the mission presenter.
        gameStatusApiProvider = GameStatusApiFactory.create(
                GameStatusApiMembersInjector.create(MembersInjectors.noOp(), scanGameListenerProvider),
                threadExecutorProvider, postExecutionThreadProvider);
        missionPresenterProvider = DoubleCheck.provider(MissionPresenterFactory.create(
                MissionPresenterMembersInjector.create(activityProvider, gameStatusApiProvider, dialogHelperProvider)));
        // The download presenter gets a fetch task over gameRepositoryProvider and a download task
        // that takes only the threading providers; neither task is reachable elsewhere in this
        // graph.
        downloadPresenterProvider = DoubleCheck.provider(DownloadPresenterFactory.create(
                DownloadPresenterMembersInjector.create(dialogHelperProvider, activityProvider,
                        FetchTaskFactory.create(MembersInjectors.noOp(), gameRepositoryProvider,
                                threadExecutorProvider, postExecutionThreadProvider),
                        DownloadTaskFactory.create(MembersInjectors.noOp(), threadExecutorProvider,
                                postExecutionThreadProvider))));
        // GameDetailActivity receives both the game-detail and coin presenters through their
        // cached providers, so coinPresenter on this component returns the same instance.
        gameDetailActivityMembersInjector = GameDetailActivityInjector.create(MembersInjectors.noOp(),
                gameDetailPresenterProvider, coinPresenterProvider);
        // DialogGotCoinActivity gets the mission presenter, which has no accessor of its own.
        dialogGotCoinActivityMembersInjector = DialogGotCoinActivityInjector.create(MembersInjectors.noOp(),
                missionPresenterProvider);
        // MainZhwActivity gets the download presenter, which likewise has no accessor.
        mainZhwActivityMembersInjector = MainZhwActivityInjector.create(MembersInjectors.noOp(),
                downloadPresenterProvider);
    }

    @Override
    public Activity activity() {
        return activityProvider.get();
    }

    /**
     * Every provision method only reads its provider, so cached providers return one instance and
     * uncached ones go back to their factory on each call.
     */
    @Override
    public QueryUseCase queryUseCase() {
        return queryUseCaseProvider.get();
    }

    @Override
    public CoinPresenter coinPresenter() {
        return coinPresenterProvider.get();
    }

    @Override
    public SixFieldQueryUseCase sixFieldQueryUseCase() {
        return sixFieldQueryUseCaseProvider.get();
    }

    @Override
    public PhoneBindPresenter phoneBindPresenter() {
        return phoneBindPresenterProvider.get();
    }

    @Override
    public NameQueryUseCase nameQueryUseCase() {
        return nameQueryUseCaseProvider.get();
    }

    @Override
    public HomeUseCase provideHomeUseCase() {
        return homeUseCaseProvider.get();
    }

    @Override
    public WallDataPresenter wallDataPresenter() {
        return wallDataPresenterProvider.get();
    }

    @Override
    public IntQueryUseCase intQueryUseCase() {
        return intQueryUseCaseProvider.get();
    }

    @Override
    public PagedUseCase pagedUseCase() {
        return pagedUseCaseProvider.get();
    }

    @Override
    public VideoListUseCase videoListUseCase() {
        return videoListUseCaseProvider.get();
    }

    @Override
    public void inject(GameDetailActivity activity) {
        gameDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DialogGotCoinActivity activity) {
        dialogGotCoinActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainZhwActivity activity) {
        mainZhwActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Goes straight to the app graph, unlike packageContext and application, which go through
     * providers built in initialize.
     */
    @Override
    public Context applicationContext() {
        return appComponent.applicationContext();
    }

    @Override
    public Context packageContext() {
        return packageContextProvider.get();
    }

    @Override
    public Application application() {
        return applicationProvider.get();
    }

    @Override
    public IHttpClient httpClient() {
        return httpClientProvider.get();
    }

    @Override
    public DialogHelper dialogHelper() {
        return dialogHelperProvider.get();
    }

    /**
     * Member injection of the app-level objects is passed to the app graph unchanged.
     */
    @Override
    public void injectMembers(ZhwApp zhwApp) {
        appComponent.injectMembers(zhwApp);
    }

    @Override
    public void injectMembers(UserManager userManager) {
        appComponent.injectMembers(userManager);
    }

    /**
     * Comes from gameApiProvider, while the other three API accessors below call the app graph
     * directly.
     */
    @Override
    public GameApi getDataSource() {
        return gameApiProvider.get();
    }

    @Override
    public AppApi getDataRepository() {
        return appComponent.getDataRepository();
    }

    @Override
    public MoneyApi getMoneyApi() {
        return appComponent.getMoneyApi();
    }

    @Override
    public OrderApi getOrderApi() {
        return appComponent.getOrderApi();
    }

    /**
     * The threading and repository accessors return the same providers the factories in initialize
     * were given, so callers and use cases read the same bindings.
     */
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
     * The store's merchandise source reads the repository the app graph binds as ApiRepository.
     */
    private static final class MerchandiseRepositoryCast implements Provider<MerchandiseRepository> {
        /**
         * Provider of the ApiRepository binding; its value must be a MerchandiseRepository.
         */
        private final Provider<ApiRepository> delegate;

        MerchandiseRepositoryCast(Provider<ApiRepository> delegate) {
            this.delegate = delegate;
        }

        @Override
        public MerchandiseRepository get() {
            // Casts on each get rather than when the component is built, so a binding of another
            // type throws ClassCastException only when this provider is read, as the video list
            // use case does; building the component still succeeds.
            return (MerchandiseRepository) delegate.get();
        }
    }

    /**
     * Takes the app graph and the activity; both are required.
     */
    public static final class Builder {
        /**
         * Read directly by the component constructor; both stay null until their setters run.
         */
        AppComponent appComponent;
        ActivityProvidesModule activityModule;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException, so build's checks only catch a setter
         * that was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        public Builder activityProvidesModule(ActivityProvidesModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityProvidesModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Fails with IllegalStateException naming the missing input; each successful call builds a
         * new, separate component.
         */
        public ActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException("activityProvidesModule must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }
}
