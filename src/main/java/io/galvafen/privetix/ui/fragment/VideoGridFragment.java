/*
 * Base for video lists shown in two columns. Subclasses request their data and pass the callback
 * from videosCallback. That callback sets the uploader's small flag and name colour on every video
 * before handing the list to showItems. videos and adapter are private, so subclasses reach them
 * only through that callback.
 */
package io.galvafen.privetix.ui.fragment;

import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.entity.Search.SearchResultVideoInfo;
import io.galvafen.privetix.ui.adapter.SearchResultVideoGridViewAdapter;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Videos in two columns, each with its uploader's flag and name colour.
 */
abstract class VideoGridFragment extends GridListFragment {
    /**
     * The adapter draws this list, and showItems fills it from the callback.
     */
    private final List<SearchResultVideoInfo> videos = new ArrayList<SearchResultVideoInfo>();
    private SearchResultVideoGridViewAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        adapter = new SearchResultVideoGridViewAdapter(getActivity(), videos);
        // Two columns per row, as in all video grids built on this class.
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);
    }

    /** A callback that shows the loaded videos, or the message when there are none. */
    LoadCallback<ResultVideoDetailInfo> videosCallback(final String message) {
        // Each call makes a new callback carrying its own empty-list message, so subclasses can
        // each use their own text.
        return new LoadCallback<ResultVideoDetailInfo>() {
            @Override
            protected void onLoaded(ResultVideoDetailInfo data) {
                // A null data list skips the loop and goes straight to showItems.
                if (data.getData() != null) {
                    for (SearchResultVideoInfo video : data.getData()) {
                        // Small flags exist for types 0 to 3 only: type 2 gives ic_user_type_2,
                        // while type 7 gives 0, which means no flag.
                        video.setFlagRes(PriveTixUtils.getFlagSmallRes(video.getUserType()));
                        // Type 2 gives "#FEA700"; any type outside 1 to 3 falls back to "#333333".
                        video.setNameColor(PriveTixUtils.getUserNameColor(video.getUserType()));
                    }
                }
                showItems(videos, data.getData(), adapter, message);
            }
        };
    }
}
