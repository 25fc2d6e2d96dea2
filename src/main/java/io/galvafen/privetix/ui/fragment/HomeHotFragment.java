package io.galvafen.privetix.ui.fragment;

import io.galvafen.privetix.module.HttpModule;

/**
 * The discover tab's hot page: the hot videos in two columns.
 */
public class HomeHotFragment extends VideoGridFragment {

    @Override
    protected void initData() {
        showLoading();
        HttpModule.getHotVideoData(1, videosCallback("暂无热门视频"));
    }
}
