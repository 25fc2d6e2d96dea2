/*
 * Static helpers start the nested service and send it foreground or background actions through
 * startService intents. Each start command rebuilds the notification and posts it again with
 * startForeground under one id, so the text shown always follows the last action received. The
 * running flag is set in onCreate and cleared in onDestroy, and isServiceRunning reads it.
 * START_STICKY asks the system to recreate the service after its process is killed, and tapping
 * the notification opens the splash activity.
 */
package com.privetix.android.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.privetix.android.R;
import com.privetix.android.activity.PrivetixSplashActivity;

/**
 * The app's foreground service in full mode: an ongoing notification that keeps the app's
 * process alive and says whether the app is in front or in the background.
 */
public class ForegroundServiceHelper {

    /**
     * onStartCommand checks only for the background action; this one or any other action shows the
     * running text.
     */
    static final String ACTION_FOREGROUND = "com.privetix.android.action.FOREGROUND";
    static final String ACTION_BACKGROUND = "com.privetix.android.action.BACKGROUND";
    /**
     * Posting every notification under the same id replaces the one already shown instead of
     * adding a second one.
     */
    static final int NOTIFICATION_ID = 5555;

    /**
     * The flag is volatile so that a read on another thread sees the lifecycle's last write.
     */
    static volatile boolean running;

    public static void startService(Context context) {
        context.startService(new Intent(context, ForegroundService.class));
    }

    public static boolean isServiceRunning() {
        return running;
    }

    public static void notifyForeground(Context context) {
        context.startService(new Intent(context, ForegroundService.class).setAction(ACTION_FOREGROUND));
    }

    public static void notifyBackground(Context context) {
        context.startService(new Intent(context, ForegroundService.class).setAction(ACTION_BACKGROUND));
    }

    public static class ForegroundService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            running = true;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // A sticky restart can deliver a null intent, and that case is treated as foreground.
            boolean background = intent != null && ACTION_BACKGROUND.equals(intent.getAction());
            // This runs on every command, not just the first one, so the text changes without
            // stopping the service.
            startForeground(NOTIFICATION_ID, buildNotification(background));
            return START_STICKY;
        }

        private Notification buildNotification(boolean background) {
            String channel = "privetix_running";
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26 on; creating the channel again with the same id adds
            // no second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(channel, getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_LOW));
            }
            PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, PrivetixSplashActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
            return new NotificationCompat.Builder(this, channel)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(background ? "在后台运行" : "正在运行")
                    .setContentIntent(open)
                    .setOngoing(true)
                    .build();
        }

        @Override
        public void onDestroy() {
            running = false;
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means the service can only be started, never bound.
            return null;
        }
    }
}
