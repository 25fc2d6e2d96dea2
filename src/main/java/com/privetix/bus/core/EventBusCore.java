package com.privetix.bus.core;

import de.greenrobot.event.EventBus;

/**
 * The bus behind EventBus2: greenrobot's EventBus, which delivers each posted event to the
 * onEvent methods of the registered subscribers.
 */
public class EventBusCore extends EventBus {
}
