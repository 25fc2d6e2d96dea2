/*
 * Opens the system's wireless settings from an activity. When no activity handles that action, it
 * falls back to the main settings screen.
 */
package com.welretra.kit.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens screens of the system settings.
 */
public final class SystemSettings {

    private SystemSettings() {
    }

    public static void openNetworkSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // Runs only after the wireless intent found no handler. If this second start also
            // throws ActivityNotFoundException, the exception reaches the caller.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
