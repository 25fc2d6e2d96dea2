/*
 * Routes a follow button tap on a selected or official video card to
 * ComprehensiveAdapter.toggleCollect. It passes whether the card showed the poster as followed. A
 * signed-out user is sent to login instead, and nothing else happens.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicOfficialVideo;
import com.privetix.android.entity.DynamicSpecificVideo;
import com.privetix.android.tools.ViewHolder;

/**
 * Follow button on a selected or official video card: follows the poster, or unfollows when the
 * card showed them followed (signed out, login comes first).
 */
class FanButtonListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicComprehensive item;
	/**
	 * Fixed when the listener is built; the item is not re-read on click.
	 */
	final boolean isFan;
	final String name;
	final String sex;
	final ViewHolder holder;
	final DynamicSpecificVideo specificVideo;
	final DynamicOfficialVideo officialVideo;

	FanButtonListener(ComprehensiveAdapter owner, DynamicComprehensive item, boolean isFan, String name, String sex,
			ViewHolder holder, DynamicSpecificVideo specificVideo, DynamicOfficialVideo officialVideo) {
		this.owner = owner;
		this.item = item;
		this.isFan = isFan;
		this.name = name;
		this.sex = sex;
		this.holder = holder;
		this.specificVideo = specificVideo;
		this.officialVideo = officialVideo;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		if (PrivetixApplication.userInfo == null) {
			// owner.context must be an Activity; otherwise the cast throws ClassCastException.
			PrivetixApplication.startLoginForResult((Activity) owner.context, 0);
			return;
		}
		// 1 when the card showed the poster followed, else 0, together with the holder and item.
		owner.toggleCollect(isFan ? 1 : 0, holder, item);
	}
}
