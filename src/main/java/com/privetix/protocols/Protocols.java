package com.privetix.protocols;

/**
 * Names shared by the host, its bus service and the add-ons.
 */
public final class Protocols {

    public static final class Bus {
        /** Starts a PrivetixBusService: load the add-ons, then run its main. */
        public static final String ACTION_INIT = "com.privetix.protocols.bus.INIT";
        /** Carries a BusEvent between processes. */
        public static final String ACTION_EVENT = "com.privetix.protocols.bus.EVENT";
        /** A Bundle of init parameters, one Bundle per key. */
        public static final String EXTRA_PARAMS = "com.privetix.protocols.bus.PARAMS";
        /** The BusEvent of an ACTION_EVENT intent. */
        public static final String EXTRA_EVENT = "com.privetix.protocols.bus.EVENT_DATA";
    }
}
