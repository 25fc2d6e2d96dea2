/*
 * ViewPager adapter that shows one image per URL, loaded through the shared Universal Image Loader
 * instance. setImageUrls replaces the URL list and allocates an empty ImageView slot array of the
 * same size. instantiateItem creates a view the first time a position is shown, attaches it to the
 * container and caches it in that array. destroyItem does nothing, so created views stay attached
 * and are reused.
 */
package com.privetix.zhw.presentation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount is 0 before setImageUrls. imageViews stays null until then.
     */
    List<String> imageUrls = new ArrayList();
    ImageView[] imageViews;
    Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the view cached for this position; displayImage still runs every time, so the
        // image is reloaded on each instantiation.
        ImageView imageView = imageViews[position];
        if(imageViews[position]==null){
            imageView = new ImageView(context);
            imageViews[position] = imageView;
            container.addView(imageView);
        }
        ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Page views stay attached to the container and are never removed.
    }

    public void setImageUrls(List<String> imageUrls) {
        // When null is passed, imageViews keeps its previous array, while getCount reports 0.
        this.imageUrls = imageUrls;
        if (imageUrls != null) {
            imageViews = new ImageView[imageUrls.size()];
        }
    }
}
