/*
 * Shows the signed-in user's playlists and, on a second tab, the user's own videos, reading pages
 * from the APPS endpoint and making changes through PAIDAN. onCreate wires the title list, the
 * video list and the two empty views to listener and handler classes that call back into this
 * activity's package fields. It then starts with a title request made with an empty id.
 * requestBeans sends both kinds of page request to one response handler and picks the URL by
 * whether the id is empty. The my-videos tab loads only on its first selection and then pages
 * through requestMyPai, whose flags resetList, needShowLoading and myPaiLoading govern clearing,
 * the dialog and duplicate requests.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.adapter.ZonePaiListTitleAdapter;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZonePaiListBean;
import com.privetix.android.entity.ZonePaiListTitle;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.ViewHolder;
import com.privetix.android.widget.LoadingDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * My playlists ("paidan"): their titles a page at a time, the videos of the current one (which
 * can be removed), making a new playlist and renaming the current one; and, on the other tab, my
 * own videos.
 */
public class ZoneMyPaiListActivity extends BaseActivity2 implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Base URL for page reads; each request appends its module, func and paging parameters to the
	 * query string.
	 */
	static final String APPS = "http://m.videosite.example/mobile/apps/apps.php";
	/**
	 * Endpoint for changes (remove a video, create, rename), sent with RequestParams rather than a
	 * built query string.
	 */
	static final String PAIDAN = "http://m.videohub.example/apps/paidan.php";

	// playlists (titles)
	final List<ZonePaiListTitle> titleList = new ArrayList<ZonePaiListTitle>();
	ZonePaiListTitleAdapter titleAdapter;
	/**
	 * Page number sent with every title request.
	 */
	int titlePage = 1;
	boolean titleListEnd;
	boolean resetTitles;
	String currentTitle = "";
	/**
	 * Empty until a playlist is chosen; showInputDialog refuses to rename while it is empty, and
	 * deleteFavorite and rename send it as pid.
	 */
	String currentTitleId = "";
	/**
	 * Index into titleList of the current playlist; showInputDialog reads the rename default from
	 * it, so it must be in range whenever currentTitleId is set.
	 */
	int currentTitleIndex;
	boolean pendingFirstTitle;
	boolean showTitleLoading = true;
	LinearLayout titleContainer;
	int itemHeight;
	int titleShowCount;
	TextView titleView;
	TextView titleBarView;

	// videos of the current playlist
	final List<ZonePaiListBean> beanList = new ArrayList<ZonePaiListBean>();
	ZoneMyPaiListAdapter beanAdapter;
	/**
	 * Page of the current playlist's videos; requestFavorites resets it to 1 when it switches
	 * playlist.
	 */
	int page = 1;
	int total;
	boolean beanListEnd;
	boolean pendingLoad;
	/**
	 * While this or scrollRefreshing is true, setLoading shows no dialog because a pull indicator
	 * already shows progress; dismissLoading clears both.
	 */
	boolean refreshing;
	boolean scrollRefreshing;
	boolean isEditing;
	PullToRefreshListView itemListView;
	PullToRefreshScrollView titlesEmptyView;
	PullToRefreshScrollView itemsEmptyView;
	TextView titlesFooter;
	TextView itemsFooter;

	// my videos
	final List<ZonePaiListBean> myPaiList = new ArrayList<ZonePaiListBean>();
	BaseListAdapter<ZonePaiListBean> myPaiAdapter;
	/**
	 * Suppresses the loading dialog in requestMyPai during a pull of my videos; cleared by
	 * setPullRefreshing(false).
	 */
	boolean isRefreshing;
	/**
	 * One-shot: the next successful my-videos response clears myPaiList before appending, then
	 * clears this flag.
	 */
	boolean resetList;
	/**
	 * One-shot request for the loading dialog on the next my-videos load; finishMyPai clears it
	 * whatever the outcome.
	 */
	boolean needShowLoading;
	boolean isLastPage;
	/** The last page of my videos shown; page is the playlist's, which a pull-down here reloads too. */
	int myPaiPage;
	/** A page of my videos is being requested. */
	private boolean myPaiLoading;
	PullToRefreshListView myPaiListView;

	/**
	 * At most one input dialog is kept; showInputDialog cancels an open one before making the
	 * next.
	 */
	InputDialog inputDialog;
	/** What the input dialog is for: a new playlist, or renaming the current one. */
	boolean inputRename;
	final ImageOptions imageOptions = new ImageOptions();
	String errorMessage;
	LoadingDialog loadingDialog;
	final ResultDisplay message = new ResultDisplay(this, 1500);
	/**
	 * Pending messages are removed in onDestroy so none reach a destroyed activity.
	 */
	final Handler handler = new ZoneMyPaiListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_my_pai_list);
		View bar = ZoneScreens.actionBar(this, this, getText(R.string.zone_pai_title), null);
		titleBarView = (TextView) bar.findViewById(R.id.tv_title);
		setActionBarCustomViewSkinned(bar);
		// Every later request builds its URL or params from userInfo.bid, so without a signed-in
		// user the screen closes here, after the action bar is already set.
		if (PrivetixApplication.userInfo == null) {
			finish();
			return;
		}
		errorMessage = getString(R.string.zone_network_error);
		imageOptions.setContext(this);

		titleView = (TextView) findViewById(R.id.tv_pai_current_title);
		titleView.setOnClickListener(this);
		findViewById(R.id.tv_pai_rename).setOnClickListener(this);
		titleContainer = (LinearLayout) findViewById(R.id.ll_pai_titles);
		ListView titles = (ListView) findViewById(R.id.lv_pai_titles);
		// The create row is a non-selectable header, so positions passed to the title click
		// listener count it as position 0.
		View create = LayoutInflater.from(this).inflate(R.layout.item_zone_pai_list_create, titles, false);
		create.setOnClickListener(this);
		titles.addHeaderView(create, null, false);
		findViewById(R.id.tv_pai_create).setOnClickListener(this);
		// Inflated with the list as parent but not attached, so it gets list layout params and is
		// added only by addFooterView.
		titlesFooter = (TextView) LayoutInflater.from(this).inflate(R.layout.item_feedback, titles, false);
		titles.addFooterView(titlesFooter, null, false);
		titleAdapter = new ZonePaiListTitleAdapter(this, titleList);
		titleAdapter.setSizeCallback(new ZoneMyPaiListMeasureListener(this));
		titles.setAdapter(titleAdapter);
		titles.setOnItemClickListener(new ZoneMyPaiListTitleClickListener(this));
		titles.setOnScrollListener(new ZoneMyPaiListBottomScrollListener(this));

		itemListView = (PullToRefreshListView) findViewById(R.id.ptr_pai_items);
		itemListView.setOnRefreshListener(new ZoneMyPaiListRefreshListener(this));
		beanAdapter = new ZoneMyPaiListAdapter(this, this, beanList, R.layout.item_zone_pai_list_video);
		itemsFooter = (TextView) LayoutInflater.from(this).inflate(R.layout.item_feedback, null);
		// The footer is added before setAdapter, which older platform versions require.
		itemListView.getRefreshableView().addFooterView(itemsFooter, null, false);
		itemListView.getRefreshableView().setAdapter(beanAdapter);
		itemListView.getRefreshableView().setOnItemClickListener(new ZoneMyPaiItemClickListener(this));
		itemListView.getRefreshableView().setOnScrollListener(new ZoneMyPaiListTitleScrollListener(this));
		titlesEmptyView = (PullToRefreshScrollView) findViewById(R.id.ptr_pai_no_titles);
		// The empty views and my videos start hidden here, not in the layout: a pull-to-refresh
		// view hands its layout attributes to the view it makes, which would then stay hidden.
		titlesEmptyView.setVisibility(View.GONE);
		titlesEmptyView.setOnRefreshListener(new ZoneMyPaiListScrollViewRefreshListener(this));
		itemsEmptyView = (PullToRefreshScrollView) findViewById(R.id.ptr_pai_no_items);
		itemsEmptyView.setVisibility(View.GONE);
		itemsEmptyView.setOnRefreshListener(new ZoneMyPaiListScrollViewReloadListener(this));

		myPaiListView = (PullToRefreshListView) findViewById(R.id.ptr_my_videos);
		myPaiListView.setVisibility(View.GONE);
		myPaiListView.setOnRefreshListener(new ZoneMyPaiRefreshListener(this));
		myPaiListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Repeated last-item callbacks while scrolling ask for no second copy of a page:
				// nothing is sent while a request is pending or after the last page.
				if (!isLastPage && !myPaiLoading) {
					requestMyPai(myPaiPage + 1, 101126152);
				}
			}
		});
		// My own videos look like a playlist's, without its delete button.
		myPaiAdapter = new ZoneMyPaiListAdapter(this, this, myPaiList, R.layout.item_zone_pai_list_video) {
			@Override
			public void convert(ViewHolder holder, ZonePaiListBean bean) {
				super.convert(holder, bean);
				holder.getView(R.id.iv_btn_del).setVisibility(View.GONE);
			}
		};
		myPaiListView.getRefreshableView().setAdapter(myPaiAdapter);
		myPaiListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses parent.getItemAtPosition rather than myPaiList.get(position), so any header
				// rows the list adds are skipped.
				PrivetixApplication.openVideo(ZoneMyPaiListActivity.this, "" + ((ZonePaiListBean) parent.getItemAtPosition(position)).getId());
			}
		});

		((RadioGroup) findViewById(R.id.rg_my_pai)).setOnCheckedChangeListener(this);
		((RadioButton) findViewById(R.id.rb_my_pai_lists)).setChecked(true);
		// Order matters: the dialog and the loading footer come first, then an empty id makes
		// requestBeans fetch the first page of titles.
		setLoading(true);
		resetTitles = true;
		showStatus(1, 101126151);
		requestBeans(this, "");
	}

	/** An empty id asks for the next page of playlists, any other the next page of that playlist's videos. */
	static void requestBeans(ZoneMyPaiListActivity activity, String id) {
		String url;
		if (activity.isTitleRequest(id)) {
			// With titlePage 2 this ends in "func=titles&bid=<bid>&page=2"; the handler is given
			// the same id so it can tell which list a response is for.
			url = APPS + "?module=paidan&func=titles&bid=" + PrivetixApplication.userInfo.bid + "&page=" + activity.titlePage;
		} else {
			url = APPS + "?module=paidan&func=works&pid=" + id + "&page=" + activity.page;
		}
		PrivetixHttp.getWithParams(activity, url, null, new ZoneMyPaiListLoadHandler(activity, id));
	}

	boolean isTitleRequest(String tag) {
		// Both null and "" count as a title request.
		return TextUtils.isEmpty(tag);
	}

	static String formatTitle(ZoneMyPaiListActivity activity, String title) {
		return activity.getString(R.string.zone_pai_title_format, title);
	}

	/**
	 * 0: there are no playlists; 1: playlists shown; 2: the current playlist's videos shown, or
	 * its empty page when it has none.
	 */
	static void setFooterState(ZoneMyPaiListActivity activity, int state) {
		// State 0 shows only the no-playlists view; 1 and 2 show the lists layout, and only 2 also
		// chooses between the video list and its empty view, leaving them as they were for 1.
		activity.titlesEmptyView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
		activity.findViewById(R.id.ll_pai_lists).setVisibility(state == 0 ? View.GONE : View.VISIBLE);
		if (state == 2) {
			boolean empty = activity.beanList.isEmpty();
			activity.itemsEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
			activity.itemListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		}
	}

	/** The footer text of the playlists (1) or the videos (2): all loaded, or loading. */
	void showStatus(int which, int state) {
		TextView footer = which == 1 ? titlesFooter : itemsFooter;
		// Any state other than 101126150 shows the loading hint.
		footer.setText(state == 101126150 ? R.string.load_full : R.string.loading_hint);
	}

	void setLoading(boolean loading) {
		// No dialog during a pull; a new one is made only when none is showing, so repeated calls
		// don't stack dialogs.
		if (loading && !refreshing && !scrollRefreshing) {
			if (loadingDialog == null || !loadingDialog.isShowing()) {
				loadingDialog = new LoadingDialog(this);
				loadingDialog.setType(163, getString(R.string.loading_hint));
				loadingDialog.show();
			}
		}
	}

	/** Ends the loading: the dialog and every pull. */
	void dismissLoading() {
		// Ends every pull indicator and clears both pull flags whichever one started the load.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		refreshing = false;
		scrollRefreshing = false;
		itemListView.onRefreshComplete();
		titlesEmptyView.onRefreshComplete();
		itemsEmptyView.onRefreshComplete();
	}

	/** Shows the result of type with text (163 stays until hidden), or with show false hides it. */
	void showMessage(boolean show, int type, String text) {
		// An empty text with type 161 falls back to the done string; for example showMessage(true,
		// 161, null) shows zone_done.
		message.show(show, type, type == 161 && TextUtils.isEmpty(text) ? getString(R.string.zone_done) : text);
	}

	/** The video's mark: its uploader's type while it is public (status 1). */
	void setUserTypeIcon(int status, int type, ImageView view) {
		// For example status 1 with type 2 shows ic_user_type_2; status 0, or any type outside 1
		// to 3, hides the mark.
		if (status != 1 || type < 1 || type > 3) {
			view.setVisibility(View.GONE);
			return;
		}
		view.setVisibility(View.VISIBLE);
		view.setImageResource(type == 1 ? R.drawable.ic_user_type_1 : (type == 2 ? R.drawable.ic_user_type_2 : R.drawable.ic_user_type_3));
	}

	/** Removes the video from the current playlist. */
	void deleteFavorite(ZonePaiListBean bean) {
		setLoading(true);
		RequestParams params = new RequestParams();
		// The removal is sent for the current playlist, so currentTitleId must still name the
		// playlist the bean was shown from.
		params.put("pid", currentTitleId);
		params.put("action", "removeWorks");
		params.put("id", String.valueOf(bean.getId()));
		PrivetixHttp.getWithParams(this, PAIDAN, params, new ZoneMyPaiDeleteResponseHandler(this, bean));
	}

	void showInputDialog(boolean rename) {
		// Rename needs a current playlist; past this guard titleList.get(currentTitleIndex) is
		// read for the default name.
		if (rename && TextUtils.isEmpty(currentTitleId)) {
			return;
		}
		inputRename = rename;
		if (inputDialog != null && inputDialog.isShowing()) {
			inputDialog.cancel();
		}
		inputDialog = new InputDialog(this);
		inputDialog.setContent(getString(rename ? R.string.zone_pai_rename : R.string.zone_pai_create),
				rename ? titleList.get(currentTitleIndex).getTitle() : "");
		inputDialog.setActionListener(new ZoneMyPaiInputCallback(this));
		inputDialog.show();
	}

	/** Makes a playlist of that name, or gives the current one that name. */
	void submitInput(String text) {
		// An empty name is refused here and no request is sent.
		if (TextUtils.isEmpty(text)) {
			showMessage(true, 291, getString(R.string.zone_pai_name_empty));
			return;
		}
		setLoading(true);
		RequestParams params = new RequestParams();
		params.put("title", text);
		// inputRename was fixed when the dialog opened: rename sends pid, create sends the user's
		// bid.
		if (inputRename) {
			params.put("action", "rename");
			params.put("pid", currentTitleId);
		} else {
			params.put("action", "create");
			params.put("bid", PrivetixApplication.userInfo.bid);
		}
		PrivetixHttp.getWithParams(this, PAIDAN, params, new ZoneMyPaiActionResponseHandler(this));
	}

	/** A page of my own videos, appended; state 101126151 starts from the first page, 101126152 asks the next. */
	void requestMyPai(final int page, int state) {
		// Set first, so onLastItemVisible and onCheckedChanged send no second request while this
		// one is pending.
		myPaiLoading = true;
		if (needShowLoading && !isRefreshing) {
			setLoading(true);
		}
		String url = APPS + "?module=space&func=videos&bid=" + PrivetixApplication.userInfo.bid + "&page=" + page;
		PrivetixHttp.getWithParams(this, url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				try {
					JSONObject json = new JSONObject(new String(body));
					if (json.getInt("code") == 0) {
						// resetList is consumed only by a successful response, so after a failure
						// the next success still starts a fresh list.
						if (resetList) {
							resetList = false;
							myPaiList.clear();
						}
						JSONArray data = json.getJSONArray("data");
						for (int i = 0; i < data.length(); i++) {
							// Items that don't parse are skipped rather than added.
							ZonePaiListBean bean = ZonePaiListBean.getBeanByJson(data.getString(i));
							if (bean != null) {
								myPaiList.add(bean);
							}
						}
						// myPaiPage advances only on success, so a failed page n+1 is asked for
						// again as n+1 on the next scroll to the end.
						myPaiPage = page;
						// For example with total 25, 20 loaded items are not the last page and 25
						// are; a response without total counts as 0, so any load marks the end.
						isLastPage = myPaiList.size() >= json.optInt("total");
						myPaiAdapter.notifyDataSetChanged();
					} else {
						// A non-zero code shows the server's msg and leaves the list and page
						// unchanged.
						showMessage(true, 291, json.optString("msg"));
					}
				} catch (JSONException e) {
					showMessage(true, 291, errorMessage);
				}
				// Runs after success, a non-zero code and a parse error alike, so the pending flag
				// is always cleared.
				finishMyPai();
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
				showMessage(true, 291, errorMessage);
				finishMyPai();
			}
		});
	}

	/**
	 * Unlike dismissLoading, this touches only the my-videos pull and flags, not the playlist
	 * pulls.
	 */
	private void finishMyPai() {
		myPaiLoading = false;
		needShowLoading = false;
		setPullRefreshing(false);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	void setPullRefreshing(boolean pulling) {
		if (!pulling) {
			isRefreshing = false;
			myPaiListView.onRefreshComplete();
		}
	}

	/** An empty id reloads my playlists from the first page, any other reloads that playlist's videos. */
	void requestFavorites(String id) {
		if (isTitleRequest(id)) {
			// A title reload is handed to the handler as message 5379 instead of being sent here.
			handler.sendEmptyMessage(5379);
		} else {
			// Clearing before the request keeps the old playlist's videos off screen and restarts
			// paging at 1 for the new id.
			page = 1;
			beanList.clear();
			beanAdapter.notifyDataSetChanged();
			requestBeans(this, id);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		boolean lists = checkedId == R.id.rb_my_pai_lists;
		findViewById(R.id.fl_pai_lists).setVisibility(lists ? View.VISIBLE : View.GONE);
		myPaiListView.setVisibility(lists ? View.GONE : View.VISIBLE);
		// My videos load only the first time the tab opens (empty list, nothing pending); both
		// flags are set before the call because requestMyPai reads needShowLoading at once and
		// resetList on response.
		if (!lists && myPaiList.isEmpty() && !myPaiLoading) {
			needShowLoading = true;
			resetList = true;
			requestMyPai(1, 101126151);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rel_back) {
			finish();
		} else if (id == R.id.tv_pai_current_title) {
			// The title bar toggles the drop-down of playlists.
			titleContainer.setVisibility(titleContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == R.id.tv_pai_rename) {
			showInputDialog(true);
		} else if (id == R.id.tv_pai_create || id == R.id.tv_pai_create_row) {
			showInputDialog(false);
		}
	}

	@Override
	protected void onDestroy() {
		// Null removes every pending message and callback of the handler.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Hides any result display still showing.
		showMessage(false, 0, null);
		super.onDestroy();
	}

	/** A dialog asking for a text; its buttons report the text to the listener. */
	static class InputDialog extends Dialog implements View.OnClickListener {
		private final EditText input;
		private DialogActionListener listener;

		InputDialog(Context context) {
			super(context, R.style.action_dialog);
			setContentView(R.layout.dialog_zone_input);
			input = (EditText) findViewById(R.id.et_input);
			findViewById(R.id.btn_input_ok).setOnClickListener(this);
			findViewById(R.id.btn_input_cancel).setOnClickListener(this);
		}

		void setContent(String title, String text) {
			((TextView) findViewById(R.id.tv_input_title)).setText(title);
			input.setText(text);
		}

		void setActionListener(DialogActionListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			// Read before branching so both confirm and cancel receive the current text.
			String text = input.getText().toString();
			if (v.getId() == R.id.btn_input_ok) {
				listener.onConfirm(text);
			} else {
				listener.onCancel(text);
			}
		}
	}
}
