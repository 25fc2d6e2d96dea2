/*
 * Runs the host SDK against a plain Application, so no app setup takes part. The first test
 * registers an entry for an APK that does not exist and waits for the listener to report its
 * LoadResult. The second starts ContainerActivity with extras that name an unknown add-on.
 */
package com.privetix.hostsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.hostsdk.listener.DispatchListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import support.AppTest;

/** The host's error paths: an add-on that can't be loaded, an activity of an unknown add-on. */
@Config(application = Application.class)
public class AddonHostTest extends AppTest {

    @Test
    public void anAddonThatCannotBeLoadedReportsFailure() {
        final List<Object> results = new ArrayList<Object>();
        // The dispatcher reports the load result asynchronously through onResult; a result code of
        // 1 marks the failure, and the failed entry does not stay registered.
        PluginDispatcher.addEntry("missing", "gone.apk", new String[] { ContainerActivity.class.getName() },
                RuntimeEnvironment.getApplication(), new Bundle(), new DispatchListener() {
                    @Override
                    public void onResult(Object result) {
                        results.add(result);
                    }

                    @Override
                    public void onAction(Bundle data) {
                    }
                });
        waitUntil(() -> !results.isEmpty());
        AddonHost.LoadResult result = (AddonHost.LoadResult) results.get(0);
        assertEquals("gone.apk", result.apkFileName);
        assertEquals(1, result.resultCode);
        assertFalse(PluginDispatcher.isRegistered("missing", "gone.apk"));
    }

    @Test
    public void containerOfAnUnknownAddonFinishes() {
        // The two extras give the add-on path and target class the container reads; with no such
        // add-on loaded, it finishes during create.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("__target_activity_addonpath__", "missing/none.apk")
                .putExtra("__target_activity_class__", "com.privetix.addonsdk.HelloActivity");
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).create().get();
        assertTrue(container.isFinishing());
    }
}
