package com.privetix.android.tools.manager;

/**
 * The signed-in account's pending counts (unread messages, new fans), reset after a login.
 */
public class AccountStateManager {

    private static final AccountStateManager instance = new AccountStateManager();

    private int messageCount;
    private int fanCount;

    public static AccountStateManager getInstance() {
        return instance;
    }

    public synchronized void update(int messageCount, int fanCount) {
        this.messageCount = messageCount;
        this.fanCount = fanCount;
    }
}
