/*
 * Lets the user switch between two app modes with radio buttons and stores the choice in the
 * shared AppMode instance. onCreate checks the button of the current mode before attaching the
 * listener, so that first check does not count as a change. A later change saves the new mode,
 * reopens MainActivity and closes this screen.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.tools.AppMode;

/**
 * Chooses the app mode: the full community mode or the simple one. The choice is kept (AppMode)
 * and the main screen is opened afresh in the new mode.
 */
public class SelectAppModeActivity extends BaseActivity2 implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_app_mode);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_app_mode_title), null));
		RadioGroup group = (RadioGroup) findViewById(R.id.rg_app_mode);
		((RadioButton) findViewById(AppMode.getInstance().isPrivetixMode() ? R.id.rb_mode_privetix : R.id.rb_mode_xifen)).setChecked(true);
		group.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AppMode.Mode mode = checkedId == R.id.rb_mode_privetix ? AppMode.Mode.PRIVETIX : AppMode.Mode.XIFEN;
		// Picking the mode already in use only closes the screen; the main screen is not reopened.
		if (mode != AppMode.getInstance().getMode()) {
			AppMode.getInstance().setMode(mode);
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP removes the screens above an existing MainActivity, so the main screen
			// comes up again under the new mode.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
