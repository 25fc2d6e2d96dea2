/*
 * Tests the account login against the test backend through the real screens. openLogin builds
 * LoginActivity, and enterAndLogin fills both fields and clicks the button. startApp runs the
 * splash so the application's services are up before a login. The Events recorder goes on
 * EventBus2 in setUp and comes off in tearDown, and the static userInfo is cleared first because
 * it survives between tests. restart builds a second PrivetixApplication on the same base context
 * to check the saved session, and logIn gives other tests a logged-in state.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.listener.LoginCallback;
import com.privetix.android.tools.DigestUtil;
import com.privetix.android.tools.LoginManager;
import com.privetix.android.tools.MsgCenterChecker;
import com.privetix.android.tools.SpUtils;
import com.privetix.bus.EventBus2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import support.AppTest;

/** Login with account and password, the saved session, auto-login, logout, switch account. */
public class LoginActivityTest extends AppTest {

    /** Records the login process types posted on the bus. */
    public static class Events {
        /**
         * Types are kept in posting order. The tests compare them with exact lists: 0, 1, 2 for a
         * successful login and 0, 3 for a refused one.
         */
        final List<Integer> types = new ArrayList<>();

        public void onEvent(LoginEvent event) {
            types.add(event.getLoginProcessType());
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test has its own recorder and sees none of
     * a previous test's events.
     */
    final Events events = new Events();
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrivetixApplication.userInfo = null;
        // The recorder is registered before any screen is built, so the first event, type 0, is
        // not missed.
        EventBus2.register(events);
    }

    @After
    public void tearDown() {
        EventBus2.unregister(events);
        stopApp();
    }

    /** The process-wide bus outlives the test's application: the test's end takes it off. */
    static void stopApp() {
        Object app = RuntimeEnvironment.getApplication();
        // The application is unregistered only when it is registered, since not every test gets
        // the application onto the bus.
        if (EventBus2.isRegistered(app)) {
            EventBus2.unregister(app);
        }
    }

    static LoginActivity openLogin(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    public static void enterAndLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The app's start: the splash screen, on which the application starts its services. */
    static void startApp() {
        Robolectric.buildActivity(PrivetixSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start: a new process (no user in memory) creates its application, then the splash. */
    static PrivetixApplication restart() throws Exception {
        PrivetixApplication.userInfo = null;
        // A second application object is created so that onCreate runs again, as at a new process
        // start, over what the first run saved.
        PrivetixApplication next = new PrivetixApplication();
        // attachBaseContext is protected on ContextWrapper, so it is reached by reflection.
        // Without a base context the new application could not reach preferences or resources.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(next, RuntimeEnvironment.getApplication().getBaseContext());
        // onCreate follows the attach, in the order the framework uses, and startApp then runs the
        // splash.
        next.onCreate();
        startApp();
        return next;
    }

    /** Starts the app, logs in through the login screen and waits until it has closed. */
    public static void logIn(String account, String password) {
        startApp();
        LoginActivity login = openLogin(new Intent());
        enterAndLogin(login, account, password);
        // On success the login screen finishes, so this wait is what leaves the session ready for
        // the caller.
        waitUntil(login::isFinishing);
    }

    @Test
    public void loginSavesTheSessionWhichLogsInAgainAtTheNextStartUntilLogout() throws Exception {
        startApp();
        LoginActivity login = openLogin(new Intent().putExtra("from", "guide"));
        enterAndLogin(login, "xiaoyu", "fish2024");
        waitUntil(login::isFinishing);

        assertEquals("10001", PrivetixApplication.userInfo.bid);
        assertEquals("小鱼", PrivetixApplication.userInfo.nickname);
        assertEquals(LoginActivity.RESULT_LOGGED_IN, shadowOf(login).getResultCode());
        // The caller of the login screen reads RESULT_LOGGED_IN and a code extra of 0 as success.
        assertEquals(0, shadowOf(login).getResultIntent().getIntExtra("code", -1));
        assertEquals("login_activity_success", "登录成功", ShadowToast.getTextOfLatestToast());
        // Success posts types 0, 1 and 2 in this order, while the refusal test below sees 0 then
        // 3.
        assertEquals(Arrays.asList(0, 1, 2), events.types);
        assertEquals("xiaoyu", LoginManager.getSavedAccount(app));
        // Only the password's hash is saved, the same DigestUtil.hash form that the direct
        // LoginManager.login call takes.
        assertEquals(DigestUtil.hash("fish2024".getBytes()), LoginManager.getSavedPassword(app));
        assertFalse(SpUtils.getString(app, "login_user_info", "").isEmpty());
        // After the login the message-center check reaches the backend and counts 2 unread
        // messages.
        waitUntil(() -> MsgCenterChecker.getUnreadCount() == 2);

        // Sessions are counted before the restart. One more afterwards shows that the saved
        // credentials logged in again, since restart cleared userInfo.
        int sessions = Backend.store.array("sessions").size();
        PrivetixApplication next = restart();
        waitUntil(() -> Backend.store.array("sessions").size() == sessions + 1 && PrivetixApplication.userInfo != null);
        assertEquals("10001", PrivetixApplication.userInfo.bid);

        // The second application is on the process-wide bus as well, and stopApp removes only the
        // first one, so this one is taken off here.
        EventBus2.unregister(next);
        // Logout clears the in-memory user and blanks the saved account, password hash and
        // user-info preference.
        LoginManager.exitLogin(app);
        assertNull(PrivetixApplication.userInfo);
        assertEquals("", LoginManager.getSavedAccount(app));
        assertEquals("", LoginManager.getSavedPassword(app));
        assertEquals("", SpUtils.getString(app, "login_user_info", ""));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        startApp();
        LoginActivity login = openLogin(new Intent());
        int sessions = Backend.store.array("sessions").size();

        // An empty account is refused on the screen with a toast. No event is posted and the
        // backend is not called.
        enterAndLogin(login, "", "fish2024");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        enterAndLogin(login, "xiaoyu", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue("nothing is sent for an empty field", events.types.isEmpty());

        enterAndLogin(login, "xiaoyu", "fish2025");
        // Type 3 marks the refusal. The wait is needed because the backend's answer arrives
        // asynchronously.
        waitUntil(() -> events.types.contains(3));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(0, 3), events.types);
        assertNull(PrivetixApplication.userInfo);
        assertFalse(login.isFinishing());
        // A refusal creates no session and saves no account.
        assertEquals(sessions, Backend.store.array("sessions").size());
        assertEquals("", LoginManager.getSavedAccount(app));

        // A caller's callback (the auto-login's, the guide's) hears of the refusal too.
        final boolean[] failed = new boolean[1];
        // Called directly, with no screen, with the hash of a wrong password, to reach the
        // callback's failure path.
        LoginManager.login(app, "xiaoyu", DigestUtil.hash("fish2025".getBytes()), false, false, new LoginCallback() {
            @Override
            public void onLoginSuccess(UserInfo userInfo, String loginToken) {
            }

            @Override
            public void onLoginFailed() {
                failed[0] = true;
            }
        });
        // The boolean array lets the anonymous callback set a flag that this lambda can read.
        waitUntil(() -> failed[0]);
    }

    @Test
    public void switchAccountFromSettingsReplacesTheSession() {
        logIn("xiaoyu", "fish2024");
        ZoneSettingActivity settings = Robolectric.buildActivity(ZoneSettingActivity.class).setup().get();
        // The settings logout image opens the login screen with from=switchAccount, which the next
        // asserts check.
        settings.findViewById(R.id.img_logout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("switchAccount", next.getStringExtra("from"));

        LoginActivity login = openLogin(next);
        enterAndLogin(login, "ali", "fox2024");
        waitUntil(login::isFinishing);

        // Settings finishes only once the new login is accepted, so the old account's screen is
        // not left behind under the new session.
        assertTrue("settings closes once the new login is accepted", settings.isFinishing());
        assertEquals("10002", PrivetixApplication.userInfo.bid);
        assertEquals("ali", LoginManager.getSavedAccount(app));
        // The new account's session signs what it does next.
        PrivetixApi.addSubscribe(10001, PrivetixHttp.buildSignature(app), new PrivetixApi.SubscribeCallback() {
        });
        // The new follow row has fan 10002, which shows that the signature built after the switch
        // names the new user.
        waitUntil(() -> DynamicTabTest.follows("10002", "10001"));
    }

    @Test
    public void passwordResultScreensLeadBackToLogin() {
        FindPasswordViaEmailResultActivity mail = Robolectric.buildActivity(FindPasswordViaEmailResultActivity.class,
                new Intent().putExtra("account", "xiaoyu@mail.example")).setup().get();
        // The email result screen shows, in its first tip, the account it was given.
        assertEquals("xiaoyu@mail.example", ((TextView) mail.findViewById(R.id.tv_tip1)).getText().toString());

        ChangePasswordViaPhoneResultActivity changed = Robolectric.buildActivity(ChangePasswordViaPhoneResultActivity.class).setup().get();
        changed.findViewById(R.id.btn_change_pwd_login).performClick();
        Intent next = shadowOf(changed).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is masked out so that other flags on the intent do not affect the check. The
        // result screen also closes itself.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(changed.isFinishing());
    }
}
