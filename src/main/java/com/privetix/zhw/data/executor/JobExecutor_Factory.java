/*
 * Single-instance enum factory that hands out a new JobExecutor on every get(). Any reuse of one
 * executor has to come from the caller's scoping.
 */
package com.privetix.zhw.data.executor;

import dagger.internal.Factory;

public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    return INSTANCE;
  }
}
