package com.privetix.zhw.application.wall.presentation.presenter;

import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

/**
 * Passes appended data and the caller's extras to view.onAppended. setView must have run first, or
 * view is null.
 */
class AppendCallback extends Walls.FillCallback {
    final WallDataPresenter presenter;
    final Object[] args;

    AppendCallback(WallDataPresenter instance, Object[] args) {
        this.presenter = instance;
        this.args = args;
    }

    @Override
    public void onDataReady(List<GameEntity> wallList) {
        presenter.view.onAppended(wallList, args);
    }
}
