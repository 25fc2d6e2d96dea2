/*
 * Click listener that opens the H5 module at the play entity's game URL with the owner's context.
 * Unlike the other listeners here, it makes no trackEvent call.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicShouyouPlay;

class GameUrlClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicShouyouPlay play;

	GameUrlClick(DynamicBaseTabAdapter owner, DynamicShouyouPlay play) {
		super();
		this.owner = owner;
		this.play = play;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openH5Module(owner.context, play.getGameUrl());
	}

}
