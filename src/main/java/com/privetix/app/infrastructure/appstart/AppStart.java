package com.privetix.app.infrastructure.appstart;

/**
 * How the app was started: for the first time, for the first time after an update, or as usual.
 */
public enum AppStart {
    FIRST_TIME, FIRST_TIME_VERSION, NORMAL
}
