package io.galvafen.privetix.module;

import com.loopj.android.http.RequestParams;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.privetix.entity.BaseEntity;
import io.galvafen.privetix.entity.Search.ResultUserDetailInfo;
import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.entity.Search.SearchHotKeyInfo;
import io.galvafen.privetix.entity.Search.SearchResultGameInfo;
import io.galvafen.privetix.entity.Search.SearchResultInfo;

/**
 * The search requests.
 */
public class SearchModule {
    static final String SEARCH_URL = "http://so.videohub.example/mobile/apps/apps.php";

    /** The first page of everything matching the key. */
    public static void getSearchResult(String key, BaseAjaxCallback<SearchResultInfo> callback) {
        RequestParams params = params("index");
        params.put("key", key);
        get(params, SearchResultInfo.class, callback);
    }

    /**
     * A page of one kind of result: type video, appVideo (videos of games) or user. The callback
     * gets a ResultUserDetailInfo for users, else a ResultVideoDetailInfo.
     */
    public static void getResultDetail(String type, String key, String page, BaseAjaxCallback callback) {
        RequestParams params = params("detail");
        params.put("type", type);
        params.put("key", key);
        params.put("page", page);
        Class<? extends BaseEntity> replyType = "user".equals(type) ? ResultUserDetailInfo.class : ResultVideoDetailInfo.class;
        get(params, replyType, callback);
    }

    /** The keys people search for most. */
    public static void getHotKeys(BaseAjaxCallback<SearchHotKeyInfo> callback) {
        get(params("hotKeys"), SearchHotKeyInfo.class, callback);
    }

    /** A page of all the mobile games matching the name. */
    public static void getAllGames(String name, int page, BaseAjaxCallback<SearchResultGameInfo> callback) {
        RequestParams params = params("games");
        params.put("key", name);
        params.put("page", String.valueOf(page));
        get(params, SearchResultGameInfo.class, callback);
    }

    private static RequestParams params(String func) {
        return HttpModule.params("search", func);
    }

    private static <T> void get(RequestParams params, Class<T> type, BaseAjaxCallback callback) {
        HttpModule.get(SEARCH_URL, params, type, callback);
    }
}
