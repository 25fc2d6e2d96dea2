package com.privetix.android.callback;

import com.privetix.android.entity.PlayerAssetEntity;
import com.privetix.android.entity.PlayerShowGiftEntity;

import java.util.List;

/** What the player data manager hands back to the video screen. */
public interface PlayerDataCallback {
	/** The gifts to run over the video, from the interaction data. */
	void onGiftListReady(List<PlayerShowGiftEntity> gifts);

	/** The asset of the video was loaded. */
	void onAssetChanged(PlayerAssetEntity asset);
}
