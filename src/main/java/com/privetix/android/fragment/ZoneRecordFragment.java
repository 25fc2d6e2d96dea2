/*
 * Lists one page of reward or gift records for a user in a plain ArrayAdapter backed by rows. The
 * module, type and bid fields set by newInstance build the request address. initView wires the
 * list and its empty view, and initData runs load once. A successful reply replaces all rows with
 * formatted strings. A reply without a data array, or a network failure, shows the error tip and
 * leaves the existing rows unchanged.
 */
package com.privetix.android.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.http.PrivetixHttp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the reward or gift screen: the rewards (module "reward") or gifts (module "gift")
 * a user received (type 0) or sent (type 1), newest first.
 */
public class ZoneRecordFragment extends BaseFragment2 {
    String module;
    int type;
    String bid;
    final List<String> rows = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    TextView emptyView;

    public static ZoneRecordFragment newInstance(String module, int type, String bid) {
        ZoneRecordFragment f = new ZoneRecordFragment();
        f.module = module;
        f.type = type;
        f.bid = bid;
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_records;
    }

    @Override
    protected void initView(View v) {
        emptyView = (TextView) findView(v, R.id.tv_record_empty);
        // The adapter is backed by the rows list itself, so load changes rows in place and then
        // only needs notifyDataSetChanged.
        adapter = new ArrayAdapter<String>(context, R.layout.item_feedback, R.id.tv_feedback_item, rows);
        ListView list = (ListView) findView(v, R.id.lv_records);
        // The empty view shows whenever rows is empty; it gets the no-records text only after a
        // successful load.
        list.setEmptyView(emptyView);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData(View v) {
        load();
    }

    /** Loads the first page of records. */
    void load() {
        String url = "http://m.videosite.example/mobile/apps/apps.php?module=" + module + "&func=list&bid=" + bid
                + "&type=" + type + "&page=1";
        PrivetixHttp.getWithParams(context, url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                try {
                    JSONArray data = new JSONObject(new String(body)).getJSONArray("data");
                    rows.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        // Each row is the received template when type is 0, or the sent template
                        // for any other type, filled with nickname, name and num, with the time on
                        // a second line. Missing fields become empty strings or 0.
                        rows.add(getString(type == 0 ? R.string.zone_record_received : R.string.zone_record_sent,
                                o.optString("nickname"), o.optString("name"), o.optInt("num")) + "\n" + o.optString("time"));
                    }
                    adapter.notifyDataSetChanged();
                    emptyView.setText(R.string.zone_record_none);
                } catch (JSONException e) {
                    showTip(true, 291, networkErrorText);
                }
            }

            @Override
            public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                showTip(true, 291, networkErrorText);
            }
        });
    }
}
