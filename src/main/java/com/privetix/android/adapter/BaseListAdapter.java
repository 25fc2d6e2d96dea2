package com.privetix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privetix.android.tools.ViewHolder;

import java.util.List;

/**
 * List adapter over one row layout: each row gets a ViewHolder from that layout and is filled by
 * bindView, which by default hands the item to convert. A null item is filled by bindEmptyView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> datas;
    protected final int itemLayoutId;

    public BaseListAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.context = context;
        this.datas = datas;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, itemLayoutId, position);
        T item = getItem(position);
        if (item == null) {
            bindEmptyView(holder, item);
        } else {
            bindView(holder, item, position);
        }
        return holder.getConvertView();
    }

    public void bindView(ViewHolder holder, T item, int position) {
        convert(holder, item);
    }

    public void convert(ViewHolder holder, T item) {
    }

    public void bindEmptyView(ViewHolder holder, T item) {
    }

    protected boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
