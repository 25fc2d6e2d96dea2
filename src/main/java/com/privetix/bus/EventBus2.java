package com.privetix.bus;

import android.os.Handler;
import android.os.Looper;

import com.privetix.bus.core.EventBusCore;

/**
 * 事件总线的静态入口, 调用转发给 {@link EventBusCore}.
 */
public class EventBus2 {

	/**
	 * One core instance is shared by the whole process, and every static method forwards to it.
	 */
	private static final EventBusCore bus = new EventBusCore();

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * subscribe the event disk
	 */
	public static void register(Object eventDisk) {
		bus.register(eventDisk);
	}

	/**
	 * unsubscribe the event disk
	 */
	public static void unregister(Object eventDisk) {
		bus.unregister(eventDisk);
	}

	/**
	 * check this event disk can receive the post actually.
	 */
	public static synchronized boolean isRegistered(Object eventDisk) {
		return bus.isRegistered(eventDisk);
	}

	/**
	 * post the event
	 */
	public static void post(final Object event) {
		bus.post(event);
	}

}
