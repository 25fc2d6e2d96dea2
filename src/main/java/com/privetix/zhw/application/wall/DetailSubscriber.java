/*
 * A raw rx Subscriber that receives the single AppDetailObject emitted by AppDetailCallback. It
 * converts the object through the WallManager into a GameDetailEntity and its task list and hands
 * both to the GameTasksView. On completion it switches the loading view to content; if any step
 * throws, it switches to the error view instead.
 */
package com.privetix.zhw.application.wall;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;

import java.util.List;

import qq.zz.pp.os.df.AppDetailObject;

import rx.Subscriber;

class DetailSubscriber extends Subscriber {
    final AppDetailCallback parent;

    DetailSubscriber(AppDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        parent.view.showContent();
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure while building the tasks logs the error and shows the error view.
        LogUtil.warnException(parent.wall.tag, "有米积分墙加载详细数据失败", throwable);
        parent.view.showError();
    }

    @Override
    public void onNext(Object object) {
        // Because the Subscriber is raw, the value arrives as Object, and the cast relies on
        // AppDetailCallback emitting only its AppDetailObject.
        onDetailLoaded((AppDetailObject) object);
    }

    public void onDetailLoaded(AppDetailObject data) {
        LogUtil.info(parent.wall.tag, "有米积分墙加载详细数据成功");
        GameDetailEntity detail = parent.wall.toDetail(data, parent.summary);
        List<GameTaskEntity> tasks = parent.wall.toTaskList(detail);
        parent.callback.showTasks(detail.game, tasks);
    }
}
