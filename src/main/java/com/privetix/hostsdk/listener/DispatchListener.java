package com.privetix.hostsdk.listener;

import android.os.Bundle;

/**
 * Answers coming back from an add-on: results of a call or an event (an add-on's BusEvent, or an
 * AddonHost.LoadResult once it is loaded), and actions it asks the host to take.
 */
public interface DispatchListener {

    void onResult(Object result);

    void onAction(Bundle data);
}
