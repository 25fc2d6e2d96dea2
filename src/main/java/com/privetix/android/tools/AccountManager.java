/*
 * Keeps a process-wide record of the users the signed-in account follows, as the server last
 * reported them. That record is a set guarded by the instance's lock. Every change ends in
 * notifyListeners, which hands each listener a snapshot. Signed-in state itself is read from
 * PrivetixApplication.userInfo. A follow requested while signed out completes only if the activity
 * that started the login forwards its onActivityResult here.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.listener.OnIdolListUpdateListener;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in account's follows: which users are its idols, as far as this device has learnt
 * from the server, with listeners told when that changes. A follow asked for while signed out
 * opens the login screen and is done when the login comes back.
 */
public class AccountManager {

    /**
     * Request code for the login screen started by followUser; onActivityResult acts only on this
     * code.
     */
    static final int REQUEST_LOGIN_FOR_FOLLOW = 4721;

    private static final AccountManager instance = new AccountManager();

    /**
     * Insertion-ordered, so listeners receive idols in the order they were added. Every access
     * holds the instance lock.
     */
    private final Set<String> idols = new LinkedHashSet<String>();
    /**
     * addIdolListener skips duplicates, so each listener is told once per change.
     */
    private final List<OnIdolListUpdateListener> listeners = new ArrayList<OnIdolListUpdateListener>();
    /**
     * Set only by followUser when signed out. Cleared by clear() and onActivityResult.
     */
    private String pendingFollowBid;
    private String pendingFollowName;

    public static AccountManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return PrivetixApplication.userInfo != null;
    }

    public String getBid() {
        // Returns an empty string, never null, when signed out.
        return PrivetixApplication.userInfo == null ? "" : PrivetixApplication.userInfo.bid;
    }

    public synchronized boolean isIdol(String bid) {
        return idols.contains(bid);
    }

    public void addIdolListener(OnIdolListUpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeIdolListener(OnIdolListUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Marks bid as followed. notifyListeners runs after the lock is released and takes its own
     * snapshot under the lock.
     */
    public void addFan(String bid) {
        synchronized (this) {
            idols.add(bid);
        }
        notifyListeners();
    }

    public void removeFan(String bid) {
        synchronized (this) {
            idols.remove(bid);
        }
        notifyListeners();
    }

    /**
     * Also drops a follow still waiting for login.
     */
    public void clear() {
        synchronized (this) {
            idols.clear();
        }
        pendingFollowBid = null;
        notifyListeners();
    }

    private void notifyListeners() {
        List<String> copy;
        synchronized (this) {
            // A snapshot, so listeners never see the set change under them.
            copy = new ArrayList<String>(idols);
        }
        // The listener list is copied too, so a listener can remove itself during the loop without
        // a ConcurrentModificationException.
        for (OnIdolListUpdateListener listener : new ArrayList<OnIdolListUpdateListener>(listeners)) {
            listener.onUpdateIdolList(copy);
        }
    }

    /** Asks the server which of these users the signed-in account follows. */
    public void requestIdolStatus(Context context, final List<String> bids) {
        // Nothing is asked when signed out, or for a null or empty list.
        if (!isLogin() || bids == null || bids.isEmpty()) {
            return;
        }
        // The bids are joined with commas: ["12","34"] gives bids=12,34.
        String url = "http://m.videohub.example/app/www/apps/subscribe.php?action=checkSubscribe&bid=" + getBid()
                + "&bids=" + TextUtils.join(",", bids);
        PrivetixHttp.getByUrl(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                try {
                    JSONObject json = new JSONObject(new String(body, "UTF-8"));
                    // A non-zero code leaves the set as it was.
                    if (json.optInt("code", -1) != 0) {
                        return;
                    }
                    JSONArray followed = json.getJSONArray("data");
                    synchronized (AccountManager.this) {
                        // Only the asked bids are replaced by the server's answer; others stay.
                        // For example, idols {1,2,9}, asked [1,2], data [2] gives {9,2}.
                        idols.removeAll(bids);
                        for (int i = 0; i < followed.length(); i++) {
                            idols.add(followed.getString(i));
                        }
                    }
                    notifyListeners();
                } catch (Exception e) {
                    // Decoding and JSON errors leave the set partly or wholly unchanged, and
                    // listeners are not told.
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing.
            @Override
            public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
            }
        });
    }

    /** Follows the user; signed out, the login screen comes first. */
    public void followUser(final Context context, final String bid, final String nickname) {
        if (!isLogin()) {
            // Kept for onActivityResult, which replays the follow after login.
            pendingFollowBid = bid;
            pendingFollowName = nickname;
            // A non-Activity context cannot start for a result, so the follow stays pending
            // without a login screen.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class),
                        REQUEST_LOGIN_FOR_FOLLOW);
            }
            return;
        }
        // bid must be numeric text, because the API takes it as an int.
        PrivetixApi.addSubscribe(Integer.parseInt(bid), PrivetixHttp.buildSignature(context),
                new PrivetixApi.SubscribeCallback() {
                    @Override
                    public void onDone() {
                        // addFan updates the set and notifies listeners before the toast.
                        addFan(bid);
                        Toast.makeText(context, "已关注" + (nickname == null ? "" : nickname), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String message) {
                        // Uses the server's message when given, otherwise a fixed text.
                        Toast.makeText(context, TextUtils.isEmpty(message) ? "关注失败" : message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Finishes a follow that waited for the login. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes, or no pending follow, are ignored.
        if (requestCode == REQUEST_LOGIN_FOR_FOLLOW && pendingFollowBid != null) {
            String bid = pendingFollowBid;
            // Cleared first, so a later result cannot repeat the follow. If the login was
            // abandoned, the follow is dropped.
            pendingFollowBid = null;
            if (isLogin()) {
                // Now signed in, so followUser goes straight to the API.
                followUser(activity, bid, pendingFollowName);
            }
        }
    }
}
