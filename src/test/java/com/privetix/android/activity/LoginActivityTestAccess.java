package com.privetix.android.activity;

/** Lets tests of other packages log in through the login screen as LoginActivityTest does. */
public final class LoginActivityTestAccess {
    private LoginActivityTestAccess() {
    }

    public static void logIn(String account, String password) {
        LoginActivityTest.logIn(account, password);
    }
}
