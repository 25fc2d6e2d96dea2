package io.galvafen.privetix.entity;

import android.support.v4.app.Fragment;

/**
 * A tab: its title and the fragment it shows.
 */
public class ClassToFrag {
    private final String title;
    private final Fragment fragment;

    public ClassToFrag(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
