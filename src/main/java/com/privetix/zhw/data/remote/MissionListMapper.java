/*
 * Maps the task-log response string for a game to a list of MissionListInfo via parseMissionList;
 * it keeps the repository because that parser is an instance method, unlike the static exchange
 * bundle parser.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.entity.MissionListInfo;

import java.util.List;

import rx.functions.Func1;

final class MissionListMapper implements Func1<String, List<MissionListInfo>> {

    private final GameRepositoryImpl repository;

    private MissionListMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, List<MissionListInfo>> create(GameRepositoryImpl repository) {
        return new MissionListMapper(repository);
    }

    @Override
    public List<MissionListInfo> call(String apiResponse) {
        return repository.parseMissionList(apiResponse);
    }

}
