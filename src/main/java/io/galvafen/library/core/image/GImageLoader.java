package io.galvafen.library.core.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The library's image loader: the app's Universal Image Loader, configured at the app's start.
 */
public class GImageLoader {

    private static final GImageLoader instance = new GImageLoader();

    public static GImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
