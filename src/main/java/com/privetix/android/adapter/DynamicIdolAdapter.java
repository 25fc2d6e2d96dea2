/*
 * Extends the dynamic tab adapter with three extra row kinds for a list of DynamicIdol items. Raw
 * types 110, 111 and 112 are mapped to view types 15, 16 and 17, and buildItemView binds each of
 * these to its own layout; any other type goes back to the base class. Row 15 fills either a
 * three-person recommendation block or, outside PRIVETIX mode, a nested list. Row 16 shows a
 * recommended video, and row 17 a three-person recommendation grid. Follow-state changes arrive
 * through onItemAction, which patches the matching items, refreshes their rows and then notifies
 * the OnFanStateChangeListener, the same listener the nested recommendation list reports to.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicIdol;
import com.privetix.android.entity.DynamicSpecificIdolRecommend;
import com.privetix.android.entity.DynamicSpecificVideoRecommend;
import com.privetix.android.tools.AnalyticsUtils;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ui.AdjustListView;

/**
 * Idol（热门才艺人）页面适配器。
 */
public class DynamicIdolAdapter extends DynamicBaseTabAdapter {

    public DynamicIdolAdapter(Context context, List<DynamicIdol> items, ListView listView) {
        super(context, items, listView);
    }

    /**
     * 每个item都有一个返回值，表示这个item是第几种view
     */
    @Override
    protected int mapViewType(int type) {
        // Raw item types 110, 111 and 112 get the view types 15, 16 and 17 that buildItemView
        // switches on. Any change here must be mirrored there and in getItemTypeCount, or a row
        // would fall through to the base class binding.
        switch (type) {
            // 预约推荐才艺人
            case 110:
                return 15;
            // 视频推荐
            case 111:
                return 16;
            // 推荐红人
            case 112:
                return 17;
            default:
                return super.mapViewType(type);
        }
    }

    /**
     * 有几个view就有几种类型
     */
    @Override
    protected int getItemTypeCount() {
        // Three extra view types, one per case added in mapViewType; adding a case means raising
        // this count as well.
        return super.getItemTypeCount() + 3;
    }

    @Override
    protected View buildItemView(int position, View convertView, ViewGroup parent) {
        View retView = null;
        DynamicIdol dynamicIdolBean;
        int type = getItemViewType(position);
        dynamicIdolBean = (DynamicIdol) getItem(position);
        // A missing item is only logged, and it yields a null view rather than falling back to the
        // base class.
        if (dynamicIdolBean == null) {
            Logger2.log("DynamicIdolAdapter", "dynamicIdolBean == null");
            return null;
        }
        ViewHolder vh = null;
        switch (type) {
            case 15:
                // 预约推荐才艺人
                List<DynamicSpecificIdolRecommend> recommendBeans = dynamicIdolBean.getSpecificIdolRecommend();
                // The two modes pick different layouts for the same data: PRIVETIX mode fills
                // three fixed slots, and any other mode fills a nested list.
                if (AppMode.getInstance().getMode() == AppMode.Mode.PRIVETIX) {
                    vh = createHolder(position, convertView, parent, R.layout.view_dynamic_footer_idol_less);
                    // The grey divider line and zone show only when the list has rows besides this
                    // one; with a single item both are hidden.
                    if (items.size() > 1) {
                        vh.getView(R.id.iv_grey_line).setVisibility(View.VISIBLE);
                        vh.getView(R.id.iv_grey_zone).setVisibility(View.VISIBLE);
                    } else {
                        vh.getView(R.id.iv_grey_line).setVisibility(View.GONE);
                        vh.getView(R.id.iv_grey_zone).setVisibility(View.GONE);
                    }
                    // A null or empty recommendation list leaves the slots unbound, and
                    // bindIdolRecommend further requires exactly three entries.
                    if (recommendBeans != null && recommendBeans.size() > 0) {
                        bindIdolRecommend(vh, recommendBeans);
                    }
                } else {
                    vh = createHolder(position, convertView, parent, R.layout.view_dynamic_footer_idol_less_xifen);
                    if (items.size() > 1) {
                        vh.getView(R.id.iv_grey_line).setVisibility(View.VISIBLE);
                        vh.getView(R.id.iv_grey_zone).setVisibility(View.VISIBLE);
                    } else {
                        vh.getView(R.id.iv_grey_line).setVisibility(View.GONE);
                        vh.getView(R.id.iv_grey_zone).setVisibility(View.GONE);
                    }
                    if (recommendBeans != null && recommendBeans.size() > 0) {
                        ((TextView) vh.getView(R.id.tv_title)).setText(dynamicIdolBean.getTypeName());
                        AdjustListView listView = (AdjustListView) vh.getView(R.id.listview_recommend_idol);
                        // The nested adapter is created only once per view. When a convertView is
                        // reused, the list keeps its first RecommendIdolAdapter and the
                        // recommendBeans it was built with, so a newer list for that row is not
                        // bound here.
                        if (listView.getAdapter() == null) {
                            RecommendIdolAdapter adapter = new RecommendIdolAdapter(context, recommendBeans);
                            adapter.setListener(new RecommendIdolAdapter.RecommendAdapterListener() {
                                @Override
                                public void onDataRefreshed() {
                                    // The listener is read when the nested list reports a refresh,
                                    // so a listener registered after this row was built still gets
                                    // the call.
                                    if (fanStateListener != null) {
                                        fanStateListener.onDataRefreshed();
                                    }
                                }
                            });
                            listView.setAdapter(adapter);
                        }
                    }
                }
                break;
            case 16:
                vh = createHolder(position, convertView, parent, R.layout.item_dynamic_video);
                bindVideoItem(vh, dynamicIdolBean);
                bindViceTitle(vh, false, "");
                break;
            case 17:
                // 推荐红人
                vh = createHolder(position, convertView, parent, R.layout.item_dynamic_idol_special_hr_recommend);
                bindHrRecommend(vh, dynamicIdolBean);
                break;
            default:
                break;
        }

        // Only the default case leaves vh null, so every type not handled here is built by
        // super.buildItemView with the original convertView.
        if (vh != null) {
            retView = vh.getConvertView();
        } else {
            retView = super.buildItemView(position, convertView, parent);
        }

        return retView;
    }

    @Override
    protected void onTrackCode(String track) {
        // Analytics events from the base class are sent with an empty first argument and the track
        // code as the second.
        AnalyticsUtils.onEvent("", track);
    }

    /**
     * Called after onItemAction applies a follow-state change, or after the nested recommendation
     * list refreshes its data.
     */
    public interface OnFanStateChangeListener {
        public void onDataRefreshed();
    }

    /**
     * Package-private and null until setListener is called; every use checks it for null first, so
     * registering no listener is allowed.
     */
    OnFanStateChangeListener fanStateListener;

    public void setListener(OnFanStateChangeListener listener) {
        this.fanStateListener = listener;
    }

    /**
     * Fills the three fixed slots of the PRIVETIX-mode block from exactly three recommendations.
     * Any other count returns before touching the views, so a reused view keeps whatever the
     * previous row put there. Each slot gets an avatar, a name, a verified tag when the user type
     * is 3, work and fan counts, and a detail line that falls back to the newest video's title
     * when the detail is the empty string. It also gets a click that opens that person's zone and
     * a follow button.
     */
    private void bindIdolRecommend(ViewHolder vh, List<DynamicSpecificIdolRecommend> recommendBeans) {

        if (recommendBeans == null || recommendBeans.size() != 3) {
            return;
        }

        // Declared final so the click handlers below can capture each bean.
        final DynamicSpecificIdolRecommend bean1 = recommendBeans.get(0);
        final DynamicSpecificIdolRecommend bean2 = recommendBeans.get(1);
        final DynamicSpecificIdolRecommend bean3 = recommendBeans.get(2);

        ImageLoader.getInstance().displayImage(bean1.getUserPic(), (ImageView) vh.getView(R.id.iv_hr_icon1));
        ImageLoader.getInstance().displayImage(bean2.getUserPic(), (ImageView) vh.getView(R.id.iv_hr_icon2));
        ImageLoader.getInstance().displayImage(bean3.getUserPic(), (ImageView) vh.getView(R.id.iv_hr_icon3));

        ((TextView) vh.getView(R.id.tv_name1)).setText(bean1.getNickname());
        ((TextView) vh.getView(R.id.tv_name2)).setText(bean2.getNickname());
        ((TextView) vh.getView(R.id.tv_name3)).setText(bean3.getNickname());

        ((ImageView) vh.getView(R.id.iv_hongren_tag1)).setImageResource((bean1.getUserType() == 3) ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
        ((ImageView) vh.getView(R.id.iv_hongren_tag2)).setImageResource((bean2.getUserType() == 3) ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
        ((ImageView) vh.getView(R.id.iv_hongren_tag3)).setImageResource((bean3.getUserType() == 3) ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);

        ((TextView) vh.getView(R.id.tv_fans_count1)).setText(Html.fromHtml("<font color='#323232'>" + bean1.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + bean1.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
        ((TextView) vh.getView(R.id.tv_fans_count2)).setText(Html.fromHtml("<font color='#323232'>" + bean2.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + bean2.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
        ((TextView) vh.getView(R.id.tv_fans_count3)).setText(Html.fromHtml("<font color='#323232'>" + bean3.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + bean3.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));

        ((TextView) vh.getView(R.id.tv_detail1)).setText(("".equals(bean1.getDetail())) ? "" + bean1.getNewVideo().getTitle() : bean1.getDetail());
        ((TextView) vh.getView(R.id.tv_detail2)).setText(("".equals(bean2.getDetail())) ? "" + bean2.getNewVideo().getTitle() : bean2.getDetail());
        ((TextView) vh.getView(R.id.tv_detail3)).setText(("".equals(bean3.getDetail())) ? "" + bean3.getNewVideo().getTitle() : bean3.getDetail());

        vh.getView(R.id.rl_idol1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivetixApplication.openPersonalZoneById(context, bean1.getBid());
            }
        });

        vh.getView(R.id.rl_idol2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivetixApplication.openPersonalZoneById(context, bean2.getBid());
            }
        });
        vh.getView(R.id.rl_idol3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivetixApplication.openPersonalZoneById(context, bean3.getBid());
            }
        });

        bindFanButton(R.id.iv_fans1, vh, bean1);
        bindFanButton(R.id.iv_fans2, vh, bean2);
        bindFanButton(R.id.iv_fans3, vh, bean3);

        // The two rank buttons do not depend on the beans: one opens search, the other the
        // prominent ranking.
        vh.getView(R.id.bt_idol_rank).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivetixApplication.openSearch(context);
            }
        });

        vh.getView(R.id.bt_hr_rank).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivetixApplication.openProminentRanking(context);
            }
        });
    }

    /**
     * Row type 16: the shared user header is bound first, then bindVideoRecommend hides two of its
     * views and binds the video.
     */
    private void bindVideoItem(ViewHolder vh, DynamicIdol dynamicIdolBean) {
        bindUserHeader(vh, dynamicIdolBean, true, 16);
        bindVideoRecommend(vh, dynamicIdolBean);
    }

    /**
     * Fills the three-person grid for row type 17 from getSpecificHrRecommend, returning early
     * unless it holds exactly three entries. Unlike bindIdolRecommend, it binds through ViewHolder
     * helpers and loads avatars with userPicLoader. It shows a fixed placeholder text when both
     * the detail and the newest video title are the empty string, uses named click listeners that
     * also call trackEvent, and binds follow buttons with the true flag.
     */
    private void bindHrRecommend(ViewHolder vh, DynamicIdol dynamicIdolBean) {
        List<DynamicSpecificIdolRecommend> specificHrRecommendBeans = dynamicIdolBean.getSpecificHrRecommend();
        if (specificHrRecommendBeans == null || specificHrRecommendBeans.size() != 3) {
            return;
        }

        DynamicSpecificIdolRecommend bean1 = specificHrRecommendBeans.get(0);
        DynamicSpecificIdolRecommend bean2 = specificHrRecommendBeans.get(1);
        DynamicSpecificIdolRecommend bean3 = specificHrRecommendBeans.get(2);

        // 头像
        vh.setImageUrl(R.id.iv_hr_icon1, bean1.getUserPic(), userPicLoader);
        vh.setImageUrl(R.id.iv_hr_icon2, bean2.getUserPic(), userPicLoader);
        vh.setImageUrl(R.id.iv_hr_icon3, bean3.getUserPic(), userPicLoader);

        // 名字
        vh.setText(R.id.tv_name1, bean1.getNickname());
        vh.setText(R.id.tv_name2, bean2.getNickname());
        vh.setText(R.id.tv_name3, bean3.getNickname());

        // 个性签名
        vh.setText(R.id.tv_detail1, ("".equals(bean1.getDetail())) ? "".equals(bean1.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "" + bean1.getNewVideo().getTitle() : bean1.getDetail());
        vh.setText(R.id.tv_detail2, ("".equals(bean2.getDetail())) ? "".equals(bean2.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "" + bean2.getNewVideo().getTitle() : bean2.getDetail());
        vh.setText(R.id.tv_detail3, ("".equals(bean3.getDetail())) ? "".equals(bean3.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "" + bean3.getNewVideo().getTitle() : bean3.getDetail());

        // 作品数,粉丝数
        vh.setText(R.id.tv_fans_count1, Html.fromHtml("<font color='#323232'>" + bean1.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + bean1.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
        vh.setText(R.id.tv_fans_count2, Html.fromHtml("<font color='#323232'>" + bean2.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + bean2.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
        vh.setText(R.id.tv_fans_count3, Html.fromHtml("<font color='#323232'>" + bean3.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + bean3.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));

        // 红 人 标签
        vh.setImageResource(R.id.iv_hongren_tag1, (bean1.getUserType() == 3) ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
        vh.setImageResource(R.id.iv_hongren_tag2, (bean2.getUserType() == 3) ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
        vh.setImageResource(R.id.iv_hongren_tag3, (bean3.getUserType() == 3) ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);

        // 关注按钮
        bindFanButtonWithFlag(R.id.iv_fans1, vh, bean1, true);
        bindFanButtonWithFlag(R.id.iv_fans2, vh, bean2, true);
        bindFanButtonWithFlag(R.id.iv_fans3, vh, bean3, true);

        // 点击跳转个人中心
        vh.setOnClickListener(R.id.rl_idol1, new HrIdolOneClickListener(this, bean1));
        vh.setOnClickListener(R.id.rl_idol2, new HrIdolTwoClickListener(this, bean2));
        vh.setOnClickListener(R.id.rl_idol3, new HrIdolThreeClickListener(this, bean3));
    }

    /**
     * Body of row type 16. The header's follow area and more button are hidden before the null
     * check, so they stay hidden even when the item carries no video recommendation; that case is
     * only logged.
     */
    private void bindVideoRecommend(ViewHolder vh, DynamicIdol dynamicIdolBean) {
        DynamicSpecificVideoRecommend specificVideoBean = dynamicIdolBean.getSpecificVideoRecommend();

        // hide header 's unused component
        vh.getView(R.id.rl_fan).setVisibility(View.GONE);
        vh.getView(R.id.ibtn_more_tag).setVisibility(View.GONE);
        if (specificVideoBean == null) {
            Logger2.log("DynamicIdolAdapter", "specificVideoBean == null");
            return;
        } else {
            bindVideo(vh, specificVideoBean);
        }
    }

    @Override
    protected void onItemAction(int bid, int isFan) {
        Logger2.log("DynamicIdolAdapter", "refreshListFanState");
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                DynamicIdol follow = (DynamicIdol) items.get(i);
                if (follow.getBid() == bid) {
                    // These compare raw item types, not the mapped view types 15 to 17.
                    if (follow.getType() == 1) {
                        follow.getUploadVideo().setIsFan(isFan);
                        refreshItem(i);
                    }
                    if (follow.getType() == 111) {
                        follow.getSpecificVideoRecommend().setIsFan(isFan);
                        refreshItem(i);
                    }
                }
            }
        }

        if (fanStateListener != null) {
            fanStateListener.onDataRefreshed();
        }
    }
}
