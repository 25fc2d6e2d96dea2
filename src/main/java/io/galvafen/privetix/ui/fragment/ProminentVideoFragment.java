/*
 * Builds the argument bundle shared by the three ranking fragments and shows a video ranking in
 * the two-column grid inherited from VideoGridFragment. The menu's URL is the only input to the
 * request.
 */
package io.galvafen.privetix.ui.fragment;

import android.os.Bundle;

import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;
import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.module.HttpModule;

/**
 * A video ranking: the ranked videos in two columns.
 */
public class ProminentVideoFragment extends VideoGridFragment {
    /**
     * Package-visible so the game and user rankings read their menu under the same key.
     */
    static final String ARG_MENU = "prominent_menu";

    public static ProminentVideoFragment newInstance(ProminentRightMenu menu) {
        ProminentVideoFragment fragment = new ProminentVideoFragment();
        fragment.setArguments(menuArguments(menu));
        return fragment;
    }

    /**
     * The menu is stored whole as a Serializable, so each fragment gets its menu back with
     * getSerializable and a cast.
     */
    static Bundle menuArguments(ProminentRightMenu menu) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MENU, menu);
        return bundle;
    }

    @Override
    protected void initData() {
        ProminentRightMenu menu = (ProminentRightMenu) getArguments().getSerializable(ARG_MENU);
        showLoading();
        // The shared video callback sets each uploader's flag and name colour before showing the
        // list, or shows this message when there is nothing to show.
        HttpModule.getRankData(menu.getUrl(), 1, ResultVideoDetailInfo.class, videosCallback("暂无上榜视频"));
    }
}
