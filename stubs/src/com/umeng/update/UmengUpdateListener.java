/* Stand-in for the update SDK's result listener (com.umeng.update): 0 a newer version, 1 none, 3 no answer. */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
