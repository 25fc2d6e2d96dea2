/*
 * Checks EventBus2's static register, post and unregister with a subscriber shaped like the app's
 * screens, whose onEvent(LoginEvent) collects what it receives. Delivery happens before post
 * returns, because each size check follows the post directly.
 */
package com.privetix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.privetix.android.entity.LoginEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import support.AppTest;

public class EventBus2Test extends AppTest {

    /** Subscribes the way the app's screens do, with onEvent(LoginEvent). */
    public static class LoginSubscriber {
        public final List<LoginEvent> received = new ArrayList<LoginEvent>();

        public void onEvent(LoginEvent event) {
            received.add(event);
        }
    }

    @Test
    public void subscriberGetsPostedLoginEventsUntilItUnregisters() {
        LoginSubscriber subscriber = new LoginSubscriber();
        assertFalse(EventBus2.isRegistered(subscriber));
        EventBus2.register(subscriber);
        assertTrue(EventBus2.isRegistered(subscriber));

        EventBus2.post(new LoginEvent("qq", "", "user1", "user1", 0));
        assertEquals(1, subscriber.received.size());
        // The delivered event is the same one that was posted, so its bid reads back as user1.
        assertEquals("user1", subscriber.received.get(0).getBid());

        EventBus2.unregister(subscriber);
        assertFalse(EventBus2.isRegistered(subscriber));
        // After unregistering, a second post leaves the list at one event.
        EventBus2.post(new LoginEvent("qq", "", "user2", "user2", 0));
        assertEquals(1, subscriber.received.size());
    }
}
