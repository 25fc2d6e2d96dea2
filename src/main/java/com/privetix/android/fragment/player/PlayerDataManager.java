package com.privetix.android.fragment.player;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.privetix.android.base.BaseVideoActivity;
import com.privetix.android.entity.PlayerAssetEntity;
import com.privetix.android.entity.PlayerShowGiftEntity;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.http.PrivetixHttp;
import com.keyboard.XhsEmoticonsKeyBoardBar;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

/**
 * Joins the video screen and its author / comment tab: the video and its asset, the author's fan
 * state, the comment keyboard, and the screen's actions the tab starts (share, flower, reward,
 * gift, offline download).
 */
public class PlayerDataManager {

	/** The tag the author / comment tab is added under. */
	public static final String TAG_AUTHOR = "player_author_tab";

	private static PlayerDataManager instance;

	private BaseVideoActivity activity;
	private XhsEmoticonsKeyBoardBar keyBoardBar;
	private PlayerAssetEntity asset;
	private boolean fans;
	private boolean released = true;

	public static synchronized PlayerDataManager getInstance() {
		if (instance == null) {
			instance = new PlayerDataManager();
		}
		return instance;
	}

	/** Called by the video screen once its views exist. */
	public void init(BaseVideoActivity activity, XhsEmoticonsKeyBoardBar keyBoardBar) {
		this.activity = activity;
		this.keyBoardBar = keyBoardBar;
		asset = null;
		fans = false;
		released = false;
	}

	/** Called when the video screen goes; a later screen calls init again. */
	public void release(BaseVideoActivity activity) {
		if (this.activity == activity) {
			this.activity = null;
			keyBoardBar = null;
			released = true;
		}
	}

	public boolean isReleased() {
		return released;
	}

	public VideoInfo getVideoInfo() {
		return activity == null ? null : activity.getVideoInfo();
	}

	public XhsEmoticonsKeyBoardBar getKeyBoardBar() {
		return keyBoardBar;
	}

	/** Shows another video in the same screen: the player takes it, then its asset loads. */
	public void openVideo(Context context, FragmentManager fragmentManager, VideoInfo info) {
		if (activity == null) {
			return;
		}
		if (info != activity.getVideoInfo()) {
			activity.setVideoInfo(info);
		}
		loadAsset(context, fragmentManager);
	}

	/**
	 * Loads the asset of the current video; the author tab binds it and the screen updates its
	 * game entry. A failure shows the tab's retry view.
	 */
	public void loadAsset(Context context, FragmentManager fragmentManager) {
		final VideoInfo info = getVideoInfo();
		final PlayerAuthorTabFragment tab = (PlayerAuthorTabFragment) fragmentManager.findFragmentByTag(TAG_AUTHOR);
		if (info == null) {
			return;
		}
		if (tab != null) {
			tab.showLoading();
		}
		String url = "http://m.videoportal.example/mobile/apps/apps.php?module=auxplayer&func=asset&assetId=" + info.id;
		PrivetixHttp.getWithoutParams(context, url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				PlayerAssetEntity loaded = null;
				try {
					JSONObject json = new JSONObject(new String(body, "UTF-8"));
					if (json.optInt("code", -1) == 0) {
						loaded = PlayerAssetEntity.parse(json.optJSONObject("data"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (released || info != getVideoInfo() || isFinishing(tab)) {
					return;
				}
				if (loaded == null) {
					if (tab != null) {
						tab.showLoadError();
					}
					return;
				}
				asset = loaded;
				if (tab != null) {
					tab.bindAssetInfo(loaded);
				}
				activity.onAssetChanged(loaded);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				if (tab != null && !released && info == getVideoInfo() && !isFinishing(tab)) {
					tab.showLoadError();
				}
			}
		});
	}

	private static boolean isFinishing(PlayerAuthorTabFragment tab) {
		Activity a = tab == null ? null : tab.getActivity();
		return tab != null && (a == null || a.isFinishing());
	}

	public PlayerAssetEntity getAssetInfo() {
		return asset;
	}

	public boolean isFans() {
		return fans;
	}

	public void setFans(boolean fans) {
		this.fans = fans;
	}

	/** The author tab hands over the interaction data it showed; nothing else reads it. */
	public void setInteractionData(JSONObject data) {
	}

	/** The gifts of the interaction data run over the video. */
	public void setShowGiftList(List<PlayerShowGiftEntity> gifts) {
		if (activity != null) {
			activity.onGiftListReady(gifts);
		}
	}

	public void share() {
		if (activity != null) {
			activity.shareVideo(getVideoInfo());
		}
	}

	public void sendFlower() {
		if (activity != null) {
			activity.showFlowerDialog(0);
		}
	}

	public void sendReward() {
		if (activity != null) {
			activity.showRewardDialog(0);
		}
	}

	public void sendGift() {
		if (activity != null) {
			activity.showGiftDialog();
		}
	}

	public void cacheVideo() {
		if (activity != null) {
			activity.downloadVideo(getVideoInfo());
		}
	}

	/**
	 * A flower (type 1), reward (2) or gift (3) was sent from this screen: the author tab counts
	 * it and broadcasts it.
	 */
	public void onGiftSent(int type, String img, int num, String name) {
		if (activity == null) {
			return;
		}
		PlayerAuthorTabFragment tab = (PlayerAuthorTabFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_AUTHOR);
		if (tab == null) {
			return;
		}
		if (type == 1) {
			tab.addFlowerCount(num);
		} else if (type == 2) {
			tab.addRewardCount(num);
		} else {
			tab.addGiftCount(num);
		}
		tab.sendLoudspeakerMessage(type, img, num, name);
	}

	/** The list is back at its top: the keyboard closes so the video shows again. */
	public void onScrollToTop() {
		if (keyBoardBar != null) {
			keyBoardBar.hideKeyboard();
		}
	}

	/** A comment went out: the keyboard closes. */
	public void onCommentSent() {
		if (keyBoardBar != null) {
			keyBoardBar.hideKeyboard();
		}
	}
}
