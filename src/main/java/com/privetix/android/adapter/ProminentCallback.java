package com.privetix.android.adapter;

import android.app.Dialog;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.privetix.dto.ProminentDTO;

/** The mobile-game ranking fetched for the rank card's "more": closes the loading dialog and opens it. */
class ProminentCallback extends BaseAjaxCallback<ProminentDTO> {
	final DynamicBaseTabAdapter owner;
	final Dialog dialog;

	ProminentCallback(DynamicBaseTabAdapter owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(ProminentDTO data) {
		if (data != null) {
			owner.openProminentDetails(data, "手游达人榜");
		}
	}

	@Override
	public void onFinish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
