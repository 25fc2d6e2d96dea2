/*
 * Base fragment with the same skin helpers as PrivetixBaseActivity: skin changes and removal go to
 * the SkinManager singleton, and the mode check goes to AppMode.
 */
package com.privetix.android.base;

import com.privetix.android.tools.AppMode;
import com.zhy.changeskin.SkinManager;

import io.galvafen.library.ui.extend.BaseFragment;

// 自定义Fragment,进行皮肤加载
public abstract class PrivetixBaseFragment extends BaseFragment {
    protected boolean isPrivetixMode() {
        return AppMode.getInstance().isPrivetixMode();
    }

    protected void changeSkin(String skinName) {
        SkinManager.getInstance().changeSkin(skinName);
    }

    protected void removeAnySkin() {
        SkinManager.getInstance().removeAnySkin();
    }

}
