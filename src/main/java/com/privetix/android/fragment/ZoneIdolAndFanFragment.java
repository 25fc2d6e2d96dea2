/*
 * Shows a paged, pull-to-refresh list of the idols or fans of the user given by userBid, chosen by
 * type, and lets the viewer subscribe or unsubscribe from a row. loadList builds a request from
 * page and pageSize and hands the response to IdolAndFanListCallback. The scroll listener asks for
 * more when the last row settles, while refresh, setRefreshing and onResume reset page,
 * totalCount, noMoreData and the shared idolAndFanList before reloading. The package-visible flags
 * requesting, refreshing, loadingMore and footerLoading guard against overlap: a new request is
 * sent only while requesting is false.
 */
package com.privetix.android.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.entity.ZoneIdolAndFanBean;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.NetworkUtils;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.tools.DensityUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZoneIdolAndFanFragment extends BaseFragment2 {
    /**
     * The confirm dialog now open, if any. showActionDialog replaces it and ZoneDialogCallback
     * cancels it.
     */
    ActionDialog dialog;
    PullToRefreshListView refreshListView;
    PullToRefreshScrollView refreshScrollView;
    BaseListAdapter<ZoneIdolAndFanBean> adapter;
    boolean viewCreated = false;
    List<ZoneIdolAndFanBean> idolAndFanList = new ArrayList<>();
    /**
     * page starts at 1 and every reset puts it back to 1; totalCount feeds the header shown on the
     * first row.
     */
    int page = 1, totalCount = 0, type = 101193271;//偶像 ，101193272  粉丝
    /**
     * requesting blocks overlapping requests, refreshing and footerLoading track which indicator
     * is active, shown gates the reloads in onResume and refresh, and noMoreData stops the scroll
     * listener from loading further pages.
     */
    boolean loadingMore = false, refreshing = false, footerLoading = false, shown = false, requesting = false, noMoreData = false;
    ImageOptions imageLoader;
    /**
     * Set once in newInstance; it only picks the wording of the empty-list hint.
     */
    private boolean isSelf = true;
    private int pageSize = 20;
    private String userBid;
    /**
     * Holds the inner ListView of refreshListView, assigned in initView; initAdapter and initData
     * need it set.
     */
    private ListView fragment;
    private View footerView;
    /**
     * Receives the delayed show and deferred-load messages; onDestroy clears its queue.
     */
    private Handler handler = new IdolAndFanHandler(this);

    /**
     * isSelf ends up true only when a user is logged in and userbid equals that user's bid; in
     * every other case it is false.
     */
    public static ZoneIdolAndFanFragment newInstance(int type, String userbid) {
        ZoneIdolAndFanFragment fm = new ZoneIdolAndFanFragment();
        fm.type = type;
        fm.userBid = userbid;
        if (PrivetixApplication.userInfo == null) {
            fm.isSelf = false;
        } else {
            if (userbid.equals(PrivetixApplication.userInfo.bid)) {
                fm.isSelf = true;
            } else {
                fm.isSelf = false;
            }
        }
        return fm;
    }

    @Override
    public void onDestroy() {
        // Queued handler messages are removed first, so no delayed show or deferred load fires
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        PrivetixHttp.cancelRequests(context, true);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // When leaving the fan list, the fan count from the cached profile JSON is stored as
        // last_fan_count; nothing is stored when getInfoFromJson returns null.
        if (type == 101193272) {
            String json = SpUtils.get(context, "sp_myinfo_json", "");
            ZoneMineInfo myInfo = ZoneMineInfo.getInfoFromJson(json);
            if (myInfo != null) {
                SpUtils.put(context, "last_fan_count", Integer.valueOf(myInfo.fansCount));
            }
        }
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_idol_and_fans;
    }

    @Override
    protected void initView(View v) {
        imageLoader = new ImageOptions().setContext(getActivity());
        refreshListView = (PullToRefreshListView) v.findViewById(R.id.pull_refresh_lv);
        refreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.pull_refresh_scrollview);
        refreshScrollView.setVisibility(View.GONE);
        refreshListView.setVisibility(View.GONE);
        TextView tvNullHit = (TextView) findView(v, R.id.tv_null_hint);
        // The empty-list hint depends on the list type and on whether the viewed user is the
        // logged-in one.
        if (type == 101193272) {
            tvNullHit.setText(isSelf ? "还木有粉丝，桑心……" : "TA还木有粉丝，快粉一个吧");// 粉丝
        } else {
            tvNullHit.setText(isSelf ? "太懒了，偶像都没" : "TA太懒了，偶像都没");// 偶像
        }
        refreshScrollView.setOnRefreshListener(new ScrollViewRefreshListener(this));
        refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        ListView mListView = refreshListView.getRefreshableView();
        fragment = mListView;
        // A cache color hint of 0 is transparent, which avoids a dark flash while scrolling over
        // the white background.
        mListView.setCacheColorHint(0);
        mListView.setBackgroundResource(R.color.zone_white);
        footerView = LayoutInflater.from(context).inflate(R.layout.view_zone_list_footer, null);
        // Adding the footer with isSelectable false means it cannot be clicked or selected;
        // updateFooterState then keeps it hidden until a page load starts.
        mListView.addFooterView(footerView, null, false);
        updateFooterState(101065015);
        if (type == 101193271) {
        } else if (type == 101193272) {
        }
        // viewCreated stays false when context is null, and refresh then defers its load to the
        // handler instead of calling loadList directly.
        if (context != null) {
            viewCreated = true;
        }
    }

    /**
     * With repace true, the number goes through StringUtils2.formatNumber with a 10000 divisor and
     * one decimal place; otherwise it is printed as is, so 523 becomes "523".
     */
    String formatCount(int num, boolean repace) {
        if (repace) {
            return StringUtils2.formatNumber(num, 10000.0, 1);
        } else {
            return num + "";
        }
    }

    /**
     * State 101065017 shows the footer with its progress spinner and sets footerLoading, 101065016
     * shows the footer without the spinner, and 101065015 hides it. Other values change nothing,
     * and nothing happens at all before initView has inflated footerView.
     */
    void updateFooterState(int state) {
        if (footerView != null) {
            if (state == 101065016) {
                footerLoading = false;
                footerView.setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.list_footer_progress).setVisibility(View.GONE);
                TextView footerText = (TextView) footerView.findViewById(R.id.list_footer_text);
                footerText.setText("");
            } else if (state == 101065015) {
                footerLoading = false;
                footerView.setVisibility(View.GONE);
            } else if (state == 101065017) {
                footerLoading = true;
                footerView.setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.list_footer_progress).setVisibility(View.VISIBLE);
                TextView footerText = (TextView) footerView.findViewById(R.id.list_footer_text);
                footerText.setText("");
            }
        }
    }

    @Override
    protected void initData(View v) {
        initAdapter();
        // Both calls use the ListView stored by initView, so initView must have run first.
        fragment.setOnScrollListener(new LoadMoreScrollListener());
    }

    private void initAdapter() {
        // The adapter gets this fragment so its rows can read the type, the count and the helper
        // methods.
        adapter = new IdolAndFanAdapter(this, context, idolAndFanList, R.layout.item_zone_idol_and_fans);
        fragment.setAdapter(adapter);
    }

    /**
     * Only a type other than 1 builds a dialog. It cancels any earlier open dialog, shows the
     * bean's nickname with four sizes converted from dp to pixels, and gives its callback the same
     * type and bean.
     */
    void showActionDialog(int type, final ZoneIdolAndFanBean bean) {
        if (dialog != null && dialog.isShowing())
            dialog.cancel();
        if (type == 1) {
        } else {
            String content = "" + bean.getNickname() + "";
            dialog = new ActionDialog(context);
            dialog.setContent(null, content,
                    "", "",
                    0, DensityUtils.dip2px(context, 30F), DensityUtils.dip2px(context, 20F), DensityUtils.dip2px(context, 20F), DensityUtils.dip2px(context, 20F));
            dialog.setActionListener(new ZoneDialogCallback(this, type, bean));
            dialog.show();
        }
    }

    /**
     * add true subscribes to the bean's user and false cancels the subscription. Both use the same
     * endpoint with the buildSignature result as token, and they differ only in the bid parameter
     * name and the action.
     */
    void requestSubscribe(final boolean add, final ZoneIdolAndFanBean bean) {
        if (!NetworkUtils.isAvailable(context)) {
            showTip(true, 291, networkErrorText);
            // When offline with a request already running, its refresh and footer indicators are
            // stopped; the scroll view's refresh is completed in every offline case.
            if (requesting) {
                if (refreshing)
                    setRefreshing(false);
                if (footerLoading) {
                    footerLoading = false;
                    updateFooterState(101065015);
                }
            }
            refreshScrollView.onRefreshComplete();
        } else {
            // A request already in flight turns this call into a no-op apart from clearing
            // indicators, so a second tap does not send a duplicate subscribe.
            if (requesting) {
                if (refreshing)
                    setRefreshing(false);
                if (footerLoading) {
                    footerLoading = false;
                    updateFooterState(101065015);
                }
                if (loadingMore) {
                    refreshScrollView.onRefreshComplete();
                    refreshing = false;
                }
                return;
            }
            // The first argument is true only when no refresh, footer or load-more indicator is
            // already active.
            showTip(!footerLoading && !refreshing && !loadingMore, 163, "");
            requesting = true;
            String token = PrivetixHttp.buildSignature(context);
            String url = "";
            if (add) {
                url = "http://m.videohub.example/app/www/apps/subscribe.php?bid=" + bean.getBid() + "&atoken=" + token + "&action=addSubscribe";
            } else {
                url = "http://m.videohub.example/app/www/apps/subscribe.php?rbid=" + bean.getBid() + "&atoken=" + token + "&action=cancelSubRemote";
            }
            // the access token is masked before the url is logged
            Logger2.log("FmZoneIdolAndFan", PrivetixHttp.buildUrlWithParams(url.replace("&atoken=" + token, "&atoken=***"), null));
            PrivetixHttp.getWithParams(context, url, null, new SubscribeCallback(this, add, bean));
        }
    }

    void setUserTypeStyle(Integer userType, TextView tv_nick, ImageView img_userstyle) {
        img_userstyle.setVisibility(View.VISIBLE);
        if (userType == 1) {
            img_userstyle.setImageResource(R.drawable.ic_user_type_11);
            tv_nick.setTextColor(context.getResources().getColor(R.color.zone_color_333333));
        } else if (userType == 2) {
            img_userstyle.setImageResource(R.drawable.ic_user_type_22);
            tv_nick.setTextColor(context.getResources().getColor(R.color.zone_red));
        } else if (userType == 3) {
            img_userstyle.setImageResource(R.drawable.ic_user_type_33);
            tv_nick.setTextColor(context.getResources().getColor(R.color.zone_red));
        } else {
            img_userstyle.setVisibility(View.GONE);
            tv_nick.setTextColor(context.getResources().getColor(R.color.zone_color_333333));
        }
    }

    void setVipIcon(int vip_rank, ImageView v) {
        int imgRes = 0;
        switch (vip_rank) {
            case 1:
                imgRes = R.drawable.ic_user_vip_guo;
                break;
            case 2:
                imgRes = R.drawable.ic_user_vip_qin;
                break;
            case 3:
                imgRes = R.drawable.ic_user_vip_gong;
                break;
            case 4:
                imgRes = R.drawable.ic_user_vip_hou;
                break;
            case 5:
                imgRes = R.drawable.ic_user_vip_bo;
                break;
            case 6:
                imgRes = R.drawable.ic_user_vip_zi;
                break;
            case 7:
                imgRes = R.drawable.ic_user_vip_nan;
                break;
        }
        if (imgRes == 0) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            v.setImageResource(imgRes);
        }
    }

    @Override
    public void onResume() {
        Logger2.log("FmZoneIdolAndFan", "FmZoneIdolAndFan.onResume()");
        // Reloads happen only after the fragment has been shown. Each list clears the preference
        // flag of its own kind and reloads. The other kind's flag also triggers a reset and reload
        // but is left set. When both flags are set while online, the second loadList call sees
        // requesting already true and returns.
        if (type == 101193272 && shown) {
            Logger2.log("FmZoneIdolAndFan", "FmZoneIdolAndFan.onResume()    RELATION_FAN");
            if (SpUtils.get(context, "SP_KEY_FROM_REFRESH_FAN", false)) {
                SpUtils.put(context, "SP_KEY_FROM_REFRESH_FAN", false);
                totalCount = 0;
                noMoreData = false;
                page = 1;
                idolAndFanList.clear();
                adapter.notifyDataSetChanged();
                loadList();
            }
            if (SpUtils.get(context, "SP_KEY_NEED_REFRESH_IDOL", false)) {
                totalCount = 0;
                noMoreData = false;
                page = 1;
                idolAndFanList.clear();
                adapter.notifyDataSetChanged();
                loadList();
            }
        } else if (type == 101193271 && shown) {
            Logger2.log("FmZoneIdolAndFan", "FmZoneIdolAndFan.onResume()    RELATION_IDOL");
            if (SpUtils.get(context, "SP_KEY_NEED_REFRESH_IDOL", false)) {
                SpUtils.put(context, "SP_KEY_NEED_REFRESH_IDOL", false);
                totalCount = 0;
                noMoreData = false;
                page = 1;
                idolAndFanList.clear();
                adapter.notifyDataSetChanged();
                loadList();
            }
            if (SpUtils.get(context, "SP_KEY_FROM_REFRESH_FAN", false)) {
                totalCount = 0;
                page = 1;
                noMoreData = false;
                idolAndFanList.clear();
                adapter.notifyDataSetChanged();
                loadList();
            }
        }
        super.onResume();
    }

    /**
     * true resets paging and reloads page one under the loading indicator. false only ends the
     * pull indicator and the loading display, which is how a refresh is finished.
     */
    void setRefreshing(boolean b) {
        if (b) {
            refreshing = true;
            noMoreData = false;
            totalCount = 0;
            page = 1;
            idolAndFanList.clear();
            adapter.notifyDataSetChanged();
            updateFooterState(101065015);
            showLoading(true);
            loadList();
        } else {
            refreshListView.onRefreshComplete();
            showLoading(false);
            refreshing = false;
        }
    }

    public void refresh() {
        // Before the first show, refresh only schedules the show and skips the reset.
        if (!shown) {
            scheduleShow();
        } else {
            noMoreData = false;
            totalCount = 0;
            page = 1;
            idolAndFanList.clear();
            adapter.notifyDataSetChanged();
            // If initView has not marked the view as created, the load is deferred by posting
            // message 4435 after 50 ms instead of calling loadList now.
            if (!viewCreated) {
                handler.sendEmptyMessageDelayed(4435, 50);
            } else {
                loadList();
            }
        }
    }

    /**
     * Builds the request for the current page. The idol list uses a signed endpoint with pageSize
     * when AppMode.useMobileApi() is true, and otherwise an unsigned one that passes pageSize as
     * rows. The fan list always uses the signed endpoint. For any other type the URL stays empty.
     * Exceptions are caught and printed.
     */
    final void loadList() {
        try {
            if (!NetworkUtils.isAvailable(context)) {
                showTip(true, 291, networkErrorText);
                if (refreshing) {
                    setRefreshing(false);
                }
                if (footerLoading) {
                    footerLoading = false;
                    updateFooterState(101065015);
                }
                refreshScrollView.onRefreshComplete();
                return;
            }
            // With a request already running, the call returns without sending and only stops an
            // active pull refresh, so scroll events cannot stack page requests.
            if (requesting) {
                if (refreshing)
                    setRefreshing(false);
                if (loadingMore) {
                    refreshScrollView.onRefreshComplete();
                    refreshing = false;
                }
                return;
            }
            showTip(!footerLoading && !refreshing && !loadingMore, 163, "");
            // requesting is set before the send, so any call made while waiting for the response
            // returns early.
            requesting = true;
            String postFix = "";
            String url = "";
            if (type == 101193271) {
                if (AppMode.getInstance().useMobileApi()) {
                    postFix = "http://m.videosite.example/mobile/apps/apps.php?module=space&func=idols&bid=" + userBid + "&page=" + page + "&pageSize=" + pageSize;
                    url = SpUtils.signUrl(postFix);
                } else {
                    postFix = "http://m.videohub.example/mobile/apps/apps.php?module=paizai&func=idols&bid=" +userBid+ "&gameId=52483&shouyouId=0&page=" + page + "&rows=" + pageSize;
                    url = postFix;
                }

            } else if (type == 101193272) {
                postFix = "http://m.videosite.example/mobile/apps/apps.php?module=space&func=fans&bid=" + userBid + "&page=" + page + "&pageSize=" + pageSize;
                url = SpUtils.signUrl(postFix);
            }
            Logger2.log("FmZoneIdolAndFan", PrivetixHttp.buildUrlWithParams(url, null));
            PrivetixHttp.getWithParams(context, url, null, new IdolAndFanListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the logged-in user's subscription state toward the listed users and sends their
     * bids as a URL-encoded JSON array. It reads PrivetixApplication.userInfo.bid, so a user must
     * be logged in.
     */
    final void refreshFanStates() {
        if (!NetworkUtils.isAvailable(context)) {
            showTip(true, 291, networkErrorText);
            if (refreshing) {
                setRefreshing(false);
            }
            if (footerLoading) {
                footerLoading = false;
                updateFooterState(101065015);
            }
            refreshScrollView.onRefreshComplete();
            return;
        }
        if (requesting) {
            if (refreshing)
                setRefreshing(false);
            if (loadingMore) {
                refreshScrollView.onRefreshComplete();
                refreshing = false;
            }
            return;
        }
        requesting = true;
        String url = "http://m.videosite.example/mobile/apps/apps.php?module=space&func=fanState&bid=" + PrivetixApplication.userInfo.bid + "&bids=";
        // With an empty list, the bids parameter is sent empty.
        if (!idolAndFanList.isEmpty()) {
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < idolAndFanList.size(); i++) {
                    // put(i, ...) keys entries by list index, so a skipped bean leaves a JSON null
                    // in its slot. For example, skipping only index 1 out of three beans gives
                    // [b0,null,b2].
                    if (!idolAndFanList.get(i).isResetFanState()) {
                        array.put(i, idolAndFanList.get(i).getBid());
                    }
                }
                url += URLEncoder.encode(array.toString(), "utf-8");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Logger2.log("FmZoneIdolAndFan", PrivetixHttp.buildUrlWithParams(url, null));
        PrivetixHttp.getWithParams(context, url, null, new FanStateCallback(this));
    }

    /**
     * Posts message 5890 after showDelay unless already shown; several calls before showing can
     * queue several messages.
     */
    public void scheduleShow() {
        if (!shown) {
            handler.sendEmptyMessageDelayed(5890, showDelay);
        }
    }

    /**
     * Requests the next page when scrolling stops with the last item of the list, the footer, on
     * screen.
     */
    class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // getCount includes the footer, so with 20 rows plus the footer the count is
                    // 21 and the last visible position must be 20.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        Logger2.log("FmZoneIdolAndFan", "");
                        // Once noMoreData is set, the footer is shown without a spinner and no
                        // further load is sent.
                        if (!noMoreData) {
                            updateFooterState(101065017);
                            loadList();
                        } else {
                            updateFooterState(101065016);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

}
