/*
 * Holds per-call image settings: placeholder drawables, a context for Picasso and the loader type.
 * It turns them into Universal Image Loader DisplayImageOptions, and its setters return this for
 * chaining. build creates the options once and caches them, so setter calls made after that no
 * longer change what it returns. Configure everything before the first display.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import com.privetix.android.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptions {

    private int loadingRes = R.drawable.shape_fff5f5f5;
    private int failRes = R.drawable.shape_fff5f5f5;
    private int emptyRes = R.drawable.shape_fff5f5f5;
    private Context context;
    /**
     * Stays 463881, since no method in this class changes it.
     */
    private int imageType = 463881;

    private int fadeDurationMillis = 300;

    private boolean fadeEnabled = false;

    private int widthOverride = -1;
    private int heightOverride = -1;

    /**
     * Filled by the first build call and returned by every later call.
     */
    private DisplayImageOptions cachedOptions;

    public ImageOptions() {
    }

    /**
     * Also resets the loading, empty and fail drawables to the avatar default, so custom drawables
     * must be set after this call.
     */
    public ImageOptions setContext(Context context) {
        this.context = context;
        return setAllRes(R.drawable.global_avatar_default);
    }

    public ImageOptions resetDefaults() {
        return setAllRes(R.drawable.shape_fff5f5f5);
    }

    public ImageOptions setAllRes(int res) {
        return setLoadingRes(res).setEmptyRes(res).setFailRes(res);
    }

    /**
     * Same effect as resetDefaults.
     */
    public ImageOptions useDefaults() {
        return setAllRes(R.drawable.shape_fff5f5f5);
    }


    public ImageOptions setEmptyRes(int res) {
        emptyRes = res;
        return this;
    }

    public ImageOptions setFailRes(int res) {
        failRes = res;
        return this;
    }

    public DisplayImageOptions build() {
        if (imageType == 463881) {
            if (cachedOptions != null) {
                return cachedOptions;
            }
            // The displayer fades only loads that do not come from the memory cache.
            FadeDisplayer fadeDisplayer = new FadeDisplayer(this, getFadeDurationMillis());
            // Images are cached in memory and on disk, and loading waits 100 ms. RGB_565 takes 2
            // bytes per pixel against 4 for ARGB_8888, at the cost of alpha.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(loadingRes)
                    .showImageForEmptyUri(emptyRes)
                    .showImageOnFail(failRes)
                    .resetViewBeforeLoading(false)
                    .delayBeforeLoading(100)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(false)
                    .imageScaleType(ImageScaleType.NONE_SAFE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(fadeDisplayer)
                    .build();
            cachedOptions = options;
            return options;
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public int getImageType() {
        return imageType;
    }

    public ImageOptions setLoadingRes(int res) {
        loadingRes = res;
        return this;
    }

    public int getLoadingRes() {
        return loadingRes;
    }

    public int getFadeDurationMillis() {
        return fadeDurationMillis;
    }
}
