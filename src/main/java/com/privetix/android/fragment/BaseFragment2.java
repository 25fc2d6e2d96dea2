package com.privetix.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.android.R;
import com.privetix.android.widget.LoadingDialog;

/**
 * Base of the zone's list fragments: inflates getLayoutId(), then initView and initData on it;
 * shows results (showTip: 161 ok, 162 fail, 163 loading, 291 error) in a LoadingDialog.
 */
public abstract class BaseFragment2 extends Fragment {
	protected Context context;
	/** The text of a failed request. */
	protected String networkErrorText;
	/** How long scheduleShow waits before a page loads its first data, in ms. */
	protected long showDelay = 300;
	private LoadingDialog tipDialog;
	private final Handler tipHandler = new Handler();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		networkErrorText = context.getString(R.string.zone_network_error);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutId(), container, false);
		initView(v);
		initData(v);
		return v;
	}

	protected abstract int getLayoutId();

	protected abstract void initView(View v);

	protected abstract void initData(View v);

	protected View findView(View v, int id) {
		return v.findViewById(id);
	}

	/** Shows (or with show false hides) the result of type with text; all but loading close after a while. */
	void showTip(boolean show, int type, String text) {
		tipHandler.removeCallbacksAndMessages(null);
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}
		if (!show || getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		tipDialog = new LoadingDialog(getActivity());
		tipDialog.setType(type, text);
		tipDialog.show();
		if (type != 163) {
			final LoadingDialog shown = tipDialog;
			tipHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (shown.isShowing()) {
						shown.dismiss();
					}
				}
			}, 1500);
		}
	}

	/** Shows the loading state, or hides whatever result is shown. */
	void showLoading(boolean show) {
		showTip(show, 163, show ? getString(R.string.loading_hint) : null);
	}

	@Override
	public void onDestroy() {
		tipHandler.removeCallbacksAndMessages(null);
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}
		super.onDestroy();
	}
}
