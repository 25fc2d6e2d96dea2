/*
 * Shows the search results for one keyword inside a pull-to-refresh scroll page. The page holds a
 * matched user or game card, a grid of mobile games, and a two-tab pager that switches between the
 * video grids (all videos or app videos) and a user list. A search starts with getSearchResult for
 * the summary and a delayed getResultDetail for the first app-video page. Pull-up loads later
 * pages through getResultDetail, picking the kind from SORT_MODE and the matching page counter;
 * pull-down and getSearchKey clear every list, reset the counters and start again. Each callback
 * drops its reply when its key no longer equals searchKey, so replies from an older search never
 * mix into the current one. Follow status of shown users is requested from AccountManager and
 * redrawn by onUpdateIdolList, which the idol listener and the login broadcast both reach.
 */
package io.galvafen.privetix.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.PrivetixBaseFragment;
import com.privetix.android.listener.OnIdolListUpdateListener;
import com.privetix.android.tools.AccountManager;
import com.privetix.android.tools.UrlOpener;
import com.androidquery.callback.AjaxStatus;
import com.astuetz.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.galvafen.privetix.entity.Search.ResultUserDetailInfo;
import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.entity.Search.SearchResultGameDataInfo;
import io.galvafen.privetix.entity.Search.SearchResultGameInfo;
import io.galvafen.privetix.entity.Search.SearchResultInfo;
import io.galvafen.privetix.entity.Search.SearchResultMatchGame;
import io.galvafen.privetix.entity.Search.SearchResultVideoInfo;
import io.galvafen.privetix.entity.User;
import io.galvafen.privetix.module.SearchModule;
import io.galvafen.privetix.ui.activity.AllMobileGameActivity;
import io.galvafen.privetix.ui.adapter.MobileGameGridViewAdapter;
import io.galvafen.privetix.ui.adapter.SearchResultUserListAdapter;
import io.galvafen.privetix.ui.adapter.SearchResultVideoGridViewAdapter;
import io.galvafen.privetix.ui.adapter.SearchResultViewPagerAdapter;
import io.galvafen.privetix.ui.listener.GetSearchDataListener;
import io.galvafen.privetix.util.PriveTixUtils;
import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.library.core.image.GImageLoader;
import io.galvafen.library.util.StringUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import ui.AdjustGridView;

/**
 * 搜索结果页
 */
public class SearchResultFragment extends PrivetixBaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, OnIdolListUpdateListener, PullToRefreshBase.OnRefreshListener2<ScrollView>,GetSearchDataListener {

    private static final String TAG = SearchResultFragment.class.getSimpleName();
    Logger          logger = LoggerFactory.getLogger(SearchResultFragment.class);
    /**
     * Widgets bound once in initView; every method below assumes initView has already run, because
     * they touch these fields without null checks (ll_loading in the delayed runnable is the one
     * exception).
     */
    private TextView    tv_result_video_count, tv_video_game, tv_on_bottom_video, tv_on_bottom_app_video,
            tv_match_user_detail, tv_match_user_name, tv_asset_count, tv_fans_count, tv_match_game_name,
            tv_match_game_detail, tv_retry, tv_result_user_count, tv_on_bottom_user,tv_video_all;
    private ListView                       lv_result_user;
    private GridView                       gv_result_video, gv_result_app_video;
    private GridView                       gv_mobile_game;
    private ViewPager                      vp_search_result;
    private LinearLayout                   lly_match_user, lly_make_fans;
    private PagerSlidingTabStrip           paper_tabs_search_result;
    private CircleImageView                civ_match_user;
    PullToRefreshScrollView customScrollView;
    private RelativeLayout  rly_match_game, rly_result_video, rly_result_user, rly_mobile_game, rly_empty_result;
    private ImageView       iv_flag_match_user, iv_arrow_more, iv_match_game_pic, iv_result_user_feng;
    LinearLayout ll_failure, ll_loading,lly_search_result;
    /**
     * Kind strings passed as the type argument of getResultDetail and compared in
     * onPullUpToRefresh; in the detail callback MODE_APP_VIDEO alone routes a video reply to the
     * app-video handler.
     */
    private final String MODE_VIDEO = "video";
    private final String MODE_APP_VIDEO = "appVideo";
    private final String MODE_USER = "user";
    /**
     * Tab indexes match pager positions, because setupViewPager adds the video page first and the
     * user page second; onPageSelected compares the selected position against these values.
     */
    private final Integer TAG_VIDEO = 0;
    private final Integer TAG_USER = 1;
    /**
     * Boxed Integer, so it is compared with equals rather than ==; it decides which result section
     * handleSearchResultData and setupAppVideoData may show.
     */
    private Integer CURRENT_TAG = TAG_VIDEO;
    String searchKey;
    /**
     * SORT_MODE picks what pull-up loads; SORT_VIDEO_MODE keeps the chosen video grid, so leaving
     * for the user tab and coming back restores the all-videos or app-videos choice.
     */
    private String SORT_MODE = MODE_VIDEO,SORT_VIDEO_MODE = MODE_VIDEO;
    /**
     * Bound to the looper of the thread that builds the fragment; used for the 2-second loading
     * cleanup and passed to the bottom-tip helpers.
     */
    private Handler                        handler              = new Handler();
    /**
     * Pager pages and tab titles are kept in the same order, so index 0 is the video tab and index
     * 1 the user tab.
     */
    private List<Fragment>                 fragmentList         = new ArrayList<Fragment>();
    private List<String>                   tabTitles            = new ArrayList<String>();
    private SearchResultViewPagerAdapter   viewPagerAdapter;
    private MobileGameGridViewAdapter gv_mobile_game_adapter;
    private List<SearchResultGameDataInfo> gameInfoList         = new ArrayList<SearchResultGameDataInfo>();
    /**
     * Shared with userAdapter by reference: items are added or cleared here and then the adapter
     * is notified, never replaced.
     */
    List<User> userList = new ArrayList<User>();
    //视频列表Adapter
    private SearchResultVideoGridViewAdapter       videoAdapter,appVideoAdapter;
    //用户Adapter
    private SearchResultUserListAdapter             userAdapter;
    //搜索结果数据Model
    private SearchResultInfo                        searchResultInfo;
    //所有视频列表
    private List<SearchResultVideoInfo>    resultVideoInfoList    = new ArrayList<SearchResultVideoInfo>();
    //APP视频列表
    private List<SearchResultVideoInfo>    resultAppVideoInfoList = new ArrayList<SearchResultVideoInfo>();
    /**
     * Spacings are filled in onAttach before setupGridView reads them. Page counters start at 1
     * and move forward only after a non-empty page is appended; resetPage puts them back to 1.
     */
    private int verticalSpacing_17dp, horizontalSpacing_25dp, rightMargin_3dp, rightMargin_9dp, userPage = 1,
            videoPage = 1;
    /**
     * Next app-video page to request; handleAppVideoDetailData uses its value 1 to tell an empty
     * first page from the end of the list.
     */
    int appVideoPage = 1;

    /**
     * Listens for the login-success and login-exit local broadcasts. It is registered in onCreate
     * and unregistered in onDestroy, so it lives as long as the fragment instance rather than its
     * view.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.privetix.android.action.loginsuccess");
        intentFilter.addAction("com.privetix.android.action.loginexit");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadcastReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
    }

    // 登录状态变化时刷新关注状态
    private BroadcastReceiver mLoginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getFansStatus(userList);
            onUpdateIdolList(null);
        }
    };

    /**
     * Stores the key under "search_result_key", which onCreate reads back; the fragment must be
     * built this way, since onCreate does not check for missing arguments.
     */
    public static SearchResultFragment newInstance(String key) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_result_key", key);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key read here is the one initData searches for; getSearchKey replaces it later
        // without recreating the fragment.
        searchKey = getArguments().getString("search_result_key");
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcastReceiver();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Converts dimension resources to pixel offsets while an Activity is at hand; the spacing
        // values must be in place before initView calls setupGridView.
        rightMargin_3dp = activity.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        rightMargin_9dp = activity.getResources().getDimensionPixelOffset(R.dimen.dp_9);
        verticalSpacing_17dp = activity.getResources().getDimensionPixelOffset(R.dimen.dp_17);
        horizontalSpacing_25dp = activity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
    }

    /**
     * Binds the widgets, then builds the grids and the pager. Pulling starts as start-only, and
     * pulling from both ends is turned on only once a tab has data. The user adapter wraps
     * userList so later appends show up.
     */
    @Override
    protected void initView() {
        tv_video_all=(TextView) getView().findViewById(R.id.tv_video_all);
        tv_video_game = (TextView) getView().findViewById(R.id.tv_video_game);
        tv_on_bottom_video = (TextView) getView().findViewById(R.id.tv_on_bottom_video);
        tv_on_bottom_app_video = (TextView) getView().findViewById(R.id.tv_on_bottom_app_video);
        tv_on_bottom_user = (TextView) getView().findViewById(R.id.tv_on_bottom_user);
        lv_result_user = (ListView) getView().findViewById(R.id.lv_result_user);
        // The layout must hold AdjustGridView under these two ids, or the cast fails.
        gv_result_video = (AdjustGridView) getView().findViewById(R.id.gv_result_video);
        gv_result_app_video = (AdjustGridView) getView().findViewById(R.id.gv_result_app_video);
        gv_mobile_game = (GridView) getView().findViewById(R.id.gv_mobile_game);
        vp_search_result = (ViewPager) getView().findViewById(R.id.vp_search_result);
        paper_tabs_search_result = (PagerSlidingTabStrip) getView().findViewById(R.id.pager_tabs_search_result);
        civ_match_user = (CircleImageView) getView().findViewById(R.id.civ_match_user);
        lly_match_user = (LinearLayout) getView().findViewById(R.id.lly_match_user);
        rly_match_game = (RelativeLayout) getView().findViewById(R.id.rly_match_game);
        rly_result_video = (RelativeLayout) getView().findViewById(R.id.rly_result_video);
        rly_result_user = (RelativeLayout) getView().findViewById(R.id.rly_result_user);
        rly_mobile_game = (RelativeLayout) getView().findViewById(R.id.rly_mobile_game);
        rly_empty_result = (RelativeLayout) getView().findViewById(R.id.rly_empty_result);
        lly_make_fans = (LinearLayout) getView().findViewById(R.id.lly_make_fans);
        lly_search_result=(LinearLayout) getView().findViewById(R.id.lly_search_result);
        ll_failure = (LinearLayout) getView().findViewById(R.id.ll_failure);
        ll_loading = (LinearLayout) getView().findViewById(R.id.ll_loading);
        iv_flag_match_user = (ImageView) getView().findViewById(R.id.iv_flag_match_user);
        iv_arrow_more = (ImageView) getView().findViewById(R.id.iv_arrow_more);
        iv_match_game_pic = (ImageView) getView().findViewById(R.id.iv_match_game_pic);
        iv_result_user_feng = (ImageView) getView().findViewById(R.id.iv_result_user_feng);
        tv_result_user_count = (TextView) getView().findViewById(R.id.tv_result_user_count);
        tv_result_video_count = (TextView) getView().findViewById(R.id.tv_result_video_count);
        tv_match_user_detail = (TextView) getView().findViewById(R.id.tv_match_user_detail);
        tv_match_user_name = (TextView) getView().findViewById(R.id.tv_match_user_name);
        tv_asset_count = (TextView) getView().findViewById(R.id.tv_asset_count);
        tv_fans_count = (TextView) getView().findViewById(R.id.tv_fans_count);
        tv_match_game_name = (TextView) getView().findViewById(R.id.tv_match_game_name);
        tv_match_game_detail = (TextView) getView().findViewById(R.id.tv_match_game_detail);
        tv_retry = (TextView) getView().findViewById(R.id.tv_retry);
        customScrollView = (PullToRefreshScrollView) getView().findViewById(R.id.custom_scrollView);
        setupGridView();
        setupViewPager();
        PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.PULL_FROM_START);
        ((ScrollView) customScrollView.getRefreshableView()).setFillViewport(true);
        userAdapter = new SearchResultUserListAdapter(getActivity(),userList);
        lv_result_user.setAdapter(userAdapter);
    }



    @Override
    protected void initListener() {
        customScrollView.setOnRefreshListener(this);
        paper_tabs_search_result.setOnPageChangeListener(this);
        tv_retry.setOnClickListener(this);
        tv_video_all.setOnClickListener(this);
        tv_video_game.setOnClickListener(this);
        gv_mobile_game.setOnItemClickListener(this);
        iv_arrow_more.setOnClickListener(this);
        lly_make_fans.setOnClickListener(this);
        lly_match_user.setOnClickListener(this);
        rly_match_game.setOnClickListener(this);
        lv_result_user.setOnItemClickListener(this);
        // The idol listener is tied to the view's lifetime and removed again in onDestroyView.
        AccountManager.getInstance().addIdolListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountManager.getInstance().removeIdolListener(this);
    }

    /**
     * Runs the summary search at once; the first app-video page follows 1.5 seconds later through
     * getResultAppVideoData.
     */
    @Override
    protected void initData() {
        getSearchResult(searchKey, true);
        getResultAppVideoData();
    }

    /**
     * The pager pages are bare TaskFragments. The result sections live in this fragment's own
     * layout, and the tab strip only reports the selection to onPageSelected, which swaps the
     * sections.
     */
    private void setupViewPager() {
        fragmentList.add(createFragment());
        fragmentList.add(createFragment());
        tabTitles.add("视频");
        tabTitles.add("用户");
        viewPagerAdapter = new SearchResultViewPagerAdapter(getFragmentManager(), fragmentList, tabTitles);
        viewPagerAdapter.notifyDataSetChanged();
        vp_search_result.setAdapter(viewPagerAdapter);
        paper_tabs_search_result.setViewPager(vp_search_result);
        initPagerSlidingTabStripConfig();
    }

    private void initPagerSlidingTabStripConfig() {
        // The tab indicator and text take the alternate theme colour only when isPrivetixMode is
        // false; otherwise the strip keeps its defaults.
        if (!isPrivetixMode()) {
            paper_tabs_search_result.setIndicatorColorResource(R.color.theme_color_xifen);
            paper_tabs_search_result.setTextColor(getResources().getColor(R.color.theme_color_xifen));
        }
    }

    /**
     * Both video grids use two columns with 17dp vertical and 25dp horizontal spacing. Each
     * adapter wraps its list field, so addAll followed by notifyDataSetChanged updates the grid.
     */
    private void setupGridView() {
        gv_result_video.setNumColumns(2);
        gv_result_video.setVerticalSpacing(verticalSpacing_17dp);
        gv_result_video.setHorizontalSpacing(horizontalSpacing_25dp);
        videoAdapter = new SearchResultVideoGridViewAdapter(getActivity(), resultVideoInfoList);
        gv_result_video.setAdapter(videoAdapter);
        gv_result_app_video.setNumColumns(2);
        gv_result_app_video.setVerticalSpacing(verticalSpacing_17dp);
        gv_result_app_video.setHorizontalSpacing(horizontalSpacing_25dp);
        appVideoAdapter = new SearchResultVideoGridViewAdapter(getActivity(), resultAppVideoInfoList);
        gv_result_app_video.setAdapter(appVideoAdapter);
        // Games use a five-column grid; their list is replaced on each summary rather than paged.
        gv_mobile_game.setNumColumns(5);
        gv_mobile_game_adapter = new MobileGameGridViewAdapter(getActivity(), gameInfoList);
        gv_mobile_game.setAdapter(gv_mobile_game_adapter);
    }


    /**
     * When refresh is true (first load, retry or a new key), a failure replaces the page with the
     * failure view. When it is false (pull-down), a failure keeps the page visible.
     */
    private void getSearchResult(final String key, final boolean refresh) {
        SearchModule.getSearchResult(key, new BaseAjaxCallback<SearchResultInfo>() {

            @Override
            public void onSuccess(final SearchResultInfo data) {
                // A reply for a key that is no longer current is ignored, so a slow earlier search
                // cannot overwrite a newer one.
                if (!StringUtils.equals(key, searchKey)) {
                    return;
                }
                if (data.isSuccess()) {
                    ll_failure.setVisibility(View.GONE);
                    lly_search_result.setVisibility(View.VISIBLE);
                    handleSearchResultData(data);
                } else {
                    // When a pull-down gets a reply with isSuccess false, the results stay visible
                    // and only the loading view is hidden.
                    if (refresh){
                        ll_loading.setVisibility(View.GONE);
                        lly_search_result.setVisibility(View.GONE);
                        ll_failure.setVisibility(View.VISIBLE);
                    } else {
                        ll_loading.setVisibility(View.GONE);
                        lly_search_result.setVisibility(View.VISIBLE);
                        ll_failure.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // A pull-down ends its refresh state at once. In both cases, 2 seconds later the
                // refresh state is ended again and the loading view is hidden.
                if (!refresh) {
                    //结束下拉刷新
                    customScrollView.onRefreshComplete();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customScrollView.onRefreshComplete();
                        if (ll_loading != null) {
                            ll_loading.setVisibility(View.GONE);
                        }
                    }
                },2000);

            }

            @Override
            public void onFailure(AjaxStatus status) {
                // A network failure changes the views only on a refresh load; on a pull-down the
                // old content stays.
                if (!StringUtils.equals(key, searchKey)) {
                    return;
                }
                if (refresh) {
                    ll_loading.setVisibility(View.GONE);
                    lly_search_result.setVisibility(View.GONE);
                    ll_failure.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 处理ScrollView的数据和状态
     *
     * @param searchResultInfo
     */
    final void handleSearchResultData(final SearchResultInfo searchResultInfo) {
        // Kept so the match-card clicks and onUpdateIdolList can reach the matched user and game.
        this.searchResultInfo = searchResultInfo;
        logger.e("Type = " +searchResultInfo.getData().getType());
        // Type 2 shows the game card and type 1 the user card, and each setup hides the other
        // card. Type 0 hides both; any other value leaves the cards as they were.
        if (searchResultInfo.getData().getType() == 2) {
            setupMatchGame(searchResultInfo.getData().getMatchGame());
        } else if (searchResultInfo.getData().getType() == 1) {
            setupMatchUser(searchResultInfo.getData().getMatchHr());

        } else if (searchResultInfo.getData().getType() == 0) {
            rly_match_game.setVisibility(View.GONE);
            lly_match_user.setVisibility(View.GONE);
        }
        // The game grid is replaced, while videos and users are appended to what is already in the
        // lists.
        setupMobileGame(searchResultInfo.getData().getGame());
        Boolean videoHasData = setupAllVideoData(searchResultInfo.getData().getVideo(), searchResultInfo.getData().getVideoTotal());
        Boolean userHasData = setUserModule(searchResultInfo.getData().getUser(), searchResultInfo.getData().getUserTotal());
        // Only the current tab's section is shown. Pulling from both ends is enabled when that tab
        // has data; otherwise the empty view shows and the pull mode is left as it was.
        if (CURRENT_TAG.equals(TAG_VIDEO)) {
            if (videoHasData) {
                rly_result_video.setVisibility(View.VISIBLE);
                rly_empty_result.setVisibility(View.GONE);
                PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.BOTH);
            } else {
                rly_result_video.setVisibility(View.GONE);
                rly_empty_result.setVisibility(View.VISIBLE);
            }
        } else if (CURRENT_TAG.equals(TAG_USER)) {
            if (userHasData) {
                rly_result_user.setVisibility(View.VISIBLE);
                rly_empty_result.setVisibility(View.GONE);
                PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.BOTH);
            } else {
                rly_result_user.setVisibility(View.GONE);
                rly_empty_result.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The reply is untyped, so it is sent on by its runtime class. App videos and ordinary videos
     * share ResultVideoDetailInfo, and only the type string tells them apart. The page number is
     * sent as a string.
     */
    final void getResultDetail(final String type, final String search_key, int page) {
        SearchModule.getResultDetail(type, search_key, page + "", new BaseAjaxCallback() {

            @Override
            public void onSuccess(Object data) {
                if (!StringUtils.equals(search_key, searchKey)) {
                    return;
                }
                if (data instanceof ResultVideoDetailInfo) {
                    ResultVideoDetailInfo resultVideoDetailInfo = (ResultVideoDetailInfo) data;
                    // A reply whose isSuccess is false is dropped without changing any view or
                    // counter.
                    if (resultVideoDetailInfo.isSuccess()) {
                        if (MODE_APP_VIDEO.equals(type)) {
                            handleAppVideoDetailData(resultVideoDetailInfo);
                        } else {
                            handleVideoDetailData(resultVideoDetailInfo);
                        }
                    }
                } else if (data instanceof ResultUserDetailInfo) {
                    ResultUserDetailInfo resultUserDetailInfo = (ResultUserDetailInfo) data;
                    if (resultUserDetailInfo.isSuccess()) {
                        handleUserDetailData(resultUserDetailInfo);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The refresh state is ended even when the key guard rejected the reply, so a
                // stale page never leaves the pull spinner running.
                customScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * Appends the summary's users and returns true when anything is listed. Example: a first
     * search with 3 users and a userTotal of 25 gives 3 rows, the label "25个结果" and userPage
     * moving from 1 to 2. Follow status is asked only for the newly added users.
     */
    private boolean setUserModule(List<User> matchUserList, int userTotal) {
        boolean isUser=false;
        if (((matchUserList != null && matchUserList.size() != 0) || userList != null && userList.size() != 0)) {
            for(User matchUser:matchUserList){
                PriveTixUtils.setUserFlagData(matchUser,true);
            }
            userList.addAll(matchUserList);
            userAdapter.notifyDataSetChanged();
            tv_result_user_count.setText(userTotal + "个结果");
            userPage++;
            isUser=true;
            getFansStatus(matchUserList);
        }
        return isUser;
    }

    /**
     * Does nothing unless the list is non-empty and a user is logged in. It collects each user's
     * bid in list order and hands them to AccountManager; nothing is returned here, and the rows
     * redraw later through onUpdateIdolList.
     */
    final void getFansStatus(List<User> userList) {
        if (userList!=null && !userList.isEmpty() && AccountManager.getInstance().isLogin()) {
            ArrayList<String> bids = new ArrayList<String>(userList.size());
            for (User user : userList) {
                bids.add(user.getBid());
            }
            AccountManager.getInstance().requestIdolStatus(getActivity(),bids);
        }
    }

    /**
     * An empty page beyond the first shows the end-of-list tip under the app-video grid. An empty
     * first page goes to setupAppVideoData, which may show the empty view. Example: appVideoPage 3
     * with no data shows the tip; appVideoPage 1 with no data goes to setupAppVideoData.
     */
    final void handleAppVideoDetailData(final ResultVideoDetailInfo resultVideoDetailInfo) {
        if (((resultVideoDetailInfo.getData() == null || resultVideoDetailInfo.getData().size() == 0) && appVideoPage != 1)) {
            PriveTixUtils.openOnBottomForGridView(handler, tv_on_bottom_app_video, customScrollView, gv_result_app_video);
        } else {
            setupAppVideoData(resultVideoDetailInfo.getData());
        }
    }

    /**
     * Any empty page, the first included, shows the end-of-list tip. Otherwise the items get their
     * flag and colour, are appended, the total label is updated from the reply and videoPage moves
     * forward.
     */
    final void handleVideoDetailData(final ResultVideoDetailInfo resultVideoDetailInfo) {
        if ((resultVideoDetailInfo.getData() == null || resultVideoDetailInfo.getData().size() == 0)) {
            PriveTixUtils.openOnBottomForGridView(handler, tv_on_bottom_video, customScrollView, gv_result_video);
        } else {
            for (SearchResultVideoInfo videoInfo : resultVideoDetailInfo.getData()) {
                setUserFlag(videoInfo);
            }
            resultVideoInfoList.addAll(resultVideoDetailInfo.getData());
            videoAdapter.notifyDataSetChanged();
            tv_result_video_count.setText(resultVideoDetailInfo.getTotal() + "个结果");
            videoPage++;
        }
    }

    /**
     * Follows the same end-of-list rule as the ordinary videos. Each new page gets user flags, and
     * its follow status is requested so the rows can redraw.
     */
    final void handleUserDetailData(final ResultUserDetailInfo resultUserDetailInfo) {
        if ((resultUserDetailInfo.getData() == null || resultUserDetailInfo.getData().size() == 0)) {
            logger.e("User Data is Empty");
            PriveTixUtils.openOnBottomForListView(handler, tv_on_bottom_user, customScrollView, lv_result_user);
        } else {
            for(User user:resultUserDetailInfo.getData()){
                PriveTixUtils.setUserFlagData(user,true);
            }
            userList.addAll(resultUserDetailInfo.getData());
            userAdapter.notifyDataSetChanged();
            tv_result_user_count.setText(resultUserDetailInfo.getTotal() + "个结果");
            userPage++;
            getFansStatus(resultUserDetailInfo.getData());
        }
    }

    /**
     * The 1.5-second delay runs on a new Handler. searchKey and appVideoPage are read when the
     * runnable runs, so a key changed during the delay is the one requested.
     */
    private void getResultAppVideoData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getResultDetail(MODE_APP_VIDEO, searchKey, appVideoPage);
            }
        }, 1500);
    }

    /**
     * When this page is empty and nothing was loaded before, the empty view appears only if the
     * video tab shows and holds no ordinary videos; otherwise the page is flagged and appended.
     */
    private void setupAppVideoData(List<SearchResultVideoInfo> searchResultVideoInfo) {
        if ((searchResultVideoInfo == null || searchResultVideoInfo.size() == 0) && (resultAppVideoInfoList == null || resultAppVideoInfoList.size() == 0)) {
            if (CURRENT_TAG.equals(TAG_VIDEO) && resultVideoInfoList.isEmpty()) {
                rly_result_video.setVisibility(View.GONE);
                rly_empty_result.setVisibility(View.VISIBLE);
            }
        } else {
            // No count label is set for app videos; appending only moves appVideoPage forward.
            for (SearchResultVideoInfo videoInfo : searchResultVideoInfo) {
                setUserFlag(videoInfo);
            }
            resultAppVideoInfoList.addAll(searchResultVideoInfo);
            appVideoAdapter.notifyDataSetChanged();
            appVideoPage++;
        }
    }

    /**
     * Appends the summary's videos and returns whether the video tab has content. Example: 4
     * videos with a videoTotal of 40 give the label "40个结果" and move videoPage from 1 to 2, so the
     * next pull-up asks for page 2.
     */
    private boolean setupAllVideoData(List<SearchResultVideoInfo> videoInfo, int videoTotal) {
        boolean isVideo = false;
        // When both the reply and the existing list are empty, nothing changes and false is
        // returned.
        if ((videoInfo == null || videoInfo.size() == 0) && (resultVideoInfoList == null || resultVideoInfoList.size() == 0)) {
            logger.e("resultVideoInfo == null");
        } else {
            for (SearchResultVideoInfo resultVideoInfo : videoInfo) {
                setUserFlag(resultVideoInfo);
            }
            resultVideoInfoList.addAll(videoInfo);
            videoAdapter.notifyDataSetChanged();
            tv_result_video_count.setText(videoTotal + "个结果");
            videoPage++;
            isVideo = true;
        }
        return isVideo;
    }

    /**
     * The game list is replaced, not appended. When there is no game data the section is
     * hidden. The right margin is 3dp when the more arrow shows and 9dp without it.
     */
    private void setupMobileGame(final SearchResultGameInfo searchResultGameInfo) {
        if (searchResultGameInfo != null && searchResultGameInfo.getData() != null && searchResultGameInfo.getData().size() != 0) {
            logger.e("setupMobileGame");
            // The grid's parent must supply MarginLayoutParams for this cast; the params object is
            // changed in place and then set again so the new margin is applied.
            ViewGroup.MarginLayoutParams gvMobileGameParams = (ViewGroup.MarginLayoutParams) gv_mobile_game.getLayoutParams();
            gameInfoList.clear();
            gameInfoList.addAll(searchResultGameInfo.getData());
            gv_mobile_game_adapter.notifyDataSetChanged();
            rly_mobile_game.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(searchResultGameInfo.getMoreUrl())) {
                iv_arrow_more.setVisibility(View.VISIBLE);
                gvMobileGameParams.rightMargin = rightMargin_3dp;
                gv_mobile_game.setLayoutParams(gvMobileGameParams);
            } else {
                iv_arrow_more.setVisibility(View.GONE);
                gvMobileGameParams.rightMargin = rightMargin_9dp;
                gv_mobile_game.setLayoutParams(gvMobileGameParams);
            }
        } else {
            rly_mobile_game.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the matched-user card and hides the game card. getUserType must be a decimal integer
     * string for Integer.valueOf. The detail line uses the user's own detail first, then the
     * newest video's title with a prefix, and otherwise a fixed text. Follow status is then asked
     * for this one user.
     */
    private void setupMatchUser(User matchUser) {
        if (matchUser == null) {
            lly_match_user.setVisibility(View.GONE);
            logger.e("matchUser == null");
        } else {
            logger.e("matchUser != null");
            rly_match_game.setVisibility(View.GONE);
            lly_match_user.setVisibility(View.VISIBLE);
            tv_match_user_name.setText(matchUser.getNickname());
            tv_fans_count.setText(matchUser.getFansCount());
            tv_asset_count.setText(Integer.toString(matchUser.getAssetCount()));
            int userType = Integer.valueOf(matchUser.getUserType());
            String userNameColor = PriveTixUtils.getUserNameColor(userType);
            PriveTixUtils.setFlagBigRes(iv_flag_match_user, userType);
            tv_match_user_name.setTextColor(Color.parseColor(userNameColor));
            PriveTixUtils.displayImage(matchUser.getUserPic(), civ_match_user, false);
            if (StringUtils.isNotEmpty(matchUser.getDetail())) {
                tv_match_user_detail.setText(matchUser.getDetail());
            } else if (matchUser.getNewVideo() != null && StringUtils.isNotEmpty(matchUser.getNewVideo().getTitle())) {
                tv_match_user_detail.setText("最新作品：" + matchUser.getNewVideo().getTitle());
            } else {
                tv_match_user_detail.setText("该用户暂无简介");
            }
            List<User> matchFansList = new ArrayList<User>(1);
            matchFansList.add(matchUser);
            getFansStatus(matchFansList);
        }
    }

    /**
     * Fills the matched-game card and hides the user card. The image loads with a plain shape
     * drawable as its placeholder, and an empty detail falls back to a fixed text.
     */
    private void setupMatchGame(SearchResultMatchGame matchGame) {
        if (matchGame == null) {
            rly_match_game.setVisibility(View.GONE);
            logger.e("matchGame == null");
        } else {
            logger.e("matchGame != null");
            lly_match_user.setVisibility(View.GONE);
            rly_match_game.setVisibility(View.VISIBLE);
            GImageLoader.getInstance().displayImage(matchGame.getImg(), iv_match_game_pic, PriveTixUtils.getDisplayOptions(R.drawable.shape_fff5f5f5));
            tv_match_game_name.setText(matchGame.getTitle());
            if (StringUtils.isNotEmpty(matchGame.getDetail())) {
                tv_match_game_detail.setText(matchGame.getDetail());
            } else {
                tv_match_game_detail.setText("该游戏的秘密等你来发现");
            }
        }
    }

    /**
     * Each pager page is a TaskFragment with no arguments.
     */
    private static TaskFragment createFragment() {
        TaskFragment taskFragment = new TaskFragment();
        return taskFragment;
    }

    /**
     * Opens the all-games screen with only the search key, put under "game_name".
     */
    private void jumpToMoreResult() {
        searchResultInfo.getData().getGame().getMoreUrl();
        Intent intent = new Intent(getActivity(), AllMobileGameActivity.class);
        intent.putExtra("game_name", searchKey);
        startActivity(intent);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Closes any end-of-list tip, then records the tab. The video tab restores SORT_VIDEO_MODE so
     * pull-up continues the chosen grid, and the user tab sets MODE_USER. Pulling from both ends
     * is enabled only when the tab has data.
     */
    @Override
    public void onPageSelected(int position) {
        closeOnBottomTips();
        if (position == TAG_VIDEO) {
            vp_search_result.setCurrentItem(TAG_VIDEO);
            CURRENT_TAG = TAG_VIDEO;
            logger.e("Current Tag = "+CURRENT_TAG);
            SORT_MODE = SORT_VIDEO_MODE;
            logger.e("Current Mode = "+SORT_MODE);
            rly_result_user.setVisibility(View.GONE);
            if (SORT_VIDEO_MODE.equals(MODE_VIDEO)){
                gv_result_video.setVisibility(View.VISIBLE);
                gv_result_app_video.setVisibility(View.GONE);
            } else if (SORT_VIDEO_MODE.equals(MODE_APP_VIDEO)){
                gv_result_video.setVisibility(View.GONE);
                gv_result_app_video.setVisibility(View.VISIBLE);
            }
            // In either video grid mode, the video tab's empty check looks only at the ordinary
            // video list.
            if ((resultVideoInfoList != null && resultVideoInfoList.size() != 0)) {
                rly_result_video.setVisibility(View.VISIBLE);
                rly_empty_result.setVisibility(View.GONE);
                PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.BOTH);
            } else {
                rly_result_video.setVisibility(View.GONE);
                rly_empty_result.setVisibility(View.VISIBLE);
                PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            vp_search_result.setCurrentItem(TAG_USER);
            CURRENT_TAG = TAG_USER;
            logger.e("Current Tag = "+CURRENT_TAG);
            SORT_MODE = MODE_USER;
            logger.e("Current Mode = "+SORT_MODE);
            rly_result_video.setVisibility(View.GONE);
            gv_result_video.setVisibility(View.GONE);
            if ((userList != null && userList.size() != 0)) {
                rly_result_user.setVisibility(View.VISIBLE);
                rly_empty_result.setVisibility(View.GONE);
                PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.BOTH);
            } else {
                rly_result_user.setVisibility(View.GONE);
                rly_empty_result.setVisibility(View.VISIBLE);
                PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    /**
     * Stores the small flag resource and the name colour for the item's user type on the item
     * itself, for the grid adapters to read.
     */
    private void setUserFlag(SearchResultVideoInfo videoInfo) {
        int userType = videoInfo.getUserType();
        int userTypeFlagRes = PriveTixUtils.getFlagSmallRes(userType);
        String userNameColor = PriveTixUtils.getUserNameColor(userType);
        videoInfo.setFlagRes(userTypeFlagRes);
        videoInfo.setNameColor(userNameColor);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * resetPage runs first so the counters are back at 1. The lists are cleared and the adapters
     * notified before the new requests go out, so no old rows stay on screen. It then searches
     * with refresh false, so a failure keeps the page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        resetPage();
        resultAppVideoInfoList.clear();
        resultVideoInfoList.clear();
        userList.clear();
        userAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        appVideoAdapter.notifyDataSetChanged();
        getSearchResult(searchKey, false);
        getResultAppVideoData();
        closeOnBottomTips();
    }

    /**
     * Closes only the tips that are currently visible.
     */
    private void closeOnBottomTips() {
        if (tv_on_bottom_user.getVisibility() == View.VISIBLE) {
            PriveTixUtils.closeOnBottomAbout(customScrollView, tv_on_bottom_user);
        }
        if (tv_on_bottom_app_video.getVisibility() == View.VISIBLE) {
            PriveTixUtils.closeOnBottomAbout(customScrollView, tv_on_bottom_app_video);
        }
        if (tv_on_bottom_video.getVisibility() == View.VISIBLE) {
            PriveTixUtils.closeOnBottomAbout(customScrollView, tv_on_bottom_video);
        }
    }

    /**
     * Returns all three counters to 1 and forces both the pager and CURRENT_TAG back to the video
     * tab.
     */
    private void resetPage() {
        videoPage = 1;
        userPage = 1;
        appVideoPage = 1;
        vp_search_result.setCurrentItem(0);
        CURRENT_TAG = TAG_VIDEO;
    }

    /**
     * Uses the counter that matches SORT_MODE. Example: after a summary with videos, videoPage is
     * 2, so pull-up on the all-videos grid requests page 2.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (StringUtils.equals(SORT_MODE, MODE_VIDEO)) {
            getResultDetail(MODE_VIDEO, searchKey, videoPage);
        } else if (StringUtils.equals(SORT_MODE, MODE_APP_VIDEO)) {
            getResultDetail(MODE_APP_VIDEO, searchKey, appVideoPage);
        } else if (StringUtils.equals(SORT_MODE, MODE_USER)) {
            getResultDetail(MODE_USER, searchKey, userPage);
        }
    }

    /**
     * 搜索热词给出结果
     *
     * @param key 传来的搜索热词
     */
    @Override
    public void getSearchKey(String key) {
        // The key is replaced first so replies from the previous search fail their key guard. Then
        // the page goes back to start-only pulling, scrolls to the top and clears every list
        // before searching with refresh true.
        searchKey = key;
        resetPage();
        closeOnBottomTips();
        PriveTixUtils.setUpPullToRefreshView(customScrollView, PullToRefreshBase.Mode.PULL_FROM_START);
        ((ScrollView) customScrollView.getRefreshableView()).smoothScrollTo(0, 0);
        resultAppVideoInfoList.clear();
        resultVideoInfoList.clear();
        userList.clear();
        userAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        appVideoAdapter.notifyDataSetChanged();
        getSearchResult(searchKey, true);
        getResultAppVideoData();
    }

    @Override
    public void onClick(View v) {
        // Retry searches with refresh true. The two video buttons set both mode fields, close both
        // grids' end-of-list tips, highlight the chosen label and show only that grid.
        switch (v.getId()) {
            case R.id.tv_retry:
                getSearchResult(searchKey, true);
                break;
            case R.id.rly_match_game:
                jumpToGamePage();
                break;
            case R.id.lly_match_user:
                jumpToUserPage();
                break;
            case R.id.iv_arrow_more:
                jumpToMoreResult();
                break;
            case R.id.lly_make_fans:
                makeFans();
                break;
            case R.id.tv_video_game:
                SORT_VIDEO_MODE = MODE_APP_VIDEO;
                SORT_MODE=SORT_VIDEO_MODE;
                PriveTixUtils.closeOnBottomAbout(customScrollView,tv_on_bottom_app_video);
                PriveTixUtils.closeOnBottomAbout(customScrollView,tv_on_bottom_video);
                logger.e("Current Mode = "+SORT_MODE);
                tv_video_all.setTextColor(getResources().getColor(R.color.font_dark_grey));
                tv_video_game.setTextColor(getResources().getColor(R.color.font_blue));
                gv_result_video.setVisibility(View.GONE);
                gv_result_app_video.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_video_all:
                SORT_VIDEO_MODE = MODE_VIDEO;
                SORT_MODE=SORT_VIDEO_MODE;
                PriveTixUtils.closeOnBottomAbout(customScrollView,tv_on_bottom_app_video);
                PriveTixUtils.closeOnBottomAbout(customScrollView,tv_on_bottom_video);
                logger.e("Current Mode = "+SORT_MODE);
                tv_video_all.setTextColor(getResources().getColor(R.color.font_blue));
                tv_video_game.setTextColor(getResources().getColor(R.color.font_dark_grey));
                gv_result_video.setVisibility(View.VISIBLE);
                gv_result_app_video.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the match from the stored summary; the card is only shown after handleSearchResultData
     * has stored it.
     */
    private void jumpToGamePage() {
        SearchResultMatchGame matchGame = searchResultInfo.getData().getMatchGame();
        UrlOpener.open(getActivity(), matchGame.getUrl());
    }

    private void jumpToUserPage() {
        User matchUser = searchResultInfo.getData().getMatchHr();
        PrivetixApplication.openPersonalZone(getActivity(), matchUser.getBid());
    }

    /**
     * Sends a follow request for the matched user; the heart icon changes later through
     * onUpdateIdolList.
     */
    private void makeFans() {
        User matchUser = searchResultInfo.getData().getMatchHr();
        AccountManager.getInstance().followUser(getActivity(),matchUser.getBid(),matchUser.getNickname());
    }

    /**
     * Both the game grid and the user list report here, so the source is told apart by the view
     * id; each item is read from its own adapter at the clicked position.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        int gv_mobile_game_id = R.id.gv_mobile_game;
        int lv_result_user_id = R.id.lv_result_user;
        int adapterView_id = adapterView.getId();
        if (adapterView_id == gv_mobile_game_id) {
            SearchResultGameDataInfo searchResultGameDataInfo = (SearchResultGameDataInfo) gv_mobile_game_adapter.getItem(position);
            String gameUrl = searchResultGameDataInfo.getGameUrl();
            UrlOpener.open(getActivity(), gameUrl);
        }
        if (adapterView_id==lv_result_user_id){
            User user= (User) userAdapter.getItem(position);
            PrivetixApplication.openPersonalZone(getActivity(),user.getBid());
        }
    }

    /**
     * idolIds is not used. The whole user list is redrawn, and the matched user's heart icon is
     * set from AccountManager.isIdol for that user's bid.
     */
    @Override
    public void onUpdateIdolList(List<String> idolIds) {
        //粉丝状态改变,更新界面
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
        if (searchResultInfo != null && searchResultInfo.getData() != null) {
            User matchUser = searchResultInfo.getData().getMatchHr();
            if (matchUser != null) {
                if (AccountManager.getInstance().isIdol(matchUser.getBid())) {
                    iv_result_user_feng.setImageResource(R.drawable.ic_promine_praise_true);
                } else {
                    iv_result_user_feng.setImageResource(R.drawable.ic_promine_praise_false);
                }

            }
        }
    }
}
