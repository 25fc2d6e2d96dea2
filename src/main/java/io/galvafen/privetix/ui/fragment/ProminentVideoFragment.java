package io.galvafen.privetix.ui.fragment;

import android.os.Bundle;

import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;
import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.entity.Search.SearchResultVideoInfo;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.SearchResultVideoGridViewAdapter;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A video ranking: the ranked videos in two columns.
 */
public class ProminentVideoFragment extends GridListFragment {
    static final String ARG_MENU = "prominent_menu";
    private final List<SearchResultVideoInfo> videos = new ArrayList<SearchResultVideoInfo>();
    private SearchResultVideoGridViewAdapter adapter;

    public static ProminentVideoFragment newInstance(ProminentRightMenu menu) {
        ProminentVideoFragment fragment = new ProminentVideoFragment();
        fragment.setArguments(menuArguments(menu));
        return fragment;
    }

    static Bundle menuArguments(ProminentRightMenu menu) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MENU, menu);
        return bundle;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new SearchResultVideoGridViewAdapter(getActivity(), videos);
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ProminentRightMenu menu = (ProminentRightMenu) getArguments().getSerializable(ARG_MENU);
        showLoading();
        HttpModule.getRankData(menu.getUrl(), 1, ResultVideoDetailInfo.class, new LoadCallback<ResultVideoDetailInfo>() {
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
                showResult(videos.isEmpty(), "暂无上榜视频");
            }
        });
    }
}
