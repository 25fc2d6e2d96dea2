package io.galvafen.privetix.module;

import com.androidquery.callback.AjaxStatus;
import com.loopj.android.http.RequestParams;

import io.galvafen.library.core.http.HttpFactory;
import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.library.util.gson.GsonUtils;
import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.entity.LinkListInfo;
import io.galvafen.privetix.entity.Search.ResultVideoDetailInfo;
import io.galvafen.privetix.util.PriveTixUtils;

/**
 * The requests of the discover pages, the rankings and the tasks.
 */
public class HttpModule {
    static final String APPS_URL = "http://m.videohub.example/mobile/apps/apps.php";
    public static final String CACHE_PROMINENT_DTO = "Cache_ProminentDTO";

    /**
     * The rankings menu. A successful reply is also kept in the cache under Cache_ProminentDTO,
     * where the screens that open the rankings look first.
     */
    public static void getProminentHttpData(final BaseAjaxCallback<ProminentDTO> callback) {
        get(APPS_URL, params("rank", "menu"), ProminentDTO.class, new BaseAjaxCallback<ProminentDTO>() {
            @Override
            public void onSuccess(ProminentDTO data) {
                if (data.isSuccess()) {
                    PriveTixUtils.putGCache(CACHE_PROMINENT_DTO, GsonUtils.toJson(data));
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(AjaxStatus status) {
                callback.onFailure(status);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /** A page of one ranking, from the address the rankings menu gives; type is its reply class. */
    public static <T> void getRankData(String url, int page, Class<T> type, BaseAjaxCallback<T> callback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        get(url, params, type, callback);
    }

    /** A page of the hot videos. */
    public static void getHotVideoData(int page, BaseAjaxCallback<ResultVideoDetailInfo> callback) {
        RequestParams params = params("discover", "hot");
        params.put("page", String.valueOf(page));
        get(APPS_URL, params, ResultVideoDetailInfo.class, callback);
    }

    /** The portal's entries. */
    public static void getPortalData(BaseAjaxCallback<LinkListInfo> callback) {
        get(APPS_URL, params("discover", "portal"), LinkListInfo.class, callback);
    }

    /** The tasks still running (working) or ended. */
    public static void getTaskData(boolean working, BaseAjaxCallback<LinkListInfo> callback) {
        RequestParams params = params("task", "list");
        params.put("state", working ? "working" : "end");
        get(APPS_URL, params, LinkListInfo.class, callback);
    }

    static RequestParams params(String module, String func) {
        RequestParams params = new RequestParams();
        params.put("module", module);
        params.put("func", func);
        params.put("os", "1");
        return params;
    }

    static <T> void get(String url, RequestParams params, Class<T> type, BaseAjaxCallback callback) {
        HttpFactory.getHttpService().getHttpEngineInstance().get(url, params, new JsonResponseHandler<T>(type, callback));
    }
}
