/*
 * Makes a rendered gift line tappable once the text view finishes ellipsizing. A base span over
 * all shown text opens the video, and a higher-priority span over the giver's name opens the zone
 * of the comment's bid. The name span's length comes from authNickname but its target from
 * comment.getBid(), so both must describe the same user.
 */
package com.privetix.android.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicComment;
import com.privetix.android.entity.DynamicVideoBase;
import com.privetix.android.widget.extended.EllipsizeEndTextView;

/** A gift line under a video card, "A赠送了…": the name opens A's zone, the rest the video. */
class GiftCommentClick implements EllipsizeEndTextView.EllipsizeEndListener {
	final DynamicBaseTabAdapter owner;
	final DynamicComment comment;
	final DynamicVideoBase video;
	final String assetId;
	final String commentId;
	final String authNickname;
	final String doing;
	final EllipsizeEndTextView text;

	GiftCommentClick(DynamicBaseTabAdapter owner, DynamicComment comment, DynamicVideoBase video, String assetId,
			String commentId, String authNickname, String doing, EllipsizeEndTextView text) {
		super();
		this.owner = owner;
		this.comment = comment;
		this.video = video;
		this.assetId = assetId;
		this.commentId = commentId;
		this.authNickname = authNickname;
		this.doing = doing;
		this.text = text;
	}

	@Override
	public void onEllipsizeEnd(EllipsizeEndTextView view, CharSequence shownText, boolean ellipsized) {
		SpannableString s = new SpannableString(shownText);
		// Base span opens the full video detail when the card has video info, else the video by
		// asset id.
		s.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				owner.trackEvent("");
				if (video.getVideoInfo() != null) {
					PrivetixApplication.openVideoDetail(owner.context, video.getVideoInfo());
				} else {
					PrivetixApplication.openVideo(owner.context, assetId);
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
			}
		}, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Priority 1 lets this span be found before the base span, so a tap on the name goes to
		// the user. Its end is clamped to the shown length so a name cut by ellipsizing spans only
		// visible text.
		s.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				owner.trackEvent("");
				PrivetixApplication.openPersonalZoneById(owner.context, comment.getBid());
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(0xFF2A8FD8);
				ds.setUnderlineText(false);
			}
		}, 0, Math.min(authNickname.length(), s.length()),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_PRIORITY_SHIFT));
		text.setText(s);
		// Needed for the ClickableSpans to receive taps.
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
