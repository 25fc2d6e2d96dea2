/*
 * Lists games the server matched to this device for the user to tick, then finishes the novice
 * guide's account step. onCreate sends the installed packages as JSON to PrivetixApi.sendPackages
 * and appends each returned portal title to games, the list that backs the multiple-choice rows.
 * getSelectedGames reads the ticks back by position from that same list. complete branches on the
 * "from" extra: "register" registers and then logs in, while any other value resolves a bid and
 * logs the guide choices. A login or log outcome ends in finishWithAccount, but a registration
 * error only shows a toast and leaves the screen open.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicComprehensivePortal;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.listener.LoginCallback;
import com.privetix.android.tools.InstalledPackageLister;
import com.privetix.android.tools.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide's game choice: the games the server finds among the installed apps, to tick. Done
 * completes the account with the chosen tags and games: a new registration (from "register")
 * registers and logs in, a third-party login (from "otherLogin") or a signed-in user logs the
 * choices; then "com.privetix.android.GET_ACCOUNT_SUCCESS" tells the main screen.
 */
public class NoviceGuideSelectGameActivity extends Activity {

    /**
     * finishWithAccount broadcasts this action with a boolean "isSuccess" extra.
     */
    static final String ACTION_ACCOUNT = "com.privetix.android.GET_ACCOUNT_SUCCESS";

    /**
     * Position i in this list is row i of the ListView, which getSelectedGames relies on; it stays
     * empty until the server reply arrives.
     */
    final List<String> games = new ArrayList<String>();
    ListView gameList;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_guide_select_game);
        gameList = (ListView) findViewById(R.id.lv_guide_games);
        // Multiple-choice mode lets isItemChecked report each row's tick on its own.
        gameList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, games);
        gameList.setAdapter(adapter);
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        // Portal titles are appended in reply order, so the rows follow the server's order.
        PrivetixApi.sendPackages(this, InstalledPackageLister.getInstalledPackagesJson(this), false,
                new PrivetixApi.PortalListCallback() {
                    @Override
                    public void onPortals(List<DynamicComprehensivePortal> list) {
                        for (DynamicComprehensivePortal portal : list) {
                            games.add(portal.getTitle());
                        }
                        // The adapter wraps games directly, so new rows appear only after this
                        // notification.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Checked titles are joined in list order: with games [A, B, C] and rows 0 and 2 checked, the
     * result is "A,C"; with nothing checked, it is an empty string.
     */
    String getSelectedGames() {
        List<String> chosen = new ArrayList<String>();
        for (int i = 0; i < games.size(); i++) {
            if (gameList.isItemChecked(i)) {
                chosen.add(games.get(i));
            }
        }
        return TextUtils.join(",", chosen);
    }

    /**
     * The gender extra arrives as text; a missing or non-numeric value makes parseInt throw, and
     * the catch turns that into 0.
     */
    int getGender() {
        try {
            return Integer.parseInt(getIntent().getStringExtra("gender"));
        } catch (Exception e) {
            return 0;
        }
    }

    void complete() {
        final Intent in = getIntent();
        String tags = in.getStringExtra("tags");
        String chosen = getSelectedGames();
        // In the registration path the account fields come from the extras; the account and
        // password handed back on success are then used to log in, and the login outcome decides
        // isSuccess.
        if ("register".equals(in.getStringExtra("from"))) {
            PrivetixApi.registerAccount(getGender(), in.getStringExtra("account"), in.getStringExtra("password"),
                    in.getStringExtra("nickname"), tags, chosen, new PrivetixApi.RegisterCallback() {
                        @Override
                        public void onRegistered(String account, String password) {
                            LoginManager.login(NoviceGuideSelectGameActivity.this, account, password, false, true,
                                    new LoginCallback() {
                                        @Override
                                        public void onLoginSuccess(UserInfo userInfo, String loginToken) {
                                            finishWithAccount(true);
                                        }

                                        @Override
                                        public void onLoginFailed() {
                                            finishWithAccount(false);
                                        }
                                    });
                        }

                        @Override
                        public void onError(String message) {
                            // The screen stays open after this message, so done can be pressed
                            // again.
                            Toast.makeText(NoviceGuideSelectGameActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });
            // This return keeps a registration from also running the bid path below.
            return;
        }
        // The bid extra comes first; only when it is absent or 0 does the signed-in user's bid
        // string get parsed.
        int bid = in.getIntExtra("bid", 0);
        if (bid == 0 && PrivetixApplication.userInfo != null) {
            bid = Integer.parseInt(PrivetixApplication.userInfo.bid);
        }
        // With no bid there is no account to log the choices against, so the guide ends as failed.
        if (bid == 0) {
            finishWithAccount(false);
            return;
        }
        // The tags are saved for the bid, but the flow does not wait on this call; only the guide
        // log below decides the outcome.
        PrivetixApi.updateGeneTags(bid, tags, new PrivetixApi.GeneTagsUpdateCallback() {
        });
        // The log request's success or error sets isSuccess in the broadcast.
        PrivetixApi.addAppGuideLog(bid, getGender(), tags, chosen, new PrivetixApi.AppGuideLogCallback() {
            @Override
            public void onDone() {
                finishWithAccount(true);
            }

            @Override
            public void onError(String message) {
                finishWithAccount(false);
            }
        });
    }

    /**
     * The broadcast goes out before MainActivity starts; FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing MainActivity in the task, and this screen then finishes.
     */
    void finishWithAccount(boolean success) {
        Context context = getApplicationContext();
        context.sendBroadcast(new Intent(ACTION_ACCOUNT).putExtra("isSuccess", success));
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
