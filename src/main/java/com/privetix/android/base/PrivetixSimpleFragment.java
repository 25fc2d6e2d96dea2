/*
 * Plain support fragment with helpers to return to the home tab, check the app mode and apply the
 * current skin to a view tree.
 */
package com.privetix.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.privetix.android.activity.MainActivity;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.Logger2;
import com.zhy.changeskin.SkinManager;

public class PrivetixSimpleFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("BaseFragment", "onCreate");
    }

    protected void openHome() {
        // Starts MainActivity with setCurrentTabIndex set to the integer 0, the first tab.
        Intent intent1 = new Intent(getActivity(), MainActivity.class);
        intent1.putExtra("setCurrentTabIndex", 0);
        startActivity(intent1);
    }

    protected boolean isPrivetixMode() {
        return AppMode.getInstance().isPrivetixMode();
    }
    
    protected void applySkin(View rootView) {
        // Call with the inflated root view so SkinManager applies the active skin to that view
        // tree.
        SkinManager.getInstance().injectSkin(rootView);
    }
}
