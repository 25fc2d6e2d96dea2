package com.privetix.android.controller;

/**
 * Lets a helper (a connection manager, a fragment) hand a command and its argument to the
 * screen that hosts it.
 */
public interface ControllerCallback {
    void invokeController(int cmd, Object o);
}
