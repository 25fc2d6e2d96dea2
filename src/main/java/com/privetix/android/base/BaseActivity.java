package com.privetix.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.privetix.android.tools.AppMode;
import com.zhy.changeskin.SkinManager;

/**
 * Base of MainActivity's tab screens (they run inside MainActivity, which is their getParent()
 * and holds the action bar). Set up in four steps: beforeInitView sets the content, then
 * initView, initListener and initData; one fragment at a time shows in a container.
 */
public class BaseActivity extends FragmentActivity {

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView();
        initListener();
        initData();
    }

    protected void beforeInitView() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Prepares a view this screen hands to the action bar or a tab: the current skin applies. */
    protected void setupCustomView(View view) {
        SkinManager.getInstance().injectSkin(view);
    }

    /** The community mode (as against the simpler tools mode). */
    protected boolean isNormalMode() {
        return AppMode.getInstance().isPrivetixMode();
    }

    /** Shows the fragment of the given class in the container, made once and kept by class name. */
    protected void showFragment(int containerId, Class<? extends Fragment> type) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(type.getName());
        if (fragment != null && fragment == currentFragment) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment == null) {
            fragment = Fragment.instantiate(this, type.getName());
            ft.add(containerId, fragment, type.getName());
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
