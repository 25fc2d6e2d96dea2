/*
 * Handles the hardware menu key while the more menu dialog has focus. It toggles the menu only
 * when the activity's moreMenuPending flag is true.
 */
package com.privetix.android.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 在更多菜单打开时捕获菜单键，用于切换更多菜单
 * 
 */
class MoreMenuKeyListener implements DialogInterface.OnKeyListener {
	final BaseActivity2 activity;

	MoreMenuKeyListener(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// onKeyDown clears the flag on each menu press. While it stays false, the key is not
			// consumed, and returning false leaves it to default dialog handling.
			if (activity.moreMenuPending) {
				com.privetix.android.tools.Logger2.d("BaseSherlockFragmentActivity", "line------------184");
				activity.toggleMoreMenu();
				ret = true;
			}
			break;
		}
		return ret;
	}
}
