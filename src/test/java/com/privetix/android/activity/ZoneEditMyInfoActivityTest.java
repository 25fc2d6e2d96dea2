/*
 * Drives the my-info screen and the editors it opens under Robolectric against the in-process
 * Backend store. Each test logs in first, then checks both the screen text and the user record the
 * backend saved. Each editor is reached by clicking a row on the info screen and building the
 * activity that click started, with follow. The test then waits until the store changes and the
 * editor finishes itself, via waitClosed. The first test chains every edit on one info activity
 * and checks that a pause and resume shows them; the second covers each editor's refusals; the
 * third walks the album pick, clip and upload of the avatar.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.DigestUtil;
import com.privetix.android.tools.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;
import support.AppTest;

/** My info loaded and shown, each editor changing the stored user, the avatar clip. */
public class ZoneEditMyInfoActivityTest extends AppTest {

    @After
    public void tearDown() {
        // Runs after every test, so the app a test logged into is stopped before the next test
        // logs in again.
        LoginActivityTest.stopApp();
    }

    /**
     * Reads the record the backend holds for a bid, so assertions check what the server saved
     * rather than what a screen shows.
     */
    static JsonObject storedUser(String bid) {
        return ThirdPartyLoginTest.storedUser(bid);
    }

    static String text(Activity activity, int id) {
        return ThirdPartyLoginTest.text(activity, id);
    }

    /** Builds the activity that from started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the most recent intent the from activity started and not yet consumed. The
        // class-name check fails the test if a click opened a different screen. setup runs the
        // whole create, start and resume so the returned activity is ready for clicks.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the editor's reply arrive and its success message stand until it closes itself. */
    static void waitClosed(Activity editor) {
        // Each poll moves the main looper clock on 200 ms so a finish posted with a delay can run;
        // without advancing the clock the editor would never be seen finishing.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return editor.isFinishing();
        });
    }

    @Test
    public void eachEditChangesTheStoredUserAndShowsWhenTheInfoLoadsAgain() {
        // laowang is the user with bid 10003, the key every storedUser call in this test reads.
        LoginActivityTest.logIn("laowang", "wang2024");
        ActivityController<ZoneEditMyInfoActivity> controller = Robolectric.buildActivity(ZoneEditMyInfoActivity.class).setup();
        ZoneEditMyInfoActivity info = controller.get();
        // The info arrives asynchronously, so the rows are only read once infoLoaded is set.
        waitUntil(() -> info.infoLoaded);
        assertEquals("老王", text(info, R.id.tv_my_info_nickname));
        assertEquals("男", text(info, R.id.tv_my_info_gender));
        assertEquals("未绑定", text(info, R.id.tv_my_info_email));
        assertEquals("13900139003", text(info, R.id.tv_my_info_phone));

        info.findViewById(R.id.rel_my_info_nickname).performClick();
        ZoneEditNickActivity nick = follow(info, ZoneEditNickActivity.class);
        assertEquals("老王", ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
        type(nick, R.id.et_nickname, "王师傅");
        nick.findViewById(R.id.tv_bar_right).performClick();
        // Also waits for isSubmitting to drop, so the reply has been handled before the global
        // userInfo is checked on the next line.
        waitUntil(() -> "王师傅".equals(storedUser("10003").get("nickname").getAsString()) && !nick.isSubmitting);
        assertEquals("王师傅", PrivetixApplication.userInfo.nickname);
        waitClosed(nick);

        info.findViewById(R.id.rel_my_info_gender).performClick();
        ZoneEditGenderActivity gender = follow(info, ZoneEditGenderActivity.class);
        gender.findViewById(R.id.rel_gender_female).performClick();
        // Picking the female row submits at once with no save button, and the stored gender
        // becomes 2.
        waitUntil(() -> storedUser("10003").get("gender").getAsInt() == 2);
        waitClosed(gender);

        info.findViewById(R.id.rel_my_info_password).performClick();
        ZoneEditPwdActivity pwd = follow(info, ZoneEditPwdActivity.class);
        type(pwd, R.id.et_old_pwd, "wang2024");
        type(pwd, R.id.et_new_pwd, "wang2025");
        type(pwd, R.id.et_confirm_pwd, "wang2025");
        pwd.findViewById(R.id.tv_bar_right).performClick();
        // The expected hash is computed the same way the store keeps it. The record has no
        // passwordHash until a change, as the second test asserts, so its appearance marks the
        // save.
        String newHash = DigestUtil.hash("wang2025".getBytes());
        waitUntil(() -> storedUser("10003").has("passwordHash"));
        assertEquals(newHash, storedUser("10003").get("passwordHash").getAsString());
        waitClosed(pwd);
        // The saved login password is the hash, not the plain text.
        assertEquals("the next start logs in with the new password", newHash, LoginManager.getSavedPassword(info));

        info.findViewById(R.id.rel_my_info_email).performClick();
        ZoneBindEmailActivity email = follow(info, ZoneBindEmailActivity.class);
        type(email, R.id.et_email, "laowang@mail.example");
        email.findViewById(R.id.btn_bind_email).performClick();
        // Binding an email asks for confirmation first; only the dialog's confirm button sends the
        // request.
        email.confirmDialog.findViewById(R.id.action_dialog_confirm).performClick();
        waitUntil(() -> "laowang@mail.example".equals(storedUser("10003").get("email").getAsString()));
        waitClosed(email);

        info.findViewById(R.id.rel_my_info_phone).performClick();
        // The phone row opens a screen showing the bound number, and only its change button leads
        // to the editor.
        ZoneShowBindPhoneActivity shown = follow(info, ZoneShowBindPhoneActivity.class);
        assertEquals("13900139003", text(shown, R.id.tv_binded_phone));
        shown.findViewById(R.id.img_change_phone).performClick();
        ZoneAlterBindPhone phone = follow(shown, ZoneAlterBindPhone.class);
        type(phone, R.id.et_phone, "13700137003");
        phone.findViewById(R.id.btn_bind_phone).performClick();
        waitUntil(() -> "13700137003".equals(storedUser("10003").get("phone").getAsString()));
        waitClosed(phone);

        // Back on my info: it loads again and shows every change.
        controller.pause().resume();
        // The reload is asynchronous, so the test waits for the nickname before reading the other
        // rows.
        waitUntil(() -> "王师傅".equals(text(info, R.id.tv_my_info_nickname)));
        assertEquals("女", text(info, R.id.tv_my_info_gender));
        assertEquals("laowang@mail.example", text(info, R.id.tv_my_info_email));
        assertEquals("13700137003", text(info, R.id.tv_my_info_phone));

        // Logging out and back in with the new password, and getting bid 10003, proves the
        // password change reached the server.
        LoginManager.exitLogin(info);
        LoginActivityTest.logIn("laowang", "wang2025");
        assertEquals("10003", PrivetixApplication.userInfo.bid);
    }

    @Test
    public void editorsRefuseBadInputWithTheirMessage() {
        LoginActivityTest.logIn("laowang", "wang2024");

        // Editors are built directly here, without the info screen, since only their own checks
        // are tested.
        ZoneEditNickActivity nick = Robolectric.buildActivity(ZoneEditNickActivity.class).setup().get();
        type(nick, R.id.et_nickname, "阿狸");
        nick.findViewById(R.id.tv_bar_right).performClick();
        waitUntil(() -> "该昵称已被使用".equals(text(nick, R.id.tv_nick_message)));
        // The nickname is refused as already used, so the stored nickname stays the one from the
        // seed data.
        assertEquals("老王", storedUser("10003").get("nickname").getAsString());

        ZoneEditPwdActivity pwd = Robolectric.buildActivity(ZoneEditPwdActivity.class).setup().get();
        type(pwd, R.id.et_new_pwd, "abcdef1");
        type(pwd, R.id.et_confirm_pwd, "abcdef2");
        pwd.findViewById(R.id.tv_bar_right).performClick();
        // A mismatch between new and confirm is caught locally: the message is read at once with
        // no wait for a reply.
        assertEquals("两次输入的新密码不一致", text(pwd, R.id.tv_pwd_message));
        type(pwd, R.id.et_old_pwd, "wrong-old");
        type(pwd, R.id.et_confirm_pwd, "abcdef1");
        pwd.findViewById(R.id.tv_bar_right).performClick();
        // With matching new passwords but a wrong old one, the refusal comes back from the server,
        // so the test waits for it.
        waitUntil(() -> "原密码错误".equals(text(pwd, R.id.tv_pwd_message)));
        assertFalse(storedUser("10003").has("passwordHash"));

        ZoneBindEmailActivity email = Robolectric.buildActivity(ZoneBindEmailActivity.class).setup().get();
        type(email, R.id.et_email, "not-an-email");
        email.findViewById(R.id.btn_bind_email).performClick();
        assertEquals("邮箱格式不正确", text(email, R.id.tv_email_message));
        // A malformed email is rejected before any confirm dialog is built, so the field stays
        // null.
        assertNull(email.confirmDialog);
    }

    @Test
    public void avatarPickedFromTheAlbumIsClippedAndUploaded() throws Exception {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 400 by 300 PNG into the cache directory so the clip screen has a
            // decodable picture to load.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The current picture is recorded so the upload can be detected by the value changing.
        String oldPic = storedUser("10001").get("userPic").getAsString();

        ZoneEditMyInfoActivity info = Robolectric.buildActivity(ZoneEditMyInfoActivity.class).setup().get();
        waitUntil(() -> info.infoLoaded);
        info.findViewById(R.id.rel_my_info_avatar).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.btn_avatar_album).performClick();
        // The album button dismisses the chooser and starts a pick for result.
        assertFalse(choose.isShowing());
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the file's URI, as a gallery would.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Handling the picked result makes the info screen start the clip activity for result; the
        // clip is built from that same intent.
        Intent clipIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, clipIntent).setup().get();
        clip.findViewById(R.id.btn_clip_ok).performClick();
        waitUntil(() -> !oldPic.equals(PrivetixApplication.userInfo.normal));
        String newPic = storedUser("10001").get("userPic").getAsString();
        assertEquals(newPic, PrivetixApplication.userInfo.normal);
        // The stored object name is the part after the last slash; for a URL ending in /a.png it
        // is a.png.
        String name = newPic.substring(newPic.lastIndexOf('/') + 1);
        assertTrue(Backend.store.object("b_avatars").has(name));
        waitClosed(clip);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());

        // The clip's result is handed back to info by hand, since the two activities were built
        // separately. Info then reloads and shows the new picture.
        shadowOf(info).receiveResult(clipIntent, Activity.RESULT_OK, null);
        waitUntil(() -> newPic.equals(info.mineInfo.userPic));
    }
}
