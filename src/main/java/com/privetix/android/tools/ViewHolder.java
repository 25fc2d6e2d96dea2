/*
 * Adapters call get from getView, then fill the row through the chained setters, each of which
 * finds its child through getView's cache; getConvertView hands back the row for the adapter to
 * return.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for list adapters: inflates a layout once, keeps it as the row's tag and caches the
 * child views looked up by id. A recycled row is reused only when it was built from the same
 * layout.
 */
public class ViewHolder {

    /**
     * Maps a view id to its child, filled lazily by getView and kept as long as the holder and its
     * row live.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    private final int layoutId;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.layoutId = layoutId;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // The layout check keeps a list that mixes row types from binding a row inflated from
        // another layout: a recycled row of layout A asked for layout B gets a fresh holder.
        if (convertView != null && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).layoutId == layoutId) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getRootView() {
        return getConvertView();
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup is stored too but reads back as null, so a missing id is searched again on
        // each call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View findView(int viewId) {
        return getView(viewId);
    }

    /**
     * Casts the child, so the id must belong to a TextView; returns this so calls can be chained.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url, ImageOptions options) {
        ImageLoaderTools.displayUrl(url, (ImageView) getView(viewId), options);
        return this;
    }

    public ViewHolder setImage(int viewId, String url, ImageOptions options) {
        return setImageUrl(viewId, url, options);
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
