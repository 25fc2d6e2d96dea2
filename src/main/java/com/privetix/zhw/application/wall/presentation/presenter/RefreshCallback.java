package com.privetix.zhw.application.wall.presentation.presenter;

import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

/**
 * Passes refreshed data and the caller's extras to view.onRefreshed. setView must have run first,
 * or view is null.
 */
class RefreshCallback extends Walls.FillCallback {

    final WallDataPresenter presenter;
    final Object[] args;

    RefreshCallback(WallDataPresenter instance, Object[] args) {
        this.presenter = instance;
        this.args = args;
    }

    @Override
    public void onDataReady(List<GameEntity> wallList) {
        presenter.view.onRefreshed(wallList, args);
    }
}
