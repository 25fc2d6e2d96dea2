/*
 * Tests the recorder module's three screens: recording with its stop and leave dialogs, sharing,
 * and video transit. The share screen is started by the "shareapp" ordered broadcast, and the
 * transit screen by the SDK's video-start listener. Before each test the splash screen is built
 * and destroyed, so the app's services start and no screen stays in the foreground. The click
 * helper follows each dialog click with a wait, so work the click posts can land before the caller
 * asserts.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.VideoInfo;
import com.privetix.paidashisdk.PaidashiSdk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

/** The recorder screen, the recorder's share dialog and its video transit screen. */
public class PaidashiTest extends AppTest {

    /**
     * Set in startApp and used by every test for preferences, broadcasts, the package manager and
     * started intents.
     */
    Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // The splash starts the services, among them the recorder module; then the app goes to
        // the background (its screens no longer take the share broadcast).
        ActivityController<PrivetixSplashActivity> splash = Robolectric.buildActivity(PrivetixSplashActivity.class).setup();
        // A condition that holds at once gives the started services one wait pass before the
        // splash is destroyed.
        waitUntil(() -> true);
        splash.pause().stop().destroy();
    }

    /**
     * Clicks a view in a dialog, then passes waitUntil a condition that is already true, so a
     * single wait pass runs before the caller's next assertion.
     */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void recorderScreenRecordsSavesOnStopAndAsksBeforeLeaving() {
        ActivityController<PaidashiActivity> controller = Robolectric.buildActivity(PaidashiActivity.class).setup();
        PaidashiActivity recorder = controller.get();
        // Loading is over once the content view is visible, and the loading view must be gone by
        // then.
        waitUntil(() -> recorder.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recorder.loadingView.getVisibility());
        // Without the window permission the recorder's record page opened, which records.
        TextView state = (TextView) recorder.findViewById(R.id.paidashi_state);
        assertEquals("正在录制", state.getText().toString());
        assertTrue(PaidashiSdk.isRecording());

        recorder.findViewById(R.id.paidashi_stop).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        assertEquals("继续录制", ((TextView) stop.findViewById(R.id.action_dialog_confirm)).getText().toString());
        // On this dialog the confirm button continues recording, so the SDK is still recording
        // after the dialog closes.
        click(stop, R.id.action_dialog_confirm);
        assertFalse(stop.isShowing());
        assertTrue("going on keeps recording", PaidashiSdk.isRecording());

        recorder.findViewById(R.id.paidashi_stop).performClick();
        // Cancel stops and saves: the saving toast shows at once, and the "works" count in the
        // "paidashisdk" preferences later reaches 1.
        click(ShadowDialog.getLatestDialog(), R.id.action_dialog_cancel);
        assertEquals("保存视频中...", ShadowToast.getTextOfLatestToast());
        // Saved: the record page opens again for the next recording.
        waitUntil(() -> app.getSharedPreferences("paidashisdk", 0).getInt("works", 0) == 1);
        waitUntil(PaidashiSdk::isRecording);

        // Back does not finish the screen by itself; it opens a dialog, and only that dialog's
        // confirm finishes it.
        recorder.onBackPressed();
        assertFalse(recorder.isFinishing());
        click(ShadowDialog.getLatestDialog(), R.id.action_dialog_confirm);
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void shareDialogSharesTheAppToAnInstalledPlatformOnly() {
        // The ordered broadcast is sent with no receiver permission; the app, backgrounded in
        // startApp, answers by starting the share screen with shareType 2.
        app.sendOrderedBroadcast(new Intent("com.privetix.android.action.shareapp"), null);
        waitUntil(() -> true);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(PaidashiShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(2, share.getIntExtra("shareType", 0));

        PaidashiShareActivity activity = Robolectric.buildActivity(PaidashiShareActivity.class, share).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The target package is not installed, so the click only toasts and the dialog stays
        // showing.
        click(dialog, R.id.share_qq);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Installing a PackageInfo carrying just that package name into the shadow package manager
        // makes the same click send instead.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        click(dialog, R.id.share_qq);
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", send.getPackage());
        assertEquals("QQ", send.getStringExtra("platform"));
        // The sent text begins with the app's name resource.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.app_name)));
        assertFalse(dialog.isShowing());
        assertTrue("the screen ends with its dialog", activity.isFinishing());
    }

    @Test
    public void transitScreenOpensTheVideoOrTheNotPublicScreen() {
        // Calling the SDK's listener directly starts an implicit intent; resolving it shows the
        // manifest routes the action to the transit screen.
        PaidashiSdk.videoPlayListener.onVideoStart("5001");
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals("com.privetix.android.intent.action.PAIDASHI_VIDEOSTART", start.getAction());
        assertEquals(PaidashiVideoTransitActivity.class.getName(),
                app.getPackageManager().resolveActivity(start, 0).activityInfo.name);

        PaidashiVideoTransitActivity transit = Robolectric.buildActivity(PaidashiVideoTransitActivity.class, start).setup().get();
        // The transit screen finishes itself after starting a screen whose VideoInfo extra carries
        // id 5001.
        waitUntil(transit::isFinishing);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("5001", ((VideoInfo) detail.getParcelableExtra("VideoInfo")).id);

        // For id "99" the same path ends on VideoNotPublicActivity instead.
        PaidashiSdk.videoPlayListener.onVideoStart("99");
        PaidashiVideoTransitActivity none = Robolectric.buildActivity(PaidashiVideoTransitActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(none::isFinishing);
        assertEquals(VideoNotPublicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
