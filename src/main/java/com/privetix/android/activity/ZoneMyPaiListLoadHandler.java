/*
 * Handles the HTTP reply for both lists the activity pages through: the titles and the items of
 * the selected title. The requestTag fixed at construction is passed to activity.isTitleRequest to
 * pick which branch parses the "data" array. With code 0 it appends parsed entries to titleList or
 * beanList, advances titlePage or page, and notifies the matching adapter; an empty array marks
 * that list as ended. A title reply while resetTitles is set also makes the first title current
 * and, unless pendingFirstTitle is set, requests its items. Any other code, or JSON that fails to
 * parse, shows an error message.
 */
package com.privetix.android.activity;

import android.widget.LinearLayout;

import com.privetix.android.entity.ZonePaiListBean;
import com.privetix.android.entity.ZonePaiListTitle;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.DensityUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ZoneMyPaiListLoadHandler extends AsyncHttpResponseHandler
{
    private final ZoneMyPaiListActivity activity;
    /**
     * Tag of the request this handler answers; read only through activity.isTitleRequest.
     */
    private final String requestTag;
    
    ZoneMyPaiListLoadHandler(final ZoneMyPaiListActivity activity, final String requestTag)
    {
        this.activity = activity;
        this.requestTag = requestTag;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
    {
        // An empty body skips all parsing and shows no message, leaving both lists as they were.
        final String s = new String(arg2);
        // Set by the JSONException catch so that the generic error is shown once, after the try
        // block.
        boolean flag = false;
        activity.dismissLoading();
        Logger2.log("ZoneMyPaiListActivity", (new StringBuilder()).append("\u5F97\u5230\u7684\u5185\u5BB9-->").append(s).toString());
        if (s != null)
        {
            try
            {
                if (!"".equals(s))
                {
                    JSONObject jsonobject = new JSONObject(s);
                    // getInt throws JSONException when code is missing, which ends in the generic
                    // error through flag.
                    if (jsonobject.getInt("code") == 0)
                    {
                        // Clears any earlier error before the list is updated.
                        activity.showMessage(false, 0, null);
                        if (!activity.isTitleRequest(requestTag))
                        {
                            // Response to a list item request
                            JSONArray jsonarray = new JSONArray(jsonobject.optString("data", "[]"));
                            // Because data falls back to "[]", a missing field lands here just
                            // like an empty page and ends the item list.
                            if (jsonarray == null || jsonarray.length() <= 0)
                            {
                                // beanListEnd stops ZoneMyPaiListTitleScrollListener from asking
                                // for more items.
                                activity.beanListEnd = true;
                                ZoneMyPaiListActivity.setFooterState(activity, 2);
                                // The end status is shown only when items are already on screen,
                                // so an empty first page shows none.
                                if (activity.beanList.size() > 0)
                                    activity.showStatus(2, 101126150);
                            } else
                            {
                                for (int i = 0; i < jsonarray.length(); i++)
                                {
                                    // Entries for which getBeanByJson returns null are skipped, so
                                    // a page can add fewer items than the array holds.
                                    ZonePaiListBean zonepailistbean = ZonePaiListBean.getBeanByJson(jsonarray.getString(i));
                                    if (zonepailistbean != null)
                                        activity.beanList.add(zonepailistbean);
                                }

                                // Tests the whole list, not this page: page advances even if every
                                // entry of this page was skipped, as long as earlier items exist.
                                if (activity.beanList.size() > 0)
                                {
                                    activity.beanAdapter.notifyDataSetChanged();
                                    // total is read only from the page-1 reply; for example page 1
                                    // stores total and moves page to 2, and the page-2 reply
                                    // leaves total alone.
                                    if (activity.page == 1)
                                        activity.total = jsonobject.getInt("total");
                                    activity.page = 1 + activity.page;
                                }
                                ZoneMyPaiListActivity.setFooterState(activity, 2);
                            }
                        } else
                        {
                            // Response to a title list request
                            JSONArray jsonarray = new JSONArray(jsonobject.getString("data"));
                            // Unlike the item branch, data is read here with getString, so a
                            // missing field throws and shows the generic error instead of ending
                            // the title list.
                            if (jsonarray == null || jsonarray.length() <= 0)
                            {
                                // titleListEnd stops ZoneMyPaiListBottomScrollListener from asking
                                // for more titles.
                                activity.titleListEnd = true;
                                if (activity.titleList.size() < 1)
                                    ZoneMyPaiListActivity.setFooterState(activity, 0);
                                else
                                    activity.showStatus(1, 101126150);
                            } else
                            {
                                for (int j = 0; j < jsonarray.length(); j++)
                                {
                                    ZonePaiListTitle zonepailisttitle = ZonePaiListTitle.getBeanByJson(jsonarray.getString(j));
                                    if (zonepailisttitle != null)
                                        activity.titleList.add(zonepailisttitle);
                                }

                                if (activity.titleList.size() > 0)
                                {
                                    Logger2.log("ZoneMyPaiListActivity", "mTitleBeans.size() > 0");
                                    // The container is sized once, on the first title page, and
                                    // only after a row height is known. It shows at most five
                                    // rows: itemHeight 120 with 3 titles gives 360 plus
                                    // DensityUtils.dip2px(activity, 1.6F).
                                    if (activity.titlePage == 1 && activity.itemHeight > 0)
                                    {
                                        int j = 5;
                                        if (activity.titleList.size() < 5)
                                            j = activity.titleList.size();
                                        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)activity.titleContainer.getLayoutParams();
                                        layoutparams.height = j * activity.itemHeight + DensityUtils.dip2px(activity, 1.6F);
                                        activity.titleContainer.setLayoutParams(layoutparams);
                                    }
                                    // titlePage moves on only when titleList holds a title, so the
                                    // sizing block above runs for the first reply that fills the
                                    // list.
                                    activity.titlePage = 1 + activity.titlePage;
                                    activity.titleAdapter.notifyDataSetChanged();
                                    // resetTitles is set by the title refresh paths after they
                                    // empty titleList; it is cleared here, so only the first title
                                    // page after a reset reselects title 0.
                                    if (activity.resetTitles)
                                    {
                                        activity.resetTitles = false;
                                        // Items of the previously selected title are dropped and
                                        // page goes back to 1 before title 0 becomes current.
                                        activity.beanList.clear();
                                        activity.beanAdapter.notifyDataSetChanged();
                                        activity.page = 1;
                                        // get(0) is reached only after size() > 0 was checked
                                        // above.
                                        activity.currentTitleId = activity.titleList.get(0).getId();
                                        activity.titleView.setText(ZoneMyPaiListActivity.formatTitle(activity, activity.titleList.get(0).getTitle()));
                                        activity.titleBarView.setText(ZoneMyPaiListActivity.formatTitle(activity, activity.titleList.get(0).getTitle()));
                                        activity.titleList.get(0).setCurrent(true);
                                        activity.titleAdapter.notifyDataSetChanged();
                                        activity.currentTitleIndex = 0;
                                        // With pendingFirstTitle set, the item request is left to
                                        // ZoneMyPaiListTitleClickListener, which clears the flag
                                        // and requests items when title 0 is tapped.
                                        if (!activity.pendingFirstTitle)
                                        {
                                            activity.beanListEnd = false;
                                            ZoneMyPaiListActivity.requestBeans(activity, activity.titleList.get(0).getId());
                                        }
                                    } else
                                    {
                                        // A later title page with no reset pending only sets
                                        // footer state 1.
                                        ZoneMyPaiListActivity.setFooterState(activity, 1);
                                    }
                                }
                            }
                        }
                    } else
                    {
                        // Any code other than 0 shows the server's msg; if msg is absent,
                        // getString throws and the generic error is shown instead.
                        activity.showMessage(true, 291, jsonobject.getString("msg"));
                        Logger2.log("ZoneMyPaiListActivity", (new StringBuilder()).append("\u4E0D\u662Fcode=0   code=").append(jsonobject.getInt("code")).toString());
                    }
                }
            } catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                Logger2.log("ZoneMyPaiListActivity", " JSONException e ");
                flag = true;
            }
        }
        // Placed after the try so that a JSONException from any branch ends in the same message.
        if (flag)
            activity.showMessage(true, 291, activity.errorMessage);
        // Second call, made after all list work; the first call at the top clears loading before
        // parsing starts.
        activity.dismissLoading();
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3)
    {
        // On a failure neither list changes and no end flag is set, so scrolling to the bottom
        // asks again.
        activity.dismissLoading();
        activity.showMessage(true, 291, activity.errorMessage);
        // Footer state 0 is set only for a failed title request while no titles are shown, the
        // same state used when the title list ends empty.
        if (activity.isTitleRequest(requestTag) && activity.titleList.size() < 1)
            ZoneMyPaiListActivity.setFooterState(activity, 0);
    }
}
