package com.privetix.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.R;
import com.privetix.android.activity.DynamicActivity;
import com.privetix.android.adapter.DynamicBaseTabAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicTabBase;
import com.privetix.android.http.PrivetixHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed tab of the dynamic pager: its first page on loadData or a pull down, the next (older)
 * page when the list is scrolled to its end; the host tells it how many newer items wait
 * (setUnreadCount), shown above the list.
 */
public abstract class DynamicTabFragment<T extends DynamicTabBase> extends Fragment {

    protected Context context;
    protected final List<T> items = new ArrayList<T>();
    protected DynamicBaseTabAdapter<T> adapter;
    protected PullToRefreshListView refreshView;
    protected ListView listView;
    private TextView unreadView;
    private View emptyView;
    private boolean loading;
    private boolean dataLoaded;
    private boolean noMoreData;
    private int unreadCount;

    protected abstract DynamicBaseTabAdapter<T> createAdapter(ListView listView);

    /** Asks for the newest page; force asks the server to rebuild it. */
    protected abstract void requestFirstPage(int bid, boolean force);

    /** Asks for the page of items older than the item with id did. */
    protected abstract void requestNextPage(int bid, long did);

    /** Views above the list (portal rows), if any. */
    protected void addHeaders(ListView listView) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_tab, container, false);
        refreshView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_lv);
        unreadView = (TextView) view.findViewById(R.id.tv_unread);
        emptyView = view.findViewById(R.id.tv_null_hint);
        unreadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTab();
            }
        });
        listView = refreshView.getRefreshableView();
        addHeaders(listView);
        adapter = createAdapter(listView);
        listView.setAdapter(adapter);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> view) {
                refreshFromTab();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // the list's footer (the pull view's loading frame) is always there: the end is the last item
                if (dataLoaded && !loading && !noMoreData && !items.isEmpty() && visible > 0
                        && first + visible >= total - listView.getFooterViewsCount()) {
                    loadMore();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!dataLoaded && !loading) {
            loadData();
        }
    }

    protected static int userBid() {
        return PrivetixApplication.userInfo == null ? 0 : Integer.parseInt(PrivetixApplication.userInfo.bid);
    }

    public void loadData() {
        if (refreshView == null) {
            return;
        }
        loading = true;
        requestFirstPage(userBid(), !dataLoaded);
    }

    public void refreshData() {
        setUnreadCount(0);
        updateUnreadView();
        loadData();
    }

    /** A refresh that the user asks for here (the unread bar, a pull-down) hides the tab points, as the host's own does. */
    private void refreshFromTab() {
        refreshData();
        if (getActivity() instanceof DynamicActivity) {
            ((DynamicActivity) getActivity()).hideTabPoints();
        }
    }

    void loadMore() {
        loading = true;
        requestNextPage(userBid(), items.get(items.size() - 1).getId());
    }

    /** A page arrived: the first page replaces the list, a next page is appended. */
    protected void onPageLoaded(List<T> page, boolean firstPage) {
        if (firstPage) {
            items.clear();
            noMoreData = false;
        }
        if (page == null || page.isEmpty()) {
            noMoreData = !firstPage;
        } else {
            items.addAll(page);
        }
        dataLoaded = true;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void onLoadFinished() {
        loading = false;
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean loaded) {
        dataLoaded = loaded;
    }

    public boolean hasNewData() {
        return unreadCount > 0;
    }

    /** The id of the newest item shown, 0 before any; the server counts what is newer. */
    public int getLatestId() {
        return items.isEmpty() ? 0 : (int) items.get(0).getId();
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    public void updateUnreadView() {
        if (unreadView == null) {
            return;
        }
        if (unreadCount > 0) {
            unreadView.setText("有" + unreadCount + "条新动态，点击刷新");
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }
    }

    public void onTabSelected(int index) {
        updateUnreadView();
    }

    public void onHostDestroy() {
        PrivetixHttp.getAsyncClient().cancelRequests(context, true);
    }

    public List<T> getItems() {
        return items;
    }
}
