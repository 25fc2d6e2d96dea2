/*
 * Specialises the feed tab for the main feed. The base class drives paging and calls
 * requestFirstPage and requestNextPage; these start the HTTP calls, and PageCallback hands each
 * page back through onPageLoaded and onLoadFinished. A first page also fetches the portal entries
 * for the header row and runs the new-game check. The loggedIn flag is compared with login
 * changes, so a switch of user marks the data stale for the next load.
 */
package com.privetix.android.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.DynamicNoticeNewGameActivity;
import com.privetix.android.adapter.ComprehensiveAdapter;
import com.privetix.android.adapter.DynamicBaseTabAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicComprehensivePortal;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.PreferenceUtils;
import com.privetix.android.tools.UrlOpener;

import java.util.ArrayList;
import java.util.List;

/**
 * The main feed ("动态"): its portal row above the items. After each first page it asks which
 * games the user started since the last check and shows them in the new-game notice.
 */
public class DynamicFragment extends DynamicTabFragment<DynamicComprehensive> {

    private LinearLayout portalRow;
    /**
     * Taken at construction from the app's current user, so a first setLoggedIn with the same
     * state changes nothing.
     */
    private boolean loggedIn = PrivetixApplication.userInfo != null;
    /**
     * One set of display options shared by every portal icon.
     */
    private final ImageOptions portalOptions = new ImageOptions();

    @Override
    protected DynamicBaseTabAdapter<DynamicComprehensive> createAdapter(ListView listView) {
        return new ComprehensiveAdapter(getActivity(), items, listView);
    }

    @Override
    protected void addHeaders(ListView listView) {
        // Built here because the base adds headers before it sets the adapter. The header is not
        // selectable and stays hidden until portals arrive.
        portalRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_dynamic_portal_row, listView, false);
        listView.addHeaderView(portalRow, null, false);
        portalRow.setVisibility(View.GONE);
    }

    /** A change of login marks the feed for a reload, since it differs per user. */
    public void setLoggedIn(boolean loggedIn) {
        if (this.loggedIn != loggedIn) {
            this.loggedIn = loggedIn;
            // Only marks the data stale. Because the base passes !dataLoaded as force, the next
            // loadData also asks the server to rebuild the page.
            setDataLoaded(false);
        }
    }

    @Override
    protected void requestFirstPage(int bid, boolean force) {
        // Three separate requests start here (the page, the portals and the new-game check), and
        // nothing here orders their replies.
        PrivetixApi.refreshComprehensiveDynamics(bid, 0, new PageCallback(true), force);
        PrivetixApi.getComprehensiveDoors(bid, new PrivetixApi.PortalListCallback() {
            @Override
            public void onPortals(List<DynamicComprehensivePortal> list) {
                showPortals(list);
            }
        });
        checkNewGames(bid);
    }

    @Override
    protected void requestNextPage(int bid, long did) {
        // did is the id of the oldest item shown, narrowed to int for this API.
        PrivetixApi.loadMoreComprehensiveDynamics(bid, (int) did, new PageCallback(false));
    }

    void showPortals(List<DynamicComprehensivePortal> portals) {
        // Clearing first keeps a repeated first page from stacking a second set of portals.
        portalRow.removeAllViews();
        for (final DynamicComprehensivePortal portal : portals) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_portal, portalRow, false);
            ImageLoaderTools.displayUrl(portal.getIcon(), (ImageView) item.findViewById(R.id.iv_portal_icon), portalOptions);
            ((TextView) item.findViewById(R.id.tv_portal_title)).setText(portal.getTitle());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A portal without an open value does nothing on click.
                    if (portal.getOpenValue() == null) {
                        return;
                    }
                    // Open type 1 opens a user's zone by id; every other type opens its URL.
                    if (portal.getOpenType() == 1) {
                        PrivetixApplication.openPersonalZoneById(context, portal.getOpenValue().getId());
                    } else {
                        UrlOpener.open(context, portal.getOpenValue().getUrl());
                    }
                }
            });
            portalRow.addView(item);
        }
        portalRow.setVisibility(portals.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The first check only records the time; later ones show what the server reports new. */
    private void checkNewGames(int bid) {
        // Bid 0 is what userBid gives when no user is logged in, so logged-out loads skip the
        // check.
        if (bid == 0) {
            return;
        }
        String key = "new_game_check_" + bid;
        // last is 0 until a check has stored a time. The new time is stored before the request, so
        // a failed request still moves it forward.
        int last = PreferenceUtils.getInt(context, "dynamic", key, 0);
        // Seconds since the epoch, narrowed to int to fit the int preference.
        PreferenceUtils.commitInt(context, "dynamic", key, (int) (System.currentTimeMillis() / 1000));
        PrivetixApi.getNewGeneGames(bid, last, new PrivetixApi.GeneGameListCallback() {
            @Override
            public void onGeneGames(List<DynamicGeneGame> list) {
                // A null activity means the fragment was detached before the reply came, so no
                // screen is started.
                if (list != null && !list.isEmpty() && getActivity() != null) {
                    // The list is copied into an ArrayList, which Intent accepts as a Serializable
                    // extra.
                    startActivity(new Intent(context, DynamicNoticeNewGameActivity.class)
                            .putExtra("data", new ArrayList<DynamicGeneGame>(list)));
                }
            }
        });
    }

    /**
     * Tells the base which kind of page arrived: true replaces the list, false appends to it.
     */
    class PageCallback extends PrivetixApi.ComprehensiveListCallback {
        final boolean firstPage;

        PageCallback(boolean firstPage) {
            this.firstPage = firstPage;
        }

        @Override
        public void onComprehensives(List<DynamicComprehensive> list) {
            onPageLoaded(list, firstPage);
        }

        @Override
        public void onFinish() {
            // Clears the base's loading flag and ends the pull-down animation, so scroll-end
            // paging can run again.
            onLoadFinished();
        }
    }
}
