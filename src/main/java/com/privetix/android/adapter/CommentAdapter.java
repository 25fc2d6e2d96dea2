/*
 * Lists a video's comments in item_player_comment rows with avatar, nick, time, text and an
 * optional reply line. At most one comment is checked: checkedPosition holds its index or -1, and
 * rows show the check only while checkable is on. A tap on the text toggles the check, redraws the
 * list and tells the listener; taps on avatar or nick pass the commenter's bid to the callback.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.fragment.player.PlayerAuthorTabFragment;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.TimeFormatter;

import java.util.List;

/**
 * The comments of a video. Tapping a comment's text checks it (one at a time, while the adapter
 * is checkable) to reply to it; the picture and name open the commenter's zone.
 */
public class CommentAdapter extends BaseAdapter {

	public interface CommentAdapterListener {
		void onCommentChecked(CheckedTextView view, int position);

		void showKeyboard();
	}

	public interface Callback {
		void onUserClick(String bid);
	}

	private final PlayerAuthorTabFragment fragment;
	private final Context context;
	private final List<CommentInfo> comments;
	private final CommentAdapterListener listener;
	private final ImageOptions avatarOptions;
	private Callback callback;
	private ListView listView;
	private boolean checkable;
	/**
	 * -1 means no comment is checked.
	 */
	private int checkedPosition = -1;

	public CommentAdapter(PlayerAuthorTabFragment fragment, Context context, List<CommentInfo> comments, CommentAdapterListener listener) {
		this.fragment = fragment;
		this.context = context;
		this.comments = comments;
		this.listener = listener;
		this.avatarOptions = new ImageOptions().setAllRes(R.drawable.global_avatar_default);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/** Checking a comment for a reply is on or off; turning it off clears the check. */
	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
		checkedPosition = -1;
		// Redrawn at once so every visible row drops its check.
		notifyDataSetChanged();
	}

	public void onRefresh() {
		// Clears the check without redrawing; rows show it when next drawn.
		checkedPosition = -1;
	}

	/** Comments are in: from now on one can be checked to reply to it. */
	public void onDataLoaded() {
		// Unlike setCheckable, this neither clears the check nor redraws.
		checkable = true;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public CommentInfo getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its views; only a new row is inflated, so every field below is set
		// again on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_player_comment, parent, false);
		}
		final CommentInfo info = comments.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_comment_avatar);
		TextView nick = (TextView) convertView.findViewById(R.id.tv_comment_nick);
		TextView time = (TextView) convertView.findViewById(R.id.tv_comment_time);
		TextView reply = (TextView) convertView.findViewById(R.id.tv_comment_reply);
		final CheckedTextView content = (CheckedTextView) convertView.findViewById(R.id.ctv_comment_content);
		ImageLoaderTools.displayUrl(info.avatar, avatar, avatarOptions);
		nick.setText(info.nick);
		time.setText(TimeFormatter.format(info.time));
		content.setText(info.content);
		// Both conditions are needed: with checkable off no row shows a check even if
		// checkedPosition is set.
		content.setChecked(checkable && position == checkedPosition);
		// Hidden when there is no reply nick, so a recycled row never keeps an earlier comment's
		// reply.
		if (TextUtils.isEmpty(info.replyNick)) {
			reply.setVisibility(View.GONE);
		} else {
			reply.setVisibility(View.VISIBLE);
			reply.setText(context.getString(R.string.video_detail_activity_reply) + info.replyNick + ": " + info.replyContent);
		}
		// Listeners are built per call so they hold this row's info and position, not those of the
		// row's earlier use.
		View.OnClickListener userClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a callback, taps on avatar or nick do nothing.
				if (callback != null) {
					callback.onUserClick(info.bid);
				}
			}
		};
		avatar.setOnClickListener(userClick);
		nick.setOnClickListener(userClick);
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!checkable) {
					return;
				}
				// Tapping the checked comment unchecks it. Example: with 2 checked, tapping 2
				// gives -1 and tapping 5 gives 5; the redraw then clears row 2.
				checkedPosition = checkedPosition == position ? -1 : position;
				content.setChecked(checkedPosition == position);
				notifyDataSetChanged();
				if (listener != null) {
					// Called on both check and uncheck; the view's checked state tells which.
					listener.onCommentChecked(content, position);
				}
			}
		});
		return convertView;
	}
}
