/*
 * Turns a rendered comment line into tappable regions once the text view has finished ellipsizing.
 * A base span over all shown text opens the video's comment dialog. Higher-priority spans over the
 * author name and, for replies, the target name open those users' zones. All ranges are built on
 * the shown text, which may be cut, so each name range is checked against its length.
 */
package com.privetix.android.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicVideoBase;
import com.privetix.android.widget.extended.EllipsizeEndTextView;

/**
 * A comment line under a video card, "A: text" or "A 回复 B: text": each name opens its user's
 * zone, the rest opens the video to reply to this comment.
 */
class CommentTextClick implements EllipsizeEndTextView.EllipsizeEndListener {
	final DynamicBaseTabAdapter owner;
	final boolean isReply;
	final String authNickname;
	final String toNickname;
	final DynamicVideoBase video;
	final int authBid;
	final int toBid;
	final String assetId;
	final String commentId;
	final EllipsizeEndTextView text;

	CommentTextClick(DynamicBaseTabAdapter owner, boolean isReply, String authNickname, String toNickname,
			DynamicVideoBase video, int authBid, int toBid, String assetId, String commentId, EllipsizeEndTextView text) {
		super();
		this.owner = owner;
		this.isReply = isReply;
		this.authNickname = authNickname;
		this.toNickname = toNickname;
		this.video = video;
		this.authBid = authBid;
		this.toBid = toBid;
		this.assetId = assetId;
		this.commentId = commentId;
		this.text = text;
	}

	@Override
	public void onEllipsizeEnd(EllipsizeEndTextView view, CharSequence shownText, boolean ellipsized) {
		SpannableString s = new SpannableString(shownText);
		// Base span with no bid covers the whole text, so taps outside a name land here.
		s.setSpan(new CommentSpan(null), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Clamped so a name cut by ellipsizing still gets a span over its visible part. For
		// example, a 10-character name with only 6 characters shown spans 0 to 6.
		int nameEnd = Math.min(authNickname.length(), s.length());
		// Priority 1 makes getSpans return the name span ahead of the base span.
		// LinkMovementMethod acts on the first span it gets, so a tap on the name opens the user
		// rather than the video.
		s.setSpan(new CommentSpan(authBid), 0, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_PRIORITY_SHIFT));
		if (isReply) {
			// The target name follows the author name and the four-character separator. Author
			// "Ann" and target "Bo" give start 7 and end 9; if ellipsizing left fewer than 9
			// characters, the target gets no span.
			int start = authNickname.length() + " 回复 ".length();
			int end = start + toNickname.length();
			if (end <= s.length()) {
				s.setSpan(new CommentSpan(toBid), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_PRIORITY_SHIFT));
			}
		}
		text.setText(s);
		// Without a LinkMovementMethod the ClickableSpans would not receive taps.
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** A user's name (bid given) or the comment text (no bid). */
	private final class CommentSpan extends ClickableSpan {
		private final Integer bid;

		CommentSpan(Integer bid) {
			this.bid = bid;
		}

		@Override
		public void onClick(View widget) {
			owner.trackEvent("");
			if (bid != null) {
				PrivetixApplication.openPersonalZoneById(owner.context, bid);
			} else if (video.getVideoInfo() != null) {
				PrivetixApplication.openVideoDetailWithDialog(owner.context, video.getVideoInfo(), 1, commentId);
			} else {
				PrivetixApplication.openVideo(owner.context, assetId);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Only name spans take the link colour; the comment text keeps the view's colour, and
			// no span is underlined.
			if (bid != null) {
				ds.setColor(0xFF2A8FD8);
			}
			ds.setUnderlineText(false);
		}
	}
}
