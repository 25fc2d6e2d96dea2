/*
 * Stand-in for the P2P video-delivery SDK (com.yunfan.net.YFHelper): the app's streams are
 * fetched directly, so there is no P2P traffic to start, switch or stop.
 */
package com.yunfan.net;

public class YFHelper {

    private static final YFHelper instance = new YFHelper();

    public static YFHelper getInstance() {
        return instance;
    }

    public void init() {
    }

    public void enableUpload(boolean enable) {
    }

    public void enableP2pDownload(boolean enable) {
    }

    public void clean() {
    }
}
