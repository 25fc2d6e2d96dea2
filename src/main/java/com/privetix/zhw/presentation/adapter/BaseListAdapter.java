/*
 * Base ListView adapter over a list of items that splits getView into two steps. createView
 * produces the row view and bindView fills it from the item, and both receive the type returned by
 * getItemViewType. Subclasses supply those two steps. Count, item lookup and ids come straight
 * from the list, with each position used as its id.
 */
package com.privetix.zhw.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<>();
    protected Context context;

    public BaseListAdapter(List<T> items, Context context) {
        // Replaces the default empty list with the caller's reference, so a null argument makes
        // getCount throw.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        int viewType = getItemViewType(position);
        // Whether convertView is reused is left to createView. bindView always works on the view
        // that createView returned.
        View view = createView(position, convertView, parent, viewType, item);
        bindView(position, view, parent, viewType, item);
        return view;
    }

    protected abstract View createView(int position, View convertView, ViewGroup parent, int viewType, T item);

    protected abstract void bindView(int position, View convertView, ViewGroup parent, int viewType, T item);

    public List<T> getItems() {
        return items;
    }
}
