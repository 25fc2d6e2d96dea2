package io.galvafen.privetix.ui.fragment;

import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.entity.Search.SearchResultVideoInfo;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.SearchResultVideoGridViewAdapter;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover tab's hot page: the hot videos in two columns.
 */
public class HomeHotFragment extends GridListFragment {
    private final List<SearchResultVideoInfo> videos = new ArrayList<SearchResultVideoInfo>();
    private SearchResultVideoGridViewAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        adapter = new SearchResultVideoGridViewAdapter(getActivity(), videos);
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoading();
        HttpModule.getHotVideoData(1, new LoadCallback<ResultVideoDetailInfo>() {
            @Override
            protected void onLoaded(ResultVideoDetailInfo data) {
                videos.clear();
                if (data.getData() != null) {
                    for (SearchResultVideoInfo video : data.getData()) {
                        video.setFlagRes(PriveTixUtils.getFlagSmallRes(video.getUserType()));
                        video.setNameColor(PriveTixUtils.getUserNameColor(video.getUserType()));
                        videos.add(video);
                    }
                }
                adapter.notifyDataSetChanged();
                showResult(videos.isEmpty(), "暂无热门视频");
            }
        });
    }
}
