/*
 * Builds the request URLs for the app's feed, portal, gene, subscription, collection and account
 * endpoints and sends each through the AsyncHttpClient shared with PrivetixHttp. Each request is
 * paired with a response handler that turns the reply into calls on one of the nested callback
 * classes. Every method is static and returns once the request is queued; results arrive later
 * through onStart, onFinish, onError and a result-specific hook. Several feed calls choose between
 * two server modules according to AppMode, and the refresh calls can add a force flag. reportVideo
 * with a count below 1 and getNewGeneGames with a zero timestamp return early and fire no
 * callback.
 */
package com.privetix.android.http;

import android.content.Context;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicComprehensivePortal;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.entity.DynamicIdol;
import com.privetix.android.entity.DynamicIdolPortal;
import com.privetix.android.entity.DynamicNotification;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.Logger2;
import com.privetix.aprsdk.ApMobileSDK;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PrivetixApi {

    /**
     * Shared with PrivetixHttp, so a cookie store, user agent or timeout set there applies to
     * every request built here.
     */
    static AsyncHttpClient client = PrivetixHttp.getAsyncClient();

    /**
     * Passes the event name to clickEvent on the instance that newInstance returns.
     */
    static void reportClickEvent(String name) {
        ApMobileSDK.newInstance().clickEvent(name);
    }

    public static void getVideoStatus(int bid, VideoStatusCallback callback) {
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=gift&func=getVideoStatus&bid=" + bid;
        client.get(url, new VideoStatusHandler(callback));
    }

    public static void getVideoCard(int cardId, VideoCardCallback<VideoInfo> callback) {
        // cardId goes into the path segment of the card URL, ahead of the .html suffix.
        String url = "http://m.videohub.example/api/videoApp_action-getCardById_key-API_KEY_PLACEHOLDER_cid-" + cardId
                + ".html";
        client.get(url, new VideoCardHandler(callback));
    }

    ////////////////////////////////////////////动态页Api////////////////////////////////////////////

    /**
     * 上传机器码
     */
    public static void uploadMachineCode(String bid, String openId) {
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=register&func=bindThird&type=mechineCode&bid="
                + bid + "&openid=" + openId;
        Logger2.log("HttpRequestModule", "上传机器码------>" + url);
        // Takes no callback, so whatever the reply holds is left to MachineCodeHandler.
        client.get(url, new MachineCodeHandler());
    }

    /**
     * 刷新获得综合动态
     */
    public static void refreshComprehensiveDynamics(int bid, long did, ComprehensiveListCallback callback, boolean force) {
        String url;
        // The two branches call different server modules; only the second appends the fixed gameId
        // and shouyouId pair.
        if (AppMode.getInstance().getMode() == AppMode.Mode.PRIVETIX) {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&dyVer=1.1&func=index&type=down&os=1&bid="
                    + bid + "&did=" + did;
        } else {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=dynamicsIndex&dyVer=1.1&type=index&os=1&bid="
                    + bid + "&did=" + did + "&gameId=52483&shouyouId=0";
        }
        // This is applied after the mode branch, so force=1 is sent in either mode.
        if (force) {
            url += "&force=1";
        }
        Logger2.log("HttpRequestModule", "下拉刷新获得综合动态------------>" + url);
        client.get(url, new ComprehensiveRefreshHandler(callback));
    }

    /**
     * 上拉加载更多获得综合动态
     */
    public static void loadMoreComprehensiveDynamics(int bid, int did, ComprehensiveListCallback callback) {
        // Unlike the refresh call, there is no mode branch: this module is used whatever AppMode
        // reports, and did is an int here.
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=index&dyVer=1.1&type=up&os=1&bid="
                + bid + "&did=" + did;
        Logger2.log("HttpRequestModule", "上拉加载更多获得综合动态------->" + url);
        client.get(url, new ComprehensiveLoadMoreHandler(callback));
    }

    /**
     * 刷新获得偶像动态
     */
    public static void refreshIdolDynamics(int bid, long did, IdolListCallback callback, boolean force) {
        String url;
        // Same split as the comprehensive refresh, with func=idols in the first branch and
        // type=idol in the second selecting the idol feed.
        if (AppMode.getInstance().getMode() == AppMode.Mode.PRIVETIX) {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=idols&dyVer=1.1&type=down&os=1&bid="
                    + bid + "&did=" + did;
        } else {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=dynamicsIndex&dyVer=1.1&type=idol&os=1&bid="
                    + bid + "&did=" + did + "&gameId=52483&shouyouId=0";
        }

        if (force) {
            url += "&force=1";
        }
        Logger2.log("HttpRequestModule", "下拉刷新获得偶像动态--------------->" + url);
        client.get(url, new IdolRefreshHandler(callback));
    }

    /**
     * 上拉加载更多获得偶像动态
     */
    public static void loadMoreIdolDynamics(int bid, long did, IdolListCallback callback) {
        String url;
        if (AppMode.getInstance().getMode() == AppMode.Mode.PRIVETIX) {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=idols&dyVer=1.1&type=up&os=1&bid="
                    + bid + "&did=" + did;
        } else {
            // The second branch uses func=dynamics rather than the refresh's dynamicsIndex, still
            // with type=idol.
            url = "http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=dynamics&dyVer=1.1&type=idol&os=1&bid="
                    + bid + "&did=" + did + "&gameId=52483&shouyouId=0";
        }
        Logger2.log("HttpRequestModule", "上拉加载更多获得偶像动态-------->" + url);
        client.get(url, new IdolLoadMoreHandler(callback));
    }

    /**
     * 上报视频
     */
    public static void reportVideo(String cid, int uploadTimes, ReportCallback callback) {
        // A count of zero or less returns at once with no request, so none of onStart, onFinish or
        // onError fires.
        if (uploadTimes <= 0) {
            return;
        }
        String url = "http://m.videohub.example/api/videoApp.php?action=reportVideo&cid=" + cid;
        // uploadTimes and cid go to ReportVideoHandler; only cid appears in the URL.
        client.get(url, new ReportVideoHandler(callback, uploadTimes, cid));
    }

    /**
     * 获取综合传送门数据
     */
    public static void getComprehensiveDoors(int bid, PortalListCallback callback) {
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=door&os=1&bid=" + bid;
        Logger2.log("HttpRequestModule", "获取综合传送门数据-----" + url);
        client.get(url, new ComprehensiveDoorsHandler(callback));
    }

    /**
     * 获取偶像传送门数据
     */
    public static void getIdolDoors(int bid, IdolPortalListCallback callback) {
        String url;
        if (AppMode.getInstance().isPrivetixMode()) {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=idolList&bid=" + bid;
        } else {
            // The second branch asks for page 1 with rows=10, and IdolDoorsHandler compares the
            // reply's total with the same 10.
            url = "http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=idols&rows=10&page=1&bid=" + bid
                    + "&gameId=52483&shouyouId=0";
        }
        Logger2.log("HttpRequestModule", "获取偶像传送门数据-->" + url);
        client.get(url, new IdolDoorsHandler(callback));
    }

    /**
     * 获取动态通知
     */
    public static void getDynamicNotifications(int bid, long indexDid, long idolsDid, NotificationCallback callback) {
        String url;
        if (AppMode.getInstance().isPrivetixMode()) {
            // Both did values go out in one request; the second branch adds gameId but no
            // shouyouId.
            url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=status&os=1&bid=" + bid
                    + "&indexDid=" + indexDid + "&idolsDid=" + idolsDid;
        } else {
            url = "http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=dynamicsNotify&os=1&bid=" + bid
                    + "&indexDid=" + indexDid + "&idolsDid=" + idolsDid + "&gameId=52483";
        }
        Logger2.log("HttpRequestModule", "获取动态通知-->" + url);
        client.get(url, new DynamicNotificationHandler(callback));
    }

    /**
     * 基因页Api
     */
    public static void getGeneTags(String bid, GeneTagListCallback callback) {
        // bid is a String here, while most calls take an int.
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=geneTags&os=1&bid=" + bid;
        client.get(url, new GeneTagsHandler(callback));
    }

    public static void getGeneGames(String bid, int pageIndex, int pageSize, GeneGameListCallback callback) {
        // pageIndex and pageSize pass through unchanged, and no bounds are checked here.
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=geneGameList&page=" + pageIndex
                + "&pageSize=" + pageSize + "&os=1&bid=" + bid;
        client.get(url, new GeneGamesHandler(callback));
    }

    public static void getNewGeneGames(int bidInt, int timeStamp, GeneGameListCallback callback) {
        // A zero timeStamp returns without a request or any callback. Otherwise timeStamp is not
        // sent; it goes with the bid to NewGeneGamesHandler.
        if (timeStamp == 0) {
            return;
        }
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=geneNewGameList&os=1&bid="
                + bidInt;
        Logger2.log("HttpRequestModule", "获取基因页新增游戏--->" + url);
        client.get(url, new NewGeneGamesHandler(callback, timeStamp, bidInt));
    }

    public static void updateGeneTags(int bid, String tagsStr, GeneTagsUpdateCallback callback) {
        // tagsStr is appended as given, with no URL encoding, so the caller must pass text that is
        // already valid in a query string.
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=updateGeneTags&os=1&bid=" + bid
                + "&tags=" + tagsStr;
        client.get(url, new GeneTagsUpdateHandler(callback));
    }

    public static void updateGeneGame(int bid, int action, int gameId, int gameType, GeneGameUpdateCallback callback) {
        // Maps action to the sort value: 1 gives stick, 2 unstick and 3 delete. Any other number
        // keeps the initial stick, so action 7 sends sort=stick.
        String type = "stick";
        if (action == 1) {
            type = "stick";
        } else if (action == 2) {
            type = "unstick";
        } else if (action == 3) {
            type = "delete";
        }
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=updateGeneGame&os=1&bid=" + bid
                + "&sort=" + type + "&gameId=" + gameId + "&gameType=" + gameType;
        client.get(url, new GeneGameUpdateHandler(callback));
    }

    public static void searchGeneGames(String key, int gameType, GeneGameSearchCallback callback) {
        String keyword = "";
        try {
            // URL-encodes the search text as UTF-8, turning "a b" into "a+b" and non-ASCII
            // characters into percent escapes.
            keyword = URLEncoder.encode(key, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=geneGameSearch&os=1&key=" + keyword
                + "&gameType=" + gameType;
        Logger2.log("HttpRequestModule", "searchDynamicGeneGame--------->" + url);
        client.get(url, new GeneGameSearchHandler(callback));
    }

    public static void addGeneGame(int bid, int gameId, int gameType, GeneGameAddCallback callback) {
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=geneGameAdd&os=1&bid=" + bid
                + "&gameType=" + gameType + "&gameId=" + gameId;
        client.get(url, new GeneGameAddHandler(callback));
    }

    ////////////////////////////////////////////其它Api////////////////////////////////////////////

    public static void checkGroupMember(int bid, int gid, GroupMemberCallback callback) {
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=imMy&func=isGroupMember&bid=" + bid
                + "&gid=" + gid;
        // Goes through PrivetixHttp.getByUrl, which uses the same shared async client as the other
        // calls.
        PrivetixHttp.getByUrl(url, new GroupMemberHandler(callback));
    }

    public static void registerAccount(int gender, String account, String password, String nickname, String tag, String game, RegisterCallback callback) {
        // password is always followed by "&nickname=", and the masked log line below relies on
        // that. A password abc shows as "&password=***&nickname=...", because String.replace
        // matches the literal text.
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=register&func=register&encode=1&addGameLog=1&gender="
                + gender + "&account=" + account + "&password=" + password + "&nickname=" + nickname + "&tag=" + tag
                + "&game=" + game;
        // 日志中不输出密码
        Logger2.log("HttpRequestModule", url.replace("&password=" + password + "&", "&password=***&"));
        client.get(url, new RegisterHandler(callback, account));
    }

    public static void addAppGuideLog(int bid, int gender, String tag, String game, AppGuideLogCallback callback) {
        // tag and game go into the query unencoded, so they must already be safe to use in a URL.
        String url = "http://www.videohub.example/mobile/apps/apps.php?module=appGuide&func=addLog&bid=" + bid
                + "&gender=" + gender + "&tag=" + tag + "&game=" + game;
        client.get(url, new AppGuideLogHandler(callback));
    }

    public static void addSubscribe(int bid, String atoken, SubscribeCallback callback) {
        String url = "http://m.videohub.example/app/www/apps/subscribe.php?action=addSubscribe&atoken=" + atoken
                + "&bid=" + bid;
        // Both subscribe calls pass the bid and the full URL to their handlers along with the
        // callback.
        client.get(url, new AddSubscribeHandler(callback, bid, url));
    }

    public static void cancelSubscribe(int bid, String atoken, SubscribeCallback callback) {
        // The cancel endpoint takes the bid under the name rbid.
        String url = "http://m.videohub.example/app/www/apps/subscribe.php?action=cancelSubRemote&atoken=" + atoken
                + "&rbid=" + bid;
        client.get(url, new CancelSubscribeHandler(callback, bid, url));
    }

    public static void checkVideoCollection(String cid, int bid, VideoCollectionCallback callback) {
        // cid is sent under the name assetId.
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=paidan&func=status&assetId=" + cid
                + "&bid=" + bid;
        Logger2.log("HttpRequestModule", "checkVideoCollection--------------->" + url);
        client.get(url, new VideoCollectionStatusHandler(callback));
    }

    public static void updateVideoCollection(String userId, String cid, boolean action, VideoCollectionCallback callback) {
        String url = "http://m.videohub.example/apps/paidan.php";
        RequestParams params = new RequestParams();
        params.put("pid", userId);
        // When action is true the call saves, sending action=saveAsset with the cid under work;
        // when false it removes, sending action=removeWorks with the cid under id.
        params.put("action", action ? "saveAsset" : "removeWorks");
        params.put(action ? "work" : "id", cid);
        Logger2.log("HttpRequestModule", "addVideoCollection--------->" + url + params.toString());
        // This is a GET with RequestParams, so the library appends them to the URL as a query
        // string.
        client.get(url, params, new VideoCollectionUpdateHandler(callback));
    }

    public static final void sendPackages(Context context, String packages, boolean fromDownload, PortalListCallback callback) {
        // Shortcut that sends empty mobile and pc values.
        sendPackagesFull(context, packages, "", "", fromDownload, callback);
    }

    public static final void sendPackagesFull(Context context, String packages, String mobile, String pc, boolean fromDownload, PortalListCallback callback) {
        String url = "http://m.videohub.example/mobile/apps/apps.php?module=dynamics&func=packageCheck";
        RequestParams params = new RequestParams();
        // The bid falls back to "0" when the application's userInfo is null.
        if (PrivetixApplication.userInfo != null) {
            params.add("bid", PrivetixApplication.userInfo.bid);
        } else {
            params.add("bid", "0");
        }
        // from=download is added only when this flag is set; otherwise the parameter is left out
        // altogether.
        if (fromDownload) {
            params.add("from", "download");
        }
        params.add("package", packages);
        params.add("pc", pc);
        params.add("mobile", mobile);
        Logger2.log("HttpRequestModule", "sendPackages--->" + url + params.toString());
        // Unlike the other calls, this one is a POST and passes the context, which lets
        // PrivetixHttp.cancelRequests(context) cancel it.
        client.post(context, url, params, new SendPackagesHandler(callback));
    }

    //////////////////////////////////回调集合////////////////////////////////

    public abstract static class BaseCallback {

        /**
         * Every hook here and in the subclasses is an empty default, so a caller overrides only
         * the events it needs; the abstract classes declare no abstract methods.
         */
        public void onStart() {

        }

        public void onFinish() {

        }

        /**
         * Receives either a fixed short text or a throwable's string form, depending on the
         * handler.
         */
        public void onError(String message) {

        }
    }

    public abstract static class ComprehensiveListCallback extends BaseCallback {

        public void onComprehensives(List<DynamicComprehensive> list) {

        }
    }

    public abstract static class IdolListCallback extends BaseCallback {

        public void onIdols(List<DynamicIdol> list) {

        }
    }

    public abstract static class PortalListCallback extends BaseCallback {
        public void onPortals(List<DynamicComprehensivePortal> list) {

        }
    }

    public abstract static class IdolPortalListCallback extends BaseCallback {

        public void onIdolPortals(List<DynamicIdolPortal> list) {

        }
    }

    public abstract static class NotificationCallback extends BaseCallback {

        public void onNotification(DynamicNotification notification) {

        }
    }

    public abstract static class VideoCollectionCallback extends BaseCallback {

        public void onStatus(boolean collected, String id) {

        }

        public void onDone() {

        }
    }

    public abstract static class ReportCallback extends BaseCallback {
        public void onDone() {

        }
    }

    public abstract static class SubscribeCallback extends BaseCallback {

        public void onDone() {

        }
    }

    public abstract static class GeneTagListCallback extends BaseCallback {
        public void onTags(List<String> tags) {

        }
    }

    public abstract static class GeneGameListCallback extends BaseCallback {

        public void onGeneGames(List<DynamicGeneGame> list) {

        }
    }

    public abstract static class GeneTagsUpdateCallback extends BaseCallback {
        public void onDone() {

        }
    }

    public abstract static class GeneGameUpdateCallback extends BaseCallback {
        public void onDone() {

        }
    }

    public abstract static class GeneGameSearchCallback extends BaseCallback {
        public void onGeneGame(DynamicGeneGame gene) {

        }
    }

    public abstract static class GeneGameAddCallback extends BaseCallback {
        public void onDone() {

        }
    }

    public abstract static class RegisterCallback extends BaseCallback {
        public void onRegistered(String account, String password) {

        }
    }

    public abstract static class AppGuideLogCallback extends BaseCallback {
        public void onDone() {

        }
    }

    public abstract static class GroupMemberCallback extends BaseCallback {

        public void onResult(boolean b) {

        }
    }

    public abstract static class VideoStatusCallback extends BaseCallback {

        public void onEndTime(int endTime) {

        }
    }

    public abstract static class VideoCardCallback<T> extends BaseCallback {

        /**
         * Generic in its payload; getVideoCard binds it to VideoInfo.
         */
        public void onLoaded(T t) {

        }
    }
}
