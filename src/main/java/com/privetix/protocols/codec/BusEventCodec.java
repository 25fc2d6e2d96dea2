package com.privetix.protocols.codec;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.Protocols;
import com.privetix.protocols.event.BusEvent;

/**
 * Moves BusEvents across processes (as intents) and across class loaders (an add-on's event is an
 * instance of its own copy of the class, turned into the host's class of the same name through a
 * Parcel).
 */
public class BusEventCodec {

    /**
     * True when the result is a Parcelable whose class, looked up by name in the given loader, is
     * a BusEvent there.
     */
    public static boolean isBusEvent(Object result, ClassLoader loader) {
        if (!(result instanceof Parcelable)) {
            return false;
        }
        try {
            Class<?> clazz = Class.forName(result.getClass().getName(), false, loader);
            return BusEvent.class.isAssignableFrom(clazz);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The result as an event of the loader's classes: written to a Parcel and read back through
     * the loader. Null when it can't be read.
     */
    public static BusEvent fromResult(Object result, ClassLoader loader) {
        if (result instanceof BusEvent) {
            return (BusEvent) result;
        }
        if (!(result instanceof Parcelable)) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable((Parcelable) result, 0);
            parcel.setDataPosition(0);
            Object event = parcel.readParcelable(loader);
            return event instanceof BusEvent ? (BusEvent) event : null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public static Intent toIntent(BusEvent event) {
        Intent intent = new Intent(Protocols.Bus.ACTION_EVENT);
        intent.putExtra(Protocols.Bus.EXTRA_EVENT, event);
        return intent;
    }

    /** The intent's event, or null when it carries none. */
    public static BusEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcelable event = intent.getParcelableExtra(Protocols.Bus.EXTRA_EVENT);
        return event instanceof BusEvent ? (BusEvent) event : null;
    }
}
