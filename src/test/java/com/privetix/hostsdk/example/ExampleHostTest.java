/*
 * Drives the example host end to end under Robolectric. The application from the config queues a
 * start request for the bus service, and the test starts that service itself. It then checks the
 * init results, that the add-on's classes come from its own loader, that a second init command
 * replays the results, an event round trip, and an activity opened inside the container. A
 * HostSubscriber registered on the bus collects what comes back, and the finally block unregisters
 * it so later tests sharing the static bus don't receive its events. Each step also prints a
 * transcript line through say.
 */
package com.privetix.hostsdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.hostsdk.ContainerActivity;
import com.privetix.hostsdk.PackageContextList;
import com.privetix.hostsdk.PluginDispatcher;
import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.hostsdk.api.PrivetixBusInitAllEvent;
import com.privetix.hostsdk.listener.DispatchListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import support.AppTest;

/**
 * The example host at work: ExampleHostApp starts the bus with the add-on it built; the add-on is
 * loaded from its APK and initialized, answers an event posted to it, and has its activity shown in
 * the host's ContainerActivity. Run it alone to read its transcript:
 * mvn -q test -Dtest=ExampleHostTest
 */
@Config(application = ExampleHostApp.class)
public class ExampleHostTest extends AppTest {

    /** What the host's subscriber received on PrivetixBus. */
    public static class HostSubscriber {
        /**
         * Set when the bus delivers the init-all result; the test nulls it again to tell whether a
         * second delivery happens.
         */
        public PrivetixBusInitAllEvent initAll;
        /**
         * After one post the test expects two entries here and reads the add-on's answer from
         * index 1.
         */
        public final List<GreetingEvent> greetings = new ArrayList<GreetingEvent>();

        public void onEvent(PrivetixBusInitAllEvent event) {
            initAll = event;
        }

        public void onEvent(GreetingEvent event) {
            greetings.add(event);
        }
    }

    @Test
    public void hostLoadsTheAddonRelaysEventsAndShowsItsActivity() throws Exception {
        ExampleHostApp app = (ExampleHostApp) RuntimeEnvironment.getApplication();
        final HostSubscriber host = new HostSubscriber();
        // Registered before the service is started, so the init-all event cannot arrive before
        // anyone listens.
        PrivetixBus.register(host);
        try {
            // The system starts the bus service that PrivetixBus.init asked for.
            Intent start = shadowOf(app).getNextStartedService();
            // Robolectric does not start services by itself, so the Intent that init queued on the
            // shadow application is handed to buildService here.
            ServiceController<ExampleBusService> service = Robolectric.buildService(ExampleBusService.class, start);
            // create and then startCommand with flags 0 and startId 1 deliver the start Intent,
            // which begins loading; waitUntil covers work that finishes later.
            service.create().startCommand(0, 1);
            waitUntil(() -> host.initAll != null);
            say("add-on plugins/hello.apk initialized: " + host.initAll.isSuccess("hello.apk"));
            assertTrue(host.initAll.isSuccess("hello.apk"));
            // mainParams is static, so it exposes the map ExampleHostApp passed to init: the
            // hello.apk bundle with greeting "hi".
            assertEquals("hi", ExampleBusService.mainParams.get("hello.apk").getString("greeting"));
            // The package context is looked up by the asset-relative path. Loading Dispatcher
            // through its class loader and getting a Class different from the test classpath's
            // shows the add-on's code came from its APK.
            Class<?> dispatcher = PackageContextList.get("plugins/hello.apk").getClassLoader()
                    .loadClass("com.privetix.addonsdk.Dispatcher");
            say("its Dispatcher came from its APK: " + (dispatcher != com.privetix.addonsdk.Dispatcher.class));
            assertNotSame(com.privetix.addonsdk.Dispatcher.class, dispatcher);

            // Another ACTION_INIT replays the results; the service's main doesn't run again.
            host.initAll = null;
            ExampleBusService.mainParams = null;
            // Both fields were reset just before this second command (startId 2, same Intent).
            // initAll is asserted without waiting, so the replay arrives within startCommand, and
            // mainParams staying null shows main did not run.
            service.startCommand(0, 2);
            assertTrue(host.initAll.isSuccess("hello.apk"));
            assertNull(ExampleBusService.mainParams);

            // The count is checked right after the post with no wait, so the add-on's answer
            // reaches the host within the post call.
            PrivetixBus.post("plugins", new GreetingEvent("hello from the host", false));
            say("host -> add-on: hello from the host");
            assertEquals(2, host.greetings.size());
            GreetingEvent answer = host.greetings.get(1);
            say("add-on -> host: " + answer.text);
            assertTrue(answer.answer);
            // The answer combines the greeting from the init bundle with the text the host posted.
            assertEquals("hi back, the add-on got: hello from the host", answer.text);

            final List<Object> results = new ArrayList<Object>();
            // The started activity is read only after onResult has fired, which marks that the
            // add-on has handled the OPEN action.
            PluginDispatcher.dispatchIntent("plugins", "hello.apk", new Intent("com.privetix.addonsdk.OPEN"),
                    new DispatchListener() {
                        @Override
                        public void onResult(Object result) {
                            results.add(result);
                        }

                        @Override
                        public void onAction(Bundle data) {
                        }
                    });
            waitUntil(() -> !results.isEmpty());
            // The add-on's activity is not launched directly: the Intent targets ContainerActivity
            // and names the add-on's class in the "__target_activity_class__" extra.
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(ContainerActivity.class.getName(), open.getComponent().getClassName());
            // setup runs the create, start and resume steps, so the container shows the add-on's
            // views before they are searched.
            ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
            TextView text = findText(container.getWindow().getDecorView());
            say("ContainerActivity shows the add-on's " + open.getStringExtra("__target_activity_class__")
                    + ": \"" + text.getText() + "\"");
            assertEquals("Hello from the add-on", text.getText().toString());
        } finally {
            PrivetixBus.unRegister(host);
        }
    }

    /**
     * Depth-first, pre-order search that returns the view itself when it is a TextView, otherwise
     * the first TextView among its descendants, or null if there is none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void say(String line) {
        // The prefix makes the transcript lines easy to pick out of the mvn output.
        System.out.println("[example] " + line);
    }
}
