/*
 * Shows a paged grid of recommended apps read from JSON replies, and a tap downloads one. onCreate
 * sets up the pull-to-refresh grid in both directions and asks for page 1 behind a loading dialog.
 * requestData builds the request from pageLoader.page. Its reply handler either replaces or
 * extends the shared apps list, depending on requestType, then advances the page and marks the end
 * once the list holds at least the reported total. PageLoader, AppAdapter and the reply handler
 * all read and write the same apps list and page state, so reset must run before a request is
 * meant to fetch page 1 again.
 */
package com.privetix.android.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.widget.LoadingDialog;
import com.privetix.android.widget.PullToRefreshStaggeredGridView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended apps to install, a page at a time: pulling down reloads (requestType 1), pulling
 * up loads the next page (requestType 4); a tap downloads the app's package.
 */
public class RecommendInstallActivity extends BaseActivity2 implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Read when the reply arrives, not when the request is sent: 1 makes a successful reply
	 * replace the whole list, and any other value appends to it.
	 */
	int requestType = 0;
	final PageLoader pageLoader = new PageLoader();
	/**
	 * The rows AppAdapter shows, in the order the server sent them; each one is one element of a
	 * reply's data array.
	 */
	final List<JSONObject> apps = new ArrayList<JSONObject>();
	PullToRefreshStaggeredGridView gridView;
	AppAdapter adapter;
	LoadingDialog loadingDialog;
	ImageOptions imageOptions;

	/** Which page comes next, and whether the last one has come. */
	class PageLoader {
		/**
		 * The page number the next request asks for. It starts at 1 and rises by one only after a
		 * reply parsed successfully.
		 */
		int page = 1;
		/**
		 * Recomputed after every parsed reply. For example, with a total of 45, list sizes of 20
		 * and 40 leave it false and 45 sets it true. A reply without total reads as 0, so it turns
		 * true after the first page.
		 */
		boolean end = false;

		/**
		 * Goes back to page 1 and clears the end mark. With clear, the list is emptied at once and
		 * the grid is redrawn; without it, the old rows stay until the next reply replaces or
		 * extends them.
		 */
		void reset(boolean clear) {
			page = 1;
			end = false;
			if (clear) {
				apps.clear();
				adapter.notifyDataSetChanged();
			}
		}

		/**
		 * Past the end no request is made, but the pull indicator must still be closed or the grid
		 * stays in its refreshing state. showEnd adds a toast.
		 */
		void loadNext(boolean showEnd) {
			if (end) {
				gridView.onRefreshComplete();
				if (showEnd) {
					Toast.makeText(RecommendInstallActivity.this, R.string.load_full, Toast.LENGTH_SHORT).show();
				}
			} else {
				requestData(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_install);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_recommend_title), null));
		gridView = (PullToRefreshStaggeredGridView) findViewById(R.id.ptr_recommend_install);
		// BOTH allows pulling down and pulling up; the refresh listener decides which kind of load
		// runs.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		gridView.setOnRefreshListener(new RecommendInstallRefreshListener(this));
		imageOptions = new ImageOptions().setContext(this);
		adapter = new AppAdapter();
		gridView.getRefreshableView().setAdapter(adapter);
		gridView.getRefreshableView().setOnItemClickListener(this);
		// Set before the first request so that its reply replaces the empty list rather than
		// appending to it.
		requestType = 1;
		requestData(true);
	}

	/** Asks for the loader's page; showLoading covers the screen while it comes. */
	void requestData(boolean showLoading) {
		// Each call with true creates a new dialog, and finishRequest dismisses only the one held
		// in loadingDialog.
		if (showLoading) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setType(163, getString(R.string.loading_hint));
			loadingDialog.show();
		}
		// The page number is taken from pageLoader at send time.
		String url = "http://m.videohub.example/mobile/apps/apps.php?module=recommend&func=apps&page=" + pageLoader.page;
		PrivetixHttp.getWithParams(this, url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				// Runs before parsing, so the pull indicator and dialog close even when the body
				// is not valid JSON.
				finishRequest();
				try {
					JSONObject json = new JSONObject(new String(body));
					JSONArray data = json.getJSONArray("data");
					if (requestType == 1) {
						apps.clear();
					}
					for (int i = 0; i < data.length(); i++) {
						apps.add(data.getJSONObject(i));
					}
					pageLoader.page++;
					// For example, after appending 20 rows to 20 already shown, with a total of
					// 40, this gives 40 >= 40 and further pulls only close the indicator.
					pageLoader.end = apps.size() >= json.optInt("total");
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					// A body without a data array also lands here, and the list, page and end mark
					// then stay as they were.
					Toast.makeText(RecommendInstallActivity.this, R.string.zone_network_error, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
				finishRequest();
				Toast.makeText(RecommendInstallActivity.this, R.string.zone_network_error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	void finishRequest() {
		gridView.onRefreshComplete();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject app = (JSONObject) adapter.getItem(position);
		// The system DownloadManager saves the file into the public Downloads folder as the app's
		// name plus .apk. Once it is enqueued, the system service runs the download, so leaving
		// this screen does not stop it.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(app.optString("url")));
		request.setTitle(app.optString("name"));
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, app.optString("name") + ".apk");
		((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		Toast.makeText(this, getString(R.string.zone_recommend_downloading, app.optString("name")), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// Any click that arrives here closes the screen.
		finish();
	}

	class AppAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return apps.size();
		}

		@Override
		public Object getItem(int position) {
			return apps.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids follow the row order.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a reused convertView keeps its layout, and only its texts and
			// icon are overwritten below.
			if (convertView == null) {
				convertView = LayoutInflater.from(RecommendInstallActivity.this).inflate(R.layout.item_recommend_install, parent, false);
			}
			JSONObject app = apps.get(position);
			((TextView) convertView.findViewById(R.id.tv_recommend_app_name)).setText(app.optString("name"));
			((TextView) convertView.findViewById(R.id.tv_recommend_app_des)).setText(app.optString("des") + "  " + app.optString("size"));
			ImageLoaderTools.displayUrl(app.optString("icon"), (ImageView) convertView.findViewById(R.id.iv_recommend_app_icon), imageOptions);
			return convertView;
		}
	}
}
