/*
 * Base for fragment activities that can switch skins. Skin changes and removal go straight to the
 * SkinManager singleton, and the mode check asks AppMode whether the app runs in Privetix mode.
 */
package com.privetix.android.base;

import com.privetix.android.tools.AppMode;
import com.zhy.changeskin.SkinManager;

import io.galvafen.library.ui.extend.BaseFragmentActivity;

/**
* 继承该类的Activity有更换皮肤的功能
 *
*/
public abstract class PrivetixBaseActivity extends BaseFragmentActivity {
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
