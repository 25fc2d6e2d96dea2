/*
 * Decides what to do when the user asks for a game APK: launch it if installed, offer to install a
 * finished download, report one in progress, or start a new download through the system
 * DownloadManager. The current state comes from the download id saved in preferences under a
 * package key, or under the URL when the key is empty, and queryDownloadStatus reads it back with
 * the same rule, so writes and reads must agree on that key. New downloads pass through a chain of
 * dialogs: a no-network notice, a no-Wi-Fi confirmation and a 4-second countdown. The buttons of
 * these dialogs are small listener classes that call back into the package-private static methods
 * here. downloadOrWaitWifi is where these paths meet before anything is enqueued.
 */
package com.privetix.zhw.submodules.download.apk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.uikit.BaselineShiftSpan;
import com.privetix.zhw.uikit.SimpleDialog;
import com.privetix.zhw.util.DialogHelper;
import com.privetix.zhw.util.NetworkUtils;
import com.welretra.kit.util.PreferenceUtils;
import com.welretra.kit.util.AppUtil;
import com.welretra.kit.util.NetworkUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * 游戏 APK 的下载、安装与启动。
 */
public class ApkDownloader {
    public final static Uri downloadsUri = Uri.parse("content://downloads");
    /**
     * Shared message shower, fetched once from the dependency component when the class loads; the
     * offline, downloading and download-started notices all go through it.
     */
    static com.welretra.kit.ui.dialog.DialogHelper messageDisplayer=AppComponents.getComponent().dialogHelper();

    /**
     * 开始下载游戏
     */
    public static void downloadGame(Activity activity, GameEntity game) {
        // A game with no Android link is treated as offline: the user gets a message and nothing
        // is downloaded.
        if (TextUtils.isEmpty(game.getLinkAndroid())) {
            messageDisplayer.show(activity, activity.getString(R.string.make_money_game_offline));
            return;
        }
        String linkUrl;
        if (game.getLinkAndroid().indexOf("?") > 0) {
            linkUrl = game.getLinkAndroid() + "&action=appDown&appId=" + game.getAppId() + "&deviceId=" + SimUtil.getDeviceId(activity) + "&os=android";
        } else {
            linkUrl = game.getLinkAndroid() + "?action=appDown&appId=" + game.getAppId() + "&deviceId=" + SimUtil.getDeviceId(activity) + "&os=android";
        }

        // showDialog is false and the action code is 2, so this always reaches checkAndDownload
        // through the short overload. That overload sets isUseAppNameDownload, isNotifyUser and
        // isForceDownloadApk to true and isSilent to false.
        handleDownloadAction(activity, false, game.getAppName(), null, game.getAppId(), 0, game.getPackName(), linkUrl, 2, null,null,null);
    }

    public static void handleDownloadAction(final Activity activity, boolean showDialog, final String appName, String appRequirs, String appId, int type, String packname, String url, int i, String keyName, String version, String packageUrl) {
        // Defaults for callers that do not pick the dialog flags: show the file name in messages,
        // ask before launching, check the network before downloading, and resolve the real address
        // first, because isForceDownloadApk becomes requestToWait further down.
        handleDownloadAction(activity, showDialog, appName, appRequirs, appId, type, packname, url, i, keyName, true, false, true, true, version, packageUrl);
    }

    public static void handleDownloadAction(final Activity activity, boolean showDialog, final String appName, String appRequirs, String appId, int type, String packname, String url, int i, String keyName, boolean isUseAppNameDownload, boolean isSilent, boolean isNotifyUser, boolean isForceDownloadApk, String version, String packageUrl) {
        // Nothing happens when the caller is already showing a dialog or has no URL.
        if (showDialog || TextUtils.isEmpty(url))
            return;

        // 1：已安装则打开；2：下载或安装
        switch (i) {
            // Action 1 only opens an already installed app; when the app is missing, ignoreInstall
            // does nothing.
            case 1:
                if (isAppInstalled(activity, packname)) {
                    launchPackage(activity, packname);
                } else {
                    ignoreInstall(activity, url);
                }
                break;
            case 2:
                // Arguments are reordered for checkAndDownload. Its appName and appId slots both
                // get the package name, appRequirs gets appId, packname gets the download URL, and
                // url gets the file name appName + ".apk".
                checkAndDownload(activity, packname, appId, packname, url, appName + ".apk", isUseAppNameDownload, isSilent, isNotifyUser, isForceDownloadApk, version, packageUrl);
                break;
            // Any other action code is ignored.
            default:
                break;
        }
    }

    // 未安装时不做处理
    private static void ignoreInstall(final Context ctx, String url) {
    }

    /**
     * Tests the outcomes in order: installed app, finished download, running download, then
     * anything but pending. Each branch queries the DownloadManager again, so the status can
     * change between tests. A pending download matches none of the branches and gets no action.
     * queryDownloadStatus returns -1 when no row is found, which lands in the last branch and
     * starts a fresh download.
     */
    public static void checkAndDownload(Activity activity, String appName, String appRequirs, String appId, String packname, String url, boolean isUseAppNameDownload, boolean isSilent, boolean isNotifyUser, boolean isForceDownloadApk, String version, String packageUrl) {
        // Below Android 2.3 there is no DownloadManager, so the packname argument is handed to
        // openUrl instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            String appNewName = packname;
            openUrl(activity, appNewName);
        } else {
            // 如果要判断的apk已经安装，则直接打开或询问是否打开
            if (ApkDownloader.isAppInstalled(activity, appId)) {
                // With isSilent the app is launched at once. Otherwise the user is asked first,
                // and url, which is the file name when called from handleDownloadAction, is shown
                // in the prompt if isUseAppNameDownload is set.
                if (isSilent) {
                    launchPackage(activity, appId);
                } else {
                    showStartGameDialog(activity, appId, url, isUseAppNameDownload);
                }
            } else if (queryDownloadStatus(activity, appName, packname) == DownloadManager.STATUS_SUCCESSFUL) {
                // A successful record counts only if the file named url is still in the Downloads
                // directory; if it has been removed, the APK is downloaded again.
                if (ApkDownloader.fileExists(url)) {
                    // The prompt's install button opens Downloads/url, and its other button
                    // downloads again with the same arguments.
                    showDownloadPrompt(activity, appName, packname, url, isUseAppNameDownload, isForceDownloadApk, appRequirs, appId, version, packageUrl);
                } else if (isNotifyUser) {
                    checkNetworkAndDownload(activity, appName, packname,
                            url, isForceDownloadApk, appRequirs, appId, version, packageUrl);
                } else {
                    downloadOrWaitWifi(activity,
                            appName, packname, url, isForceDownloadApk, appRequirs, appId, version, packageUrl);
                }
                // 如果正在下载这个apk，则提示正在下载
            } else if (queryDownloadStatus(activity, appName, packname) == DownloadManager.STATUS_RUNNING) {
                // The running-download message adds the bracketed display name of url only when
                // file names are to be shown.
                if (isUseAppNameDownload) {
                    messageDisplayer.show(activity, activity.getString(R.string.advertisement_apk_downloading) + toDisplayName(url));
                } else {
                    messageDisplayer.show(activity, activity.getString(R.string.advertisement_apk_downloading));
                }
            } else if (queryDownloadStatus(activity, appName, packname) != DownloadManager.STATUS_PENDING) {
                // Paused, failed and not-found (-1) states all start a new download here; only a
                // pending one is left alone.
                if (isNotifyUser) {
                    checkNetworkAndDownload(activity, appName, packname,
                            url, isForceDownloadApk, appRequirs, appId, version, packageUrl);
                } else {
                    downloadOrWaitWifi(activity,
                            appName, packname, url, isForceDownloadApk, appRequirs, appId, version, packageUrl);
                }
            }
        }
    }

    // 已安装则打开，否则直接下载或者安装
    public static void installOrDownload(Activity activity, String appId, String packname, String url, String fileName, int rewardCoins) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            // 2.3 以下没有 DownloadManager，交给浏览器打开下载地址
            ApkDownloader.openUrl(activity, url);
        } else {
            // Status is looked up by packname, falling back to url when packname is empty. The
            // downloads below pass packname as downloadOrWaitWifi's key, so they are recorded
            // under the same key and later calls find them.
            if (ApkDownloader.isAppInstalled(activity, packname)) {
                ApkDownloader.launchPackage(activity, packname);
            } else if (queryDownloadStatus(activity, packname, url) == DownloadManager.STATUS_SUCCESSFUL) {
                // A finished download whose file is still present goes straight to the system
                // installer, without a prompt.
                if (ApkDownloader.fileExists(fileName)) {
                    ApkDownloader.openApkInstaller(activity, Uri.fromFile(getDownloadFile(url, fileName)));
                } else {
                    // The reward dialog is shown next to the download. requestToWait is true here,
                    // so the real address is resolved asynchronously before anything is enqueued.
                    showInstallRewardDialog(activity, rewardCoins, fileName);
                    ApkDownloader.downloadOrWaitWifi(activity,
                            packname, url, fileName, true, appId, packname, null, null);
                }
            } else if (queryDownloadStatus(activity, packname, url) == DownloadManager.STATUS_RUNNING) {
                // Only the file name's display form is appended, for example 《Game》 for Game.apk.
                messageDisplayer.show(activity, activity.getString(R.string.advertisement_apk_downloading) + toDisplayName(fileName));
            } else if (queryDownloadStatus(activity, packname, url) != DownloadManager.STATUS_PENDING) {
                showInstallRewardDialog(activity, rewardCoins, fileName);
                ApkDownloader.downloadOrWaitWifi(activity,
                        packname, url, fileName, true, appId, packname, null, null);
            }
        }
    }

    /**
     * When offline, the no-network dialog is shown. On Wi-Fi the download waits behind the
     * countdown dialog. On any other connection the user must first confirm in the no-Wi-Fi
     * dialog.
     */
    private static void checkNetworkAndDownload(final Activity activity,
                                                final String key, final String url,
                                                final String fileName, final boolean requestToWait, final String appRequirs, final String appId,
                                                final String version, final String packageUrl) {
        if (!NetworkUtil.isConnected(activity)) {
            DialogHelper.showNoNetworkDialog(activity);
        } else if (NetworkUtil.isWifi(activity)) {
            downloadWithCountdown(activity, key, url, fileName,
                    requestToWait, appRequirs, appId, version, packageUrl);
        } else {
            showNoWifiDialog(activity, key, url,
                    fileName, requestToWait, appRequirs, appId, version, packageUrl);
        }
    }

    private static void showNoWifiDialog(Activity activity,
                                         String key, String url, String fileName,
                                         boolean requestToWait, String appRequirs, String appId,
                                         String version, String packageUrl) {
        // The confirm button carries every download argument in a NoWifiDownloadClickListener; the
        // cancel button only dismisses.
        DialogHelper.showConfirmDialog(activity,
                activity.getString(R.string.download_no_wifi),
                "",
                "马上下载",
                NoWifiDownloadClickListener.create(activity, key, url,
                        fileName, requestToWait, appRequirs, appId, version, packageUrl), "取消",
                DismissListener.getInstance());
    }

    static void downloadFromNoWifiDialog(Activity activity,
                                         String key, String url, String fileName, boolean requestToWait, String appRequirs, String appId, String version, String packageUrl, DialogInterface dialog, int which) {
        // Starts the download, then closes the no-Wi-Fi dialog that was clicked.
        downloadOrWaitWifi(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
        dialog.dismiss();
    }

    /**
     * 显示倒计时对话框，倒计时结束或点击确认后开始下载
     */
    public static void downloadWithCountdown(Activity activity,
                                             String key, String url, String fileName,
                                             boolean requestToWait, String appRequirs, String appId,
                                             String version, String packageUrl) {
        // The download is wrapped in a DownloadRunnable so the same action can run from the
        // confirm button or when the timer ends.
        showCountdownDownload(activity, fileName, DownloadRunnable.create(
                activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl));
    }

    static void downloadDirect(final Activity mActivity, String key, String url, String fileName, boolean requestToWait, String appRequirs, String appId, String version,
                               String packageUrl) {
        // Entry point for DownloadRunnable. It adds nothing to downloadOrWaitWifi, but lets the
        // runnable reach that private method.
        downloadOrWaitWifi(mActivity, key, url, fileName,
                requestToWait, appRequirs, appId, version, packageUrl);
    }

    /**
     * Each shown countdown by its dialog. The buttons cancel the timer of their own dialog.
     */
    private static final Map<Object, CountDownTimer> countdowns = new HashMap<Object, CountDownTimer>();

    /**
     * 显示一个4秒倒计时消息框
     *
     * @param fileName 倒计时文字里显示的文件名
     * @param action   倒计时执行完毕或点击确认后的操作
     */
    public static void showCountdownDownload(final Activity activity, final String fileName, final Runnable action) {
        // The title starts as a single space and is filled in by the timer's ticks. The confirm
        // button runs action early; the cancel button stops the timer.
        SimpleDialog dialog = DialogHelper.showConfirmDialog(activity, " ", "",
                "马上下载", RunnableClickListener.create(action), "取消", CancelCountdownListener.getInstance());

        // Ticks every 1000 ms for 4000 ms; onFinish dismisses the dialog and runs action.
        CountDownTimer countdown = new AutoDownloadTimer(4000L, 1000L, activity, fileName, dialog, action);
        // AutoDownloadTimer.onFinish and plain dismissals leave their map entries behind, so
        // entries whose dialog is no longer showing are dropped before the new one is added.
        // Removing through the iterator avoids a ConcurrentModificationException.
        for (Iterator<Object> it = countdowns.keySet().iterator(); it.hasNext(); ) {
            Object shown = it.next();
            if (shown instanceof Dialog && !((Dialog) shown).isShowing()) {
                it.remove();
            }
        }
        countdowns.put(dialog, countdown);
        countdown.start();
    }

    static void onCountdownConfirm(Runnable action, DialogInterface dialogInterface, int i) {
        // The timer is cancelled before action runs; otherwise onFinish would later start the same
        // download a second time. If no entry is found, the cancel is skipped.
        CountDownTimer timer = countdowns.remove(dialogInterface);
        if (timer != null) {
            timer.cancel();
        }
        if (action != null) {
            action.run();
        }
        dialogInterface.dismiss();
    }

    static void cancelCountdown(DialogInterface dialogInterface, int i) {
        // Stopping the timer is what prevents the download; dismissing alone would still let
        // onFinish run the action.
        CountDownTimer timer = countdowns.remove(dialogInterface);
        if (timer != null) {
            timer.cancel();
        }
        dialogInterface.dismiss();
    }

    /**
     * For fileName abc.apk and 3000 ms this builds "3 秒后将为你下载 abc". The digits at [0,1) are
     * enlarged 1.2x, shifted and orange, the fixed phrase at [2,9) is grey, and the name from
     * index 10 is orange. Spans are located by the first space and the first 载, so fileName must
     * not be null. Integer division floors, so 2999 ms shows 2.
     */
    public static SpannableString buildCountdownText(Context activity, String fileName, long millisUntilFinished) {
        // Everything from the first dot of fileName onward is left out of the shown name.
        String title = String.valueOf(millisUntilFinished / 1000L) + " 秒后将为你下载 " + (fileName.indexOf(".") != -1 ? fileName.substring(0, fileName.indexOf(".")) : fileName);
        SpannableString spannableStr = new SpannableString(title);
        spannableStr.setSpan(new RelativeSizeSpan(1.2f), 0, title.indexOf(" "),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new BaselineShiftSpan(-0.1), 0, title.indexOf(" "),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(0xFFFEA700), 0, title.indexOf(" "),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(0xFF474747), title.indexOf(" ") + 1,
                title.indexOf("载") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(0xFFFEA700), title.indexOf("载") + 2,
                title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStr;
    }

    /**
     * With boolValue, the title is the start-game hint followed by the bracketed name of
     * appRequirs. It is grey up to and including the first 装 and orange after it; if the hint has
     * no 装, indexOf gives -1 and the whole title is orange. Without boolValue, the short hint is
     * fully orange. The positive button launches the package named appName.
     */
    public static void showStartGameDialog(Activity mActivity, final String appName, String appRequirs,
                                           boolean boolValue) {
        SpannableString spannableStr;
        if (boolValue) {
            String title = mActivity.getString(R.string.advertisement_dialog_start_game_hint)
                    + toDisplayName(appRequirs);
            spannableStr = new SpannableString(title);
            spannableStr.setSpan(new ForegroundColorSpan(0xFF474747), 0, title.indexOf("装") + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(0xFFFEA700), title.indexOf("装") + 1, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String title = mActivity.getString(R.string.advertisement_dialog_start_game_hint_without_filename);
            spannableStr = new SpannableString(title);
            spannableStr.setSpan(new ForegroundColorSpan(0xFFFEA700), 0, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        String positiveBtnTitle = mActivity.getString(R.string.advertisement_dialog_start_game_yes_btn);
        String negativeBtnTitle = mActivity.getString(R.string.advertisement_dialog_start_game_no_btn);
        DialogHelper.showConfirmDialog(mActivity, spannableStr, "", positiveBtnTitle, LaunchGameClickListener.create(mActivity, appName), negativeBtnTitle, CloseDialogListener.getInstance());
    }

    /**
     * Launches first, then dismisses the clicked dialog.
     */
    static void launchGameAndDismiss(Activity activity, String appName, DialogInterface dialog, int which) {
        launchPackage(activity, appName);
        dialog.dismiss();
    }

    static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Starts the activity that the package manager reports as the launch entry for package
     * appName.
     */
    public static void launchPackage(Context mActivity,
                                     String appName) {
        Intent intent = mActivity.getPackageManager()
                .getLaunchIntentForPackage(appName);
        mActivity.startActivity(intent);
    }

    /**
     * Used when there is no DownloadManager or enqueueing fails: url is handed to whatever app
     * handles VIEW, and if none exists the exception is only printed.
     */
    private static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to install an APK that is already downloaded. With withFileName, the title is the
     * hint plus the bracketed fileName, grey through the first 载 and orange after it; otherwise
     * the short hint is all grey. The positive button installs Downloads/fileName, and the
     * negative button downloads again with the same arguments.
     */
    private static void showDownloadPrompt(final Activity mActivity,
                                           final String key, final String url, final String fileName,
                                           boolean withFileName, boolean requestToWait, String appRequirs, String appId, String version, String packageUrl) {
        SpannableString spannableStr;
        if (withFileName) {
            String title = mActivity.getString(R.string.advertisement_dialog_hint)
                    + toDisplayName(fileName);
            spannableStr = new SpannableString(title);
            spannableStr.setSpan(new ForegroundColorSpan(0xFF474747), 0, title.indexOf("载") + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(0xFFFEA700), title.indexOf("载") + 1, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String title = mActivity.getString(R.string.advertisement_dialog_hint_without_filename);
            spannableStr = new SpannableString(title);
            spannableStr.setSpan(new ForegroundColorSpan(0xFF474747), 0, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        String positiveBtnTitle = mActivity.getString(R.string.advertisement_dialog_btn_yes);
        String negativeBtnTitle = mActivity.getString(R.string.advertisement_dialog_btn_no);

        DialogHelper.showConfirmDialog(
                mActivity,
                spannableStr,
                "",
                positiveBtnTitle,
                InstallApkClickListener.create(mActivity, url, fileName),
                negativeBtnTitle,
                DownloadAgainClickListener.create(mActivity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl));
    }

    /**
     * Opens the file at the public Downloads path for fileName; url does not change that path.
     */
    static void installAndDismiss(Activity activity, String url, String fileName, DialogInterface dialog, int which) {
        openApkInstaller(activity, Uri.fromFile(getDownloadFile(url, fileName)));
        dialog.dismiss();
    }

    static void downloadAndDismiss(Activity activity,
                                   String key, String url, String fileName, boolean requestToWait, String appRequirs, String appId, String version, String packageUrl, DialogInterface dialog, int which) {
        // Download path used by the install prompt's second button. deleteExistingFile runs on
        // both branches of downloadOrWaitWifi before enqueueing, so the existing APK is replaced.
        downloadOrWaitWifi(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
        dialog.dismiss();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Enqueues right away when requestToWait is false. Otherwise NetworkUtils resolves url first,
     * and DownloadCallback finishes the same steps with the resolved address. In both cases the
     * returned id is stored under key, or under url when key is empty, which is the key
     * queryDownloadStatus reads.
     */
    private static void downloadOrWaitWifi(Activity mActivity,
                                           String key, String url, String fileName, boolean requestToWait, String appRequirs, String appId, String version,
                                           String packageUrl) {
        if (!requestToWait) {
            // Removing the previous file keeps fileExists and getDownloadFile pointing at the new
            // download, not at a stale APK.
            deleteExistingFile(url, fileName);
            long downloadId = enqueueDownload(mActivity, key,
                    url, fileName, appRequirs, appId, version, packageUrl);
            // -1 means nothing was enqueued, either because url was empty or because something
            // threw. No id is stored then, and later status queries keep seeing the old record or
            // -1.
            if (downloadId != -1) {
                PreferenceUtils.put(mActivity, APK_DOWNLOAD_IDS,
                        TextUtils.isEmpty(key) ? url : key, downloadId);
            }
        } else {
            // 先解析出真实下载地址，再开始下载
            NetworkUtils.resolveAsync(mActivity, url, DownloadCallback.create(url, fileName, mActivity, key, appRequirs, appId, version, packageUrl));
        }
    }

    /**
     * Continuation once the address is resolved. The file is enqueued from currentAddress, but the
     * old file path and the fallback preference key still come from the original url, so status
     * lookups keyed by url keep matching.
     */
    static void downloadFileAndRecord(String url, String fileName, Activity mActivity, String key, String appRequirs, String appId, String version, String packageUrl, String currentAddress) {
        deleteExistingFile(url, fileName);
        long downloadId = enqueueDownload(mActivity, key,
                currentAddress, fileName, appRequirs, appId, version, packageUrl);
        if (downloadId != -1) {
            PreferenceUtils.put(mActivity, APK_DOWNLOAD_IDS,
                    TextUtils.isEmpty(key) ? url : key, downloadId);
        }
    }

    private static void deleteExistingFile(String url, String fileName) {
        final File destFile = getDownloadFile(url, fileName);
        if (destFile.exists()) {
            destFile.delete();
        }
    }

    private static boolean fileExists(String fileName) {
        // True only if Downloads/fileName is a regular file; getDownloadDir also creates the
        // directory when it is missing.
        return new File(getDownloadDir(), fileName).isFile();
    }

    public static boolean isAppInstalled(Context activity, String param1) {
        return AppUtil.isInstalled(activity, param1);
    }

    /**
     * Returns the DownloadManager id. It returns -1 when url is null or empty, in which case
     * nothing else happens, or when any step throws, in which case url is opened with openUrl
     * instead.
     */
    private static long enqueueDownload(Context context, String key, String url, String fileName, String appRequirs, String appId, String version, String packageUrl) {
        try {
            long result = -1L;
            if (url != null && !"".equals(url)) {
                DownloadManager downloadManager = (DownloadManager) context
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(url);
                ensureDownloadDir();
                DownloadManager.Request request = new DownloadManager.Request(uri);

                // 漫游时不允许下载
                request.setAllowedOverRoaming(false);

                // The download is listed in the system Downloads UI, saved as Downloads/fileName,
                // and tagged with the APK MIME type.
                request.setVisibleInDownloadsUi(true);

                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, fileName);

                request.setMimeType("application/vnd.android.package-archive");
                result = downloadManager.enqueue(request);
                // appId is saved under the download URL in the pkgname_pref preferences.
                PreferenceUtils.put(context, "pkgname_pref", url, appId);
                // The shown name drops everything from the first dot and keeps at most 8
                // characters, so GreatAdventure.apk becomes GreatAdv.
                String prettyFilename = fileName.contains(".") ? fileName.substring(0, fileName.indexOf(".")) : fileName;
                prettyFilename = prettyFilename.length() > 8 ? prettyFilename.substring(0, 8) : prettyFilename;
                String toastMsg = context.getString(R.string.advertisement_apk_start_download) + " " + prettyFilename;
                messageDisplayer.show(context, toastMsg);
                // The record is saved with the shortened name, not the full fileName.
                DownloadRecordHelper.saveDownloadRecord(context, result, appRequirs, prettyFilename, appId);
            }
            return result;
        } catch (Exception e) {
            // Any failure, including a bad URI or no DownloadManager, falls back to opening url
            // through a VIEW intent.
            openUrl(context, url);

            e.printStackTrace();
            LogUtil.info("ApkManager", "ApkManager.startDownload() Exception e");
        }
        return -1;
    }

    /**
     * 把名称转成《名称》的显示形式，名称为空时返回随机 UUID
     */
    private static String toDisplayName(String result) {
        // Examples: Game(v2).apk gives 《Game》, Game.apk gives 《Game》, Game gives 《Game》. A ( takes
        // precedence over a dot, and an empty name gets no brackets.
        if (result == null || result.length() == 0) {
            result = UUID.randomUUID().toString();
        } else if (result.indexOf("(") != -1) {
            result = "《" + result.substring(0, result.indexOf("(")) + "》";
        } else if (result.indexOf(".") != -1) {
            result = "《" + result.substring(0, result.indexOf(".")) + "》";
        } else {
            result = "《" + result + "》";
        }
        return result;
    }

    /**
     * url is not used; the path is always the public Downloads directory plus fileName, the same
     * place enqueueDownload writes to.
     */
    private static File getDownloadFile(String url, String fileName) {
        File dir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, fileName);
    }

    /**
     * Opens apkPath with the APK MIME type; any exception, including having no handler, is printed
     * and ignored.
     */
    private static void openApkInstaller(Context context, Uri apkPath) {
        try {
            Intent openFile = new Intent(Intent.ACTION_VIEW);
            openFile.setDataAndType(apkPath,
                    "application/vnd.android.package-archive");
            context.startActivity(openFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored id for kwParam, or for defValue when kwParam is empty, and returns that
     * download's DownloadManager status. It returns -1 when no matching row exists or anything
     * throws, and the cursor is closed in every case.
     */
    @SuppressLint("NewApi")
    private static int queryDownloadStatus(Context context, String kwParam, String defValue) {
        Cursor cursor = null;
        try {
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = PreferenceUtils.get(context, APK_DOWNLOAD_IDS,
                    TextUtils.isEmpty(kwParam) ? defValue
                            : kwParam,
                    -1L);
            DownloadManager.Query query = new DownloadManager.Query()
                    .setFilterById(downloadId);

            cursor = downloadManager.query(query);
            // The result of moveToFirst is not used; getCount decides whether the first row is
            // read.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                int status = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                return status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    public static File getDownloadDir() {
        File dir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Created on demand, so DownloadManager and fileExists have a directory to use.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void ensureDownloadDir() {
        // Kept for its side effect of creating the Downloads directory.
        getDownloadDir();
    }

    /**
     * Preference name shared by the writes in downloadOrWaitWifi and downloadFileAndRecord and by
     * the read in queryDownloadStatus.
     */
    private static final String APK_DOWNLOAD_IDS = "APK_DOWNLOAD_IDS";

    /**
     * 显示开始下载的对话框，提示安装并完成任务可获得的金币
     */
    private static void showInstallRewardDialog(Context ctx, int rewardCoins, final String fileName) {
        // Plain untitled Dialog built from the simple dialog layout. The callers start the
        // download right after showing it.
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        View contentView = View.inflate(ctx,
                R.layout.zhw_view_simple_dialog, null);
        dialog.setContentView(contentView);
        String moneyStr = "" + rewardCoins;
        SpannableString spannableStr = new SpannableString(
                "安装并完成游戏任务，将获得" + moneyStr + "金币");
        spannableStr.setSpan(new ForegroundColorSpan(0xFFFFB201),
                "安装并完成游戏任务，将获得".length(), "安装并完成游戏任务，将获得".length() + moneyStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) contentView.findViewById(R.id.simple_dialog_title)).setText("开始下载 " + fileName);
        ((TextView) contentView.findViewById(R.id.simple_dialog_tv_content)).setText(spannableStr);
        View btn__ensure = contentView.findViewById(R.id.simple_dialog_ensure);
        // The ensure and cancel buttons each get their own listener, which holds this dialog.
        btn__ensure.setOnClickListener(new DialogActionListener(dialog, ctx));
        View btn__cancel = contentView.findViewById(R.id.simple_dialog_cancel);
        btn__cancel.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

}
