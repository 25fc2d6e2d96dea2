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
import com.privetix.android.tools.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;
import support.AppTest;

/** S3: QQ login, and binding / unbinding third parties, through the share-SDK stand-in. */
public class ThirdPartyLoginTest extends AppTest {

    @After
    public void tearDown() {
        LoginActivityTest.stopApp();
    }

    static JsonObject storedUser(String bid) {
        return Store.find(Backend.store.array("users"), "bid", bid);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void qqLoginSignsInTheAccountBoundToTheDevicesQq() {
        PrivetixApplication.userInfo = null;
        LoginActivityTest.startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_qq).performClick();
        waitUntil(login::isFinishing);

        assertEquals("10002", PrivetixApplication.userInfo.bid);
        assertEquals("阿狸", PrivetixApplication.userInfo.nickname);
        assertEquals(LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultCode());
        assertEquals(0, shadowOf(login).getResultIntent().getIntExtra("code", -1));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PreferenceUtils.getBooleanOr(app, app.getPackageName(), "LOGIN_VIA_QQ", false));
    }

    @Test
    public void myInfoBindsAndUnbindsThirdParties() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneEditMyInfoActivity info = Robolectric.buildActivity(ZoneEditMyInfoActivity.class).setup().get();
        waitUntil(() -> info.infoLoaded);
        assertEquals("已绑定", text(info, R.id.tv_my_info_weibo));
        assertEquals("未绑定", text(info, R.id.tv_my_info_wechat));

        info.findViewById(R.id.rel_my_info_wechat).performClick();
        waitUntil(() -> info.mineInfo.bindWeChat);
        assertEquals("openid_weixin", storedUser("10001").get("weChatOpenid").getAsString());
        assertEquals("已绑定", text(info, R.id.tv_my_info_wechat));

        // The device's QQ belongs to another account: refused with the server's message.
        info.findViewById(R.id.rel_my_info_qq).performClick();
        waitUntil(() -> info.actionDialog != null && info.actionDialog.isShowing());
        assertFalse(info.mineInfo.bindQQ);
        assertFalse(storedUser("10001").has("qqOpenid"));

        info.findViewById(R.id.rel_my_info_weibo).performClick();
        assertTrue(info.confirmDialog.isShowing());
        info.confirmDialog.findViewById(R.id.action_dialog_confirm).performClick();
        waitUntil(() -> !info.mineInfo.bindWeibo);
        assertFalse(storedUser("10001").has("weiboOpenid"));
        assertEquals("未绑定", text(info, R.id.tv_my_info_weibo));
    }
}
