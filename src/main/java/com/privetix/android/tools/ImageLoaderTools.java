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
            Picasso.with(config.getContext()).load(url).a(R.drawable.shape_fff5f5f5).b(config.getLoadingRes()).a().into(imageView);
        } else if (config.getImageType() == 463881) {
            try {
                ImageLoader.getInstance().displayImage(url, imageView, config.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger2.log("ImageLoaderTools", "config.type error!");
        }
    }

    // 加载本地图片文件
    public static void displayFile(File file, ImageView imageView, ImageOptions config) {
        if (imageView == null) {
            return;
        }
        if (config.getImageType() == 463880) {
            Picasso.with(config.getContext()).load(file).a(R.drawable.shape_fff5f5f5).b(config.getLoadingRes()).a().into(imageView);
        } else if (config.getImageType() == 463881) {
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
        if (!ImageLoader.getInstance().isInited()) {
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .b(true)
                    .c(true)
                    .displayer(new com.nostra13.universalimageloader.core.b.b(300)).a(R.drawable.shape_fff5f5f5)
                    .c(R.drawable.shape_fff5f5f5)
                    .a();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application.getApplicationContext())
                            .a()
                    .d(50 * 1024 * 1024)
                    .e(100)
                    .defaultDisplayImageOptions(defaultOptions)
                    .c();
            ImageLoader.getInstance().init(config);
        }
    }
}
