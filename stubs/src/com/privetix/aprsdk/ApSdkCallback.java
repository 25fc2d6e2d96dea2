/* Stand-in for the analytics SDK's app callback (com.privetix.aprsdk): the facts the SDK asks the app for. */
package com.privetix.aprsdk;

public interface ApSdkCallback {
    int getGameId();

    String getRecNowLoaderVer();

    String getRecNowAddonVer();

    String getAppVersoin();

    boolean enabledUploadContacts();

    String getUserId();
}
