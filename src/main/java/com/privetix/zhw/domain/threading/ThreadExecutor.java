package com.privetix.zhw.domain.threading;

import java.util.concurrent.Executor;

/**
 * 此类用于将任务放在单独线程中执行
 * <p>
 * Executor implementations can perform the execution of the command asynchronously, according to
 * their configuration.
 */
public interface ThreadExecutor extends Executor {
}
