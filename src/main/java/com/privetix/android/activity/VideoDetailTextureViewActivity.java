/*
 * Builds the video detail screen on top of BaseVideoActivity. The player view is a TextureView
 * whose surface goes to the media player once it is available. The content below holds the author
 * tab fragment, bound to the emoticon keyboard bar. loadContent sets up the keyboard bar and
 * PlayerDataManager, commits the tab at once, and then applies the intent extras; onNewIntent
 * applies them again when the screen is reused. The full-screen callbacks hide and restore the
 * keyboard bar, and onDestroy releases PlayerDataManager for this screen.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privetix.android.R;
import com.privetix.android.base.BaseVideoActivity;
import com.privetix.android.dialog.ToShareDialog;
import com.privetix.android.fragment.player.PlayerAuthorTabFragment;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.tools.KeyboardPadding;
import com.keyboard.XhsEmoticonsKeyBoardBar;

/**
 * The video screen drawing into a TextureView: the player above, the author / comment tab below
 * with the comment bar at the bottom. Extras besides BaseVideoActivity's: open_dialog_type (1
 * comment, 2 flowers, 3 gifts, 4 rewards) with reply_comment_id, action=playRewardAnim with
 * priveTixBiCount, and isFromNotification (back then leads to the main screen).
 */
public class VideoDetailTextureViewActivity extends BaseVideoActivity implements TextureView.SurfaceTextureListener,
		ShareDialogActivity {

	/**
	 * The view the video draws into. attachSurface sets it and getVideoSurface returns it;
	 * VideoDetailSurfaceViewActivity puts a SurfaceView here.
	 */
	View surfaceView;
	XhsEmoticonsKeyBoardBar keyBoardBar;
	PlayerAuthorTabFragment authorTab;
	/**
	 * Once set by showShareDialog it stays true for the life of this screen.
	 */
	private boolean shareDialogShown;

	@Override
	public void attachPlayerLayout(ViewGroup container) {
		TextureView textureView = new TextureView(this);
		textureView.setId(R.id.texureview);
		textureView.setSurfaceTextureListener(this);
		attachSurface(container, textureView);
	}

	/** Puts the video view at the bottom of the player layout, centred, taps going to the screen. */
	final void attachSurface(ViewGroup container, View view) {
		surfaceView = view;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Index 0 puts the video below the container's other children, so overlays such as
		// action_touch_view stay on top and get the taps.
		container.addView(view, 0, params);
		view.setOnClickListener(this);
		// Both the video view and the touch overlay send their clicks to this screen's onClick.
		container.findViewById(R.id.action_touch_view).setOnClickListener(this);
	}

	@Override
	public View getVideoSurface() {
		return surfaceView;
	}

	@Override
	public View getAnchorView() {
		return getContentContainer();
	}

	@Override
	public void onExitFullScreen() {
		keyBoardBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onOrientationChangedFullScreen() {
		// The keyboard is closed before the bar is hidden, so no input method stays open over the
		// full-screen video.
		keyBoardBar.hideKeyboard();
		keyBoardBar.setVisibility(View.GONE);
	}

	/** The author / comment tab and its keyboard bar, then what the extras ask to open. */
	@Override
	protected void loadContent() {
		keyBoardBar = (XhsEmoticonsKeyBoardBar) findViewById(R.id.kv_bar);
		new KeyboardPadding(this, keyBoardBar);
		View touchView = findViewById(R.id.v_keyboard_touch);
		PlayerDataManager.getInstance().init(this, keyBoardBar);
		// The layout must be inflated before the transaction, because fl_player_tab_content is
		// part of it.
		LayoutInflater.from(this).inflate(R.layout.view_video_detail_content, getContentContainer(), true);
		authorTab = new PlayerAuthorTabFragment();
		// commitNow attaches the fragment right away, so bindKeyboardBar, resetReplyState and
		// setReplyTarget can be called on it directly afterwards.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_player_tab_content, authorTab, PlayerDataManager.TAG_AUTHOR).commitNow();
		authorTab.bindKeyboardBar(keyBoardBar, touchView);
		authorTab.resetReplyState();
		openFromExtras(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		openFromExtras(intent);
	}

	private void openFromExtras(Intent intent) {
		// An explicit reply_comment_id takes priority. Otherwise the comment id from getCommentId
		// is used, and with neither the reply state stays as resetReplyState left it.
		String replyId = intent.getStringExtra("reply_comment_id");
		if (replyId == null) {
			replyId = getCommentId();
		}
		if (replyId != null) {
			authorTab.setReplyTarget(replyId);
		}
		// A missing extra reads as 0, and 0 or any unknown value opens nothing.
		switch (intent.getIntExtra("open_dialog_type", 0)) {
		case 1:
			keyBoardBar.showKeyboard();
			break;
		case 2:
			showFlowerDialog(0);
			break;
		case 3:
			showGiftDialog();
			break;
		case 4:
			showRewardDialog(0);
			break;
		default:
			break;
		}
		if ("playRewardAnim".equals(intent.getStringExtra("action"))) {
			// The count reads as 0 when priveTixBiCount is missing.
			showFloatingGiftToast(intent.getIntExtra("priveTixBiCount", 0), R.drawable.icon_nop);
		}
	}

	@Override
	public boolean isShareDialogShown() {
		return shareDialogShown;
	}

	@Override
	public void showShareDialog(ToShareDialog.Type type) {
		shareDialogShown = true;
		// The flag is set before the dialog is shown, so it is already true during the base
		// class's call.
		super.showShareDialog(type);
	}

	@Override
	public void finish() {
		// When the screen was opened from a notification, going back starts MainActivity with
		// CLEAR_TOP before this screen closes.
		if (getIntent().getBooleanExtra("isFromNotification", false)) {
			startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		PlayerDataManager.getInstance().release(this);
		super.onDestroy();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// Only a player that already exists gets the surface now; onVideoSurfaceCreated is called
		// in both cases.
		if (getMediaPlayer() != null) {
			getMediaPlayer().setSurface(new Surface(surface));
		}
		onVideoSurfaceCreated();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true lets the TextureView release the SurfaceTexture itself after this
		// callback.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
}
