/*
 * Template for fragments that build their view once and then reuse it. On the first onCreateView
 * call it caches the host activity, then runs createView, bindViews and initData in that order.
 * Later calls detach the cached root from its old parent and return it again. The activity
 * reference is cleared on destroy.
 */
package com.privetix.zhw.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.zhw.presentation.activity.ZhwActivity;

public abstract class BaseViewFragment extends BaseFragment2 {
    protected View rootView;
    protected ZhwActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null) {
            // The activity must be set before createView, because subclasses inflate with it. The
            // cast throws ClassCastException if the host is not a ZhwActivity.
            activity = (ZhwActivity) getActivity();
            rootView = createView();
            bindViews(rootView);
            // initData runs only here, so a subclass's data load happens once per fragment
            // instance, not once per view attach.
            initData();
        } else {
            // 复用已创建的视图，先从旧的父布局中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent != null)
                parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * 视图的创建，用于在子类中创建需要附加到fragment跟部的視圖對象
     */
    protected abstract View createView();

    /**
     * 视图的初始化渲染等，用以在子类中进行诸如成员变量赋值、setAdapter操作实现
     */
    protected abstract void bindViews(View contentView);

    /**
     * 数据的初始化，由子类实现，在视图首次创建后执行
     */
    protected abstract void initData();

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so subclasses that override onDestroy still see activity
        // until they call super.
        activity = null;
        super.onDestroy();
    }
}
