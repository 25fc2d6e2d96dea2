package com.privetix.hostsdk.api;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Tells the app's main process (named after the package) from its other processes.
 */
class ProcessUtil {

    /**
     * True when this process has a name other than the package name. A process that can't be
     * found among the running ones counts as the main one.
     */
    static boolean isAnotherProcess(Context context) {
        String name = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    name = info.processName;
                    break;
                }
            }
        }
        return name != null && !name.equals(context.getPackageName());
    }
}
