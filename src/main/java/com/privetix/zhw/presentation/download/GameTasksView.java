/*
 * View contract that receives one game together with the list of its task entities to show.
 */
package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;

import java.util.List;

public interface GameTasksView extends BaseView {
    public void showTasks(GameEntity game, List<GameTaskEntity> taskResultEntity);
}
