package com.privetix.android.fragment.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.controller.ControllerCallback;
import com.privetix.android.fragment.UserScrollListener;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment around one list that loads in pages: the first page when the fragment is created
 * (page slot 0), the next ones when the list is scrolled to its end (slot 1). Subclasses give the
 * layout, the views, the adapter, the request (loadData) and the parsing (getDataList).
 */
public abstract class BaseListFragment<T> extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	public Context context;
	protected ListView listView;
	public BaseAdapter adapter;
	public List<T> dataList = new ArrayList<T>();
	/** Slot 0: the first page was asked for; slot 1: a further page is on its way. */
	protected boolean[] requestedPages = new boolean[2];
	protected int pageNo = 0;
	protected int currentPage = 0;
	protected boolean hasMore = true;
	protected View loadingFooter;
	protected ControllerCallback controller;
	private View errorView;
	private Dialog loadingDialog;
	private UserScrollListener userScrollListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		if (activity instanceof ControllerCallback) {
			controller = (ControllerCallback) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVariables();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getInflaterLayoutId(), container, false);
		errorView = view.findViewById(R.id.layout_error_hint);
		findViewsById(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		finishedCreateFragment(getView());
		onPageSelected(0, true);
	}

	protected void initVariables() {
	}

	protected abstract int getInflaterLayoutId();

	protected abstract void findViewsById(View view);

	protected void finishedCreateFragment(View view) {
	}

	protected abstract BaseAdapter createAdapter();

	/** Sends the request for page slot 0 (first page) or 1 (next page). */
	protected void loadData(int requestPageNo, boolean needsDialog) {
	}

	/** The items of one loaded page. */
	protected abstract List<T> getDataList(String response);

	/** Whether a page of this many items leaves more to load. */
	protected boolean hasMoreData(int currentPage, int total) {
		return total > 0;
	}

	/**
	 * Takes the adapter from createAdapter, the item clicks, the loading footer, and loads the next
	 * page when the end of the list comes into view; scroll events also go to the given listener.
	 */
	protected void setupListView(ListView list, UserScrollListener scrollListener) {
		listView = list;
		userScrollListener = scrollListener;
		loadingFooter = LayoutInflater.from(context).inflate(R.layout.view_list_loading_footer, null);
		listView.addFooterView(loadingFooter, null, false);
		loadingFooter.setVisibility(View.GONE);
		adapter = createAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (userScrollListener != null) {
					userScrollListener.onScrollListener(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				if (requestedPages[0] && !requestedPages[1] && hasMore && dataList.size() > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					onPageSelected(1, true);
				}
			}
		});
	}

	/** Loads the page slot once; slot 1 is freed again by onDataLoaded while more pages remain. */
	public void onPageSelected(int page, boolean selected) {
		if (!requestedPages[page]) {
			loadData(page, page == 0);
		}
	}

	/** A loaded page: decides whether more remain, ends the loading state, redraws the list. */
	public void onDataLoaded(String response, int statusCode) {
		currentPage = pageNo;
		List<T> page = getDataList(response);
		hasMore = page != null && hasMoreData(currentPage, page.size());
		requestedPages[1] = !hasMore;
		refreshViewStatus();
		switchErrorView(View.GONE);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/** Starts over from the first page. */
	protected void onRefresh() {
		requestedPages[0] = false;
		requestedPages[1] = false;
		hasMore = true;
		onPageSelected(0, true);
	}

	protected void showLoading(boolean needsDialog) {
		if (needsDialog) {
			if (loadingDialog == null) {
				loadingDialog = DialogManager.createLoadingDialog(context, context.getString(R.string.loading_hint));
			}
			if (getActivity() != null && !getActivity().isFinishing()) {
				loadingDialog.show();
			}
		} else if (loadingFooter != null) {
			loadingFooter.setVisibility(View.VISIBLE);
		}
	}

	protected void refreshViewStatus() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (loadingFooter != null) {
			loadingFooter.setVisibility(View.GONE);
		}
	}

	protected void switchErrorView(int visibility) {
		if (errorView != null) {
			errorView.setVisibility(visibility);
		}
	}

	/** Whether the list shows its first row at the top. */
	public boolean isAtTop() {
		if (listView == null || listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	/** True when a user is logged in; otherwise opens the login screen for the request code. */
	protected boolean isLogin(int requestCode) {
		if (PrivetixApplication.userInfo != null) {
			return true;
		}
		startActivityForResult(new Intent(context, LoginActivity.class), requestCode);
		return false;
	}

	/** Opens the zone of the user. */
	protected void onAvatarClick(String bid) {
		PrivetixApplication.openPersonalZone(context, bid);
	}

	protected boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	/**
	 * The static form of a dynamic address, which the servers cache: "a/b.php?k=v&x=y" becomes
	 * "a/b_k-v_x-y.html". An address without a query stays as it is.
	 */
	protected String changeUrlToStaticUrl(String url) {
		int q = url.indexOf('?');
		if (q < 0 || !url.substring(0, q).endsWith(".php")) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url.substring(0, q - 4));
		for (String pair : url.substring(q + 1).split("&")) {
			if (pair.length() > 0) {
				sb.append('_').append(pair.replace('=', '-'));
			}
		}
		return sb.append(".html").toString();
	}

	protected View findView(View parent, int id) {
		return parent.findViewById(id);
	}

	protected void displayImage(String url, ImageView view, ImageOptions options) {
		ImageLoaderTools.displayUrl(url, view, options);
	}

	protected void displayImageUserDefault(String url, ImageView view) {
		ImageLoaderTools.displayUrl(url, view, new ImageOptions().setAllRes(R.drawable.global_avatar_default));
	}

	public void showToast(String message) {
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public void printf(String message) {
		Logger2.log(getClass().getSimpleName(), message);
	}

	/** Lets the host ask the fragment for something; nothing by default. */
	public Object callFragment(Object... args) {
		return null;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onDestroyView() {
		refreshViewStatus();
		super.onDestroyView();
	}
}
