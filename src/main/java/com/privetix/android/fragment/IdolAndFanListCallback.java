/*
 * Takes one page of the idol or fan list and writes the result into ZoneIdolAndFanFragment's
 * shared state: the list, total, page counter, paging-end flag and requesting flag. Every outcome
 * passes through finish, which ends the active loading indicator, sets the footer and switches
 * between the list and the empty page. Only a parsed success, with a signed-in user and a
 * non-empty list, goes on to refreshFanStates, and that call comes after finish.
 */
package com.privetix.android.fragment;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIdolAndFanBean;
import com.privetix.android.tools.Logger2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of idols or fans ({"code":0,"data":[...],"total":n}): added to the list, the first row
 * carrying the total; a short page ends the paging. A signed-in viewer's fan states are asked for
 * afterwards.
 */
class IdolAndFanListCallback extends AsyncHttpResponseHandler {
    final ZoneIdolAndFanFragment fragment;

    IdolAndFanListCallback(ZoneIdolAndFanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        String s = new String(body);
        Logger2.log("FmZoneIdolAndFan", s);
        fragment.requesting = false;
        boolean fine = true;
        try {
            JSONObject json = new JSONObject(s);
            if (json.getInt("code") == 0) {
                fragment.showTip(false, 0, null);
                JSONArray data = json.optJSONArray("data");
                // A missing or non-array data field counts as an empty page, which also ends
                // paging below.
                int count = data == null ? 0 : data.length();
                for (int i = 0; i < count; i++) {
                    ZoneIdolAndFanBean bean = ZoneIdolAndFanBean.getBeanByJson(data.getString(i));
                    if (bean != null) {
                        // Only a row added to an empty list is marked first, so later pages append
                        // without the mark.
                        bean.setFirstPosition(fragment.idolAndFanList.isEmpty());
                        fragment.idolAndFanList.add(bean);
                    }
                }
                // Without a total field the current list size is used; for example, 27 rows after
                // two pages gives 27.
                fragment.totalCount = json.optInt("total", fragment.idolAndFanList.size());
                fragment.page++;
                // A page shorter than 20 rows ends paging: 20 rows leave noMoreData false, while 7
                // rows set it true.
                fragment.noMoreData = count < 20;
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.showTip(true, 291, json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is shown below as the network error text and also skips the
            // fan-state refresh.
            fine = false;
        }
        if (!fine) {
            fragment.showTip(true, 291, fragment.networkErrorText);
        }
        finish();
        if (fine && PrivetixApplication.userInfo != null && !fragment.idolAndFanList.isEmpty()) {
            fragment.refreshFanStates();
        }
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
        fragment.requesting = false;
        fragment.showTip(true, 291, fragment.networkErrorText);
        finish();
    }

    /** Ends the pull or the footer loading, and shows the list or its empty page. */
    private void finish() {
        if (fragment.refreshing) {
            fragment.setRefreshing(false);
        }
        if (fragment.loadingMore) {
            fragment.loadingMore = false;
            fragment.refreshScrollView.onRefreshComplete();
        }
        // The first footer state is used only when paging has ended and at least one row exists;
        // an empty list always gets the other state.
        fragment.updateFooterState(fragment.noMoreData && !fragment.idolAndFanList.isEmpty() ? 101065016 : 101065015);
        boolean empty = fragment.idolAndFanList.isEmpty();
        fragment.refreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.refreshScrollView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
