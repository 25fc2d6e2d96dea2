package com.privetix.android.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.PrivetixSplashActivity;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.manager.ImConnectionManager;
import com.privetix.android.tools.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;

/** An IM tab screen reconnects a logged-in user and shows the off-line hint while the IM is off. */
public class ImBaseTabActivityTest extends AppTest {

    /** An IM tab screen as the app's IM tabs are made: a content layout inside the base's frame. */
    public static class TabScreen extends ImBaseTabActivity {
        @Override
        protected int getContentLayoutId() {
            return R.layout.im_item_card;
        }
    }

    @Test
    public void tabScreenReconnectsAndShowsTheOfflineHintWhileOff() {
        PrivetixApplication.userInfo = null;
        Robolectric.buildActivity(PrivetixSplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_account)).setText("xiaoyu");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("fish2024");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(ImConnectionManager::isConnected);
        // The app went away and came back: the user is still logged in, the IM is not.
        ImManger.disconnect(RuntimeEnvironment.getApplication());

        TabScreen tab = Robolectric.buildActivity(TabScreen.class).setup().get();
        View hint = tab.findViewById(R.id.im_hint_tv_top);
        assertEquals("the content sits in the frame", 1, ((android.view.ViewGroup) tab.findViewById(R.id.rl_container)).getChildCount());
        waitUntil(ImConnectionManager::isConnected);
        assertEquals(View.GONE, hint.getVisibility());

        LoginManager.exitLogin(RuntimeEnvironment.getApplication());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }
}
