/*
 * Response handler for the playlist list used when collecting a video. It keeps only the current
 * user's playlists and marks the ones that already hold videoId. With none, the video is saved
 * straight into a playlist whose id is the user's bid. Otherwise a list dialog opens: picking an
 * unchecked entry saves the video there, and picking a checked one goes to confirmRemovePaidan.
 * Every path that does nothing calls the callback's onCollectionCancelled.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.tools.DialogManager;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's playlists ("paidan"): the reply lists every playlist with its owner and works; the
 * user's own are offered, checked where the video already is. Picking an unchecked one adds the
 * video, a checked one asks before taking it out. Without any playlist the video goes into the
 * user's default one (named by the user's id).
 */
class PaidanListResponseHandler extends AsyncHttpResponseHandler {

	final BaseVideoActivity activity;
	final Context context;
	final String videoId;
	final Dialog loadingDialog;
	final BaseVideoActivity.CollectionCallback callback;

	PaidanListResponseHandler(BaseVideoActivity activity, Context context, String videoId, Dialog loadingDialog,
			BaseVideoActivity.CollectionCallback callback) {
		this.activity = activity;
		this.context = context;
		this.videoId = videoId;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		// The loading dialog goes first, on every success path.
		loadingDialog.dismiss();
		// The activity may be closing, or the user may have logged out while the request ran;
		// either way the flow stops as cancelled.
		if (activity.isFinishing() || PrivetixApplication.userInfo == null) {
			cancelled();
			return;
		}
		// Three parallel lists: index i of each describes the same playlist, and a dialog row's
		// position indexes all three.
		final List<String> ids = new ArrayList<String>();
		final List<String> titles = new ArrayList<String>();
		final List<Boolean> contains = new ArrayList<Boolean>();
		try {
			JSONObject json = new JSONObject(new String(body, "UTF-8"));
			// Any code other than 0 counts as an error, and a missing code reads as -1; the
			// server's msg is shown.
			if (json.optInt("code", -1) != 0) {
				Toast.makeText(context, json.optString("msg"), Toast.LENGTH_SHORT).show();
				cancelled();
				return;
			}
			JSONArray lists = json.optJSONArray("data");
			for (int i = 0; lists != null && i < lists.length(); i++) {
				JSONObject list = lists.getJSONObject(i);
				// Playlists of other owners are skipped, so the dialog offers only the user's own.
				if (!PrivetixApplication.userInfo.bid.equals(list.optString("bid"))) {
					continue;
				}
				boolean in = false;
				JSONArray works = list.optJSONArray("works");
				// Set if any work id equals videoId, so duplicates or ordering do not matter.
				for (int j = 0; works != null && j < works.length(); j++) {
					in |= videoId.equals(works.optString(j));
				}
				ids.add(list.optString("id"));
				titles.add(list.optString("title"));
				contains.add(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
			cancelled();
			return;
		}
		// No own playlist: the video goes into the one with the user's bid as its id, without a
		// dialog.
		if (ids.isEmpty()) {
			save(PrivetixApplication.userInfo.bid);
			return;
		}
		final Dialog dialog = new Dialog(context, R.style.exit_dialog);
		dialog.setContentView(R.layout.dialog_paidan_list);
		ListView listView = (ListView) dialog.findViewById(R.id.lv_paidan);
		// Multiple-choice mode lets the check marks show where the video already is; a tap still
		// acts on one entry and closes the dialog.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_multiple_choice, titles));
		for (int i = 0; i < contains.size(); i++) {
			listView.setItemChecked(i, contains.get(i));
		}
		// One-element array so the anonymous listeners can share a mutable flag.
		final boolean[] picked = new boolean[1];
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
				// Set before dismiss, because dismiss runs the dismiss listener at once and that
				// listener must see a pick was made.
				picked[0] = true;
				dialog.dismiss();
				if (contains.get(position)) {
					// A playlist that already holds the video asks before removing it rather than
					// adding it again.
					activity.confirmRemovePaidan(context, ids.get(position), videoId, callback);
				} else {
					save(ids.get(position));
				}
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// Closed without a pick, for example by back or an outside tap: reported as
				// cancelled.
				if (!picked[0]) {
					cancelled();
				}
			}
		});
		dialog.show();
	}

	private void save(String paidanId) {
		// A fresh loading dialog is shown for the save; updatePaidan receives it along with the
		// callback.
		Dialog saving = DialogManager.createLoadingDialog(context, context.getString(R.string.loading_hint));
		saving.show();
		activity.updatePaidan(context, paidanId, videoId, true, saving, callback);
	}

	private void cancelled() {
		// The callback is optional, so every cancel path tolerates null.
		if (callback != null) {
			callback.onCollectionCancelled();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		// A network failure dismisses the loading dialog, shows a no-network toast and cancels.
		loadingDialog.dismiss();
		Toast.makeText(context, context.getString(R.string.no_network_hint), Toast.LENGTH_SHORT).show();
		cancelled();
	}
}
