/*
 * Displays remote or local images in ImageViews through one of two libraries, chosen by the
 * ImageOptions image type. Type 463880 goes to Picasso, and type 463881 goes to Universal Image
 * Loader with the options' built DisplayImageOptions. initImageLoader must run before the
 * Universal Image Loader path is used. Otherwise displayImage throws, and the exception is only
 * printed.
 */
package com.privetix.android.tools;

import android.app.Application;
import android.widget.ImageView;

import com.privetix.android.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoaderTools {

    public static void displayUrl(String url, ImageView imageView, ImageOptions config) {
        if (imageView == null) {
            return;
        }
        if (config.getImageType() == 463880) {
            // fit() resizes the image to the view's measured bounds and waits for layout. The
            // placeholder is the fixed shape_fff5f5f5 drawable, and the error image reuses the
            // config's loading resource.
            Picasso.with(config.getContext()).load(url).placeholder(R.drawable.shape_fff5f5f5).error(config.getLoadingRes()).fit().into(imageView);
        } else if (config.getImageType() == 463881) {
            try {
                ImageLoader.getInstance().displayImage(url, imageView, config.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other type value only logs and leaves the view unchanged.
            Logger2.log("ImageLoaderTools", "config.type error!");
        }
    }

    // 加载本地图片文件
    public static void displayFile(File file, ImageView imageView, ImageOptions config) {
        if (imageView == null) {
            return;
        }
        if (config.getImageType() == 463880) {
            Picasso.with(config.getContext()).load(file).placeholder(R.drawable.shape_fff5f5f5).error(config.getLoadingRes()).fit().into(imageView);
        } else if (config.getImageType() == 463881) {
            // On this path a null or missing file does nothing, so the view keeps what it showed
            // before.
            if (file != null && file.exists()) {
                String uri = ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath());
                try {
                    ImageLoader.getInstance().displayImage(uri, imageView, config.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger2.log("ImageLoaderTools", "config.type error!");
        }
    }

    public static void initImageLoader(Application application) {
        // Calls after the first initialisation do nothing.
        if (!ImageLoader.getInstance().isInited()) {
            // These defaults apply whenever displayImage is called without options of its own.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).showImageOnLoading(R.drawable.shape_fff5f5f5)
                    .showImageOnFail(R.drawable.shape_fff5f5f5)
                    .build();
            // The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files, and
            // only one decoded size per image is kept in memory.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application.getApplicationContext())
                            .denyCacheImageMultipleSizesInMemory()
                    .diskCacheSize(50 * 1024 * 1024)
                    .diskCacheFileCount(100)
                    .defaultDisplayImageOptions(defaultOptions)
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }
}
