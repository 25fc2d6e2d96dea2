/* Stand-in for the push SDK (com.umeng.message): told the device's registration id once it is known. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
