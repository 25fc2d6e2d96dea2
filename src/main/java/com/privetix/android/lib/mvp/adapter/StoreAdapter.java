/*
 * Shows merchandise from an ObservableList as grid cells, each with a rounded picture, a hot flag,
 * a name and a price. The constructor registers a StoreDataObserver on the list, so any change to
 * the list calls notifyDataSetChanged and the grid redraws. getView reuses cells, finds child
 * views through ViewFinder and sizes the picture to fit two columns of the parent's width.
 */
package com.privetix.android.lib.mvp.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.ObservableList;
import com.privetix.android.lib.mvp.util.ViewFinder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class StoreAdapter extends BaseAdapter {

    private ViewFinder viewFinder = null;
    /**
     * The constructor replaces this list with the one passed in and registers the observer on that
     * list only.
     */
    private ObservableList<MerchandiseEntity> merchandises = new ObservableList<MerchandiseEntity>();
    /**
     * Created during field setup with a reference to this adapter, before the constructor body
     * runs.
     */
    private DataSetObserver observer = new StoreDataObserver(this);

    private DisplayImageOptions options;

    private String tag = "StoreAdapter";

    @Override
    public Object getItem(int position) {
        return getMerchandise(position);
    }

    public StoreAdapter(ObservableList<MerchandiseEntity> merchandises) {
        this.viewFinder = new ViewFinder();
        this.merchandises = merchandises;
        // From this point, changes to the list reach the adapter through StoreDataObserver.
        this.merchandises.registerObserver(observer);
        // The same placeholder is shown while loading, for an empty URI and when loading fails.
        // Images are stretched to fit, cached in memory and on disk, and drawn with corner radius
        // 10.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(AppResources.drawable.zhw_big_default_photo)
                .showImageForEmptyUri(AppResources.drawable.zhw_big_default_photo)
                .showImageOnFail(AppResources.drawable.zhw_big_default_photo)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
                .build();
    }

    @Override
    public int getCount() {
        return merchandises.size();
    }

    public MerchandiseEntity getMerchandise(int position) {
        return this.merchandises.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), AppResources.layout.store_item, null);
        }
        MerchandiseEntity merchandise = merchandises.get(position);
        ImageView ivFlagHot = (ImageView) viewFinder.findViewCached(convertView, AppResources.id.iv_falg_hot);
        ImageView ivMerchandise = (ImageView) viewFinder.findViewCached(convertView, AppResources.id.iv_merchandise);
        TextView tvShortName = (TextView) viewFinder.findViewCached(convertView, AppResources.id.tv_merchandise_name);
        TextView tvPrice = (TextView) viewFinder.findViewCached(convertView, AppResources.id.tv_merchandise_price);

        // A status of "3" shows the hot flag. Visibility is set on every bind because cells are
        // recycled.
        if ("3".equals(merchandise.status)) {
            ivFlagHot.setVisibility(View.VISIBLE);
        } else {
            ivFlagHot.setVisibility(View.GONE);
        }
        int margin = parent.getContext().getResources().getDimensionPixelSize(AppResources.dimen.gridview_item_margin);
        // The cast requires the picture to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivMerchandise.getLayoutParams();
        // The parent width is split into two columns with three margins (left, middle, right).
        // Example: width 720 and margin 20 give (720 − 60) / 2 = 330, and the height is 330 × 218
        // / 290 = 248.
        lp.width = (parent.getWidth() - 3 * margin) / 2;
        lp.height = lp.width * 218 / 290;
        ivMerchandise.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(merchandise.pic, ivMerchandise, options);
        LogUtil.info(tag, "mMerchandiseEntity.shortName = " + merchandise.shortName);
        tvShortName.setText(merchandise.shortName);
        tvPrice.setText(CommonUtils.formatNumberString(merchandise.price));
        ivMerchandise.setTag(merchandise);
        return convertView;
    }

}
