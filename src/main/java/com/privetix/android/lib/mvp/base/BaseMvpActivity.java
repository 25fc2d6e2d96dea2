package com.privetix.android.lib.mvp.base;

import com.privetix.zhw.presentation.activity.ZhwActivity;

/**
 * Base of a screen whose presenters are injected from its activity graph.
 */
public abstract class BaseMvpActivity extends ZhwActivity {
}
