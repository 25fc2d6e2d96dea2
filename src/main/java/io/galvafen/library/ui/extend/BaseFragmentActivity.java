package io.galvafen.library.ui.extend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * An activity set up in four steps (beforeInitView sets the content, then initView,
 * initListener, initData) that shows one fragment at a time in a container.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private Fragment currentFragment;

    protected abstract void beforeInitView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView();
        initListener();
        initData();
    }

    /** Shows the fragment of the given class in the container, made once and kept by class name. */
    protected void showFragment(int containerId, Class<? extends Fragment> type) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(type.getName());
        if (fragment == null) {
            fragment = Fragment.instantiate(this, type.getName());
        }
        show(containerId, fragment, type.getName());
    }

    /** Shows the given fragment in the container, hiding the current one. */
    protected void addFragment(int containerId, Fragment fragment) {
        show(containerId, fragment, null);
    }

    protected void hideCurrentFragment() {
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            currentFragment = null;
        }
    }

    private void show(int containerId, Fragment fragment, String tag) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment, tag);
        }
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
