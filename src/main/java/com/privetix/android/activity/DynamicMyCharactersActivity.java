/*
 * Shows the signed-in user's character tags in a collapsible header above a fragment of their
 * games, inside a pull-to-refresh scroll view. Startup inflates the views, shows a loading dialog,
 * then starts the gene-tag and tag requests. Tag results enter through onCharactersLoaded, which
 * helper classes reach via dispatchCharactersLoaded; the fragment reports through invokeController
 * into onFragmentLoaded. The two paths share the loaded and error flags, and whichever reports
 * second hides the loading views and, if either side failed, shows the error view, whose retry
 * reloads only the failed side. Tag editing happens in a separate activity whose result replaces
 * the header tags.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.ImGroupBaseActivity;
import com.privetix.android.controller.ControllerCallback;
import com.privetix.android.fragment.DynamicCharacterFragment;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.image.ImageLoader;
import com.privetix.android.widget.LoadingDialog;
import com.privetix.android.widget.PlayerTabListview;
import com.privetix.android.widget.dynamic.DynamicMyCharactersView;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderScrollView;
import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

public class DynamicMyCharactersActivity extends ImGroupBaseActivity implements
        View.OnClickListener, ControllerCallback {

    /**
     * Header view created in setupScrollView; initAvatar, the load handlers, openTagSelect and
     * onDestroy all dereference it, so it must exist before any of them run.
     */
    DynamicMyCharactersView characterView;

    HeaderScrollView scrollView;

    private View loadingView;
    LoadingDialog loadingDialog;

    private View errorView;
    private View noGameView;

    /**
     * Holds the avatar found in SpUtils by loadAvatar so that onDestroy can recycle it.
     */
    Bitmap avatarBitmap = null;

    DynamicCharacterFragment characterFragment = null;

    // 加载fragment或网络数据出错
    private boolean isNetworkLoad = false;
    /**
     * Outcome of the fragment's last report; with isNetworkLoad, the tag side's error, it decides
     * which side retry reloads.
     */
    private boolean fragmentLoadError = false;

    /**
     * Each flag records that its side has reported, success or failure; loading is hidden only
     * once both are true, and retry clears the flag of the side it reloads.
     */
    private boolean tagsLoaded = false;
    private boolean fragmentLoaded = false;

    /**
     * Handed to the tag selection screen; myTags is replaced by that screen's result.
     */
    String[] myTags = null;
    String[] networkTags = null;

    Handler handler = new Handler();

    boolean autoRefresh = true;

    /**
     * Static package-level entry so helper classes can reach the private synchronized
     * onCharactersLoaded of a given activity.
     */
    static void dispatchCharactersLoaded(DynamicMyCharactersActivity activity, String[] characters, boolean isError) {
        activity.onCharactersLoaded(characters, isError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_my_characters);
        // Views are built before the requests start, so their handlers find the header and error
        // views in place.
        initViews();
        requestGeneTags();
        loadTags();
    }

    protected void initViews() {
        // Loading views come first because showLoading runs inside them; initAvatar comes last
        // because it writes into the header that initPullScrollView creates.
        initLoadingViews();
        bindHeaderButtons();

        initPullScrollView();

        initAvatar();
    }

    private void initAvatar() {
        // Without a signed-in user there is no bid or avatar URL, and onResume closes the screen
        // anyway.
        if (PrivetixApplication.userInfo != null)
            loadAvatar(this);
    }

    private void bindHeaderButtons() {
        findView(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        findView(R.id.iv_right).setOnClickListener(
                new MyCharactersClickListener(this));
    }

    private void showLoading() {
        // Cancels any dialog still showing before building a new one, so repeated calls such as a
        // retry never stack dialogs.
        hideLoading();
        loadingView.setVisibility(View.VISIBLE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setType(163, " 加载中...");
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();

        loadingView.setVisibility(View.GONE);
    }

    private void initLoadingViews() {
        loadingView = findViewById(R.id.network_loading);
        loadingView.setBackgroundColor(Color.WHITE);
        // Runs before the error view is found; hideLoading needs only loadingView and its
        // null-checked dialog.
        showLoading();

        errorView = findViewById(R.id.network_load_error);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setVisibility(View.GONE);
        TextView retryView = (TextView) errorView.findViewById(R.id.btn_retry);
        retryView.setOnClickListener(this);
        retryView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initPullScrollView() {
        PullToRefreshHeaderScrollView pullScrollView = (PullToRefreshHeaderScrollView) findViewById(R.id.pullScrollView);
        // Blank labels and a null drawable leave the pull header with no text or icon of its own.
        pullScrollView.getLoadingLayoutProxy().setRefreshingLabel("");
        pullScrollView.getLoadingLayoutProxy().setReleaseLabel("");
        pullScrollView.getLoadingLayoutProxy().setPullLabel("");
        pullScrollView.getLoadingLayoutProxy().setLoadingDrawable(null);

        setupScrollView(pullScrollView);
    }

    private void setupScrollView(
            PullToRefreshHeaderScrollView pullScrollView) {
        scrollView = (HeaderScrollView) pullScrollView.getRefreshableView();

        // Empties the refreshable view before the header and content are added.
        scrollView.clearViews();
        scrollView.setIgnoreHorizontalScroll(true);

        characterView = (DynamicMyCharactersView) LayoutInflater.from(this)
                .inflate(R.layout.view_dynamic_my_characters_head_container,
                        null);

        // Header height is a dimension resource in pixels, not a screen measurement.
        int screenheight = getResources().getDimensionPixelSize(R.dimen.dynamic_jiyi_head_height);
        scrollView.setHeaderView(characterView,  LayoutParams.MATCH_PARENT, screenheight);
        scrollView.setMinHeaderHeight(0);

        scrollView
                .setOnHearderHeightChangedListnenr(new HeaderHeightListener(this,
                        pullScrollView));

        characterView
                .setOnClickTagListener(new MyCharactersTextListener(
                        this));

        setupFragment(scrollView, pullScrollView);
    }

    private void setupFragment(HeaderScrollView scrollView,
            PullToRefreshHeaderScrollView pullScrollView) {
        // With attachToRoot true, inflate returns the content container itself, so lookups on
        // fragmentView search everything inside it, including the fragment holder and the no-game
        // layout.
        View fragmentView = LayoutInflater.from(this).inflate(R.layout.fragment_dynamic_my_character_container,
                scrollView.getContentContainer(), true);

        characterFragment = new DynamicCharacterFragment();
        // commitAllowingStateLoss avoids the exception plain commit throws once state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_my_character_container, characterFragment).commitAllowingStateLoss();

        initNoGameView(fragmentView);

        // Fragment scroll events go to a listener that also holds both scroll views, so the header
        // can react to list scrolling.
        characterFragment.setOnScrollListener(new MyCharactersScrollListener(this, scrollView, pullScrollView));
    }

    private void initNoGameView(View fragmentView) {
        noGameView = fragmentView.findViewById(R.id.layout_no_game);
        ImageView noGameIconView = (ImageView) fragmentView.findViewById(R.id.iv_dynamic_no_game);
        // This local TextView shadows the field of the same name; the field keeps the whole
        // no-game layout found above.
        TextView noGameView = (TextView) fragmentView.findViewById(R.id.tv_no_game);

        // smallWidth is the shorter screen side and longWidth the longer, so the sizing is the
        // same in portrait and landscape.
        int smallWidth = PrivetixApplication.screenWidth < PrivetixApplication.screenHeight ? PrivetixApplication.screenWidth : PrivetixApplication.screenHeight;
        int longWidth = PrivetixApplication.screenWidth < PrivetixApplication.screenHeight ? PrivetixApplication.screenHeight : PrivetixApplication.screenWidth;
        // A shorter side of 720 or more keeps the layout's size; 481 to 719 gives 17.5sp, 480 or
        // less 16sp. A 540x960 screen has smallWidth 540, so 17.5sp.
        if (smallWidth < 720) {
            if (smallWidth > 480)
                noGameView.setTextSize(17.5f);
            else
                noGameView.setTextSize(16f);
        }
        
        // Icon sizing waits for a layout pass, when the icon has been measured; both screen sides
        // go along.
        noGameIconView.getViewTreeObserver().addOnGlobalLayoutListener(new NoGameLayoutListener(this, smallWidth, longWidth, noGameIconView));
        fragmentView.findViewById(R.id.tv_add).setOnClickListener(this);
    }

    private void requestGeneTags() {
        if (PrivetixApplication.userInfo != null) {
            // Requested only with a signed-in user, keyed by that user's bid.
            PrivetixApi.getGeneTags(PrivetixApplication.userInfo.bid, new GeneTagsCallback(this));
        }
    }

    private void loadTags() {
        // Unlike the gene-tag request, this one carries no user key.
        PrivetixHttp.getByUrl("http://m.gamevideo.example/mobile/apps/apps.php?module=appGuide&func=getTags", new ApiTagsCallback(this));
    }

    /**
     * Synchronized with onFragmentLoaded so each report sees the other's flags. Tags are shown
     * whenever the request succeeded; loading is hidden only if the fragment already reported.
     * Example: fragment failed first, then tags succeed, so loading hides and the error view shows
     * because fragmentLoadError is true.
     */
    private synchronized void onCharactersLoaded(String[] characters, boolean isError) {
        tagsLoaded = true;
        isNetworkLoad = isError;

        if (fragmentLoaded) {
            hideLoading();
            if (isError || fragmentLoadError) {
                errorView.setVisibility(View.VISIBLE);
            }
            if (!isError) {
                characterView.setMyCharacters(characters);
            }
        } else {
            if (!isError) {
                characterView.setMyCharacters(characters);
            }
        }
    }

    /**
     * Loading is hidden only once the tags have also reported. The error view is shown for either
     * the fragment's error or the tag request's error here.
     */
    private synchronized void onFragmentLoaded(boolean isError) {
        fragmentLoaded = true;
        // Overwritten on each report, so a later success clears an earlier failure.
        fragmentLoadError = isError;
        if (tagsLoaded) {
            hideLoading();

            if (isError || isNetworkLoad)
                errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                // Hides the error, shows loading, then reloads only the side that failed; a side
                // that succeeded keeps its loaded flag, so the reloaded side's report alone
                // finishes the load.
                errorView.setVisibility(View.GONE);
                showLoading();

                if (isNetworkLoad) {
                    // Only the gene-tag request is repeated here; loadTags is not rerun.
                    tagsLoaded = false;
                    isNetworkLoad = false;
                    requestGeneTags();
                }

                if (fragmentLoadError) {
                    fragmentLoaded = false;
                    fragmentLoadError = false;
                    characterFragment.refresh();
                }
                break;
            case R.id.tv_add:
                // The add link in the no-game layout is handed to the fragment.
                characterFragment.onAddClicked();
                break;
        }
    }

    private void loadAvatar(Context context) {
        if (PrivetixApplication.userInfo != null) {
            String avatarUrl = PrivetixApplication.userInfo.normal;
            String bid = PrivetixApplication.userInfo.bid;
            // Looks in SpUtils under the key ImageLoader derives from the bid. On a miss,
            // ImageLoader fetches the URL and the callback, given the same bid and URL, takes
            // over.
            avatarBitmap = SpUtils.getBitmap(context, ImageLoader.getCacheKey(bid), 1);
            if (avatarBitmap == null) {
                ImageLoader.create(context, avatarUrl, bid).load(new AvatarLoadCallback(this, context, bid, avatarUrl));
            } else
                characterView.getAvatar().setImageBitmap(avatarBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the header, drops pending handler posts so none runs after teardown, and
        // cancels the dialog so it does not outlive the window.
        characterView.release();

        handler.removeCallbacksAndMessages(null);

        hideLoading();

        // Only the bitmap this activity kept is recycled, and the reference is cleared.
        if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }

        super.onDestroy();
    }

    @Override
    public void invokeController(int controlId, Object data) {
        // Fragment control ids: 768 hands over its list so the header scroll view scrolls with it;
        // 769 and 770 count as a successful load and show or hide the no-game layout; 771 is a
        // plain success; 772 is a failure.
        switch (controlId) {
            case 768:
                PlayerTabListview list = (PlayerTabListview) data;
                scrollView.setScrollableView(list);
                break;

            case 769:
                onFragmentLoaded(false);
                noGameView.setVisibility(View.VISIBLE);
                break;

            case 770:
                onFragmentLoaded(false);
                noGameView.setVisibility(View.GONE);
                break;

            case 771:
                onFragmentLoaded(false);
                break;

            case 772:
                onFragmentLoaded(true);
                break;
                
        }
    }

    final void openTagSelect() {
        // The header is released before leaving; onActivityResult sets its tags again on return.
        characterView.release();

        Intent intent = new Intent(this, NoviceGuideSelectTagActivity.class);
        intent.putExtra("my_tags", myTags);
        intent.putExtra("network_tags", networkTags);
        intent.putExtra("from_characters", true);
        // 2184 is the request code that onActivityResult matches.
        startActivityForResult(intent, 2184);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes whenever there is no signed-in user, including on return from another screen.
        if(PrivetixApplication.userInfo == null){
            finish();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2184) {
            // myTags changes only on RESULT_OK; otherwise the current value is shown again.
            if (resultCode == Activity.RESULT_OK)
                myTags = data.getStringArrayExtra("my_tags");
            characterView.setMyCharacters(myTags);
        }
    }
}
