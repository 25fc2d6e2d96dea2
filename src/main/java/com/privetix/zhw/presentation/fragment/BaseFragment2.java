/*
 * Base fragment exposing its concrete subclass's simple class name as tag.
 */
package com.privetix.zhw.presentation.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment2 extends Fragment {
    public final String tag = getClass().getSimpleName();
}
