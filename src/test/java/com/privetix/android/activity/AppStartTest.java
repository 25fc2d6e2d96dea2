/*
 * Drives one cold start under Robolectric. It resolves the launcher intent, builds the splash,
 * waits for the started services to load the CDN policy, then advances the main looper so the
 * splash hands off to the main screen, whose checked tab is then verified.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import support.AppTest;

/** The app starts from its launcher, runs its services on the splash, and reaches the main tabs. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenMainTabsAfterServicesStart() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(PrivetixSplashActivity.class.getName(), launch.getComponent().getClassName());
        // The policy is static application state, so null here shows that only the splash's start
        // fills it.
        assertNull(PrivetixApplication.cdnPolicyInfo);

        PrivetixSplashActivity splash = Robolectric.buildActivity(PrivetixSplashActivity.class, launch).setup().get();
        // initServices, run by the splash's broadcast, loads the CDN policy from the backend.
        waitUntil(() -> PrivetixApplication.cdnPolicyInfo != null);
        assertEquals(2, PrivetixApplication.cdnPolicyInfo.getCdnNum());

        // Simulated main-looper time lets anything the splash posts with a delay of up to two
        // seconds run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.rb_tab_dynamic, ((RadioGroup) main.findViewById(R.id.main_tab_bar)).getCheckedRadioButtonId());
        // The dynamic screen keeps a static field for the main activity that hosts it, and
        // assertSame checks that it is this very instance.
        assertSame(main, DynamicActivity.mainActivity);
    }
}
