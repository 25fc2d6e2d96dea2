/*
 * A list adapter for the user's exchange records. It keeps the list it was built with and inflates
 * item_exchange_record rows, filling each with the product name, price and date.
 */
package com.privetix.android.lib.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;

import java.util.List;

/**
 * The user's exchange records: item, coins spent and date.
 */
public class ExchangeRecordAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as given, not copied, so edits to that list show up once notifyDataSetChanged is
     * called.
     */
    private final List<ExchangeItemInfo> records;

    public ExchangeRecordAdapter(Context context, List<ExchangeItemInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows rather than failing.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when records are inserted before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its three texts are overwritten below for the current
        // record.
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.layout.item_exchange_record, null);
        }
        ExchangeItemInfo info = records.get(position);
        ((TextView) convertView.findViewById(AppResources.id.tv_merchandise_name)).setText(info.getProductName());
        ((TextView) convertView.findViewById(AppResources.id.tv_merchandise_price)).setText(info.getPrice());
        ((TextView) convertView.findViewById(AppResources.id.tv_date)).setText(info.getDate());
        return convertView;
    }
}
