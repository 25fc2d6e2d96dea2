package io.galvafen.privetix.ui.fragment;

import io.galvafen.privetix.module.HttpModule;

/**
 * The discover tab's portal (square): entries to the sites' pages; a tap opens the page.
 */
public class PortalFragment extends LinkListFragment {

    @Override
    protected void initData() {
        showLoading();
        HttpModule.getPortalData(linksCallback("暂无内容"));
    }
}
