/*
 * Shows the user's flowers, their coin worth and the exchange history in a pull-to-refresh list
 * with a header. onCreate builds the action bar, list, header, grid and graph. If a user is signed
 * in, it shows a loading dialog and sends the data and home requests. Paging state (page,
 * noMoreData, isLoading) and flowerHistoryList are shared between the request methods, the scroll
 * listener, the handlers that receive the answers, and showTabState, which redraws the header from
 * the list. setRefreshing(true) repeats both start requests, and setRefreshing(false) ends the
 * pull. confirmExchange either offers the exchange or only explains that nothing can be exchanged.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneFlowerHisBean;
import com.privetix.android.entity.ZoneFlowerHomeBean;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.widget.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * My flowers: how many I received and the coins they are worth, the exchange (claim) of them
 * for coins, and the history of my exchanges (all, or the finished ones), a page at a time.
 */
public class ZoneFlowerActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Base endpoint; every request appends a func and the user's bid.
	 */
	private static final String URL = "http://m.videosite.example/mobile/apps/apps.php?module=flower";
	int flowerCount;
	/**
	 * Coins the flowers are worth; zero or less makes confirmExchange offer no exchange.
	 */
	int entryMoney;
	ZoneFlowerHomeBean flowerHome;
	final List<ZoneFlowerHisBean> flowerHistoryList = new ArrayList<ZoneFlowerHisBean>();
	FlowerHistoryAdapter flowerHistoryAdapter;
	final List<String> flowerItems = new ArrayList<String>();
	FlowerItemAdapter flowerItemAdapter;
	View headerView;
	PullToRefreshListView pullListView;
	GraphView historyGraph;
	ActionDialog actionDialog;
	/**
	 * Next history page the scroll listener asks for; requestHistory(1) resets it to 1.
	 */
	int page = 1;
	/**
	 * When true, scrolling asks for no more pages; it is cleared by a first-page request.
	 */
	boolean noMoreData;
	/**
	 * View id of the selected tab; the history request sends type 0 for tv_left and 1 for any
	 * other.
	 */
	int selectedTabId = R.id.tv_left;
	/**
	 * Set by each home or history request so that scrolling does not start an overlapping page
	 * request.
	 */
	boolean isLoading;
	boolean isLoadingShown;
	boolean isRefreshing;
	boolean firstPageRequested;
	String loadFailedText;
	LoadingDialog loadingDialog;
	final ResultDisplay prompt = new ResultDisplay(this, 1500);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_flower);
		View bar = LayoutInflater.from(this).inflate(R.layout.actionbar_zone_mine, null);
		bar.findViewById(R.id.rel_back).setOnClickListener(this);
		((TextView) bar.findViewById(R.id.tv_title)).setText(R.string.zone_flower_title);
		TextView rule = (TextView) bar.findViewById(R.id.tv_bar_right);
		rule.setText(R.string.zone_income_rule);
		rule.setOnClickListener(new FlowerRuleClickListener(this));
		setActionBarCustomViewSkinned(bar);
		loadFailedText = getString(R.string.zone_network_error);

		pullListView = (PullToRefreshListView) findViewById(R.id.ptr_flower);
		pullListView.setOnRefreshListener(new FlowerRefreshListener(this));
		ListView listView = pullListView.getRefreshableView();
		headerView = LayoutInflater.from(this).inflate(R.layout.header_zone_flower, null);
		// The header is added as not selectable, and it occupies the first list position.
		listView.addHeaderView(headerView, null, false);
		flowerHistoryAdapter = new FlowerHistoryAdapter(this, this, flowerHistoryList, R.layout.item_flower_history);
		listView.setAdapter(flowerHistoryAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The next page loads only when scrolling has come to rest with the last row in
				// view, the end has not been reached and no request is pending.
				if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !noMoreData && !isLoading) {
					requestHistory(page);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		flowerItemAdapter = new FlowerItemAdapter(this, this, flowerItems, R.layout.item_flower);
		((GridView) headerView.findViewById(R.id.gv_flowers)).setAdapter(flowerItemAdapter);
		historyGraph = (GraphView) headerView.findViewById(R.id.graph_flower_history);
		// X values are times shown as month-day, with three labels across the axis.
		historyGraph.getGridLabelRenderer().setLabelFormatter(new DateLabelFormatter(this, new SimpleDateFormat("MM-dd")));
		historyGraph.getGridLabelRenderer().setNumHorizontalLabels(3);
		headerView.findViewById(R.id.btn_flower_exchange).setOnClickListener(this);
		headerView.findViewById(R.id.tv_left).setOnClickListener(this);
		headerView.findViewById(R.id.tv_right).setOnClickListener(this);
		// The check comes after the views are built but before any request, since bid() reads
		// userInfo.bid.
		if (PrivetixApplication.userInfo == null) {
			finish();
			return;
		}
		isLoadingShown = true;
		showLoadingView();
		// The two requests run in parallel, and their answers may arrive in either order.
		requestFlowerData(0);
		requestHome();
	}

	private String bid() {
		return PrivetixApplication.userInfo.bid;
	}

	/** 0: my flowers and their worth; 1: exchange them for coins. */
	void requestFlowerData(int type) {
		// Type 0 asks for the data; any other value asks for the exchange.
		String url = URL + (type == 0 ? "&func=data" : "&func=exchange") + "&bid=" + bid();
		PrivetixHttp.getWithParams(this, url, null, new FlowerDataHandler(this, type));
	}

	/** The flower home, after which the first history page is asked for. */
	void requestHome() {
		isLoading = true;
		PrivetixHttp.getWithParams(this, URL + "&func=home&bid=" + bid(), null, new ZoneFlowerListHandler(this, 0));
	}

	/** A page of the history of the selected tab (all, or the finished exchanges). */
	void requestHistory(int page) {
		isLoading = true;
		// Page 1 means starting over: the list is cleared and the adapter notified at once so old
		// rows vanish before the answer.
		if (page == 1) {
			this.page = 1;
			noMoreData = false;
			flowerHistoryList.clear();
			flowerHistoryAdapter.notifyDataSetChanged();
		}
		// On tv_right at page 3 this ends with "&type=1&page=3".
		String url = URL + "&func=history&bid=" + bid() + "&type=" + (selectedTabId == R.id.tv_left ? 0 : 1) + "&page=" + page;
		PrivetixHttp.getWithParams(this, url, null, new ZoneFlowerListHandler(this, 1));
	}

	/** true: reloads everything (pull, or after an exchange); false: the reload has ended. */
	void setRefreshing(boolean refreshing) {
		if (refreshing) {
			isRefreshing = true;
			// Same requests as onCreate but without the loading dialog; only the false branch
			// stops the pull animation.
			requestFlowerData(0);
			requestHome();
		} else {
			isRefreshing = false;
			pullListView.onRefreshComplete();
		}
	}

	void updateFlowerView() {
		((TextView) headerView.findViewById(R.id.tv_flower_count)).setText(String.valueOf(flowerCount));
		((TextView) headerView.findViewById(R.id.tv_flower_money)).setText(getString(R.string.zone_flower_money, entryMoney));
		flowerItems.clear();
		// One grid cell for every 10 flowers, at most 20: 45 flowers give 4 cells, 250 give 20,
		// and fewer than 10 give none.
		for (int i = 0; i < Math.min(20, flowerCount / 10); i++) {
			flowerItems.add("");
		}
		flowerItemAdapter.notifyDataSetChanged();
	}

	/** 1: never exchanged, the guide shows; 2: the history shows. */
	void showFlowerState(int state) {
		headerView.findViewById(R.id.tv_flower_fresh).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
		headerView.findViewById(R.id.graph_flower_history).setVisibility(state == 1 ? View.GONE : View.VISIBLE);
	}

	/** Marks the selected tab (0 all, 1 finished), the empty hint, and draws the history's coins over time. */
	void showTabState(int tab) {
		((TextView) headerView.findViewById(R.id.tv_left)).setTextColor(getResources().getColor(tab == 0 ? R.color.zone_color_444444 : R.color.zone_hint_tv_color_c));
		((TextView) headerView.findViewById(R.id.tv_right)).setTextColor(getResources().getColor(tab == 1 ? R.color.zone_color_444444 : R.color.zone_hint_tv_color_c));
		// The empty hint shows whenever the list holds no items, on either tab.
		headerView.findViewById(R.id.ll_no_data).setVisibility(flowerHistoryList.isEmpty() ? View.VISIBLE : View.GONE);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		List<DataPoint> points = new ArrayList<DataPoint>();
		// Walks the list backwards, so the last item becomes the first point on the graph.
		for (int i = flowerHistoryList.size() - 1; i >= 0; i--) {
			try {
				points.add(new DataPoint(format.parse(flowerHistoryList.get(i).getTime()).getTime(), flowerHistoryList.get(i).getNum()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Old series are removed on every call so switching tabs does not stack lines; with no
		// points the graph stays empty.
		historyGraph.removeAllSeries();
		if (!points.isEmpty()) {
			historyGraph.addSeries(new LineGraphSeries<DataPoint>(points.toArray(new DataPoint[0])));
		}
	}

	String getLimitMessage() {
		return getString(R.string.zone_flower_limit);
	}

	void showLoadingView() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setType(163, getString(R.string.loading_hint));
		loadingDialog.show();
	}

	void hideLoadingView(int state) {
		// Does nothing when no dialog was created or it is no longer showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** Shows the result of type with text (163 stays until hidden), or with show false hides it. */
	void showPrompt(boolean show, int type, String text) {
		prompt.show(show, type, text);
	}

	/** Asks before exchanging; with nothing to exchange only says so. */
	void confirmExchange() {
		// A dialog still showing is closed before it is replaced, so two never stack.
		if (actionDialog != null && actionDialog.isShowing()) {
			actionDialog.cancel();
		}
		actionDialog = new ActionDialog(this);
		// With nothing to exchange, only a one-button notice appears; otherwise a confirmation
		// with the count and worth and exchange and cancel buttons.
		if (entryMoney <= 0) {
			actionDialog.setContent(null, getLimitMessage(), null, getString(R.string.zone_i_know), 0,
					DensityUtils.dip2px(this, 30), DensityUtils.dip2px(this, 20), DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 15));
			actionDialog.setActionListener(new FlowerDialogListener(this));
		} else {
			actionDialog.setContent(null, getString(R.string.zone_flower_confirm, flowerCount, entryMoney), getString(R.string.zone_flower_exchange), getString(R.string.zone_cancel), 0,
					DensityUtils.dip2px(this, 30), DensityUtils.dip2px(this, 20), DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 15));
			actionDialog.setActionListener(new FlowerDialogRetryListener(this));
		}
		actionDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.btn_flower_exchange:
				confirmExchange();
				break;
			case R.id.tv_left:
			case R.id.tv_right:
				// Tapping the tab already selected does nothing; switching tabs reloads from page
				// 1.
				if (selectedTabId != v.getId()) {
					selectedTabId = v.getId();
					requestHistory(1);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// The prompt and both dialogs are closed before the activity is destroyed so no window
		// outlives it.
		showPrompt(false, 0, null);
		hideLoadingView(0);
		if (actionDialog != null && actionDialog.isShowing()) {
			actionDialog.cancel();
		}
		super.onDestroy();
	}
}
