package com.privetix.android.tools;

import java.util.TimerTask;

class CheckTask extends TimerTask {
	final MsgCenterChecker checker;

	CheckTask(final MsgCenterChecker checker) {
		this.checker = checker;
	}

	@Override
	public void run() {
		checker.handler.sendEmptyMessage(0);
	}
}
