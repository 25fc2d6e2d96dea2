/*
 * Shows bitmaps for Universal Image Loader, fading them in over the given duration unless the
 * bitmap came from the memory cache, in which case it is set on the view at once.
 */
package com.privetix.android.tools;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

class FadeDisplayer extends com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer {

    final ImageOptions options;

    FadeDisplayer(ImageOptions options, int durationMillis) {
        super(durationMillis);
        this.options = options;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Disk and network loads keep the inherited fade animation.
        if (loadedFrom != LoadedFrom.MEMORY_CACHE) {
            super.display(bitmap, imageAware, loadedFrom);
            return;
        }
        // 内存缓存的图片直接显示
        imageAware.setImageBitmap(bitmap);
    }
}
