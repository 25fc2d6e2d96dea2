/*
 * Builds a pager with one ImageView per URL. Each view is created when the pager asks for its page
 * and removed when the pager drops it, and its image is loaded through ImageLoaderTools. A
 * PageIndicatorListener keeps the counter text in step as pages change, and the counter is also
 * set once here for the opening page.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;

/**
 * Shows pictures full screen, one page each, with a "2/5" counter. Extras: "images" (the URLs)
 * and "index" (the page to open at).
 */
public class BrowserImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_image);
        // A missing extra becomes an empty array, so getCount is 0 and no page is built.
        final String[] images = getIntent().getStringArrayExtra("images") == null ? new String[0]
                : getIntent().getStringArrayExtra("images");
        final ImageOptions options = new ImageOptions().useDefaults();
        ViewPager pager = (ViewPager) findViewById(R.id.vp_browser_image);
        TextView indicator = (TextView) findViewById(R.id.tv_browser_image_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object of each page is the ImageView itself, since instantiateItem
                // returns it, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageLoaderTools.displayUrl(images[position], image, options);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new PageIndicatorListener(this, indicator, images.length));
        int index = getIntent().getIntExtra("index", 0);
        // The counter is one-based: index 1 with five URLs shows "2/5".
        indicator.setText((index + 1) + "/" + images.length);
        pager.setCurrentItem(index);
    }
}
