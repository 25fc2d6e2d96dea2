/*
 * Handles the text reply of a DianRu detail request. The wall parses the reply into task entries
 * for the game, and the views are updated inside a Runnable given to TaskRunner.post. A failed
 * request shows the loading view's error state instead of tasks.
 */
package com.privetix.zhw.application.wall;

import com.privetix.kit_impl_3rd.net.okhttpimpl.TextResponseHandler;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.welretra.kit.util.TaskRunner;

import java.util.List;

/**
 * A DianRu offer's task steps: shown as the game's tasks on the main thread.
 */
final class DianRuDetailCallback extends TextResponseHandler {
    final DianRuWall wall;
    final GameEntity game;
    final GameTasksView tasksView;
    final DownloadLoadingView loadingView;

    DianRuDetailCallback(DianRuWall wall, GameEntity game, GameTasksView tasksView, DownloadLoadingView loadingView) {
        this.wall = wall;
        this.game = game;
        this.tasksView = tasksView;
        this.loadingView = loadingView;
    }

    @Override
    public void onText(String text) {
        // Parsing runs before the post, so only the finished list goes to the posted Runnable; the
        // variable is final so the Runnable can capture it.
        final List<GameTaskEntity> tasks = wall.parseTasks(text, game);
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                tasksView.showTasks(game, tasks);
                loadingView.showContent();
            }
        });
    }

    @Override
    public void onFailure(int statusCode, String message) {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                // The status code and message are not used, so every failure shows the same error
                // state.
                loadingView.showError();
            }
        });
    }
}
