/*
 * Turns a list of feed entries into ListView rows. Each entry carries a numeric type and one
 * payload for that type. notifyDataSetChanged first removes entries of types 10, 11 and 12.
 * getItemViewType then maps each remaining type to one of 15 view types, and getView hands the row
 * to buildItemView. buildItemView picks a layout through createHolder and calls the bind method
 * for that type. The boolean bind methods fill the reused ViewHolder, attach click handlers and
 * report whether their payload was present; a false result replaces the row with the error layout
 * through the shared viewRendered field. Subclasses supply onTrackCode, which receives an event
 * code for most row types, and onItemAction.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.RecommendInstallActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicActivateAuth;
import com.privetix.android.entity.DynamicActivateHr;
import com.privetix.android.entity.DynamicComment;
import com.privetix.android.entity.DynamicHrBase;
import com.privetix.android.entity.DynamicIdolsHitlist;
import com.privetix.android.entity.DynamicJoinTask;
import com.privetix.android.entity.DynamicOfficialVideo;
import com.privetix.android.entity.DynamicOpenValue;
import com.privetix.android.entity.DynamicReleaseDaily;
import com.privetix.android.entity.DynamicReleaseTask;
import com.privetix.android.entity.DynamicShouyouPlay;
import com.privetix.android.entity.DynamicSpecificHrAllRank;
import com.privetix.android.entity.DynamicSpecificShouyouHrBaseRank;
import com.privetix.android.entity.DynamicSpecificVideo;
import com.privetix.android.entity.DynamicSpecificVideoRecommend;
import com.privetix.android.entity.DynamicTabBase;
import com.privetix.android.entity.DynamicUpdateSignature;
import com.privetix.android.entity.DynamicUploadVideo;
import com.privetix.android.entity.DynamicVideoBase;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.AnalyticsUtils;
import com.privetix.android.tools.AppDownloader;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.TimeFormatter;
import com.privetix.android.tools.UrlOpener;
import com.privetix.android.tools.ViewHolder;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.fragment.player.RichTextBinder;
import com.privetix.android.widget.dynamic.PressableSpan;
import com.privetix.android.widget.extended.EllipsizeEndTextView;
import com.umeng.analytics.MobclickAgent;

import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.activity.ProminentDetailsActivity;
import io.galvafen.privetix.util.PriveTixUtils;
import io.galvafen.library.util.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base adapter over a list of T that the caller owns. The list is stored by reference,
 * not copied, so removeHiddenItems edits the caller's list in place and the caller sees the same
 * removals.
 */
public abstract class DynamicBaseTabAdapter<T extends DynamicTabBase> extends BaseAdapter {
    /**
     * Tag passed to Logger2 for the missing-payload and row-build messages below.
     */
    static String TAG = "DynamicBaseTabAdapter";
    /**
     * Used to inflate views, read resources and start activities. startLoginForResult casts it to
     * Activity, so that call needs an Activity context.
     */
    protected Context context;
    protected ImageOptions defaultImageLoader;
    protected ImageOptions userPicLoader;
    protected ImageOptions videoPicLoader;
    protected ImageOptions gameIconLoader;
    /**
     * Backing list read by getCount, getItem and getItemViewType. getCount has no null check, so
     * the list must be non-null once the ListView asks for rows.
     */
    protected List<T> items;
    /**
     * May be null: setupTouchListener checks for that, but refreshItem reads it without a check
     * and needs a real ListView.
     */
    protected ListView listView;
    /**
     * Callback stored by setListener; nothing in this class calls it.
     */
    protected Listener listener;

    protected View placeholderView = null;
    /**
     * Holds the result of the last bind call made by buildItemView. It lives on the adapter, not
     * on the row, so it is shared across every getView call.
     */
    protected boolean viewRendered = true; // 标记view是否已经解析

    /**
     * The setup calls run in the constructor, so a subclass override of any init method or of
     * setupTouchListener runs before the subclass's own field initialisers and constructor body.
     */
    public DynamicBaseTabAdapter(Context context, List<T> items, ListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        setupTouchListener();
        initMainLoader();
        initUserPicLoader();
        initVideoLoader();
        initGameIconLoader();
    }

    /**
     * 初始化默认的图片加载器
     */
    protected void initMainLoader() {
        // Default options with no placeholder settings, used for the join-task image in
        // bindJoinTaskImage.
        this.defaultImageLoader = new ImageOptions();
    }

    /**
     * 用户头像图片
     */
    protected void initUserPicLoader() {
        // Avatar options used for every user picture: the row header and the three-person rank and
        // hitlist cards.
        this.userPicLoader = new ImageOptions().setContext(context);
    }

    protected void initVideoLoader() {
        // Video thumbnails show the same solid colour resource in every load state through
        // setAllRes.
        this.videoPicLoader = new ImageOptions().setAllRes(R.color.f5f5f5);
    }

    /**
     * 游戏图标
     */
    protected void initGameIconLoader() {
        // Game icons use one grey shape drawable while loading, when the URL is empty, and when
        // the load fails.
        this.gameIconLoader = new ImageOptions().setLoadingRes(R.drawable.shape_fff5f5f5)
                .setEmptyRes(R.drawable.shape_fff5f5f5).setFailRes(R.drawable.shape_fff5f5f5);
    }

    protected void setupTouchListener() {
        // The listener gets a reference to this adapter, so it can reach adapter state while it
        // handles touches on the whole list.
        if (listView != null)
            listView.setOnTouchListener(new PopupDismissTouchListener(this));
    }

    @Override
    public int getCount() {
        // Fails with a NullPointerException if items is null, unlike getItemViewType, which checks
        // for null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position. After removeHiddenItems drops entries, the same entry gets
        // a different id.
        return position;
    }

    /**
     * item type count
     */
    @Override
    public int getViewTypeCount() {
        // ListView needs every value from getItemViewType to lie in 0 to count-1. mapViewType
        // yields 0 to 14, so the count is 15.
        return getItemTypeCount();
    }

    /**
     * item view type
     */
    @Override
    public int getItemViewType(int position) {
        // An empty or null list falls back to BaseAdapter's default type. Otherwise the entry's
        // raw type is turned into a view type. An unmapped raw type gives -1.
        return (items != null && items.size() > 0) ? mapViewType(items.get(position).getType()) : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All row building goes through buildItemView so subclasses can override it and still
        // reuse the bind helpers.
        return buildItemView(position, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Hidden entries are removed before the onDataChanged hook and before ListView is told to
        // refresh. As a result, the count and positions it reads right after never include types
        // 10, 11 or 12.
        removeHiddenItems();
        onDataChanged();
        super.notifyDataSetChanged();
    }

    /**
     * Empty hook that subclasses can override. It runs after filtering and before the ListView
     * refresh.
     */
    protected void onDataChanged() {
    }

    /**
     * 过滤掉类型为 10、11、12 的动态
     */
    protected void removeHiddenItems() {
        // Removes matching entries from the shared list in place. Example: [10, 11, 3] drops index
        // 0, giving [11, 3]; i goes back to 0 and the next check drops 11, leaving [3].
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == 10 ||
                        items.get(i).getType() == 11 ||
                        items.get(i).getType() == 12) {
                    // Removing shifts later entries one slot left. Without the i-- that follows,
                    // the loop would skip the entry that moved into slot i.
                    items.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 映射的 viewType
     */
    protected int mapViewType(int type) {
        // Maps raw entry types to the dense view types 0 to 14. Types 1 to 9 map to 0 to 8, 13 to
        // 16 map to 9 to 12, 108 maps to 13 and 109 to 14. Everything else, including 10 to 12,
        // becomes -1. Example: raw type 14 gives view type 10, the multi-game row.
        int viewType;
        switch (type) {
            case 1:
                viewType = 0;
                break;
            case 2:
                viewType = 1;
                break;
            case 3:
                viewType = 2;
                break;
            case 4:
                viewType = 3;
                break;
            case 5:
                viewType = 4;
                break;
            case 6:
                viewType = 5;
                break;
            case 7:
                viewType = 6;
                break;
            case 8:
                viewType = 7;
                break;
            case 9:
                viewType = 8;
                break;
            case 13:
                viewType = 9;
                break;
            case 14:
                viewType = 10;
                break;
            case 15:
                viewType = 11;
                break;
            case 16:
                viewType = 12;
                break;
            case 108:
                viewType = 13;
                break;
            case 109:
                viewType = 14;
                break;
            default:
                viewType = -1;
                break;
        }
        return viewType;
    }

    /**
     * item type 的个数
     */
    protected int getItemTypeCount() {
        // Must stay equal to the number of distinct non-negative results of mapViewType.
        return 15;
    }

    /**
     * 视图的具体内容
     */
    protected View buildItemView(int position, View convertView, ViewGroup parent) {
        // Flow: find the view type, pick a layout for it, run its bind method, report a tracking
        // code, then set or hide the sub-title. Any failed bind makes the row fall back to the
        // error layout.
        ViewHolder holder;
        int viewType = getItemViewType(position);
        DynamicTabBase dynamicTabBase = (DynamicTabBase) getItem(position);
        // getItem can hold a null entry. In that case no view is built and null is returned to the
        // ListView.
        if (dynamicTabBase == null) {
            Logger2.log(TAG, "dynamicTabBase == null");
            return null;
        }
        Logger2.log(TAG, "getCurrentView------->" + position);
        // The default branch sits between the other cases but still only catches view types with
        // no case, which here means -1. Cases 9, 11 and 12 (raw types 13, 15 and 16) use the error
        // layout directly.
        switch (viewType) {
            case 0:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_video);
                viewRendered = bindUploadVideoItem(holder, dynamicTabBase);
                onTrackCode("60000072");
                bindViceTitle(holder, false, "");
                break;
            case 1:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_play_new_game);
                viewRendered = bindShouyouPlay(holder, dynamicTabBase);
                onTrackCode("60000071");
                bindViceTitle(holder, true, "开玩新游戏啦");
                break;
            case 2:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_release_trial);
                viewRendered = bindReleaseTask(holder, dynamicTabBase);
                onTrackCode("60000070");
                bindViceTitle(holder, true, "发布试炼");
                break;
            case 3:
                // Join-task rows use one of two layouts: the text trial card when there is no
                // image, and the image card when there is one.
                DynamicJoinTask joinTask = dynamicTabBase.getJoinTask();
                onTrackCode("60000069");
                // With no payload the row is marked as not rendered, so the check after the switch
                // swaps in the error layout.
                if (joinTask == null) {
                    viewRendered = false;
                    holder = createHolder(position, convertView, parent, R.layout.item_dynamic_idol_participate_type1);
                    bindViceTitle(holder, false, "");
                } else {
                    // An empty image URL selects the trial card bound by bindJoinTaskTrial. A
                    // non-empty one selects the image card bound by bindJoinTaskImage.
                    if (StringUtils2.isEmpty(joinTask.getImg())) {
                        holder = createHolder(position, convertView, parent, R.layout.item_dynamic_idol_participate_type1);
                        bindViceTitle(holder, false, "");
                        viewRendered = bindJoinTaskTrial(holder, dynamicTabBase);
                    } else {
                        holder = createHolder(position, convertView, parent, R.layout.item_dynamic_idol_participate_type2);
                        bindViceTitle(holder, false, "");
                        viewRendered = bindJoinTaskImage(holder, dynamicTabBase);
                    }
                }
                break;
            case 4:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_get_authentication);
                viewRendered = bindActivateAuth(holder, dynamicTabBase);
                onTrackCode("60000068");
                bindViceTitle(holder, true, "获得了爱拍认证");
                break;
            case 5:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_become_privetix_vip);
                viewRendered = bindActivateHr(holder, dynamicTabBase);
                onTrackCode("60000067");
                bindViceTitle(holder, true, "成为了爱拍红人");
                break;
            case 6:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_release_words);
                viewRendered = bindUpdateSignature(holder, dynamicTabBase);
                bindViceTitle(holder, true, "更新签名");
                break;
            case 7:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_release_words);
                viewRendered = bindReleaseDaily(holder, dynamicTabBase);
                bindViceTitle(holder, false, "");
                break;
            case 8:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_idol_hitlist);
                viewRendered = bindIdolsHitlist(holder, dynamicTabBase);
                onTrackCode("60000066");
                break;
            // This branch, and cases 9, 11 and 12, leave viewRendered unchanged. The check after
            // the switch therefore sees the value left by the previous getView call.
            default:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_error_null_view);
                break;
            case 13:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_specific_shouyou_hr_rank);
                viewRendered = bindSpecificShouyouHrRank(holder, dynamicTabBase);
                onTrackCode("60000055");
                break;
            case 14:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_specific_hr_all_rank);
                viewRendered = bindSpecificHrAllRank(holder, dynamicTabBase);
                onTrackCode("60000055");
                break;
            case 10:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_play_new_games);
                onTrackCode("60000071");
                // The multi-game row needs at least one game. An empty or null list marks the row
                // as not rendered.
                if (dynamicTabBase.getShouyouPlays() != null && dynamicTabBase.getShouyouPlays().size() > 0) {
                    viewRendered = true;
                    // Shows at most five games. Example: 7 games give playCount 5 and a sub-title
                    // with 5; 3 games give 3 on both.
                    int playCount = 5;
                    if (dynamicTabBase.getShouyouPlays().size() <= 5) {
                        playCount = dynamicTabBase.getShouyouPlays().size();
                    }
                    bindShouyouPlays(holder, dynamicTabBase, playCount);
                    bindViceTitle(holder, true, "开玩了" + playCount + "个新游戏");
                } else {
                    viewRendered = false;
                }
                break;

            case 9:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_error_null_view);
                break;
            case 11:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_error_null_view);
                break;
            case 12:
                holder = createHolder(position, convertView, parent, R.layout.item_dynamic_error_null_view);
                break;
        }
        // Any bind that reported a missing or malformed payload is replaced here with the error
        // layout. createHolder is called again with the same convertView.
        if (!viewRendered)
            holder = createHolder(position, convertView, parent, R.layout.item_dynamic_error_null_view);
        // Returns the root view held by the ViewHolder. A null holder gives the ListView null.
        return holder == null ? null : holder.getConvertView();
    }

    /**
     * 绑定 多个用户新开游戏
     */
    protected void bindShouyouPlays(ViewHolder holder, DynamicTabBase dynamicTabBase, int size) {
        // Header first, then the game list. The row's time line always gets the suffix for
        // sourceType 17.
        bindUserHeader(holder, dynamicTabBase, true, 17);
        LinearLayout game_root = (LinearLayout) holder.getView(R.id.lin_game_root);
        // The holder is reused for other entries, so game rows added for an earlier entry are
        // cleared before the new ones are added.
        game_root.removeAllViews();
        for (int i = 0; i < size; i++) {

            // Callers pass a size no larger than the list, so get(i) stays in range. buildPlayView
            // returns null for a null list element, and that element is skipped.
            View itemView = buildPlayView(dynamicTabBase.getShouyouPlays().get(i));
            if (itemView != null) {
                game_root.addView(itemView);
            }
        }
    }


    /**
     * 具体游戏item
     */
    protected View buildPlayView(DynamicShouyouPlay shouyouPlayBean) {
        // Builds one game row for the multi-game list. Both the row body and the download label
        // get click handlers that carry the same game entry.
        View view = null;
        if (shouyouPlayBean != null) {
            // Inflated with no parent. The view becomes part of the list only when
            // bindShouyouPlays adds it.
            view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_new_games_add, null, false);
            //游戏item
            view.findViewById(R.id.rl_new_game).setOnClickListener(new GameUrlClick(this, shouyouPlayBean));
            //下载应用
            view.findViewById(R.id.tv_download).setOnClickListener(new ApkDownloadClick(this, shouyouPlayBean));
            ImageView iv_game_icon = (ImageView) view.findViewById(R.id.iv_game_icon);
            ImageLoaderTools.displayUrl(shouyouPlayBean.getIcon(), iv_game_icon, gameIconLoader);
            ((TextView) view.findViewById(R.id.tv_game_name)).setText(shouyouPlayBean.getGame());
            ((TextView) view.findViewById(R.id.tv_game_des_type)).setText(shouyouPlayBean.getCategory());
            ((TextView) view.findViewById(R.id.tv_game_des_count)).setText(StringUtils2.formatCount(shouyouPlayBean.getPlayCount(), 10000.0, 1) + "人在玩");
        }
        return view;
    }


    /**
     * 具体分发的红人动态
     */
    private boolean bindSpecificHrAllRank(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        // Needs exactly three ranked users. Any other size, or a null list, returns false and the
        // row becomes the error layout.
        boolean flag = false;
        if (dynamicTabBase.getSpecificHrAllRank() != null && dynamicTabBase.getSpecificHrAllRank().size() == 3) {
            DynamicSpecificHrAllRank specific1 = dynamicTabBase.getSpecificHrAllRank().get(0);
            DynamicSpecificHrAllRank specific2 = dynamicTabBase.getSpecificHrAllRank().get(1);
            DynamicSpecificHrAllRank specific3 = dynamicTabBase.getSpecificHrAllRank().get(2);

            holder.setImageUrl(R.id.iv_hr_icon1, specific1.getUserPic(), userPicLoader);
            holder.setImageUrl(R.id.iv_hr_icon2, specific2.getUserPic(), userPicLoader);
            holder.setImageUrl(R.id.iv_hr_icon3, specific3.getUserPic(), userPicLoader);

            holder.setText(R.id.tv_name1, specific1.getNickname());
            holder.setText(R.id.tv_name2, specific2.getNickname());
            holder.setText(R.id.tv_name3, specific3.getNickname());

            // Chooses the detail line: the user's detail text if it is not the empty string;
            // otherwise the latest work title with a prefix; otherwise a placeholder when that
            // title is also empty. Only an exact empty string triggers the fallback, so a null
            // detail is passed through. getNewVideo is read only on the fallback path.
            holder.setText(R.id.tv_detail1, "".equals(specific1.getDetail()) ? ("".equals(specific1.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + specific1.getNewVideo().getTitle()) : specific1.getDetail());
            holder.setText(R.id.tv_detail2, "".equals(specific2.getDetail()) ? ("".equals(specific2.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + specific2.getNewVideo().getTitle()) : specific2.getDetail());
            holder.setText(R.id.tv_detail3, "".equals(specific3.getDetail()) ? ("".equals(specific3.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + specific3.getNewVideo().getTitle()) : specific3.getDetail());

            // Builds the works and fans line through Html.fromHtml. The two counts are dark
            // (#323232), the labels grey and the separator light grey.
            holder.setText(R.id.tv_fans_count1, Html.fromHtml("<font color='#323232'>" + specific1.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + specific1.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
            holder.setText(R.id.tv_fans_count2, Html.fromHtml("<font color='#323232'>" + specific2.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + specific2.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
            holder.setText(R.id.tv_fans_count3, Html.fromHtml("<font color='#323232'>" + specific3.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + specific3.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));

            // userType 3 selects the verified red flag. Every other value shows the plain red
            // flag.
            holder.setImageResource(R.id.iv_hongren_tag1, specific1.getUserType() == 3 ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
            holder.setImageResource(R.id.iv_hongren_tag2, specific2.getUserType() == 3 ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
            holder.setImageResource(R.id.iv_hongren_tag3, specific3.getUserType() == 3 ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);

            // 加关注
            bindFanButtonWithFlag(R.id.iv_fans1, holder, specific1, true);
            // The fan buttons are bound with isRank true, so FanButtonClick is told the click came
            // from a rank card.
            bindFanButtonWithFlag(R.id.iv_fans2, holder, specific2, true);
            bindFanButtonWithFlag(R.id.iv_fans3, holder, specific3, true);

            // item点击
            holder.setOnClickListener(R.id.rl_idol1, new RankIdolClick1(this, specific1));
            // Each of the three card areas gets its own click class, each holding the user shown
            // in that slot.
            holder.setOnClickListener(R.id.rl_idol2, new RankIdolClick2(this, specific2));
            holder.setOnClickListener(R.id.rl_idol3, new RankIdolClick3(this, specific3));

            // 点击更多
            holder.setOnClickListener(R.id.bt_rank, new RankAllClick(this));
            // Reached only after all three slots are bound. buildItemView keeps the row only if
            // this returns true.
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }


    /**
     * Replaces any earlier listener. A null value is stored as is.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 绑定手游的红人动态
     */
    private boolean bindSpecificShouyouHrRank(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        boolean flag = false;
        // Same three-slot card as bindSpecificHrAllRank, bound from the mobile-game rank list. It
        // also needs exactly three entries.
        if (dynamicTabBase.getSpecificShouyouHrRank() != null && dynamicTabBase.getSpecificShouyouHrRank().size() == 3) {
            DynamicSpecificShouyouHrBaseRank shouyouHr1 = dynamicTabBase.getSpecificShouyouHrRank().get(0);
            DynamicSpecificShouyouHrBaseRank shouyouHr2 = dynamicTabBase.getSpecificShouyouHrRank().get(1);
            DynamicSpecificShouyouHrBaseRank shouyouHr3 = dynamicTabBase.getSpecificShouyouHrRank().get(2);
            holder.setImageUrl(R.id.iv_hr_icon1, shouyouHr1.getUserPic(), userPicLoader);
            holder.setImageUrl(R.id.iv_hr_icon2, shouyouHr2.getUserPic(), userPicLoader);
            holder.setImageUrl(R.id.iv_hr_icon3, shouyouHr3.getUserPic(), userPicLoader);
            holder.setText(R.id.tv_name1, shouyouHr1.getNickname());
            holder.setText(R.id.tv_name2, shouyouHr2.getNickname());
            holder.setText(R.id.tv_name3, shouyouHr3.getNickname());
            holder.setText(R.id.tv_detail1, "".equals(shouyouHr1.getDetail()) ? ("".equals(shouyouHr1.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + shouyouHr1.getNewVideo().getTitle()) : shouyouHr1.getDetail());
            holder.setText(R.id.tv_detail2, "".equals(shouyouHr2.getDetail()) ? ("".equals(shouyouHr2.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + shouyouHr2.getNewVideo().getTitle()) : shouyouHr2.getDetail());
            holder.setText(R.id.tv_detail3, "".equals(shouyouHr3.getDetail()) ? ("".equals(shouyouHr3.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + shouyouHr3.getNewVideo().getTitle()) : shouyouHr3.getDetail());
            holder.setText(R.id.tv_fans_count1, Html.fromHtml("<font color='#323232'>" + shouyouHr1.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + shouyouHr1.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
            holder.setText(R.id.tv_fans_count2, Html.fromHtml("<font color='#323232'>" + shouyouHr2.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + shouyouHr2.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
            holder.setText(R.id.tv_fans_count3, Html.fromHtml("<font color='#323232'>" + shouyouHr3.getAssetCount() + "</font><span color='#999999'> 作品  <font color='#e1e1e1'>|</font>  <font color='#323232'>" + shouyouHr3.getFansCount() + "</font><font color='#999999'> 粉丝</font>"));
            holder.setImageResource(R.id.iv_hongren_tag1, shouyouHr1.getUserType() == 3 ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
            holder.setImageResource(R.id.iv_hongren_tag2, shouyouHr2.getUserType() == 3 ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);
            holder.setImageResource(R.id.iv_hongren_tag3, shouyouHr3.getUserType() == 3 ? R.drawable.ic_flag_user_red_verify : R.drawable.ic_flag_user_red);

            // 加关注
            bindFanButtonWithFlag(R.id.iv_fans1, holder, shouyouHr1, true);
            bindFanButtonWithFlag(R.id.iv_fans2, holder, shouyouHr2, true);
            bindFanButtonWithFlag(R.id.iv_fans3, holder, shouyouHr3, true);

            // item点击
            holder.setOnClickListener(R.id.rl_idol1, new ShouyouHrRankClick(this, shouyouHr1));
            // All three slots share one click class, each instance holding its own user. The rank
            // button uses FilterResetClick.
            holder.setOnClickListener(R.id.rl_idol2, new ShouyouHrRankClick(this, shouyouHr2));
            holder.setOnClickListener(R.id.rl_idol3, new ShouyouHrRankClick(this, shouyouHr3));

            // 点击更多
            holder.setOnClickListener(R.id.bt_rank, new FilterResetClick(this));
            // Also returns false when the list is missing or its size is not three.
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 绑定明星偶像动态
     */
    protected boolean bindIdolsHitlist(ViewHolder holder, DynamicTabBase dynamicTabBase) {

        boolean flag = false;

        // The hitlist card also needs exactly three entries. Unlike the rank cards, it shows a
        // rank number and a badge chosen by bindRankBadge.
        if (dynamicTabBase.getIdolsHitlist() != null && dynamicTabBase.getIdolsHitlist().size() == 3) {

            DynamicIdolsHitlist idolsHitlistBean1 = dynamicTabBase.getIdolsHitlist().get(0);
            DynamicIdolsHitlist idolsHitlistBean2 = dynamicTabBase.getIdolsHitlist().get(1);
            DynamicIdolsHitlist idolsHitlistBean3 = dynamicTabBase.getIdolsHitlist().get(2);

            holder.setImageUrl(R.id.iv_idos_icon1, idolsHitlistBean1.getUserPic(), userPicLoader);

            holder.setImageUrl(R.id.iv_idos_icon2, idolsHitlistBean2.getUserPic(), userPicLoader);

            holder.setImageUrl(R.id.iv_idos_icon3, idolsHitlistBean3.getUserPic(), userPicLoader);

            holder.setText(R.id.tv_rank1, "NO." + idolsHitlistBean1.getRank());

            holder.setText(R.id.tv_rank2, "NO." + idolsHitlistBean2.getRank());

            holder.setText(R.id.tv_rank3, "NO." + idolsHitlistBean3.getRank());

            // Sets badge visibility and the name colour from userType, before the nickname text is
            // set. Setting the text afterwards leaves that colour in place.
            bindRankBadge(R.id.iv_idol_tag1, R.id.tv_name1, holder, idolsHitlistBean1.getUserType());
            bindRankBadge(R.id.iv_idol_tag2, R.id.tv_name2, holder, idolsHitlistBean2.getUserType());
            bindRankBadge(R.id.iv_idol_tag3, R.id.tv_name3, holder, idolsHitlistBean3.getUserType());

            holder.setText(R.id.tv_name1, idolsHitlistBean1.getNickname());
            holder.setText(R.id.tv_name2, idolsHitlistBean2.getNickname());
            holder.setText(R.id.tv_name3, idolsHitlistBean3.getNickname());

            // Same fallback order as the rank cards: detail, then latest work title, then the
            // placeholder. Only an empty string counts as missing.
            holder.setText(R.id.tv_detail1, "".equals(idolsHitlistBean1.getDetail()) ? ("".equals(idolsHitlistBean1.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + idolsHitlistBean1.getNewVideo().getTitle()) : idolsHitlistBean1.getDetail());
            holder.setText(R.id.tv_detail2, "".equals(idolsHitlistBean2.getDetail()) ? ("".equals(idolsHitlistBean2.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + idolsHitlistBean2.getNewVideo().getTitle()) : idolsHitlistBean2.getDetail());
            holder.setText(R.id.tv_detail3, "".equals(idolsHitlistBean3.getDetail()) ? ("".equals(idolsHitlistBean3.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:" + idolsHitlistBean3.getNewVideo().getTitle()) : idolsHitlistBean3.getDetail());

            //加关注
            bindHitlistFanButton(R.id.iv_fans1, holder, idolsHitlistBean1);
            // Hitlist fan buttons use a separate click class that receives DynamicIdolsHitlist
            // rather than DynamicHrBase.
            bindHitlistFanButton(R.id.iv_fans2, holder, idolsHitlistBean2);
            bindHitlistFanButton(R.id.iv_fans3, holder, idolsHitlistBean3);

            //头像点击
            holder.getView(R.id.rl_idol_icon1).setOnClickListener(new IdolsHitlistItemClick1(this, idolsHitlistBean1));
            // Avatar and name each get their own click class per slot, six in all, each holding
            // the slot's entry.
            holder.getView(R.id.rl_idol_icon2).setOnClickListener(new IdolsHitlistItemClick2(this, idolsHitlistBean2));
            holder.getView(R.id.rl_idol_icon3).setOnClickListener(new IdolsHitlistItemClick3(this, idolsHitlistBean3));

            //名字点击
            holder.getView(R.id.tv_name1).setOnClickListener(new IdolsHitlistItemClick4(this, idolsHitlistBean1));
            holder.getView(R.id.tv_name2).setOnClickListener(new IdolsHitlistItemClick5(this, idolsHitlistBean2));
            holder.getView(R.id.tv_name3).setOnClickListener(new IdolsHitlistItemClick6(this, idolsHitlistBean3));

            //点击详情
            holder.setOnClickListener(R.id.rl_content1, new ContextActionClick1(this));
            // The content areas and the full-list button receive only the adapter, not an entry.
            holder.setOnClickListener(R.id.rl_content2, new ContextActionClick2(this));
            holder.setOnClickListener(R.id.rl_content3, new ContextActionClick3(this));

            //全部榜单
            holder.getView(R.id.rl_complete_list).setOnClickListener(new ContextActionClick4(this));
            // flag stays false unless all three slots were bound.
            flag = true;
        }

        return flag;

    }

    /**
     * 绑定发布每日作战
     */
    protected boolean bindReleaseDaily(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        //用户部分
        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag;
        // The header is bound before the null check, so it is already filled even when the row is
        // then replaced by the error layout.
        DynamicReleaseDaily releaseDailyBean = dynamicTabBase.getReleaseDaily();
        if (releaseDailyBean == null) {
            Logger2.log(TAG, "releaseDailyBean==null");
            flag = false;
        } else {
            TextView tv_release_word = (TextView) holder.getView(R.id.tv_release_word);
            // The entry builds its own spannable, given this adapter, then the same builder goes
            // through RichTextBinder before it is set on the view.
            SpannableStringBuilder ssb = releaseDailyBean.getContentShow(context, this);
            // Installs the custom movement method so touches on PressableSpan ranges in the text
            // show pressed and selected states and reach the link handler.
            tv_release_word.setMovementMethod(new SpanLinkMovementMethod(true));
            // The plain string and the spannable are both passed, so the binder can match on the
            // text and change the builder that setText shows next.
            RichTextBinder.bind(context, tv_release_word, ssb.toString(), ssb, -2, -2);
            tv_release_word.setText(ssb);
            flag = true;
        }
        return flag;
    }

    protected boolean bindUpdateSignature(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        //用户部分
        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag;
        DynamicUpdateSignature updateSignatureBean = dynamicTabBase.getUpdateSignature();
        if (updateSignatureBean == null) {
            Logger2.log(TAG, "updateSignatureBean==null");
            flag = false;
        } else {
            TextView tv_release_word = (TextView) holder.getView(R.id.tv_release_word);
            // Signature rows reuse the release-words layout but wrap plain content in a new
            // builder and set no movement method.
            String msg = updateSignatureBean.getContent();
            SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
            RichTextBinder.bind(context, tv_release_word, ssb.toString(), ssb, -2, -2);
            tv_release_word.setText(ssb);
            flag = true;
        }
        return flag;
    }

    protected boolean bindActivateHr(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag = false;
        // Both the title and the three action views are bound only when the payload exists.
        // Otherwise false sends the row to the error layout.
        DynamicActivateHr activateHrBean = dynamicTabBase.getActivateHr();
        if (activateHrBean == null) {
            Logger2.log(TAG, "activateHrBean==null");
            flag = false;
        } else {
            // Clicking the title goes through BidItemClick with the whole entry, not just the
            // payload.
            TextView tv_user_des = (TextView) holder.getView(R.id.tv_user_des);
            tv_user_des.setText(activateHrBean.getTitle());

            //标题点击事件
            tv_user_des.setOnClickListener(new BidItemClick(this, dynamicTabBase));

            // The apply link, strategy link and badge icon each get a handler holding the same
            // payload.
            holder.getView(R.id.tv_apply).setOnClickListener(new ApplyUrlClick(this, activateHrBean));

            holder.getView(R.id.tv_strategy).setOnClickListener(new StrategyUrlClick(this, activateHrBean));

            holder.getView(R.id.iv_privetix_vip).setOnClickListener(new StrategyLinkClick(this, activateHrBean));
            flag = true;
        }
        return flag;

    }

    protected boolean bindActivateAuth(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        //用户部分
        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag = false;
        // Same structure as bindActivateHr, with auth-specific click classes for apply, strategy
        // and the auth icon.
        DynamicActivateAuth activateAuthBean = dynamicTabBase.getActivateAuth();

        if (activateAuthBean == null) {
            Logger2.log(TAG, "activateAuthBean==null");
            flag = false;
        } else {

            TextView tv_user_des = (TextView) holder.getView(R.id.tv_user_des);
            // The title text comes from the payload, and its click handler gets the whole entry.
            tv_user_des.setText(activateAuthBean.getTitle());
            //标题点击事件
            tv_user_des.setOnClickListener(new BidItemClick(this, dynamicTabBase));
            //申请地址点击事件
            holder.getView(R.id.tv_apply).setOnClickListener(new ActivateAuthApplyClick(this, activateAuthBean));
            //攻略地址点击事件
            holder.getView(R.id.tv_strategy).setOnClickListener(new ActivateAuthStrategyClick(this, activateAuthBean));
            //认证图标点击事件
            holder.getView(R.id.iv_privetix_authentication).setOnClickListener(new ActivateAuthIconClick(this, activateAuthBean));
            flag = true;
        }
        return flag;
    }

    protected boolean bindJoinTaskImage(ViewHolder holder, DynamicTabBase dynamicTabBase) {

        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag;
        // Image variant of the join-task card, chosen by buildItemView when the join task has a
        // non-empty image URL.
        DynamicJoinTask joinTaskBean = dynamicTabBase.getJoinTask();
        if (joinTaskBean == null) {
            Logger2.log(TAG, "joinTaskBean==null");
            flag = false;
        } else {
            // With no submitted work the works line is hidden and a sub-title is shown instead.
            // With a work the sub-title set earlier in buildItemView stays hidden.
            if (StringUtils2.isEmpty(joinTaskBean.getAssetTitle())) {
                holder.getView(R.id.tv_works).setVisibility(View.GONE);
                bindViceTitle(holder, true, "参加试炼");
            } else {
                EllipsizeEndTextView tv_works = (EllipsizeEndTextView) holder.getView(R.id.tv_works);
                holder.getView(R.id.tv_works).setVisibility(View.VISIBLE);
                tv_works.setNormalText("提交了参赛作品：" + joinTaskBean.getAssetTitle());

                //作品
                tv_works.setEllipsizeEndListener(new JoinTaskWorksEllipsizeListener(this, joinTaskBean, tv_works));
            }
            // 游戏圈
            if (StringUtils2.isEmpty(joinTaskBean.getGame()))
                holder.getView(R.id.tv_game_zone_name).setVisibility(View.GONE);
            else {
                holder.getView(R.id.tv_game_zone_name).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_game_zone_name, joinTaskBean.getGame());
                holder.getView(R.id.tv_game_zone_name).setOnClickListener(new JoinTaskGameClick(this, joinTaskBean));
            }

            // The image size is recomputed on every bind because the holder may come from an
            // earlier row.
            ImageView iv_activity_icon = (ImageView) holder.getView(R.id.iv_activity_icon);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_activity_icon.getLayoutParams();

            // Height is 292/1280 of the screen height, and width is about 1.96 times that height.
            // Example: a 1920 px screen gives height 438 and width 859 after truncation.
            layoutParams.height = (int) (PrivetixApplication.screenHeight * 292.0f / 1280.0f);
            layoutParams.width = (int) (1.9623288f * layoutParams.height);

            iv_activity_icon.setLayoutParams(layoutParams);
            //图片
            holder.setImageUrl(R.id.iv_activity_icon, joinTaskBean.getImg(), defaultImageLoader);

            holder.getView(R.id.iv_activity_icon).setOnClickListener(new JoinTaskIconClick(this, joinTaskBean));
            //参加人数
            holder.setText(R.id.tv_people_in, joinTaskBean.getJoinCount() + "人感兴趣");
            // The status line comes from formatTrialStatus using the task's start time, end time
            // and status. The detail text is set from the payload.
            holder.setText(R.id.tv_day_left, formatTrialStatus(joinTaskBean.getStartTime(), joinTaskBean.getEndTime(), joinTaskBean.getStatus()));
            holder.setText(R.id.tv_activity_stars, joinTaskBean.getDetail());
            flag = true;
        }
        return flag;
    }

    protected boolean bindJoinTaskTrial(ViewHolder holder, DynamicTabBase dynamicTabBase) {

        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag;
        DynamicJoinTask joinTaskBean = dynamicTabBase.getJoinTask();
        if (joinTaskBean == null) {
            Logger2.log(TAG, "joinTaskBean==null");
            flag = false;
        } else {
            // Text variant of the join-task card. The works line and game label are handled the
            // same way as in bindJoinTaskImage.
            if (StringUtils2.isEmpty(joinTaskBean.getAssetTitle())) {
                holder.getView(R.id.tv_works).setVisibility(View.GONE);
                bindViceTitle(holder, true, "参加试炼");
            } else {
                EllipsizeEndTextView tv_works = (EllipsizeEndTextView) holder.getView(R.id.tv_works);
                holder.getView(R.id.tv_works).setVisibility(View.VISIBLE);
                tv_works.setNormalText("提交了参赛作品：" + joinTaskBean.getAssetTitle());

                //作品
                tv_works.setEllipsizeEndListener(new JoinTaskTrialWorksEllipsizeListener(this, joinTaskBean, tv_works));
            }
            // 游戏圈
            if (StringUtils2.isEmpty(joinTaskBean.getGame()))
                holder.getView(R.id.tv_game_zone_name).setVisibility(View.GONE);
            else {
                holder.getView(R.id.tv_game_zone_name).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_game_zone_name, joinTaskBean.getGame());
                holder.getView(R.id.tv_game_zone_name).setOnClickListener(new JoinTaskTrialGameClick(this, joinTaskBean));
            }

            // The title, icon and whole trial area each get their own click class holding the
            // payload.
            holder.setText(R.id.tv_trial_title, joinTaskBean.getTitle());
            holder.getView(R.id.iv_trial_icon).setOnClickListener(new JoinTaskTrialIconClick(this, joinTaskBean));
            holder.getView(R.id.rl_trial).setOnClickListener(new JoinTaskTrialClick(this, joinTaskBean));

            // A zero reward count gives an empty prefix, so the colour span covers 0 characters.
            // Example: rewardNum 50 with reward "coins" gives "50coins" with "50" in dark text.
            String number = joinTaskBean.getRewardNum() == 0 ? "" : "" + joinTaskBean.getRewardNum();
            String message = number + joinTaskBean.getReward();
            SpannableStringBuilder style = new SpannableStringBuilder(message);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_trial_money, style);

            // Gets the same status text the deadline view shows when the highlight branch is not
            // taken.
            String time = formatTrialStatus(joinTaskBean.getStartTime(), joinTaskBean.getEndTime(), joinTaskBean.getStatus());
            long currentTimeMillis = joinTaskBean.getEndTime() * 1000L - System.currentTimeMillis();
            // The day count is highlighted only for running tasks (status 2) with more than
            // 86400000 ms left. That equals one day. Otherwise the plain status text is
            // shown.
            if (joinTaskBean.getStatus() == 2 && currentTimeMillis > 86400000L) {
                // Whole days left, found by integer division. Example: 2.5 days (216,000,000 ms)
                // gives 2. The span colours the first digits, which match the leading number in
                // formatTrialStatus's "N days" text.
                int days = (int) (currentTimeMillis / (24 * 60 * 60 * 1000));
                String time_number = "" + days;
                SpannableStringBuilder style_trial_deadline = new SpannableStringBuilder(time);
                style_trial_deadline.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, time_number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_trial_deadline, style_trial_deadline);
            } else holder.setText(R.id.tv_trial_deadline, time);

            flag = true;
        }
        return flag;
    }

    protected boolean bindReleaseTask(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        bindUserHeader(holder, dynamicTabBase, true, 17);
        boolean flag = false;
        // With a null payload flag stays false, and only the header bound above has been written
        // to the row.
        DynamicReleaseTask releaseTaskBean = dynamicTabBase.getReleaseTask();
        if (releaseTaskBean == null) {
            Logger2.log(TAG, "releaseTaskBean == null");
        } else {
            if (!StringUtils2.isEmpty(releaseTaskBean.getGame())) {
                holder.getView(R.id.tv_game_zone_name).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_game_zone_name, releaseTaskBean.getGame());
                holder.getView(R.id.tv_game_zone_name).setOnClickListener(new ReleaseTaskGameClick(this, releaseTaskBean));
            } else holder.getView(R.id.tv_game_zone_name).setVisibility(View.GONE);


            holder.getView(R.id.iv_trial_icon).setOnClickListener(new ReleaseTaskIconClick(this, releaseTaskBean));
            holder.getView(R.id.rl_trial).setOnClickListener(new ReleaseTaskClick(this, releaseTaskBean));

            holder.setText(R.id.tv_trial_title, releaseTaskBean.getTitle());

            // Unlike bindJoinTaskTrial, the count is always shown, so a zero reward count still
            // appears as "0".
            String number = "" + releaseTaskBean.getRewardNum();
            String message = number + releaseTaskBean.getReward();
            SpannableStringBuilder style = new SpannableStringBuilder(message);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_trial_money, style);

            // Same deadline handling as bindJoinTaskTrial: the leading day count is coloured only
            // for status 2 with more than one day left.
            String time = formatTrialStatus(releaseTaskBean.getStartTime(), releaseTaskBean.getEndTime(), releaseTaskBean.getStatus());
            long currentTimeMillis = releaseTaskBean.getEndTime() * 1000L - System.currentTimeMillis();
            if (releaseTaskBean.getStatus() == 2 && currentTimeMillis > 86400000L) {
                int days = (int) (currentTimeMillis / (24 * 60 * 60 * 1000));
                String time_number = "" + days;
                SpannableStringBuilder style_trial_deadline = new SpannableStringBuilder(time);
                style_trial_deadline.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, time_number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_trial_deadline, style_trial_deadline);
            } else holder.setText(R.id.tv_trial_deadline, time);
            flag = true;
        }
        return flag;
    }


    protected boolean bindShouyouPlay(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        // Starts true and turns false only when the single-game payload is missing.
        boolean flag = true;
        bindUserHeader(holder, dynamicTabBase, true, 17);
        DynamicShouyouPlay shouyouPlayBean = dynamicTabBase.getShouyouPlay();
        if (shouyouPlayBean == null) {
            flag = false;
            Logger2.log(TAG, "shouyouPlayBean == null");
        } else {
            // The icon and the game name both open the game through GameUrlClick. Download and
            // video get their own handlers.
            holder.setImageUrl(R.id.iv_game_icon, shouyouPlayBean.getIcon(), gameIconLoader);
            holder.getView(R.id.iv_game_icon).setOnClickListener(new GameUrlClick(this, shouyouPlayBean));

            holder.getView(R.id.tv_game_name).setOnClickListener(new GameUrlClick(this, shouyouPlayBean));
            holder.setText(R.id.tv_game_name, shouyouPlayBean.getGame());
            holder.setText(R.id.tv_game_size, shouyouPlayBean.getCategory());
            holder.setText(R.id.tv_game_play_count, StringUtils2.formatCount(shouyouPlayBean.getPlayCount(), 10000.0, 1) + "人在玩");

            //下载
            holder.getView(R.id.tv_download).setOnClickListener(new ApkDownloadClick(this, shouyouPlayBean));

            //视频
            holder.getView(R.id.tv_game_video).setOnClickListener(new ShouyouPlayVideoClick(this, shouyouPlayBean));


        }
        return flag;
    }


    protected boolean bindUploadVideoItem(ViewHolder holder, DynamicTabBase bean) {
        // The header comes first, then the fan tag is hidden. The result of bindUploadVideoContent
        // decides whether the row is kept.
        bindUserHeader(holder, bean, true, 17);
        holder.getView(R.id.iv_fan_tag).setVisibility(View.GONE);
        return bindUploadVideoContent(holder, bean);
    }

    protected ViewHolder createHolder(int position, View convertView, ViewGroup parent, int resId) {
        // The position and convertView go to ViewHolder.get, which receives the recycled view for
        // the layout.
        return ViewHolder.get(context, convertView, parent, resId, position);
    }

    /**
     * 显示 vip 等级图标，并设置名字的文字颜色
     */
    protected void applyVipBadge(int vipLevel, int userType, ImageView tv_vip_tag, TextView tv_name) {

        // The name is first made red. The vip icon is then shown or hidden by level, and userType
        // 0 or 1 changes the name to yellow at the end.
        tv_vip_tag.setVisibility(View.VISIBLE);
        tv_name.setTextColor(context.getResources().getColor(R.color.ff0000));
        // Only levels 1 to 7 have an icon. For any other level resourceId stays 0 and the icon is
        // hidden. Example: level 0 with userType 2 hides the icon and leaves the name red.
        int resourceId = 0;
        switch (vipLevel) {
            case 1:
                resourceId = R.drawable.ic_user_vip_guo;
                break;
            case 2:
                resourceId = R.drawable.ic_user_vip_qin;
                break;
            case 3:
                resourceId = R.drawable.ic_user_vip_gong;
                break;
            case 4:
                resourceId = R.drawable.ic_user_vip_hou;
                break;
            case 5:
                resourceId = R.drawable.ic_user_vip_bo;
                break;
            case 6:
                resourceId = R.drawable.ic_user_vip_zi;
                break;
            case 7:
                resourceId = R.drawable.ic_user_vip_nan;
                break;
        }
        if (resourceId == 0) {
            tv_vip_tag.setVisibility(View.GONE);
        } else {
            tv_vip_tag.setVisibility(View.VISIBLE);
            tv_vip_tag.setImageResource(resourceId);
        }
        // This runs after the red colour is set, so for these two user types yellow wins whatever
        // the vip level.
        if (userType == 0 || userType == 1)
            tv_name.setTextColor(context.getResources().getColor(R.color.main_fea700_word_yellow));
    }

    /**
     * 只显示vip的图标
     */
    protected void applyVipBadgeOnly(int vipLevel, ImageView tv_vip_tag) {
        // Same level-to-icon table as applyVipBadge, but the name colour is left alone.
        tv_vip_tag.setVisibility(View.VISIBLE);
        int resourceId = 0;
        switch (vipLevel) {
            case 1:
                resourceId = R.drawable.ic_user_vip_guo;
                break;
            case 2:
                resourceId = R.drawable.ic_user_vip_qin;
                break;
            case 3:
                resourceId = R.drawable.ic_user_vip_gong;
                break;
            case 4:
                resourceId = R.drawable.ic_user_vip_hou;
                break;
            case 5:
                resourceId = R.drawable.ic_user_vip_bo;
                break;
            case 6:
                resourceId = R.drawable.ic_user_vip_zi;
                break;
            case 7:
                resourceId = R.drawable.ic_user_vip_nan;
                break;
        }
        if (resourceId == 0) {
            tv_vip_tag.setVisibility(View.GONE);
        } else {
            tv_vip_tag.setVisibility(View.VISIBLE);
            tv_vip_tag.setImageResource(resourceId);
        }
    }

    protected void bindUserHeader(ViewHolder holder, DynamicTabBase bean, boolean hasTime, int sourceType) {
        // Uses an empty source name. It only appears in the text when sourceType is 18.
        bindUserHeaderWithSource(holder, bean, hasTime, sourceType, "");
    }

    /**
     * 用户信息区域（头像、昵称、vip图标、时间）
     *
     * @param hasTime    是否显示时间
     * @param sourceType 来源类型
     */
    protected void bindUserHeaderWithSource(ViewHolder holder, DynamicTabBase bean, boolean hasTime, int sourceType, String sourcename) {
        // A null holder or entry leaves the row header unchanged.
        if (holder == null || bean == null) return;
        //头像
        holder.setImageUrl(R.id.iv_user_pic, bean.getUserPic(), userPicLoader);
        // The avatar and nickname each get their own BidClickListener. Where they lead depends on
        // the entry's bid type.
        holder.getView(R.id.iv_user_pic).setOnClickListener(new BidClickListener(bean));

        //昵称
        holder.getView(R.id.tv_user_name).setOnClickListener(new BidClickListener(bean));
        holder.setText(R.id.tv_user_name, bean.getNickname());

        // Sets the vip icon and the nickname colour from the entry's level and user type.
        applyVipBadge(bean.getVipLevel(), bean.getUserType(), (ImageView) holder.getView(R.id.iv_vip_icon), (TextView) holder.getView(R.id.tv_user_name));
        if (hasTime) {
            String result = TimeFormatter.format(bean.getCreateTime());
            // Builds the suffix for the time line. 17 adds the idol suffix only when a user is
            // logged in and the entry's bid is not theirs, 16 adds the official suffix, and 18
            // adds the given source name. Other values add nothing.
            if ((sourceType == 17)) {
                // The user's bid is a string and the entry's bid is numeric, so the number is
                // turned into a string before equals.
                if (PrivetixApplication.userInfo != null && !PrivetixApplication.userInfo.bid.equals("" + bean.getBid()))
                    result += "  来自你的偶像";
            } else if (sourceType == 16) result += "  来自官方推荐";
            else if ((sourceType == 18)) result += "  来自" + sourcename;
            holder.setText(R.id.tv_time_tag, result);
        }
    }


    /**
     * 设置dialog全屏
     */
    private void setDialogFullWidth(Dialog dlg) {
        // Centres the dialog window and sets its width to the stored screen width and its height
        // to fill the parent.
        final Window win = dlg.getWindow();
        final WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        lp.width = PrivetixApplication.screenWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    protected void trackEvent(String event) {
        // Sends the event code through AnalyticsUtils; used by the click listeners below.
        AnalyticsUtils.onEvent(event);
    }

    /**
     * 获取视频的点击事件 code
     */
    protected String getVideoClickCode(DynamicVideoBase videoBase) {
        // Picks the tracking code by the video's runtime subclass. Official and specific-recommend
        // videos share one code, and any other subclass gives an empty string.
        String event = "";
        if (videoBase instanceof DynamicUploadVideo) //自制视频
            event = "60000027";
        else if (videoBase instanceof DynamicOfficialVideo)  //官方视频
            event = "60000041";
        else if (videoBase instanceof DynamicSpecificVideo)  //专区视频
            event = "60000034";
        else if (videoBase instanceof DynamicSpecificVideoRecommend)  //专区推荐视频
            event = "60000041";

        return event;
    }

    /**
     * 绑定视频
     */
    protected void bindVideo(ViewHolder holder, final DynamicVideoBase videoBase) {
        // Binds the shared video block: description, thumbnail, game label, up to four comments,
        // counts and the hidden action bar.
        String title = videoBase.getTitle();
        String desc = videoBase.getDetail();
        String videoTitle = title + ":" + desc;
        // The joined "title:desc" form is shown unless both parts are non-empty and equal.
        // Example: "A" and "A" show "A", while "A" and "" show "A:".
        if (StringUtils2.isEmpty(title) || StringUtils2.isEmpty(desc) || !title.equals(desc))
            holder.setText(R.id.tv_video_des, videoTitle);
        else
            holder.setText(R.id.tv_video_des, title);

        // 视频图片
        holder.setImageUrl(R.id.iv_video_pic, videoBase.getThumb(), videoPicLoader);
        // The id string, game URL and video info are made final so the click objects built below
        // hold them.
        final String assetId = "" + videoBase.getId();
        final String roomId = videoBase.getGameUrl();
        final VideoInfo videoInfo = videoBase.getVideoInfo();
        // The thumbnail and description use different click classes but get the same video, info
        // and id.
        holder.getView(R.id.iv_video_pic).setOnClickListener(new VideoPicClick(this, videoBase, videoInfo, assetId));

        holder.getView(R.id.tv_video_des).setOnClickListener(new VideoDesClick(this, videoBase, videoInfo, assetId));

        // 游戏圈
        holder.getView(R.id.tv_video_zone_name).setOnClickListener(new VideoZoneClick(this, roomId));

        holder.setText(R.id.tv_video_zone_name, videoBase.getGame());

        //评论
        if (videoBase.getComment() != null && videoBase.getComment().size() > 0) {

            // The comment block is shown only when the list has at least one comment. Otherwise
            // both the indicator and block are hidden in the else branch.
            holder.getView(R.id.iv_comment_indicator).setVisibility(View.VISIBLE);

            holder.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
            //初始化默认隐藏掉
            List<EllipsizeEndTextView> views = new ArrayList<>();

            // The four comment slots are collected so the loop below can reach them by index.
            views.add((EllipsizeEndTextView) holder.getView(R.id.tv_comment1));
            views.add((EllipsizeEndTextView) holder.getView(R.id.tv_comment2));
            views.add((EllipsizeEndTextView) holder.getView(R.id.tv_comment3));
            views.add((EllipsizeEndTextView) holder.getView(R.id.tv_comment4));

            // Every slot is hidden first, so a reused row does not keep extra comment lines from
            // an earlier entry.
            for (int i = 0; i < views.size(); i++)
                views.get(i).setVisibility(View.GONE);

            //总的size
            int count = videoBase.getComment().size();

            //设置评论的个数
            int total_count = videoBase.getComment().size() > 4 ? 4 : count;

            // Shows up to four comments. Example: 6 comments fill four slots; 2 fill two and leave
            // the rest hidden.
            for (int i = 0; i < total_count; i++) {
                //视图显示
                views.get(i).setVisibility(View.VISIBLE);

                final DynamicComment commentBean = videoBase.getComment().get(i);
                final String commentId = "" + commentBean.getId();
                // Type 1 is a plain or reply comment. Types 2 to 4 are one-line action entries.
                // Any other type shows the slot but sets no new text or listener.
                switch (commentBean.getType()) {
                    //普通评论
                    case 1: {
                        final int authBid = commentBean.getBid();
                        final int toBid = commentBean.getToBid();
                        final String authNickname = commentBean.getNickname();
                        final String toNickname = commentBean.getToNickname();
                        final boolean isReply = (!StringUtils2.isEmpty(toNickname));
                        String commentInformation = commentBean.getContent();

                        // A non-empty reply-to nickname switches to the "A 回复 B: text" form.
                        // Otherwise it is "A: text".
                        final String comment = isReply ? (authNickname + " 回复 " + toNickname + ": " + commentInformation) : authNickname + ": " + commentInformation;

                        final EllipsizeEndTextView text = views.get(i);
                        text.setNormalText(comment);

                        //行为监听
                        text.setEllipsizeEndListener(new CommentTextClick(this, isReply, authNickname, toNickname, videoBase, authBid, toBid, assetId, commentId, text));
                        break;

                    }

                    case 2:
                    case 3:
                    case 4:
                        final String authNickname = commentBean.getNickname();

                        // Type 3 uses one verb and types 2 and 4 share the other. The verb goes
                        // between the nickname and the content.
                        final String doing = commentBean.getType() == 3 ? "打赏了" : "赠送了";

                        final String infomation = authNickname + doing + commentBean.getContent();
                        final EllipsizeEndTextView tv = views.get(i);
                        tv.setNormalText(infomation);

                        //设置行为监听
                        tv.setEllipsizeEndListener(new GiftCommentClick(this, commentBean, videoBase, assetId, commentId, authNickname, doing, tv));
                        break;

                    // Unknown comment types change nothing in the slot beyond the visibility set
                    // above.
                    default:
                        break;

                }
            }

            // 评论数 >=4 时显示全部
            if (videoBase.getComment().size() >= 4)
                holder.getView(R.id.tv_all).setVisibility(View.VISIBLE);
            else holder.getView(R.id.tv_all).setVisibility(View.GONE);

            // The "all" label shows only when there are four or more comments, but its click
            // handler is set in either case.
            holder.getView(R.id.tv_all).setOnClickListener(new CommentMoreClick(this, videoBase, assetId));
        } else {
            holder.getView(R.id.iv_comment_indicator).setVisibility(View.GONE);
            holder.getView(R.id.ll_comment).setVisibility(View.GONE);
        }
        // Both counters go through StringUtils2.formatCount with the same 10000 unit and 0 as the
        // last argument.
        String video_count_number = StringUtils2.formatCount(videoBase.getClick(), 10000.0, 0);
        holder.setText(R.id.tv_video_play_count, video_count_number);

        String comment_count_number = StringUtils2.formatCount(videoBase.getCommentTotal(), 10000.0, 0);
        holder.setText(R.id.tv_video_comment_count, comment_count_number);

        // The action bar starts hidden on every bind. CommentMoreToggle, set on the comment-more
        // button, gets this view to show or hide.
        final View view = holder.getView(R.id.rl_special_click);
        view.setVisibility(View.GONE);
        view.findViewById(R.id.iv_more_flower).setOnClickListener(new FlowerClick(this, videoInfo, assetId));
        view.findViewById(R.id.iv_more_gift).setOnClickListener(new GiftClick(this, videoInfo, assetId));
        view.findViewById(R.id.iv_more_money).setOnClickListener(new MoneyClick(this, videoInfo, assetId));
        view.findViewById(R.id.iv_more_comment).setOnClickListener(new CommentClick(this, videoInfo, assetId));
        // 评论更多 点击事件
        holder.getView(R.id.ibtn_video_comment_more).setOnClickListener(new CommentMoreToggle(this, view));

    }

    /**
     * 视频动态内容
     */
    protected boolean bindUploadVideoContent(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        // Returns true as soon as the payload exists, then binds the fan button and calls
        // bindVideo.
        boolean flag = false;
        DynamicUploadVideo uploadVideoBean = dynamicTabBase.getUploadVideo();
        if (uploadVideoBean == null) {
            Logger2.log(TAG, "uploadVideoBean == null");
        } else {
            flag = true;
            // The fan block is always hidden. The more button is then shown and hidden again when
            // no user is logged in or the post is the user's own.
            final ImageButton btn_fan = (ImageButton) holder.getView(R.id.ibtn_more_tag);
            holder.getView(R.id.rl_fan).setVisibility(View.GONE);
            holder.getView(R.id.ibtn_more_tag).setVisibility(View.VISIBLE);
            if (PrivetixApplication.userInfo == null)
                holder.getView(R.id.ibtn_more_tag).setVisibility(View.GONE);
                //自己不能加自己
            else if (PrivetixApplication.userInfo.bid.equals("" + dynamicTabBase.getBid()))
                holder.getView(R.id.ibtn_more_tag).setVisibility(View.GONE);

            // Gender 1 picks "他" and any other value "她", and the result goes to the fan click
            // handler.
            String who = dynamicTabBase.getGender() == 1 ? "他" : "她";

            // Fan state and ids are taken now, so the click object holds the values from bind
            // time.
            final boolean isFan = uploadVideoBean.getIsFan() == 1;
            final String nickname = dynamicTabBase.getNickname();
            final String videoId = "" + uploadVideoBean.getId();

            btn_fan.setOnClickListener(new UploadVideoFanClick(this, who, isFan, holder, dynamicTabBase, nickname, uploadVideoBean, videoId));

            bindVideo(holder, uploadVideoBean);
        }

        return flag;
    }

    /**
     * 格式化发布的时间当前状态
     */
    protected String formatTrialStatus(long startTime, long endTime, int status) {
        // Times are in seconds and are multiplied by 1000 to compare with currentTimeMillis. The
        // order of checks matters: a future start wins over any status.
        String result;
        // The first branch fires while startTime is still in the future. After that, status 1
        // shows the judging text, and status 2 is split by time left.
        if (startTime * 1000 - System.currentTimeMillis() > 0) {
            result = "即将开始";
        } else if (status == 1) {
            result = "评奖中";
        } else if (status == 2) {
            // Example for status 2: 3.2 days left gives "3天后结束", 5 hours left gives the
            // ending-soon text, and a past end time gives the judging text. Any status other than
            // 1 or 2 gives the ended text.
            long remain_time = endTime * 1000 - System.currentTimeMillis();
            if (remain_time > 24 * 60 * 60 * 1000)
                result = (int) (remain_time / (24 * 60 * 60 * 1000)) + "天后结束";
            else if (remain_time > 0) result = "即将结束";
            else result = "评奖中";
        } else {
            result = "已结束";
        }
        return result;
    }

    // 点击收藏事件
    protected void onCollectionClick(ViewHolder holder, DynamicTabBase dynamicTabBase) {
        // The analytics event is sent before the null check, so it is logged even for a null
        // entry.
        MobclickAgent.onEvent(context, "collection_btn_click_count");

        if (dynamicTabBase != null) {
            // Needs an entry with a non-null upload-video payload. The check result goes to
            // CollectionCallback with the asset id.
            final String assetId = "" + dynamicTabBase.getUploadVideo().getId();
            // Uses bid 0 when no user is logged in. Otherwise the user's bid string is parsed as
            // an int.
            int bid = PrivetixApplication.userInfo != null ? Integer.parseInt(PrivetixApplication.userInfo.bid)
                    : 0;
            PrivetixApi.checkVideoCollection(assetId, bid, new CollectionCallback(this, assetId));
        }
    }

    /**
     * collection 1 calls cancelSubscribe and any other value calls addSubscribe. Both use the
     * entry's bid and a signature built from the context.
     */
    protected void toggleCollect(int collection, ViewHolder holder, T dynamicTabBase) {
        if (dynamicTabBase != null) {
            DynamicUploadVideo uploadVideoBean = dynamicTabBase.getUploadVideo();
            boolean flag = (collection == 1);
            if (flag)
                PrivetixApi.cancelSubscribe(dynamicTabBase.getBid(), PrivetixHttp.buildSignature(context),
                        new CollectBidCallback(this, uploadVideoBean, dynamicTabBase));
            else {
                PrivetixApi.addSubscribe(dynamicTabBase.getBid(), PrivetixHttp.buildSignature(context), new UncollectCallback(this,
                        dynamicTabBase, uploadVideoBean, holder));
            }
        }


    }

    protected void startLoginForResult(int requestCode) {
        // The Activity cast happens here, so a non-Activity context fails at this point. The
        // result returns to that Activity with requestCode.
        Intent it = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * 打开手游达人榜，无缓存时先请求数据
     */
    final void openProminentRank() {
        // Without cached data, a loading dialog is shown and ProminentCallback gets it along with
        // this adapter. With cached data, the cached JSON is parsed and the details screen opens
        // at once.
        if (!PriveTixUtils.isGCache("Cache_ProminentDTO")) {
            Dialog dialog = DialogManager.createLoadingDialog(context, context.getResources().getString(R.string.loading_hint));
            dialog.show();
            HttpModule.getProminentHttpData(new ProminentCallback(this, dialog));
        } else {
            // The cached value is JSON read back into ProminentDTO with GsonUtils before it is
            // passed on.
            ProminentDTO dto = GsonUtils.fromJson(PriveTixUtils.getGCache("Cache_ProminentDTO"), ProminentDTO.class);
            openProminentDetails(dto, "手游达人榜");
        }
    }

    /**
     * The DTO and menu name go as extras under two keys that ProminentDetailsActivity reads. The
     * DTO must therefore be a type Intent.putExtra accepts.
     */
    protected void openProminentDetails(ProminentDTO dto, String menuName) {
        Intent it = new Intent(context, ProminentDetailsActivity.class);
        it.putExtra("prominent_intent_data", dto);
        it.putExtra("prominent_intent_menu_name", menuName);
        context.startActivity(it);
    }


    @SuppressWarnings("deprecation")
    protected void bindViceTitle(ViewHolder holder, boolean isShow, String des) {
        // isShow false hides the sub-title and ignores des. true shows it and sets des as its
        // text.
        if (!isShow)
            holder.getView(R.id.tv_vice_title).setVisibility(View.GONE);
        else {
            holder.getView(R.id.tv_vice_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_vice_title, des);
        }
    }

    /**
     * Non-rank form of the fan button binding: isRank is false.
     */
    protected void bindFanButton(int id, ViewHolder holder, DynamicHrBase bean) {
        bindFanButtonWithFlag(id, holder, bean, false);
    }

    /**
     * The icon shows the current fan state (1 means following). The click handler gets the view id
     * and holder so it can update this same button.
     */
    protected void bindFanButtonWithFlag(int id, ViewHolder holder, DynamicHrBase bean, boolean isRank) {

        holder.setImageResource(id, bean.getIsFan() == 1 ? R.drawable.ic_fen_yes : R.drawable.ic_fen_no);
        holder.setOnClickListener(id, new FanButtonClick(this, bean, holder, id, isRank));

    }

    /**
     * 绑定偶像排行item关注
     */
    private void bindHitlistFanButton(int fanButtonId, ViewHolder holder, DynamicIdolsHitlist bean) {

        // Same icon rule as bindFanButtonWithFlag, for hitlist entries, with their own click
        // class.
        holder.setImageResource(fanButtonId, bean.getIsFan() == 1 ? R.drawable.ic_fen_yes : R.drawable.ic_fen_no);

        holder.setOnClickListener(fanButtonId, new HitlistFanButtonClick(this, bean, holder, fanButtonId));

    }


    /**
     * 绑定排行榜徽章
     */
    protected void bindRankBadge(int rankIconId, int rankTextId, ViewHolder holder, int userTypeValue) {

        // userType 0 hides the badge and makes the name dark. Values 1 to 3 show one of three
        // badges and make the name red. Other values leave both as they were on the reused row.
        switch (userTypeValue) {
            case 0:
                holder.getView(rankIconId).setVisibility(View.GONE);
                holder.setTextColor(rankTextId, 0xFF323232);
                break;
            case 1:
                holder.getView(rankIconId).setVisibility(View.VISIBLE);
                holder.setImageResource(rankIconId, R.drawable.activity_video_detail_user_pic_1);
                holder.setTextColor(rankTextId, 0XFFFF0000);
                break;
            case 2:
                holder.getView(rankIconId).setVisibility(View.VISIBLE);
                holder.setImageResource(rankIconId, R.drawable.activity_video_detail_user_pic_2);
                holder.setTextColor(rankTextId, 0XFFFF0000);
                break;
            case 3:
                holder.getView(rankIconId).setVisibility(View.VISIBLE);
                holder.setImageResource(rankIconId, R.drawable.activity_video_detail_user_pic_3);
                holder.setTextColor(rankTextId, 0XFFFF0000);
                break;
        }

    }

    //刷新指定位置
    protected void refreshItem(int position) {
        // Finds the on-screen child for an adapter position. ListView positions include headers,
        // so the index is headers plus position minus the first visible position. Example: 1
        // header, position 5, first visible 3 gives child 3. An off-screen row gives null, and
        // getView then builds a view that is not attached.
        View view = listView.getChildAt(listView.getHeaderViewsCount() + position - listView.getFirstVisiblePosition());
        getView(position, view, listView);
    }


    /**
     * Implemented by subclasses; takes an id and an action code.
     */
    protected abstract void onItemAction(int id, int action);

    /**
     * Receives the event code buildItemView chooses for each row type. Types 6, 7 and the error
     * layouts send none.
     */
    protected abstract void onTrackCode(String code);



    /**
     * Link movement that marks a PressableSpan as pressed while a finger is on it. The tap is
     * passed on to LinkMovementMethod only if the finger lifts without leaving that span.
     */
    class SpanLinkMovementMethod extends LinkMovementMethod {
        /**
         * The span marked pressed on ACTION_DOWN. It is cleared when the finger moves off it or
         * the gesture ends.
         */
        private PressableSpan pressedSpan;
        private boolean highlightEnabled = false;

        public SpanLinkMovementMethod(boolean enableHighlight) {
            this.highlightEnabled = enableHighlight;
        }

        /**
         * Turns the touch point into a character offset and returns the first PressableSpan
         * covering it, or null.
         */
        private PressableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removes padding and adds scroll, so the point is in the layout's own coordinates
            // before the line and offset lookup.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // getOffsetForHorizontal returns the nearest character on that line, so a touch past
            // the end of a line maps to its last offset.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range at the offset returns every PressableSpan that touches that
            // character.
            PressableSpan[] link = buffer.getSpans(off, off, PressableSpan.class);
            PressableSpan touchedSpan = null;
            if (link.length > 0) {
                touchedSpan = link[0];
            }
            return touchedSpan;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // On down, the touched span is marked pressed and its text range selected, so the
            // press shows at once.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressedSpan = findTouchedSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                            buffer.getSpanEnd(pressedSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moving onto different text, or off all spans, clears the press and selection, so
                // a later lift does not trigger the link.
                PressableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    pressedSpan.setPressed(false);
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
            } else {
                // On up or cancel, the event is passed to LinkMovementMethod only when a span is
                // still pressed. The press and selection are then cleared.
                if (pressedSpan != null) {
                    pressedSpan.setPressed(false);
                    super.onTouchEvent(widget, buffer, event);
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
            // Always returns true, so the TextView treats every touch as handled by this method.
            return true;
        }

    }

    /**
     * Click handler that logs eventCode, then opens a target chosen by actionType: 1 opens a
     * personal zone, 2 a video, 3 to 6 the URL, and 8 starts a download from the extra data. Other
     * values only log.
     */
    class OpenValueClickListener implements View.OnClickListener {
        protected DynamicOpenValue value;
        protected int actionType;
        protected String eventCode;

        public OpenValueClickListener(DynamicOpenValue value, int actionType, String eventCode) {
            this.actionType = actionType;
            this.value = value;
            this.eventCode = eventCode;
        }

        @Override
        public void onClick(View v) {
            trackEvent(eventCode);
            switch (actionType) {
                case 1:
                    PrivetixApplication.openPersonalZoneById(context, value.getId());
                    break;
                case 2:
                    PrivetixApplication.openVideo(context, "" + value.getId());
                    break;
                case 3:
                    UrlOpener.open(context, value.getUrl());
                    break;
                case 4:
                    UrlOpener.open(context, value.getUrl());
                    break;
                case 5:
                    UrlOpener.open(context, value.getUrl());
                    break;
                case 6:
                    UrlOpener.open(context, value.getUrl());
                    break;
                case 8:
                    // Every field AppDownloader needs comes from the extra object, so action 8
                    // needs a non-null extra.
                    DynamicOpenValue.Extra extra = value.getExtra();
                    AppDownloader.download(context, extra.getIsYyb(), extra.getFileName(), extra.getApkUrl(), "" + extra.getAppId(), extra.getVersionCode(), extra.getPackageName(), extra.getDownloadUrl(), extra.getDownloadType(), "", "", "");
                    break;

            }
        }
    }

    /**
     * Opens the target behind an entry's bid when the avatar or nickname is tapped, and logs a
     * fixed event code first.
     */
    protected class BidClickListener implements View.OnClickListener {
        private DynamicTabBase item;

        public BidClickListener(DynamicTabBase item) {
            this.item = item;
        }

        public void onClick(View v) {
            trackEvent("60000026");
            // bidType 1 opens a video by bid, 2 a personal zone, 3 to 5 the entry's home URL, 6
            // the install recommendations screen, and 7 the task site. Other values only log.
            switch (item.getBidType()) {
                case 1:
                    PrivetixApplication.openVideo(context, "" + item.getBid());
                    break;
                case 2:
                    PrivetixApplication.openPersonalZoneById(context, item.getBid());
                    break;
                case 3:
                    UrlOpener.open(context, item.getHomeUrl());
                    break;
                case 4:
                    UrlOpener.open(context, item.getHomeUrl());
                    break;
                case 5:
                    UrlOpener.open(context, item.getHomeUrl());
                    break;
                case 6:
                    context.startActivity(new Intent(context, RecommendInstallActivity.class));
                    break;
                case 7:
                    PrivetixApplication.openTaskSite(context);
                    break;
            }
        }

    }
    /**
     * 回调
     */
    public interface Listener {
        /**
         * Single no-argument callback, stored through setListener.
         */
        void onCompleted();
    }

}
