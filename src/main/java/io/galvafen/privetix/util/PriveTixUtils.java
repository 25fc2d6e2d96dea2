package io.galvafen.privetix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.privetix.android.R;

import io.galvafen.library.util.gson.GsonUtils;
import io.galvafen.privetix.entity.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the search, rankings and discover screens: user flags and name colours, images,
 * the pull-to-refresh states, the global cache and the recent search keys.
 */
public class PriveTixUtils {
    /** Recent search keys kept, newest first. */
    public static final int RECENT_SEARCH_MAX = 10;
    private static final String PREFS_SEARCH = "privetix_search";
    private static final Map<String, String> gCache = new HashMap<String, String>();

    /** Small flag of a user type (list rows); 0 for an unknown type. */
    public static int getFlagSmallRes(int userType) {
        switch (userType) {
            case 0:
                return R.drawable.ic_user_type_0;
            case 1:
                return R.drawable.ic_user_type_1;
            case 2:
                return R.drawable.ic_user_type_2;
            case 3:
                return R.drawable.ic_user_type_3;
            default:
                return 0;
        }
    }

    /** Big flag of a user type (the matched user's panel); 0 when the type has none. */
    public static int getFlagBigRes(int userType) {
        switch (userType) {
            case 1:
                return R.drawable.ic_user_type_11;
            case 2:
                return R.drawable.ic_user_type_22;
            case 3:
                return R.drawable.ic_user_type_33;
            default:
                return 0;
        }
    }

    /** Shows the big flag of the user type, or hides the view when the type has none. */
    public static void setFlagBigRes(ImageView imageView, int userType) {
        showFlag(imageView, getFlagBigRes(userType));
    }

    /** Shows the flag picture, or hides the view when res is 0 (no flag). */
    public static void showFlag(ImageView imageView, int res) {
        if (res == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(res);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /** Colour of a user's name by type, as #RRGGBB. */
    public static String getUserNameColor(int userType) {
        switch (userType) {
            case 1:
                return "#E8443A";
            case 2:
                return "#FEA700";
            case 3:
                return "#2A8FD8";
            default:
                return "#333333";
        }
    }

    /** Works out the user's flag (small or big) and name colour from its type. */
    public static void setUserFlagData(User user, boolean small) {
        int userType = parseType(user.getUserType());
        user.setFlagRes(small ? getFlagSmallRes(userType) : getFlagBigRes(userType));
        user.setNameColor(getUserNameColor(userType));
    }

    private static int parseType(String userType) {
        try {
            return Integer.parseInt(userType.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static DisplayImageOptions getDisplayOptions(int defaultRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /** Loads the image into the view, with the default avatar until then; fadeIn fades it in. */
    public static void displayImage(String url, ImageView imageView, boolean fadeIn) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cloneFrom(getDisplayOptions(R.drawable.global_avatar_default));
        if (fadeIn) {
            builder.displayer(new FadeInBitmapDisplayer(300));
        }
        loader(imageView).displayImage(url, imageView, builder.build());
    }

    /** Loads a picture (video, game) into the view, with a grey box until then. */
    public static void displayPicture(String url, ImageView imageView) {
        loader(imageView).displayImage(url, imageView, getDisplayOptions(R.drawable.shape_fff5f5f5));
    }

    /** The image loader, set up with defaults if the app's start has not set it up yet. */
    private static ImageLoader loader(ImageView imageView) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        return loader;
    }

    /** Sets what pulling does, with the app's labels. */
    public static void setUpPullToRefreshView(PullToRefreshBase<?> refreshView, PullToRefreshBase.Mode mode) {
        refreshView.setMode(mode);
        Context context = refreshView.getContext();
        refreshView.getLoadingLayoutProxy().setPullLabel(context.getString(R.string.pull_to_refresh));
        refreshView.getLoadingLayoutProxy().setReleaseLabel(context.getString(R.string.release_to_refresh));
        refreshView.getLoadingLayoutProxy().setRefreshingLabel(context.getString(R.string.loading_hint));
    }

    /**
     * The list has no more pages: shows the end-of-list tip, stops pull-up from asking for more,
     * and scrolls down to the tip.
     */
    public static void openOnBottomForGridView(Handler handler, TextView tip, PullToRefreshScrollView scrollView, GridView gridView) {
        openOnBottom(handler, tip, scrollView);
    }

    public static void openOnBottomForListView(Handler handler, TextView tip, PullToRefreshScrollView scrollView, ListView listView) {
        openOnBottom(handler, tip, scrollView);
    }

    private static void openOnBottom(Handler handler, TextView tip, final PullToRefreshScrollView scrollView) {
        tip.setVisibility(View.VISIBLE);
        setUpPullToRefreshView(scrollView, PullToRefreshBase.Mode.PULL_FROM_START);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((ScrollView) scrollView.getRefreshableView()).fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /** Hides the end-of-list tip and lets pull-up ask for more again. */
    public static void closeOnBottomAbout(PullToRefreshScrollView scrollView, TextView tip) {
        tip.setVisibility(View.GONE);
        setUpPullToRefreshView(scrollView, PullToRefreshBase.Mode.BOTH);
    }

    /** The global cache: values kept for the life of the process. */
    public static boolean isGCache(String key) {
        synchronized (gCache) {
            return gCache.containsKey(key);
        }
    }

    public static String getGCache(String key) {
        synchronized (gCache) {
            return gCache.get(key);
        }
    }

    public static void putGCache(String key, String value) {
        synchronized (gCache) {
            gCache.put(key, value);
        }
    }

    /** Puts the key first in the saved list named cacheKey, once, keeping the newest ten. */
    public static void saveRecentSearchCache(Context context, String cacheKey, String searchKey) {
        List<String> keys = getRecentSearchCache(context, cacheKey);
        keys.remove(searchKey);
        keys.add(0, searchKey);
        while (keys.size() > RECENT_SEARCH_MAX) {
            keys.remove(keys.size() - 1);
        }
        prefs(context).edit().putString(cacheKey, GsonUtils.toJson(keys)).apply();
    }

    /** The saved search keys, newest first. */
    public static List<String> getRecentSearchCache(Context context, String cacheKey) {
        String json = prefs(context).getString(cacheKey, null);
        String[] keys = json == null ? null : GsonUtils.fromJson(json, String[].class);
        return keys == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(keys));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_SEARCH, Context.MODE_PRIVATE);
    }
}
