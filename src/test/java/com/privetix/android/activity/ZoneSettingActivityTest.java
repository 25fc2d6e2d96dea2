/*
 * Robolectric tests of ZoneSettingActivity: each setting is changed, then the screen is reopened
 * to check the value was stored. reopen finishes the old screen and reinitialises the AppMode
 * singleton from the application before building a new one, so values are read back as after a
 * restart. The @After step puts AppMode back to full mode, since one test changes it. Other tests
 * cover clearing the image cache and the update check through ZoneUpdateActivity.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.ImageCacheUtils;
import com.privetix.android.widget.OptionDialog;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import support.AppTest;

/** Each setting changes and survives a restart; clear cache; the update check. */
public class ZoneSettingActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    @After
    public void fullMode() {
        // AppMode is a singleton that outlives each test, so the mode is restored after every
        // test.
        AppMode.getInstance().setMode(AppMode.Mode.PRIVETIX);
    }

    static ZoneSettingActivity open() {
        return Robolectric.buildActivity(ZoneSettingActivity.class).setup().get();
    }

    /** The screen again, as after a restart of the app. */
    static ZoneSettingActivity reopen(ZoneSettingActivity old) {
        old.finish();
        // Reinitialising AppMode makes it read its stored mode again, as a restarted app would.
        AppMode.getInstance().init(RuntimeEnvironment.getApplication());
        return open();
    }

    static String text(ZoneSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pushTurnedOffAfterTheQuestionStaysOffAndComesBackOn() {
        ZoneSettingActivity settings = open();
        assertTrue(settings.pushSwitch.isChecked());
        // Turning push off first asks a question; push stays on until it is confirmed.
        settings.pushSwitch.setChecked(false);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("酱紫就无法收到最新最好玩的精彩内容了哦~",
                ((TextView) question.findViewById(R.id.action_dialog_content)).getText().toString());
        question.findViewById(R.id.action_dialog_confirm).performClick();
        assertFalse(PushAgent.getInstance(settings).isEnabled());

        ZoneSettingActivity again = reopen(settings);
        assertFalse(again.pushSwitch.isChecked());
        // Turning push back on asks nothing and enables it at once.
        again.pushSwitch.setChecked(true);
        assertTrue(PushAgent.getInstance(again).isEnabled());
        assertTrue(reopen(again).pushSwitch.isChecked());
    }

    @Test
    public void declinedPushQuestionKeepsPushOn() {
        ZoneSettingActivity settings = open();
        settings.pushSwitch.setChecked(false);
        // Cancelling the question flips the switch back on, and that state is also what gets
        // stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_cancel).performClick();
        assertTrue(settings.pushSwitch.isChecked());
        assertTrue(reopen(settings).pushSwitch.isChecked());
    }

    @Test
    public void recorderQualityAndVoiceAreSavedAndShownAgain() {
        ZoneSettingActivity settings = open();
        // The quality label's tag is set once the quality is loaded, so the wait keeps the first
        // check off an empty label.
        waitUntil(() -> settings.qualityTextView.getTag() != null);
        assertEquals("高清", text(settings, R.id.tv_setting_video_quality_value));

        settings.findViewById(R.id.rel_pds_setting_video_quality).performClick();
        OptionDialog dialog = (OptionDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rg_options).findViewById(4)).setChecked(true);
        dialog.findViewById(R.id.btn_option_ok).performClick();
        waitUntil(() -> "流畅".equals(text(settings, R.id.tv_setting_video_quality_value)));
        // The voice switch saves without a question, as the check after reopening shows.
        settings.recordSoundSwitch.setChecked(false);

        ZoneSettingActivity again = reopen(settings);
        waitUntil(() -> again.qualityTextView.getTag() != null);
        assertEquals("流畅", text(again, R.id.tv_setting_video_quality_value));
        assertFalse(again.recordSoundSwitch.isChecked());
    }

    @Test
    public void appModeChangedOnItsScreenIsKept() {
        ZoneSettingActivity settings = open();
        assertEquals("切换模式（当前为完整模式）", text(settings, R.id.tv_app_mode));
        settings.findViewById(R.id.rel_app_mode).performClick();
        // The mode screen is started by intent, and is then built from that same intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        SelectAppModeActivity mode = Robolectric.buildActivity(SelectAppModeActivity.class, next).setup().get();
        // Picking the mode finishes the mode screen and starts MainActivity again.
        mode.findViewById(R.id.rb_mode_xifen).performClick();
        assertTrue(mode.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(mode).getNextStartedActivity().getComponent().getClassName());

        ZoneSettingActivity again = reopen(settings);
        assertEquals("切换模式（当前为精简模式）", text(again, R.id.tv_app_mode));

        assertEquals("手机存储", text(again, R.id.tv_offline_path));
        again.findViewById(R.id.rel_offline_data_set_path).performClick();
        assertEquals(ChooseOfflineVideoPathActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        // 1536 bytes in the image cache directory is 1.5 KB, which the label shows before
        // clearing.
        File cached = new File(ImageCacheUtils.getCacheDir(RuntimeEnvironment.getApplication()), "a.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        ZoneSettingActivity settings = open();
        // Any decimal size in K is accepted, so other cached files do not break the check.
        assertTrue(text(settings, R.id.tv_clear_cache).matches("清除图片缓存（[0-9.]+K）"));
        settings.findViewById(R.id.rel_clear_cache).performClick();
        waitUntil(() -> "清除缓存".equals(text(settings, R.id.tv_clear_cache)));
        assertFalse(cached.exists());
    }

    @Test
    public void updateCheckSaysNewestUntilTheServerHasANewerVersion() {
        ZoneSettingActivity settings = open();
        settings.findViewById(R.id.rel_check_update).performClick();
        // With no newer version in the store, the check only shows the up-to-date toast.
        waitUntil(() -> "nice！已经是最新版本啦！".equals(ShadowToast.getTextOfLatestToast()));

        com.google.gson.JsonObject v2 = new com.google.gson.JsonObject();
        v2.addProperty("version", 2);
        v2.addProperty("version_name", "2.0");
        v2.addProperty("update_log", "新增个人空间");
        v2.addProperty("path", "http://update.umeng.example/apk/app-2.0.apk");
        // A version 2 record is added so that the update screen finds something newer.
        Backend.store.array("zone_versions").add(v2);

        ZoneUpdateActivity update = Robolectric.buildActivity(ZoneUpdateActivity.class).setup().get();
        // latest is set once the check answers.
        waitUntil(() -> update.latest != null);
        assertEquals("发现新版本 2.0\n新增个人空间", update.statusView.getText().toString());
        update.findViewById(R.id.btn_update_now).performClick();
        // The download writes a file; then an install intent of package-archive type is started.
        waitUntil(() -> update.updateState.file != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The test expects the downloaded file to be 64 × 1024 = 65536 bytes.
        assertEquals(64 * 1024, update.updateState.file.length());
    }
}
