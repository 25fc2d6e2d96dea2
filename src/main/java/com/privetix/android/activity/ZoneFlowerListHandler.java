/*
 * Handles the server replies for the flower zone screen, and serves both the home request and each
 * history page, told apart by loadMore. A successful home reply stores the parsed
 * ZoneFlowerHomeBean, draws its fresh or stale state, and chains a request for history page 1. A
 * history reply appends the parsed beans, advances the page counter and redraws the selected tab.
 * Both callbacks clear the activity's loading, refreshing and spinner flags, and report errors
 * through showPrompt with either the load-failed text or the server's msg.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.ZoneFlowerHisBean;
import com.privetix.android.entity.ZoneFlowerHomeBean;
import com.privetix.android.tools.Logger2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ZoneFlowerListHandler extends AsyncHttpResponseHandler {
    final ZoneFlowerActivity activity;
    // 0 requests the home data, any other value a page of the flower history
    final int loadMore;

    ZoneFlowerListHandler(ZoneFlowerActivity activity, int loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] resArr) {
        boolean isFine = true;
        String newString = new String(resArr);
        // Cleared on every reply, success or failure, so the activity is no longer marked as
        // waiting even when parsing below fails.
        activity.isLoading = false;
        if (activity.isLoadingShown) {
            activity.isLoadingShown = false;
            activity.hideLoadingView(101126151);
        }
        Logger2.log("ZoneFlowerActivity", "" + newString);
        if (newString != null) {
            try {
                // An empty body skips all parsing and leaves isFine true, so no error prompt is
                // shown for it.
                if (!"".equals(newString)) {
                    JSONObject jSONObject = new JSONObject(newString);
                    // A missing code key or a non-JSON body throws JSONException and lands in the
                    // catch block, while a non-zero code shows the server's msg instead.
                    if (jSONObject.getInt("code") == 0) {
                        if (this.loadMore != 0) {
                            activity.showPrompt(false, 0, null);
                        }
                        if (this.loadMore == 0) {
                            // A null bean only skips the state redraw; history page 1 is requested
                            // either way.
                            activity.flowerHome = ZoneFlowerHomeBean.getBeanByJson(jSONObject.optString("data"));
                            if (activity.flowerHome != null) {
                                if (activity.flowerHome.isFresh()) {
                                    activity.showFlowerState(1);
                                } else {
                                    activity.showFlowerState(2);
                                }
                            }
                            // Set before history page 1 is requested; a later successful reply
                            // with a non-zero loadMore clears it at the end of onSuccess.
                            activity.firstPageRequested = true;
                            activity.requestHistory(1);
                        } else {
                            // getString throws if data is missing, which sends the reply to the
                            // catch block.
                            JSONArray jSONArray = new JSONArray(jSONObject.getString("data"));
                            // The array's length decides between appending a page and marking the
                            // end of the history.
                            if (jSONArray != null && jSONArray.length() > 0) {
                                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                    ZoneFlowerHisBean hisBean = ZoneFlowerHisBean.getBeanByJson(jSONArray.getString(i2));
                                    // Entries that getBeanByJson cannot turn into a bean are
                                    // dropped rather than added as nulls.
                                    if (hisBean != null) {
                                        activity.flowerHistoryList.add(hisBean);
                                    }
                                }
                                activity.flowerHistoryAdapter.notifyDataSetChanged();
                                // The tab colours and the empty view are changed only for the
                                // first page with a positive total. The size check still matters
                                // because every entry may have been dropped as null.
                                if (activity.page == 1 && jSONObject.optInt("total") > 0) {
                                    ((TextView) activity.headerView.findViewById(R.id.tv_left)).setTextColor(activity.getResources().getColor(R.color.zone_color_444444));
                                    ((TextView) activity.headerView.findViewById(R.id.tv_right)).setTextColor(activity.getResources().getColor(R.color.zone_hint_tv_color_c));
                                    if (activity.flowerHistoryList.size() <= 0) {
                                        activity.headerView.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                                    } else {
                                        activity.headerView.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                                    }
                                }
                                // page advances only when a non-empty page arrived, so an empty
                                // reply leaves it pointing at the same page.
                                activity.page++;
                                if (activity.selectedTabId == R.id.tv_left) {
                                    activity.showTabState(0);
                                } else {
                                    activity.showTabState(1);
                                }
                            } else {
                                // An empty array marks the end of the history, and the selected
                                // tab is redrawn as in the non-empty case.
                                activity.noMoreData = true;
                                if (activity.selectedTabId == R.id.tv_left) {
                                    activity.showTabState(0);
                                } else {
                                    activity.showTabState(1);
                                }
                            }
                        }
                    } else {
                        activity.showPrompt(true, 291, jSONObject.getString("msg"));
                        Logger2.log("ZoneFlowerActivity", "不是code=0   code=" + jSONObject.getInt("code"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                isFine = false;
                // On a parse error, the last stored home state, if any, is drawn again before the
                // failure prompt.
                if (activity.flowerHome != null) {
                    if (activity.flowerHome.isFresh()) {
                        activity.showFlowerState(1);
                    } else {
                        activity.showFlowerState(2);
                    }
                }
                Logger2.log("ZoneFlowerActivity", " JSONException e ");
            }
        }
        // isFine is false only after a JSONException; a non-zero code was already prompted above
        // with the server's msg.
        if (!isFine) {
            activity.showPrompt(true, 291, activity.loadFailedText);
        }
        if (activity.isRefreshing) {
            activity.setRefreshing(false);
        }
        if (activity.isLoadingShown) {
            activity.isLoadingShown = false;
            activity.hideLoadingView(101126151);
        }
        // For history replies, a successful parse hides the prompt and clears firstPageRequested.
        // Home replies leave firstPageRequested as set before the chained request.
        if (this.loadMore != 0 && isFine) {
            activity.showPrompt(false, 0, null);
            activity.firstPageRequested = false;
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] resArr, Throwable error) {
        // Network failures reset the same flags as a successful reply and always show the
        // load-failed prompt, without changing any stored data.
        activity.isLoading = false;
        if (activity.isRefreshing) {
            activity.setRefreshing(false);
        }
        if (activity.isLoadingShown) {
            activity.isLoadingShown = false;
            activity.hideLoadingView(101126151);
        }
        activity.showPrompt(true, 291, activity.loadFailedText);
    }
}
