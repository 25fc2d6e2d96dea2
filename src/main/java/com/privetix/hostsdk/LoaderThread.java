/*
 * Runs AddonHost.load on its own thread, so the AddonHost constructor returns before loading
 * finishes.
 */
package com.privetix.hostsdk;

class LoaderThread extends Thread {
    final AddonHost host;

    LoaderThread(AddonHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.load();
    }
}
