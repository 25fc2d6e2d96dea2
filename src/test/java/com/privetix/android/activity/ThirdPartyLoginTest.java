/*
 * Covers signing in through a third party from the login screen and binding or unbinding third
 * parties on the edit-my-info screen. Checks are made both on the app's user state and on the user
 * records in Backend.store's "users" array. storedUser finds a record by bid and text reads a
 * TextView's string. tearDown calls LoginActivityTest.stopApp after each test.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.manager.ImConnectionManager;
import com.privetix.android.tools.PreferenceUtils;
import com.privetix.bus.EventBus2;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;
import support.AppTest;

/** QQ login, and binding / unbinding third parties, through the share-SDK stand-in. */
public class ThirdPartyLoginTest extends AppTest {

    @After
    public void tearDown() {
        LoginActivityTest.stopApp();
    }

    /**
     * Looks up the record whose "bid" field equals the given value.
     */
    static JsonObject storedUser(String bid) {
        return Store.find(Backend.store.array("users"), "bid", bid);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Switching account from the settings to QQ: the QQ account's session lasts to the next start. */
    @Test
    public void qqLoginSignsInTheAccountBoundToTheDevicesQq() throws Exception {
        // Clearing userInfo first makes the following logIn start from no session.
        PrivetixApplication.userInfo = null;
        LoginActivityTest.logIn("laowang", "wang2024");
        ZoneSettingActivity settings = Robolectric.buildActivity(ZoneSettingActivity.class).setup().get();
        // The logout image in settings starts the login screen, whose intent openLogin builds.
        settings.findViewById(R.id.img_logout).performClick();
        LoginActivity login = LoginActivityTest.openLogin(shadowOf(settings).getNextStartedActivity());
        login.findViewById(R.id.btn_login_qq).performClick();
        // When the login finishes, settings has finished too and the session belongs to 10002, not
        // to the account logged in before.
        waitUntil(login::isFinishing);

        assertTrue(settings.isFinishing());
        assertEquals("10002", PrivetixApplication.userInfo.bid);
        assertEquals("阿狸", PrivetixApplication.userInfo.nickname);
        assertEquals(LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultCode());
        assertEquals(0, shadowOf(login).getResultIntent().getIntExtra("code", -1));
        Application app = RuntimeEnvironment.getApplication();
        // The login-via flag is stored in preferences named after the package.
        assertTrue(PreferenceUtils.getBooleanOr(app, app.getPackageName(), "LOGIN_VIA_QQ", false));

        // Disconnecting IM and restarting the application checks that the session survives: the
        // restarted app reconnects with bid 10002. The restarted application is then unregistered
        // from EventBus2.
        ImManger.disconnect(app);
        PrivetixApplication next = LoginActivityTest.restart();
        waitUntil(() -> ImConnectionManager.isConnected() && "10002".equals(PrivetixApplication.userInfo.bid));
        EventBus2.unregister(next);
    }

    @Test
    public void myInfoBindsAndUnbindsThirdParties() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneEditMyInfoActivity info = Robolectric.buildActivity(ZoneEditMyInfoActivity.class).setup().get();
        // The binding labels are read only after infoLoaded is set.
        waitUntil(() -> info.infoLoaded);
        assertEquals("已绑定", text(info, R.id.tv_my_info_weibo));
        assertEquals("未绑定", text(info, R.id.tv_my_info_wechat));

        // Clicking an unbound row binds it: the flag is set and the openid is stored on user
        // 10001.
        info.findViewById(R.id.rel_my_info_wechat).performClick();
        waitUntil(() -> info.mineInfo.bindWeChat);
        assertEquals("openid_weixin", storedUser("10001").get("weChatOpenid").getAsString());
        assertEquals("已绑定", text(info, R.id.tv_my_info_wechat));

        // The device's QQ belongs to another account: refused with the server's message.
        info.findViewById(R.id.rel_my_info_qq).performClick();
        // The refusal is shown in actionDialog; the bind flag stays false and no qqOpenid is
        // stored.
        waitUntil(() -> info.actionDialog != null && info.actionDialog.isShowing());
        assertFalse(info.mineInfo.bindQQ);
        assertFalse(storedUser("10001").has("qqOpenid"));

        // Unbinding asks first: confirmDialog shows at once, and its confirm removes weiboOpenid
        // and resets the label.
        info.findViewById(R.id.rel_my_info_weibo).performClick();
        assertTrue(info.confirmDialog.isShowing());
        info.confirmDialog.findViewById(R.id.action_dialog_confirm).performClick();
        waitUntil(() -> !info.mineInfo.bindWeibo);
        assertFalse(storedUser("10001").has("weiboOpenid"));
        assertEquals("未绑定", text(info, R.id.tv_my_info_weibo));
    }
}
