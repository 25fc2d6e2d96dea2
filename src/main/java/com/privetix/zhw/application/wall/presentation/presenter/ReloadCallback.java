package com.privetix.zhw.application.wall.presentation.presenter;

import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

/**
 * Passes reloaded data and the caller's extras to view.onReloaded. setView must have run first, or
 * view is null.
 */
class ReloadCallback extends Walls.FillCallback {
    final WallDataPresenter presenter;
    final Object[] args;

    ReloadCallback(WallDataPresenter instance, Object[] args) {
        this.presenter = instance;
        this.args = args;
    }

    @Override
    public void onDataReady(List<GameEntity> wallList) {
        presenter.view.onReloaded(wallList, args);
    }
}
