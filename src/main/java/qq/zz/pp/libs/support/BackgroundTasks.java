package qq.zz.pp.libs.support;

import qq.zz.pp.libs.core.concurrent.ExecutorHolder;

public class BackgroundTasks {

    public static void runInBackground(Runnable task) {
        try {
            ExecutorHolder.getExecutor().execute(task);
        } catch (Exception e) {
            // no-op
        }
    }

}
