/*
 * Shows the user's income on a pull-to-refresh screen. onCreate reads userType from the cached
 * info JSON, sets the graph to a fixed x range of 0 to 6, and sends the first request.
 * requestIncomeData allows only one request at a time, and its answer goes to
 * ZoneIncomeResponseHandler. showIncomeView shows the section matching a state and plots the
 * months from incomeBean, so incomeBean must be set before it is called. The rule button opens a
 * dialog, and onDestroy stops any running count-up and hides the prompt.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIncomeBean;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.NumberRollAnimator;
import com.privetix.android.tools.SpUtils;

import java.text.SimpleDateFormat;

/**
 * My income: this month's total (counted up when large), the last months on a graph and the
 * recorder-star part; users without such income see how to get it instead.
 */
public class ZoneIncomeActivity extends BaseActivity2 implements View.OnClickListener {
	ZoneIncomeBean incomeBean;
	double monthTotal;
	TextView monthTotalText;
	NumberRollAnimator numberAnimator;
	PullToRefreshScrollView pullRefreshView;
	boolean isLoading;
	boolean isRefreshing;
	String loadFailedText;
	int userType;
	GraphView graphView;
	final ResultDisplay prompt = new ResultDisplay(this, 1500);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_income);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_income_title),
				getText(R.string.zone_income_rule)));
		loadFailedText = getString(R.string.zone_network_error);
		ZoneMineInfo info = ZoneMineInfo.getInfoFromJson(SpUtils.getString(this, "sp_myinfo_json", ""));
		// With no cached info, or info that does not parse, the user type is 0.
		userType = info == null ? 0 : info.userType;
		monthTotalText = (TextView) findViewById(R.id.tv_income_month_total);
		graphView = (GraphView) findViewById(R.id.graph_income);
		graphView.getGridLabelRenderer().setLabelFormatter(new ZoneIncomeMonthFormatter(this, new SimpleDateFormat("MM")));
		// Seven labels over a fixed x range of 0 to 6 give one slot per plotted month.
		graphView.getGridLabelRenderer().setNumHorizontalLabels(7);
		graphView.getViewport().setXAxisBoundsManual(true);
		graphView.getViewport().setMinX(0);
		graphView.getViewport().setMaxX(6);
		pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.ptr_income);
		pullRefreshView.setOnRefreshListener(new ZoneIncomeRefreshListener(this));
		// The check comes after the views are built but before the request, since the URL needs
		// the bid.
		if (PrivetixApplication.userInfo == null) {
			finish();
			return;
		}
		requestIncomeData();
	}

	void requestIncomeData() {
		// A second request while one is pending is dropped, for example a pull during the first
		// load.
		if (isLoading) {
			return;
		}
		isLoading = true;
		// A pull already shows its own indicator, so the loading prompt appears only for other
		// loads.
		if (!isRefreshing) {
			showPrompt(true, 163, getString(R.string.loading_hint));
		}
		String url = "http://m.videosite.example/mobile/apps/apps.php?module=income&func=info&bid=" + PrivetixApplication.userInfo.bid;
		PrivetixHttp.getWithParams(this, url, null, new ZoneIncomeResponseHandler(this));
	}

	/** 0: no recorder-star income, how to get it; 2: the income of the last months and its parts. */
	void showIncomeView(int state) {
		// Any state other than 0 or 2 hides both sections.
		findViewById(R.id.ll_income_apply).setVisibility(state == 0 ? View.VISIBLE : View.GONE);
		findViewById(R.id.ll_income_detail).setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.tv_income_sydr)).setText(getString(R.string.zone_income_sydr, incomeBean.getSydrIncome()));
		double[] months = incomeBean.getMonths();
		// Keeps at most the last 7 months, aligned to the right: 4 months plot at x 3 to 6 from
		// months[0..3], and 10 months plot at x 0 to 6 from months[3..9].
		DataPoint[] points = new DataPoint[Math.min(7, months.length)];
		for (int i = 0; i < points.length; i++) {
			points[i] = new DataPoint(7 - points.length + i, months[months.length - points.length + i]);
		}
		// The old line is removed each time so a refresh replaces it instead of adding a second.
		graphView.removeAllSeries();
		graphView.addSeries(new LineGraphSeries<DataPoint>(points));
	}

	/** Shows the result of type with text (163 stays until hidden), or with show false hides it. */
	void showPrompt(boolean show, int type, String text) {
		prompt.show(show, type, text);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rel_back) {
			finish();
		} else if (v.getId() == R.id.tv_bar_right) {
			Dialog dialog = new Dialog(this, R.style.exit_dialog);
			dialog.setContentView(R.layout.dialog_zone_income_rule);
			// The OK listener is given the dialog so it can close it.
			dialog.findViewById(R.id.tv_income_rule_ok).setOnClickListener(new ZoneIncomeDismissListener(this, dialog));
			dialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		// numberAnimator is null when no count-up was ever started.
		if (numberAnimator != null) {
			numberAnimator.stop();
		}
		showPrompt(false, 0, null);
		super.onDestroy();
	}
}
