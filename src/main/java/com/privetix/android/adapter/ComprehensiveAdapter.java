/*
 * Renders a mixed feed in which each DynamicComprehensive row carries a numeric type: curated
 * types 101–107 and official types 201–208, as listed in the class Javadoc, while any other type
 * is handled by the base tab adapter. mapViewType turns a row type into a view type from 15 to 29.
 * buildItemView switches on that view type, inflates a layout through buildHolder, fills it with
 * one of the bind methods, logs an analytics code through onTrackCode and sets the subtitle with
 * bindViceTitle. Showcase rows (type 201) skip this path: onDataChanged creates one ShowcaseView
 * per such position ahead of time and buildItemView returns that stored view, so onDataChanged
 * must run after every change to items and before those rows are drawn. Follow state lives in the
 * row data: bindVideoFan reads isFan to style the button, toggleCollect sends the subscribe or
 * unsubscribe request, and onItemAction writes the new isFan into every row with the same bid and
 * refreshes it.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicAllUrl;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicOfficialActivity;
import com.privetix.android.entity.DynamicOfficialApp;
import com.privetix.android.entity.DynamicOfficialGroup;
import com.privetix.android.entity.DynamicOfficialHrBase;
import com.privetix.android.entity.DynamicOfficialShouyou;
import com.privetix.android.entity.DynamicOfficialSubject;
import com.privetix.android.entity.DynamicOfficialVideo;
import com.privetix.android.entity.DynamicSpecificActivity;
import com.privetix.android.entity.DynamicSpecificGroup;
import com.privetix.android.entity.DynamicSpecificHrBase;
import com.privetix.android.entity.DynamicSpecificShouyou;
import com.privetix.android.entity.DynamicSpecificSubject;
import com.privetix.android.entity.DynamicSpecificTaskAwards;
import com.privetix.android.entity.DynamicSpecificVideo;
import com.privetix.android.entity.DynamicVideoBase;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.AnalyticsUtils;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.TimeFormatter;
import com.privetix.android.tools.ViewHolder;
import com.privetix.android.widget.dynamic.ShowcaseView;

import java.util.List;

/**
 * dynamic type:<br />
 * 精选视频 = 101<br />
 * 精选活动 = 102<br />
 * 精选专题 = 103<br />
 * 精选大V = 104<br />
 * 精选群组 = 105<br />
 * 精选手游 = 106<br />
 * 活动领奖 = 107<br />
 * <br />
 * 官方橱窗 = 201<br />
 * 官方视频 = 202<br />
 * 官方活动 = 203<br />
 * 官方专题 = 204<br />
 * 官方大V = 205<br />
 * 官方群组 = 206<br />
 * 官方手游 = 207<br />
 * 官方应用 = 208<br />
 *
 */
@SuppressWarnings("deprecation")
public class ComprehensiveAdapter extends DynamicBaseTabAdapter<DynamicComprehensive> {

	/**
	 * Maps an adapter position to the ShowcaseView built for that row. Only onDataChanged fills it
	 * and only buildItemView (view type 22) reads it, so its keys are indexes into items as they
	 * stood at the last data change.
	 */
	private SparseArray<ShowcaseView> showcaseViews = new SparseArray<ShowcaseView>();
	/**
	 * Scratch reference to the latest ShowcaseView. After onDataChanged it is the last showcase
	 * row's view, and buildItemView overwrites it with the view it is about to return.
	 */
	private ShowcaseView currentShowcaseView;
	
	/**
	 * Hands the rows and the hosting ListView to the base adapter. The Context must be an
	 * Activity, because onDataChanged and requestFanAction cast it to Activity.
	 */
	public ComprehensiveAdapter(Context context, List<DynamicComprehensive> comprehensives, ListView listView) {
		super(context, comprehensives, listView);
	}
	
	/**
	 * Rebuilds the showcase map by giving each row of type 201 a fresh ShowcaseView stored under
	 * its index; if rows 0 and 3 are showcases, the map ends with keys 0 and 3 only. The clear and
	 * rebuild happen only when items holds at least one entry, so a null or empty list leaves the
	 * previous map as it was, and null rows are skipped. The cast to Activity throws
	 * ClassCastException for any other kind of context.
	 */
	@Override
	protected void onDataChanged() {
		if (items != null && items.size() > 0) {
			showcaseViews.clear();
			for (int i = 0, n = items.size(); i < n; i++) {
				DynamicComprehensive comprehensiveItem = items.get(i);
				if (comprehensiveItem != null) {
					if (comprehensiveItem.getType() == 201) {
						currentShowcaseView = new ShowcaseView((Activity) context);
						showcaseViews.put(i, currentShowcaseView);
					}
				}
			}
		}
	}
	
	/**
	 * Translates a row type into a view type: 101..107 map in order to 15..21 and 201..208 to
	 * 22..29, so 104 becomes 18 and 206 becomes 27. Every other value, such as 1 for an uploaded
	 * video, goes to the base mapping. A new row type therefore needs a case here, a case in
	 * buildItemView and a higher count in getItemTypeCount.
	 */
	@Override
	protected int mapViewType(int comprehensiveType) {
		int viewType = 0;
		switch (comprehensiveType) {
		case 101:
			viewType = 15;
			break;
		case 102:
			viewType = 16;
			break;
		case 103:
			viewType = 17;
			break;
		case 104:
			viewType = 18;
			break;
		case 105:
			viewType = 19;
			break;
		case 106:
			viewType = 20;
			break;
		case 107:
			viewType = 21;
			break;
		case 201:
			viewType = 22;
			break;
		case 202:
			viewType = 23;
			break;
		case 203:
			viewType = 24;
			break;
		case 204:
			viewType = 25;
			break;
		case 205:
			viewType = 26;
			break;
		case 206:
			viewType = 27;
			break;
		case 207:
			viewType = 28;
			break;
		case 208:
			viewType = 29;
			break;
		default:
			viewType = super.mapViewType(comprehensiveType);
			break;
		}
		return viewType;
	}

	/**
	 * View types 15 through 29 are fifteen distinct values, hence the added 15. ListView requires
	 * every value returned by getItemViewType to stay below the count reported here, so a new case
	 * in mapViewType must raise this number as well.
	 */
	@Override
	protected int getItemTypeCount() {
		return super.getItemTypeCount() + 15;
	}

	/**
	 * Builds a row by switching on the mapped view type. Each case picks a layout, binds the row,
	 * logs its analytics code and sets the subtitle, and the result is the holder's root view. A
	 * null row returns null. Any view type without a case leaves vh null, and the base adapter
	 * then builds the view.
	 */
	@Override
	protected View buildItemView(int position, View convertView, ViewGroup parent) {
		int vt = getItemViewType(position);
		Logger2.log("DynamicComprehensiveAdapter", "getCurrentView---position-->" + position);
		DynamicComprehensive itemData = (DynamicComprehensive) getItem(position);
		ViewHolder vh = null;
		View itemView = null;
		if (itemData == null) {
			Logger2.log("DynamicComprehensiveAdapter", "dynamicComprehensiveBean == null");
			return itemView;
		}
		switch (vt) {
		// Curated video. Like case 23, it passes false and an empty label to bindViceTitle, where
		// the other cases pass true and a heading.
		case 15:// 精选视频
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_video);
			bindSpecificVideo(vh, itemData);
			onTrackCode("60000065");
			bindViceTitle(vh, false, "");
			break;
		// Curated activity. Only a type 1 activity with a non-empty image is bound. A null
		// activity, or an activity of any other shape, gets the same type1 layout without a bind
		// call. piece4showed records whether binding happened, so the fallback inflation runs only
		// when it did not.
		case 16://精选活动
			DynamicSpecificActivity specificActivityBean = itemData.getSpecificActivity();
			boolean piece4showed = false;
			onTrackCode("60000064");
			if (specificActivityBean == null) {
				vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
			} else {
				// The && stops before getData() when the type is not 1, so getData() is read only
				// for type 1 activities.
				if (specificActivityBean.getType() == 1 && 
						!StringUtils2.isEmpty(specificActivityBean.getData().getImg())) {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
					bindSpecificActivity(vh, itemData);

					piece4showed = true;
				}
	
				if (!piece4showed) {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
				}
			}
			bindViceTitle(vh, true, "最新活动");
			break;
		// Curated subject. Type 1 is bound by bindSpecificSubject into the single-image activity
		// type1 layout, and every other type by bindSpecificSubjectList into the subject list
		// layout. A null subject inflates the list layout and is not bound.
		case 17://精选专题
			DynamicSpecificSubject specificSubjectBean = itemData.getSpecificSubject();
			onTrackCode("60000063");
			if (specificSubjectBean == null) {
				vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_subject);
			} else {
				if (specificSubjectBean.getType() == 1) {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
					bindSpecificSubject(vh, itemData);
				} else {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_subject);
					bindSpecificSubjectList(vh, itemData);
				}
			}
			bindViceTitle(vh, true, "最新专题");
			break;
		// The three-user curated card. bindSpecificHr needs at least three users in the row.
		case 18://精选大V
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_specific_hr);
			bindSpecificHr(vh, itemData);
			onTrackCode("60000062");
			bindViceTitle(vh, true, "猜你喜欢");
			break;
		case 19://精选群组
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_specific_group);
			bindSpecificGroup(vh, itemData);
			onTrackCode("60000061");
			bindViceTitle(vh, true, "群组推荐");
			break;
		case 20://精选手游
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_specific_shouyou);
			bindSpecificShouyou(vh, itemData);
			onTrackCode("60000060");
			bindViceTitle(vh, true, "推荐手游");
			break;
		// Task-award rows reuse the same analytics code as curated activities and get their own
		// award layout.
		case 21://活动领奖
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_task_reward);
			bindTaskAwards(vh, itemData);
			onTrackCode("60000064");
			bindViceTitle(vh, true, "活动颁奖");
			break;
		// Official video. bindCommonHeader binds the header without a game source, unlike case 15,
		// then binds the follow button and the video body.
		case 23:// 官方视频
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_video);
			onTrackCode("60000058");
			bindCommonHeader(vh, itemData);
			bindViceTitle(vh, false, "");
			break;
		// The showcase row bypasses holders and convertView. It loads the row's window data into
		// the ShowcaseView that onDataChanged stored for this position and returns that view. If
		// onDataChanged has not run since this row became a showcase, get returns null and
		// setShowcaseView throws NullPointerException.
		case 22:// 官方推送橱窗
			Logger2.log("DynamicComprehensiveAdapter", "官方推送动态-橱窗---index--" + position);
			currentShowcaseView = showcaseViews.get(position);
			onTrackCode("60000059");
			currentShowcaseView.setShowcaseView(itemData.getOfficialWindows());
			return currentShowcaseView;
		// Official activity. A type 1 activity with an image is bound into layout type1. A type 1
		// activity without an image, and any other type, get layout type2 with no bind call. A
		// null activity gets layout type1. Every branch sets the same subtitle, and the null
		// branch does so inside its own block.
		case 24:// 官方活动
			DynamicOfficialActivity officialActivityBean = itemData.getOfficialActivity();
			onTrackCode("60000057");
			if (officialActivityBean == null) {
				vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
				bindViceTitle(vh, true, "最新活动");
			} else {
				if (officialActivityBean.getType() == 1) {
					if (StringUtils2.isEmpty(officialActivityBean.getData().getImg())) {
						vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type2);
					} else {
						vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
						bindOfficialActivity(vh, itemData);
					}
				} else {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type2);
				}
				bindViceTitle(vh, true, "最新活动");
			}
			break;
		// Official subject. isList is true for every type except 1. Type 1 binds a single-image
		// subject into the activity type1 layout, and all other types bind the list layout. A null
		// subject inflates the list layout and only sets the subtitle.
		case 25:// 官方专题
			DynamicOfficialSubject officialSubjectBean = itemData.getOfficialSubject();
			boolean isList;
			onTrackCode("60000056");
			if (officialSubjectBean == null) {
				vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_subject);
				bindViceTitle(vh, true, "最新专题");
			} else {
				if (officialSubjectBean.getType() == 1) {
					isList = false;
				} else {
					isList = true;
				}
				if (!isList) {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_activity_type1);
					bindOfficialSubject(vh, itemData);
				} else {
					vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_prefecture_subject);
					bindOfficialSubjectList(vh, itemData);
				}
				bindViceTitle(vh, true, "最新专题");
			}
			break;
		// The official recommended-user card. bindOfficialHr handles lists of exactly three or
		// exactly one.
		case 26:// 官方大V
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_official_hr);
			bindOfficialHr(vh, itemData);
			onTrackCode("60000055");
			bindViceTitle(vh, true, "推荐达人");
			break;
		case 27:// 官方群组
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_official_group);
			bindOfficialGroup(vh, itemData);
			onTrackCode("60000054");
			bindViceTitle(vh, true, "群组推荐");
			break;
		// Official games and official apps (case 29) both switch inside their binders between a
		// three-item block and a single-item block.
		case 28:// 官方手游
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_official_shouyou);
			bindOfficialShouyou(vh, itemData);
			onTrackCode("60000053");
			bindViceTitle(vh, true, "推荐手游");
			break;
		case 29:// 官方应用
			vh = buildHolder(position, convertView, parent, R.layout.item_dynamic_official_app);
			bindOfficialApp(vh, itemData);
			onTrackCode("60000052");
			bindViceTitle(vh, true, "精选推荐");
			break;
		default:
			break;
		}
		// Cases that set no holder fall through to the base adapter's buildItemView. This is how
		// row types outside this class's ranges still render.
		if (vh != null) {
			itemView = vh.getRootView();
		} else {
			itemView = super.buildItemView(position, convertView, parent);
		}
		return itemView;
	}
	
	/**
	 * Thin protected wrapper over createHolder. Every inflation in buildItemView goes through it,
	 * so an override here changes holder creation for all cases at once. position and convertView
	 * are passed through unchanged.
	 */
	protected ViewHolder buildHolder(int position, View convertView, ViewGroup parent, int resId) {
		return createHolder(position, convertView, parent, resId);
	}

	protected void bindCommonHeader(ViewHolder vh, DynamicComprehensive itemData) {
		// Binds the header for official video rows with the fixed argument 16 and no source.
		// bindVideoFan then styles the follow button from the official video, because these rows
		// have type 202.
		bindUserHeader(vh, itemData, true, 16);
		bindVideoFan(vh, itemData);
	}
	/**
	 * 精选视频
	 */
	protected void bindSpecificVideo(ViewHolder vh, DynamicComprehensive itemData) {
		// Passes the curated video's game to the header as its source. getSpecificVideo() is used
		// without a check, so a type 101 row must carry a curated video or this line throws
		// NullPointerException.
		bindUserHeaderWithSource(vh, itemData, true, 18, itemData.getSpecificVideo().getGame());
		bindVideoFan(vh, itemData);
	}
	/**
	 * 
	 * 精选活动
	 */
	protected void bindSpecificActivity(ViewHolder vh, DynamicComprehensive itemData) {
		// Fills the activity card from the curated activity. A null activity is logged and the
		// card is left as it was inflated.
		DynamicSpecificActivity specificActivityBean = itemData.getSpecificActivity();
		if (specificActivityBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "specificActivityBean == null");
			return;
		}
		bindUserHeader(vh, itemData, true, 0);
		
		// tv_stars is hidden when the detail is empty. It still receives the detail text in both
		// cases.
		boolean noStar = StringUtils2.isEmpty(specificActivityBean.getDetail());
		vh.findView(R.id.tv_stars).setVisibility(noStar ? View.GONE : View.VISIBLE);
		vh.setText(R.id.tv_stars, specificActivityBean.getDetail());

		vh.setImage(R.id.iv_activity_icon, specificActivityBean.getData().getImg(),
				defaultImageLoader);
		// The game-zone label is shown only when the activity names a game, and only then does it
		// get a click listener bound to this activity.
		if (!StringUtils2.isEmpty(specificActivityBean.getData().getGame())) {
			vh.findView(R.id.tv_game_zone_name).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_game_zone_name, specificActivityBean.getData().getGame());
			vh.findView(R.id.tv_game_zone_name).setOnClickListener(new ActivityGameZoneListener(this, specificActivityBean));
		} else {
			vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);
		}
		
		// A join count of zero or below hides the counter. A count of 25 shows "25人感兴趣".
		if (specificActivityBean.getData().getJoinCount() <= 0) {
			vh.findView(R.id.tv_parcitipate_person).setVisibility(View.GONE);
		} else {
			vh.findView(R.id.tv_parcitipate_person).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_parcitipate_person,
					specificActivityBean.getData().getJoinCount() + "人感兴趣");
		}
		// The day-left text comes from formatTrialStatus applied to the activity's start time, end
		// time and status.
		vh.setText(
				R.id.tv_day_left,
				formatTrialStatus(specificActivityBean.getData().getStartTime(),
						specificActivityBean.getData().getEndTime(), specificActivityBean
								.getData().getStatus()));

		// Tapping the image opens the activity by its open value and open type, and passes
		// analytics code "60000035" to the listener.
		vh.findView(R.id.iv_activity_icon).setOnClickListener(
				new OpenValueClickListener(specificActivityBean.getData()
						.getOpenValue(), specificActivityBean.getData().getOpenType(),
						"60000035"));
	}
	/**
	 * 精选大V
	 */
	protected void bindSpecificHr(ViewHolder vh, DynamicComprehensive itemData) {
		// Binds the poster header, then three recommended users side by side. getSpecificHr() must
		// hold at least three entries, because get(2) on a shorter list throws
		// IndexOutOfBoundsException. Entries after the third are ignored.
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		bindNickname(R.id.tv_user_name, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));
		vh.setText(R.id.tv_time, TimeFormatter.format(itemData.getCreateTime()));
		
		DynamicSpecificHrBase specificHrBean1 = itemData.getSpecificHr().get(0);
		DynamicSpecificHrBase specificHrBean2 = itemData.getSpecificHr().get(1);
		DynamicSpecificHrBase specificHrBean3 = itemData.getSpecificHr().get(2);
		
		vh.setImage(R.id.iv_hr_icon1, specificHrBean1.getUserPic(), userPicLoader);
		vh.setImage(R.id.iv_hr_icon2, specificHrBean2.getUserPic(), userPicLoader);
		vh.setImage(R.id.iv_hr_icon3, specificHrBean3.getUserPic(), userPicLoader);
		
		vh.setText(R.id.tv_name1, specificHrBean1.getNickname());
		vh.setText(R.id.tv_name2, specificHrBean2.getNickname());
		vh.setText(R.id.tv_name3, specificHrBean3.getNickname());

		// Each detail falls back in two steps: the user's detail unless it is exactly the empty
		// string; otherwise "最新作品:" plus the newest video's title; otherwise, when that title is
		// also "", a fixed placeholder. For example, detail "" and title "Clip" give "最新作品:Clip".
		// getNewVideo() is read only in the fallback branch.
		vh.setText(
				R.id.tv_detail1,
				"".equals(specificHrBean1.getDetail()) ? ("".equals(specificHrBean1
						.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
						+ specificHrBean1.getNewVideo().getTitle()) : specificHrBean1
						.getDetail());
		vh.setText(
				R.id.tv_detail2,
				"".equals(specificHrBean2.getDetail()) ? ("".equals(specificHrBean2
						.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
						+ specificHrBean2.getNewVideo().getTitle()) : specificHrBean2
						.getDetail());
		vh.setText(
				R.id.tv_detail3,
				"".equals(specificHrBean3.getDetail()) ? ("".equals(specificHrBean3
						.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
						+ specificHrBean3.getNewVideo().getTitle()) : specificHrBean3
						.getDetail());

		// Html.fromHtml renders the count in #323232 and the label in #999999, so an asset count
		// of 12 shows "12 作品" in two colours. The fan counts below follow the same pattern.
		vh.setText(R.id.tv_opus_count1,
				Html.fromHtml("<font color='#323232'>" + specificHrBean1.getAssetCount()
						+ "</font><font color='#999999'> 作品</font>"));
		vh.setText(R.id.tv_opus_count2,
				Html.fromHtml("<font color='#323232'>" + specificHrBean2.getAssetCount()
						+ "</font><font color='#999999'> 作品</font>"));
		vh.setText(R.id.tv_opus_count3,
				Html.fromHtml("<font color='#323232'>" + specificHrBean3.getAssetCount()
						+ "</font><font color='#999999'> 作品</font>"));

		vh.setText(
				R.id.tv_fans_count1,
				Html.fromHtml("<font color='#323232'>" + specificHrBean1.getFansCount()
						+ "</font><font color='#999999'> 粉丝</font>"));
		vh.setText(
				R.id.tv_fans_count2,
				Html.fromHtml("<font color='#323232'>" + specificHrBean2.getFansCount()
						+ "</font><font color='#999999'> 粉丝</font>"));
		vh.setText(
				R.id.tv_fans_count3,
				Html.fromHtml("<font color='#323232'>" + specificHrBean3.getFansCount()
						+ "</font><font color='#999999'> 粉丝</font>"));

		// bindRankBadge receives the badge view, the matching name view and that user's type.
		// bindFanButton then wires each follow button to its own user.
		bindRankBadge(R.id.iv_hongren_tag1, R.id.tv_name1, vh, specificHrBean1.getUserType());
		bindRankBadge(R.id.iv_hongren_tag2, R.id.tv_name2, vh, specificHrBean2.getUserType());
		bindRankBadge(R.id.iv_hongren_tag3, R.id.tv_name3, vh, specificHrBean3.getUserType());
		bindFanButton(R.id.iv_fans1, vh, specificHrBean1);
		bindFanButton(R.id.iv_fans2, vh, specificHrBean2);
		bindFanButton(R.id.iv_fans3, vh, specificHrBean3);
		
		// Each content block gets its own listener class, constructed with this adapter and one
		// user, so a tap acts on the user shown in that column.
		vh.setOnClickListener(R.id.ll_content1, new SpecificHrFirstListener(this, specificHrBean1));
		vh.setOnClickListener(R.id.ll_content2, new SpecificHrSecondListener(this, specificHrBean2));
		vh.setOnClickListener(R.id.ll_content3, new SpecificHrThirdListener(this, specificHrBean3));
	}
	/**
	 * 精选群组
	 */
	protected void bindSpecificGroup(ViewHolder vh, DynamicComprehensive itemData) {
		// Binds the poster header, then the group. getSpecificGroup() is used without a check, so
		// a type 105 row must carry a group.
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		bindNickname(R.id.tv_user_name, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));

		final DynamicSpecificGroup specificGroupBean = itemData.getSpecificGroup();
		// The time text gets a source suffix chosen by group type. Type 1 names the group's game,
		// or uses the official suffix when the game is exactly "". Type 2 uses the idol suffix.
		// Every other type uses the official suffix. For type 1 with game "X" the suffix is "
		// 来自X".
		vh.setText(
				R.id.tv_time,
				TimeFormatter.format(itemData.getCreateTime())
						+ (specificGroupBean.getGroupType() == 1 ? ("".equals(specificGroupBean
								.getGame()) ? "  来自官方推荐" : ("  来自" + specificGroupBean.getGame()))
								: ((specificGroupBean.getGroupType() == 2) ? "  来自你的偶像"
										: "  来自官方推荐")));
		vh.setImage(R.id.iv_group_icon, specificGroupBean.getImg(), userPicLoader);
		// The detail view is hidden only when the detail is exactly the empty string.
		if ("".equals(specificGroupBean.getDetail())) {
			vh.findView(R.id.tv_group_detail).setVisibility(View.GONE);
		} else {
			vh.findView(R.id.tv_group_detail).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_group_detail, specificGroupBean.getDetail());
		}
		vh.setText(R.id.tv_group_name, specificGroupBean.getGroupName());
		vh.setText(R.id.tv_group_member, specificGroupBean.getMember() + "成员");
		// The join area and the add icon get separate listener classes over the same group.
		vh.setOnClickListener(R.id.rl_join_group, new SpecificGroupJoinListener(this, specificGroupBean));
		vh.setOnClickListener(R.id.iv_group_add, new SpecificGroupAddListener(this, specificGroupBean));
	}
	/**
	 * 精选手游
	 */
	protected void bindSpecificShouyou(ViewHolder vh, DynamicComprehensive itemData) {
		// Like bindSpecificHr, this needs at least three games in the list and ignores any after
		// the third.
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		bindNickname(R.id.tv_user_name, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));

		DynamicSpecificShouyou specificShouyouBean1 = itemData.getSpecificShouyou().get(0);
		DynamicSpecificShouyou specificShouyouBean2 = itemData.getSpecificShouyou().get(1);
		DynamicSpecificShouyou specificShouyouBean3 = itemData.getSpecificShouyou().get(2);
		
		// A single match is enough: if any of the three reasons contains "正在玩", the whole card
		// gets the idol-games suffix; otherwise it gets the official suffix.
		vh.setText(
				R.id.tv_time,
				TimeFormatter.format(itemData.getCreateTime())
						+ ((specificShouyouBean1.getReason().contains("正在玩")
								|| specificShouyouBean2.getReason().contains("正在玩") || specificShouyouBean3
								.getReason().contains("正在玩")) ? "  来自你偶像在玩的游戏" : "  来自官方推荐"));

		vh.setImage(R.id.iv_shouyou_icon1, specificShouyouBean1.getIcon(),
				gameIconLoader);
		vh.setImage(R.id.iv_shouyou_icon2, specificShouyouBean2.getIcon(),
				gameIconLoader);
		vh.setImage(R.id.iv_shouyou_icon3, specificShouyouBean3.getIcon(),
				gameIconLoader);

		vh.setText(R.id.tv_shouyou_name1, specificShouyouBean1.getGame());
		vh.setText(R.id.tv_shouyou_name2, specificShouyouBean2.getGame());
		vh.setText(R.id.tv_shouyou_name3, specificShouyouBean3.getGame());

		vh.setText(R.id.tv_shouyou_detail1, specificShouyouBean1.getReason());
		vh.setText(R.id.tv_shouyou_detail2, specificShouyouBean2.getReason());
		vh.setText(R.id.tv_shouyou_detail3, specificShouyouBean3.getReason());
		// Each game row opens its game URL through bindOpenUrl, and each download button gets its
		// own ApkDownloadClick for the matching game.
		bindOpenUrl(R.id.rl_game1, vh, specificShouyouBean1.getGameUrl());
		bindOpenUrl(R.id.rl_game2, vh, specificShouyouBean2.getGameUrl());
		bindOpenUrl(R.id.rl_game3, vh, specificShouyouBean3.getGameUrl());

		vh.setOnClickListener(R.id.bt_shouyou_download1, new ApkDownloadClick(this, specificShouyouBean1));
		vh.setOnClickListener(R.id.bt_shouyou_download2, new ApkDownloadClick(this, specificShouyouBean2));
		vh.setOnClickListener(R.id.bt_shouyou_download3, new ApkDownloadClick(this, specificShouyouBean3));
	}
	/**
	 * 活动领奖
	 */
	protected void bindTaskAwards(ViewHolder vh, DynamicComprehensive itemData) {
		// The header is bound before the null check, so a null awards object still leaves the
		// poster header filled.
		bindUserHeader(vh, itemData, true, 0);
		DynamicSpecificTaskAwards specificTaskAwardsBean = itemData.getSpecificTaskAwards();
		if (specificTaskAwardsBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "specificTaskAwardsBean==null");
			return ;
		}
		vh.setText(R.id.tv_award_info, specificTaskAwardsBean.getTitle());
		vh.findView(R.id.rl_award_pic).setOnClickListener(new TaskAwardsClickListener(this, specificTaskAwardsBean));
		// The game-zone label is always hidden on award rows.
		vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);
		List<DynamicSpecificTaskAwards.RewardInfo> rewardList = specificTaskAwardsBean.getRewardInfo();
		// Builds one text from all rewards. A reward with users becomes "name：users" with ASCII
		// commas replaced by full-width ones; a reward without users lists its assets instead.
		// Rewards are joined by "；" and the last ends with " .". For example, (R1, users "a,b")
		// and (R2, assets "x,y") give "R1：a，b；R2：《x》，《y》 .".
		SpannableStringBuilder builder = new SpannableStringBuilder("");
		if (rewardList != null && rewardList.size() > 0) {
			for (int i = 0, n = rewardList.size(); i < n; i++) {
				// 有获奖用户时列出用户，否则列出作品
				if (!StringUtils2.isEmpty(rewardList.get(i).getUser())) {
					builder.append(rewardList.get(i).getRewardName() + "：" + rewardList.get(i).getUser().replaceAll(",", "，"));
					if (i != rewardList.size()-1) {
						builder.append("；");
					} else {
						builder.append(" .");
					}
				} else {
					builder.append(rewardList.get(i).getRewardName() + "：");
					SpannableStringBuilder builderCh;
					// Each comma-separated asset is wrapped in 《》 and coloured #067bff over its
					// full length. An empty asset string splits into one empty element and yields
					// "《》".
					String [] txtArr = rewardList.get(i).getAsset().split(",");
					for (int j = 0; j < txtArr.length; j++) {
						String str = "《" + txtArr[j] + "》";
						builderCh = new SpannableStringBuilder(str);
						builderCh.setSpan(new ForegroundColorSpan(Color.parseColor("#067bff")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						builder.append(builderCh);
						
						if (j != txtArr.length - 1) {
							builder.append("，");
						} 
					}
					if (i != rewardList.size()-1) {
						builder.append("；");
					} else {
						builder.append(" .");
					}

				}
			}
			// When there are no rewards, tv_award is set to "", so the view is assigned on every
			// bind.
			vh.setText(R.id.tv_award, builder);
		} else {
			vh.setText(R.id.tv_award, "");
		}
	}
	/**
	 * 官方活动
	 */
	protected void bindOfficialActivity(ViewHolder vh, DynamicComprehensive itemData) {
		// Official activity card. It differs from bindSpecificActivity in two ways: the image is
		// sized from the screen height, and the game-zone label is always hidden while still
		// receiving a listener.
		bindUserHeader(vh, itemData, true, 0);
		DynamicOfficialActivity officialActivityBean = itemData.getOfficialActivity();
		if (officialActivityBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "officialActivityBean == null");
			return;
		}
		boolean noStar = StringUtils2.isEmpty(officialActivityBean.getDetail());
		vh.findView(R.id.tv_stars).setVisibility(noStar ? View.GONE : View.VISIBLE);
		vh.setText(R.id.tv_stars, officialActivityBean.getDetail());
		
		ImageView iv = (ImageView) vh.findView(R.id.iv_activity_icon);
		RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) iv
				.getLayoutParams();
		// Height is 292/1280 of the screen height and width is that height × 1.9623288. A
		// 1280-pixel-tall screen gives 292 × 573, and a 2560 one gives 584 × 1146, with the int
		// casts truncating. The cast to RelativeLayout.LayoutParams requires the image's parent in
		// this layout to be a RelativeLayout.
		ivParams.height = (int) (PrivetixApplication.screenHeight * 292.0F / 1280.0F);
		ivParams.width = (int) (ivParams.height * 1.9623288F);
		iv.setLayoutParams(ivParams);
		vh.setImage(R.id.iv_activity_icon, officialActivityBean.getData().getImg(),
				defaultImageLoader);

		vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);
		vh.findView(R.id.tv_game_zone_name).setOnClickListener(new OfficialActivityGameZoneListener(this, officialActivityBean));
		
		if (officialActivityBean.getData().getJoinCount() <= 0) {
			vh.findView(R.id.tv_parcitipate_person).setVisibility(View.GONE);
		} else {
			vh.findView(R.id.tv_parcitipate_person).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_parcitipate_person,
					officialActivityBean.getData().getJoinCount() + "人感兴趣");
		}
		vh.setText(
				R.id.tv_day_left,
				formatTrialStatus(officialActivityBean.getData().getStartTime(),
						officialActivityBean.getData().getEndTime(), officialActivityBean
								.getData().getStatus()));

		// Tapping the image opens the activity by its open value and open type, with analytics
		// code "60000042".
		vh.findView(R.id.iv_activity_icon).setOnClickListener(
				new OpenValueClickListener(officialActivityBean.getData().getOpenValue(),
						officialActivityBean.getData().getOpenType(), "60000042"));
	}
	/**
	 * 精选专题样式1
	 */
	protected void bindSpecificSubject(ViewHolder vh, DynamicComprehensive itemData) {
		// The null check comes before the header is bound, unlike bindOfficialSubject, so a null
		// subject leaves even the header unbound.
		DynamicSpecificSubject specificSubjectBean = itemData.getSpecificSubject();
		if (specificSubjectBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "officialSubjectBean == null");
			return;
		}
		bindUserHeader(vh, itemData, true, 0);
		vh.setText(R.id.tv_stars, specificSubjectBean.getDetail());
		ImageView iv = (ImageView) vh.findView(R.id.iv_activity_icon);
		RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) iv
				.getLayoutParams();
		// Same sizing rule as bindOfficialActivity: 292 × 573 on a 1280-pixel-tall screen.
		ivParams.height = (int) (PrivetixApplication.screenHeight * 292.0F / 1280.0F);
		ivParams.width = (int) (ivParams.height * 1.9623288F);
		iv.setLayoutParams(ivParams);
		vh.setImage(R.id.iv_activity_icon, specificSubjectBean.getData().getImg(), defaultImageLoader);
		// game zone button
		if (!StringUtils2.isEmpty(specificSubjectBean.getData().getGame())) {
			vh.findView(R.id.tv_game_zone_name).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_game_zone_name, specificSubjectBean.getData().getGame());
		} else {
			vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);
		}
		// The game-zone listener is attached whether or not the label is visible.
		vh.findView(R.id.tv_game_zone_name).setOnClickListener(new SpecificSubjectGameZoneListener(this, specificSubjectBean));
		// The participant count, the day-left text and the participation block of the shared
		// activity layout are hidden, because this binder fills none of them.
		vh.findView(R.id.tv_parcitipate_person).setVisibility(View.GONE);
		vh.findView(R.id.tv_day_left).setVisibility(View.GONE);
		vh.findView(R.id.rl_activity_participate_detail).setVisibility(View.GONE);
		vh.findView(R.id.iv_activity_icon).setOnClickListener(
				new OpenValueClickListener(specificSubjectBean.getData().getOpenValue(),
						specificSubjectBean.getData().getOpenType(), "60000036"));
	}
	/**
	 * 官方专题样式1
	 */
	protected void bindOfficialSubject(ViewHolder vh, DynamicComprehensive itemData) {
		// Official single-image subject. The header is bound before the null check.
		bindUserHeader(vh, itemData, true, 0);
		DynamicOfficialSubject officialSubjectBean = itemData.getOfficialSubject();
		if (officialSubjectBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "officialSubjectBean == null");
			return;
		}
		vh.setText(R.id.tv_stars, officialSubjectBean.getDetail());
		// Here the image is requested before its layout params are resized. The 292/1280 sizing is
		// the same.
		vh.setImage(R.id.iv_activity_icon, officialSubjectBean.getData().getImg(),
				defaultImageLoader);
		ImageView iv = (ImageView) vh.findView(R.id.iv_activity_icon);
		RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) iv
				.getLayoutParams();
		ivParams.height = (int) (PrivetixApplication.screenHeight * 292.0F / 1280.0F);
		ivParams.width = (int) (ivParams.height * 1.9623288F);
		iv.setLayoutParams(ivParams);
		// game zone button
		if (!StringUtils2.isEmpty(officialSubjectBean.getData().getGame())) {
			vh.findView(R.id.tv_game_zone_name).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_game_zone_name, officialSubjectBean.getData().getGame());
		} else {
			vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);
		}
		// As in the curated version, the game-zone listener is attached regardless of the label's
		// visibility.
		vh.findView(R.id.tv_game_zone_name).setOnClickListener(new OfficialSubjectGameZoneListener(this, officialSubjectBean));
		vh.findView(R.id.tv_parcitipate_person).setVisibility(View.GONE);
		vh.findView(R.id.tv_day_left).setVisibility(View.GONE);
		vh.findView(R.id.rl_activity_participate_detail).setVisibility(View.GONE);
		vh.findView(R.id.iv_activity_icon).setOnClickListener(
				new OpenValueClickListener(officialSubjectBean.getData().getOpenValue(),
						officialSubjectBean.getData().getOpenType(), "60000043"));
	}
	/**
	 * 精选专题样式2
	 */
	protected void bindSpecificSubjectList(ViewHolder vh, DynamicComprehensive itemData) {
		// Curated subject shown as up to four image slots plus an optional "all" entry, with
		// analytics code "60000036" on every tap.
		DynamicSpecificSubject specificSubjectBean = itemData.getSpecificSubject();
		if (specificSubjectBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "officialSubjectBean == null");
			return;
		}
		bindUserHeader(vh, itemData, true, 0);
		vh.setText(R.id.tv_stars, specificSubjectBean.getDetail());
		vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);
		
		List<DynamicSpecificSubject.DataArray> dataItem = specificSubjectBean.getDataArray();
		// Index i in each of the three arrays names the container, image and play icon of slot i.
		// The data list can therefore fill at most four slots, and a fifth entry would index past
		// the arrays and throw ArrayIndexOutOfBoundsException.
		int rlId[] = { R.id.rl_activity1, R.id.rl_activity2, R.id.rl_activity3, R.id.rl_activity4 };
		int ivId[] = { R.id.iv_activity1, R.id.iv_activity2, R.id.iv_activity3, R.id.iv_activity4, };
		int ivPlayId[] = { R.id.iv_activity_play1, R.id.iv_activity_play2, R.id.iv_activity_play3, R.id.iv_activity_play4 };

		// Every slot is first hidden with its play icon hidden, and its image is sized to 185/1280
		// of the screen height with width × 1.345946 (185 × 249 on a 1280-pixel-tall screen).
		// Slots this subject does not use therefore stay hidden even if the holder showed more
		// slots before.
		for (int i = 0; i < rlId.length; i++) {
			ImageView iv = (ImageView) vh.findView(ivId[i]);
			RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) iv
					.getLayoutParams();
			ivParams.height = (int) (PrivetixApplication.screenHeight * 185.0F / 1280.0F);
			ivParams.width = (int) (ivParams.height * 1.345946F);
			iv.setLayoutParams(ivParams);
			vh.findView(rlId[i]).setVisibility(View.GONE);
			vh.findView(ivPlayId[i]).setVisibility(View.GONE);
		}

		// Slots are shown in order from the first. With two entries, the first two containers
		// appear and the other two stay hidden. Only slots whose entry has open type 1 show the
		// play icon.
		for (int i = 0; i < dataItem.size(); i++) {
			vh.findView(rlId[i]).setVisibility(View.VISIBLE);
			// open type 1 shows the play icon
			if (dataItem.get(i).getOpenType() == 1) {
				vh.findView(ivPlayId[i]).setVisibility(View.VISIBLE);
			}
			vh.setImage(ivId[i], dataItem.get(i).getImg(), defaultImageLoader);
			vh.findView(ivId[i]).setOnClickListener(
					new OpenValueClickListener(dataItem.get(i).getOpenValue(),
							dataItem.get(i).getOpenType(), "60000036"));
		}

		// The "all" entry shows only when an all-URL exists and its open type is not 0. Open type
		// 0 and a null all-URL both hide it.
		DynamicAllUrl mallUrl = specificSubjectBean.getAllUrl();
		if (mallUrl != null) {
			if (mallUrl.getOpenType() == 0) {
				vh.findView(R.id.rl_activity_all).setVisibility(View.GONE);
			} else {
				vh.findView(R.id.rl_activity_all).setVisibility(View.VISIBLE);
				vh.findView(R.id.rl_activity_all).setOnClickListener(
						new OpenValueClickListener(mallUrl.getOpenValue(), mallUrl.getOpenType(), "60000036"));
			}
		} else {
			vh.findView(R.id.rl_activity_all).setVisibility(View.GONE);
		}
	}
	/**
	 * 官方专题样式2
	 */
	protected void bindOfficialSubjectList(ViewHolder vh, DynamicComprehensive mDynamicComprehensiveBean) {
		// Mirrors bindSpecificSubjectList with analytics code "60000043", except that the header
		// is bound before the null check and the slot images are not resized, so they keep
		// whatever size their layout params already hold.
		bindUserHeader(vh, mDynamicComprehensiveBean, true, 0);
		DynamicOfficialSubject officialSubjectBean = mDynamicComprehensiveBean.getOfficialSubject();
		if (officialSubjectBean == null) {
			Logger2.log("DynamicComprehensiveAdapter", "officialSubjectBean == null");
			return;
		}
		vh.setText(R.id.tv_stars, officialSubjectBean.getDetail());
		vh.findView(R.id.tv_game_zone_name).setVisibility(View.GONE);

		List<DynamicOfficialSubject.DataArray> dataItem = officialSubjectBean.getDataArray();
		int rlId[] = { R.id.rl_activity1, R.id.rl_activity2, R.id.rl_activity3, R.id.rl_activity4 };
		int ivId[] = { R.id.iv_activity1, R.id.iv_activity2, R.id.iv_activity3, R.id.iv_activity4, };
		int ivPlayId[] = { R.id.iv_activity_play1, R.id.iv_activity_play2, R.id.iv_activity_play3, R.id.iv_activity_play4 };

		// Resets all four slots and play icons to hidden before the data decides which to show.
		for (int i = 0; i < rlId.length; i++) {
			vh.findView(rlId[i]).setVisibility(View.GONE);
			vh.findView(ivPlayId[i]).setVisibility(View.GONE);
		}

		for (int i = 0; i < dataItem.size(); i++) {
			vh.findView(rlId[i]).setVisibility(View.VISIBLE);
			// open type 1 shows the play icon
			if (dataItem.get(i).getOpenType() == 1) {
				vh.findView(ivPlayId[i]).setVisibility(View.VISIBLE);
			}
			vh.setImage(ivId[i], dataItem.get(i).getImg(), defaultImageLoader);
			vh.findView(ivId[i]).setOnClickListener(
					new OpenValueClickListener(dataItem.get(i).getOpenValue(),
							dataItem.get(i).getOpenType(), "60000043"));
		}

		// Same "all" rule as the curated list: shown only for a non-null all-URL whose open type
		// is not 0.
		DynamicAllUrl mallUrl = officialSubjectBean.getAllUrl();
		if (mallUrl != null) {
			if (mallUrl.getOpenType() == 0) {
				vh.findView(R.id.rl_activity_all).setVisibility(View.GONE);
			} else {
				vh.findView(R.id.rl_activity_all).setVisibility(View.VISIBLE);
				vh.findView(R.id.rl_activity_all).setOnClickListener(
						new OpenValueClickListener(mallUrl.getOpenValue(), mallUrl.getOpenType(), "60000043"));
			}
		} else {
			vh.findView(R.id.rl_activity_all).setVisibility(View.GONE);
		}
	}
	/**
	 * 官方大V
	 */
	protected void bindOfficialHr(ViewHolder vh, DynamicComprehensive itemData) {
		// Official recommended users come as exactly three (block ll_hr_type1) or exactly one
		// (block ll_hr_type2). Any other size, including zero, changes neither block's visibility
		// and binds nothing beyond the header.
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		bindNickname(R.id.tv_user_name, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));
		vh.setText(R.id.tv_time, TimeFormatter.format(itemData.getCreateTime()));

		if (itemData.getOfficialHr().size() == 3) {
			vh.findView(R.id.ll_hr_type1).setVisibility(View.VISIBLE);
			vh.findView(R.id.ll_hr_type2).setVisibility(View.GONE);

			DynamicOfficialHrBase officialHrBean1 = itemData.getOfficialHr().get(0);
			DynamicOfficialHrBase officialHrBean2 = itemData.getOfficialHr().get(1);
			DynamicOfficialHrBase officialHrBean3 = itemData.getOfficialHr().get(2);
			
			vh.setImage(R.id.iv_hr_icon1, officialHrBean1.getUserPic(), userPicLoader);
			vh.setImage(R.id.iv_hr_icon2, officialHrBean2.getUserPic(), userPicLoader);
			vh.setImage(R.id.iv_hr_icon3, officialHrBean3.getUserPic(), userPicLoader);
			
			vh.setText(R.id.tv_name1, officialHrBean1.getNickname());
			vh.setText(R.id.tv_name2, officialHrBean2.getNickname());
			vh.setText(R.id.tv_name3, officialHrBean3.getNickname());

			// Same two-step detail fallback as bindSpecificHr: detail, then "最新作品:" plus the
			// newest title, then the placeholder.
			vh.setText(
					R.id.tv_detail1,
					"".equals(officialHrBean1.getDetail()) ? ("".equals(officialHrBean1
							.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
							+ officialHrBean1.getNewVideo().getTitle()) : officialHrBean1
							.getDetail());
			vh.setText(
					R.id.tv_detail2,
					"".equals(officialHrBean2.getDetail()) ? ("".equals(officialHrBean2
							.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
							+ officialHrBean2.getNewVideo().getTitle()) : officialHrBean2
							.getDetail());
			vh.setText(
					R.id.tv_detail3,
					"".equals(officialHrBean3.getDetail()) ? ("".equals(officialHrBean3
							.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
							+ officialHrBean3.getNewVideo().getTitle()) : officialHrBean3
							.getDetail());

			vh.setText(
					R.id.tv_opus_count1,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean1.getAssetCount()
							+ "</font><font color='#999999'> 作品</font>"));
			vh.setText(
					R.id.tv_opus_count2,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean2.getAssetCount()
							+ "</font><font color='#999999'> 作品</font>"));
			vh.setText(
					R.id.tv_opus_count3,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean3.getAssetCount()
							+ "</font><font color='#999999'> 作品</font>"));

			vh.setText(
					R.id.tv_fans_count1,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean1.getFansCount()
							+ "</font><font color='#999999'> 粉丝</font>"));
			vh.setText(
					R.id.tv_fans_count2,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean2.getFansCount()
							+ "</font><font color='#999999'> 粉丝</font>"));
			vh.setText(
					R.id.tv_fans_count3,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean3.getFansCount()
							+ "</font><font color='#999999'> 粉丝</font>"));

			bindRankBadge(R.id.iv_hongren_tag1, R.id.tv_name1, vh,  officialHrBean1.getUserType());
			bindRankBadge(R.id.iv_hongren_tag2, R.id.tv_name2, vh,  officialHrBean2.getUserType());
			bindRankBadge(R.id.iv_hongren_tag3, R.id.tv_name3, vh,  officialHrBean3.getUserType());
			
			bindFanButton(R.id.iv_fans1, vh, officialHrBean1);
			bindFanButton(R.id.iv_fans2, vh, officialHrBean2);
			bindFanButton(R.id.iv_fans3, vh, officialHrBean3);
			
			vh.setOnClickListener(R.id.ll_content1, new OfficialHrFirstListener(this,officialHrBean1));
			vh.setOnClickListener(R.id.ll_content2, new OfficialHrSecondListener(this,officialHrBean2));
			vh.setOnClickListener(R.id.ll_content3, new OfficialHrThirdListener(this,officialHrBean3));
		} else if (itemData.getOfficialHr().size() == 1) {
			vh.findView(R.id.ll_hr_type1).setVisibility(View.GONE);
			vh.findView(R.id.ll_hr_type2).setVisibility(View.VISIBLE);

			DynamicOfficialHrBase officialHrBean = itemData.getOfficialHr().get(0);

			vh.setImage(R.id.iv_hr_icon, officialHrBean.getUserPic(), userPicLoader);
			vh.setText(R.id.tv_name, officialHrBean.getNickname());
			
			vh.setText(
					R.id.tv_detail,
					"".equals(officialHrBean.getDetail()) ? ("".equals(officialHrBean
							.getNewVideo().getTitle()) ? "TA很懒，什么都没有" : "最新作品:"
							+ officialHrBean.getNewVideo().getTitle()) : officialHrBean
							.getDetail());
			
			vh.setText(
					R.id.tv_opus_count,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean.getAssetCount()
							+ "</font><font color='#999999'> 作品</font>"));
			vh.setText(
					R.id.tv_fans_count,
					Html.fromHtml("<font color='#323232'>"
							+ officialHrBean.getFansCount()
							+ "</font><font color='#999999'> 粉丝</font>"));

			bindRankBadge(R.id.iv_hongren_tag, R.id.tv_name, vh,  officialHrBean.getUserType());
			bindFanButton(R.id.iv_fans, vh, officialHrBean);
			
			vh.setOnClickListener(R.id.ll_hr_type2,new OfficialHrSingleListener(this,officialHrBean));
		}
	}
	/**
	 * 官方群组
	 */
	protected void bindOfficialGroup(ViewHolder vh, DynamicComprehensive itemData) {
		// Official group card. It differs from bindSpecificGroup only in that the time text has no
		// source suffix.
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		bindNickname(R.id.tv_user_name, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));
		vh.setText(R.id.tv_time, TimeFormatter.format(itemData.getCreateTime()));
		
		final DynamicOfficialGroup officialGroupBean = itemData.getOfficialGroup();

		vh.setImage(R.id.iv_group_icon, officialGroupBean.getImg(), userPicLoader);
		if ("".equals(officialGroupBean.getDetail())) {
			vh.findView(R.id.tv_group_detail).setVisibility(View.GONE);
		} else {
			vh.findView(R.id.tv_group_detail).setVisibility(View.VISIBLE);
			vh.setText(R.id.tv_group_detail, officialGroupBean.getDetail());
		}
		vh.setText(R.id.tv_group_name, officialGroupBean.getGroupName());
		vh.setText(R.id.tv_group_member, officialGroupBean.getMember() + "成员");
		vh.setOnClickListener(R.id.rl_join_group,new OfficialGroupJoinListener(this,officialGroupBean));
		vh.setOnClickListener(R.id.iv_group_add,new OfficialGroupAddListener(this,officialGroupBean));
	}
	/**
	 * 官方手游
	 */
	protected void bindOfficialShouyou(ViewHolder vh, DynamicComprehensive itemData) {
		// Same three-or-one rule as bindOfficialHr, using blocks ll_type1 and ll_type2. Any other
		// list size binds only the header.
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		bindNickname(R.id.tv_user_name, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));
		vh.setText(R.id.tv_time, TimeFormatter.format(itemData.getCreateTime()));

		if (itemData.getOfficialShouyou().size() == 3) {
			vh.findView(R.id.ll_type1).setVisibility(View.VISIBLE);
			vh.findView(R.id.ll_type2).setVisibility(View.GONE);

			DynamicOfficialShouyou officialShouyouBean1 = itemData.getOfficialShouyou().get(0);
			DynamicOfficialShouyou officialShouyouBean2 = itemData.getOfficialShouyou().get(1);
			DynamicOfficialShouyou officialShouyouBean3 = itemData.getOfficialShouyou().get(2);

			vh.setImage(R.id.iv_shouyou_icon1, officialShouyouBean1.getIcon(), gameIconLoader);
			vh.setImage(R.id.iv_shouyou_icon2, officialShouyouBean2.getIcon(), gameIconLoader);
			vh.setImage(R.id.iv_shouyou_icon3, officialShouyouBean3.getIcon(), gameIconLoader);

			vh.setText(R.id.tv_shouyou_name1, officialShouyouBean1.getGame());
			vh.setText(R.id.tv_shouyou_name2, officialShouyouBean2.getGame());
			vh.setText(R.id.tv_shouyou_name3, officialShouyouBean3.getGame());

			vh.setText(R.id.tv_shouyou_detail1, officialShouyouBean1.getReason());
			vh.setText(R.id.tv_shouyou_detail2, officialShouyouBean2.getReason());
			vh.setText(R.id.tv_shouyou_detail3, officialShouyouBean3.getReason());
			
			bindOpenUrl(R.id.rl_game1, vh, officialShouyouBean1.getGameUrl());
			bindOpenUrl(R.id.rl_game2, vh, officialShouyouBean2.getGameUrl());
			bindOpenUrl(R.id.rl_game3, vh, officialShouyouBean3.getGameUrl());
			vh.setOnClickListener(R.id.bt_shouyou_download1, new ApkDownloadClick(this, officialShouyouBean1));
			vh.setOnClickListener(R.id.bt_shouyou_download2, new ApkDownloadClick(this, officialShouyouBean2));
			vh.setOnClickListener(R.id.bt_shouyou_download3, new ApkDownloadClick(this, officialShouyouBean3));
		} else if (itemData.getOfficialShouyou().size() == 1) {
			vh.findView(R.id.ll_type1).setVisibility(View.GONE);
			vh.findView(R.id.ll_type2).setVisibility(View.VISIBLE);

			// The single-game variant adds a read-video button backed by ReadVideoListener,
			// alongside the URL row and download button.
			final DynamicOfficialShouyou officialShouyouBean = itemData.getOfficialShouyou().get(0);

			vh.setImage(R.id.iv_shouyou_icon, officialShouyouBean.getIcon(), gameIconLoader);
			vh.setText(R.id.tv_shouyou_name, officialShouyouBean.getGame());
			vh.setText(R.id.tv_shouyou_detail, officialShouyouBean.getReason());
			
			bindOpenUrl(R.id.ll_game, vh, officialShouyouBean.getGameUrl());
			vh.setOnClickListener(R.id.bt_shouyou_download, new ApkDownloadClick(this, officialShouyouBean));
			vh.setOnClickListener(R.id.bt_read_video, new ReadVideoListener(this, officialShouyouBean));
		}
	}
	/**
	 * 官方应用
	 */
	protected void bindOfficialApp(ViewHolder vh, DynamicComprehensive itemData) {
		// Same three-or-one rule, using blocks ll_app_type1 and ll_app_type2. The three-app icons
		// load with gameIconLoader, while the single-app icon uses defaultImageLoader.
		bindNickname(R.id.tv_user_name, vh, itemData);
		bindUserPic(R.id.iv_user_pic, vh, itemData);
		applyVipBadgeOnly(itemData.getVipLevel(),
				(ImageView) vh.findView(R.id.iv_vip_icon));
		vh.setText(R.id.tv_time, TimeFormatter.format(itemData.getCreateTime()));

		if (itemData.getOfficialApp().size() == 3) {
			vh.findView(R.id.ll_app_type1).setVisibility(View.VISIBLE);
			vh.findView(R.id.ll_app_type2).setVisibility(View.GONE);

			DynamicOfficialApp officialAppBean1 = itemData.getOfficialApp().get(0);
			DynamicOfficialApp officialAppBean2 = itemData.getOfficialApp().get(1);
			DynamicOfficialApp officialAppBean3 = itemData.getOfficialApp().get(2);

			vh.setImage(R.id.iv_app_icon1, officialAppBean1.getIcon(), gameIconLoader);
			vh.setImage(R.id.iv_app_icon2, officialAppBean2.getIcon(), gameIconLoader);
			vh.setImage(R.id.iv_app_icon3, officialAppBean3.getIcon(), gameIconLoader);

			vh.setText(R.id.tv_app_name1, officialAppBean1.getGame());
			vh.setText(R.id.tv_app_name2, officialAppBean2.getGame());
			vh.setText(R.id.tv_app_name3, officialAppBean3.getGame());

			vh.setText(R.id.tv_app_detail1, officialAppBean1.getDetail());
			vh.setText(R.id.tv_app_detail2, officialAppBean2.getDetail());
			vh.setText(R.id.tv_app_detail3, officialAppBean3.getDetail());
			
			vh.setOnClickListener(R.id.rl_content1, new OfficialAppFirstContentListener(this, officialAppBean1));
			vh.setOnClickListener(R.id.rl_content2, new OfficialAppSecondContentListener(this, officialAppBean2));
			vh.setOnClickListener(R.id.rl_content3, new OfficialAppThirdContentListener(this, officialAppBean3));
			vh.setOnClickListener(R.id.bt_app_download1, new ApkDownloadClick(this, officialAppBean1));
			vh.setOnClickListener(R.id.bt_app_download2, new ApkDownloadClick(this, officialAppBean2));
			vh.setOnClickListener(R.id.bt_app_download3, new ApkDownloadClick(this, officialAppBean3));
		} else if (itemData.getOfficialApp().size() == 1) {
			vh.findView(R.id.ll_app_type1).setVisibility(View.GONE);
			vh.findView(R.id.ll_app_type2).setVisibility(View.VISIBLE);

			final DynamicOfficialApp officialAppBean = itemData.getOfficialApp().get(0);

			vh.setImage(R.id.iv_app_icon, officialAppBean.getIcon(),
					defaultImageLoader);
			vh.setText(R.id.tv_app_name, officialAppBean.getGame());
			vh.setText(R.id.tv_app_detail, officialAppBean.getDetail());
			vh.setOnClickListener(R.id.ll_content, new OfficialAppSingleContentListener(this, officialAppBean));
			vh.setOnClickListener(R.id.bt_app_download, new ApkDownloadClick(this, officialAppBean));
		}
	}
	/**
	 * 精选和官方视频的关注按钮
	 */
	protected void bindVideoFan(ViewHolder vh, DynamicComprehensive itemData) {
		// Binds the follow button and the video body for video rows, choosing the video object by
		// row type.
		boolean isMyAttention = false;
		DynamicSpecificVideo specificVideoBean = itemData.getSpecificVideo();
		DynamicOfficialVideo officialVideoBean = itemData.getOfficialVideo();
		DynamicVideoBase videoBean = null;
		
		ImageView fanIv = (ImageView) vh.findView(R.id.iv_fan_tag);
		RelativeLayout fanRL = (RelativeLayout) vh.findView(R.id.rl_fan);
		TextView fanTV = (TextView) vh.findView(R.id.tv_fan);

		// The more button is hidden for every row that passes through here, video or not.
		vh.findView(R.id.ibtn_more_tag).setVisibility(View.GONE);
		// Only row types 101 and 202 pick a video object and make the follow area visible. Setting
		// it visible first matters because the checks below can only hide it. Other types keep
		// videoBean null and are bound as uploaded video content by the base adapter.
		switch (itemData.getType()) {
		case 101:
			videoBean = specificVideoBean;
			fanRL.setVisibility(View.VISIBLE);
			break;
		case 202:
			videoBean = officialVideoBean;
			fanRL.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		if (videoBean == null) {
			super.bindUploadVideoContent(vh, itemData);
			return;
		} else {
			// hide the fan button when not logged in or when the current user is the video's publisher
			if (PrivetixApplication.userInfo == null) {
				fanRL.setVisibility(View.GONE);
			} else {
				// Integer.parseInt on the logged-in user's bid throws NumberFormatException if it
				// is not a decimal integer. When it equals the row's bid, the poster is the
				// current user and the button stays hidden.
				if (Integer.parseInt(PrivetixApplication.userInfo.bid) == itemData
						.getBid()) {
					fanRL.setVisibility(View.GONE);
				}
			}
			// isMyAttention is true only when isFan is 1, while the styling below tests only for
			// 0. A value such as 2 therefore shows the followed style and passes false to the
			// listener.
			isMyAttention = videoBean.getIsFan() == 1 ? true : false;
			final String name = itemData.getNickname();
			String sex = "";
			// Gender 1 selects "他" and every other value selects "她". The pronoun feeds both the
			// button label, such as "粉他", and FanButtonListener.
			if (itemData.getGender() == 1) {
				sex = "他";
			} else {
				sex = "她";
			}
			// isFan 0 gets the pink background, white heart and pronoun label with a selector text
			// colour. Any other value gets the grey background, the followed label and opaque
			// white text.
			if (videoBean.getIsFan() == 0) {// 未关注
				fanIv.setImageResource(R.drawable.dynamic_white_heart);
				fanRL.setBackgroundResource(R.drawable.selector_dynamic_fan_pink);
				fanTV.setText("粉" + sex);
				fanTV.setTextColor(context.getResources().getColorStateList(
						R.color.color_tv_selector_f78cb8_to_ffffff));
			} else {
				fanIv.setImageResource(R.drawable.zone_relation_heart_white);
				fanRL.setBackgroundResource(R.drawable.selector_dynamic_fan_grey);
				fanTV.setText("已粉");
				fanTV.setTextColor(0xffffffff);
			}
			// The listener receives the row, the current follow flag, the name and pronoun, the
			// holder and both video objects. bindVideo then fills the video body from the object
			// selected above.
			fanRL.setOnClickListener(new FanButtonListener(this, itemData, isMyAttention, name, sex, vh, specificVideoBean, officialVideoBean));
			bindVideo(vh,  videoBean);
		}
	}

	/**
	 * fan is the current state. When it is 1 the user is already following, so this unsubscribes
	 * with FanSetCallback; any other value subscribes with FanStateCallback, which also receives
	 * the holder. Rows with neither a curated nor an official video go to the base implementation,
	 * and a null row does nothing. A signature is built from the context for each request.
	 */
	@Override
	protected void toggleCollect(int fan, ViewHolder vh, DynamicComprehensive itemData) {
		if(itemData == null){
			return;
		}
		DynamicSpecificVideo specificVideoBean = itemData.getSpecificVideo();
		DynamicOfficialVideo officialVideoBean = itemData.getOfficialVideo();
		if(officialVideoBean==null&&specificVideoBean==null){
			super.toggleCollect(fan, vh, itemData);
			return;
		}
		if (fan == 1) {
			PrivetixApi.cancelSubscribe(itemData.getBid(),
					PrivetixHttp.buildSignature(context), new FanSetCallback(this, specificVideoBean, officialVideoBean, itemData));
		} else {
			PrivetixApi.addSubscribe(itemData.getBid(),
					PrivetixHttp.buildSignature(context), new FanStateCallback(this, itemData, specificVideoBean, officialVideoBean, vh));
		}
	}

	/**
	 * Every row whose bid matches is updated, not just the first, so a poster who appears in
	 * several rows gets the new flag in each. Type 1 updates the upload video, 101 the curated
	 * video and 202 the official video, and each update is followed by refreshItem for that index.
	 * Rows of other types with the same bid are left unchanged.
	 */
	@Override
	protected void onItemAction(int bid, int isFan) {
		if (items != null && items.size() > 0) {
			for (int i = 0,n = items.size(); i < n; i++) {
				DynamicComprehensive itemData = items.get(i);
				if (itemData.getBid() == bid) {
					if (itemData.getType() == 1) {
						itemData.getUploadVideo().setIsFan(isFan);
						refreshItem(i);
					}
					if (itemData.getType() == 101) {
						itemData.getSpecificVideo().setIsFan(isFan);
						refreshItem(i);
					}
					if (itemData.getType() == 202) {
						itemData.getOfficialVideo().setIsFan(isFan);
						refreshItem(i);
					}
				}
			}
		}
	}
	
	
	/**
	 * The nickname view gets the text and a BidClickListener for this row, so tapping the name
	 * acts on the poster.
	 */
	private void bindNickname(int resId, ViewHolder vh, DynamicComprehensive itemData) {
		vh.setText(resId, itemData.getNickname());
		vh.setOnClickListener(resId, new BidClickListener(itemData));
	}

	/**
	 * The avatar loads through userPicLoader and gets the same kind of BidClickListener as the
	 * nickname.
	 */
	private void bindUserPic(int resId, ViewHolder vh, DynamicComprehensive itemData) {
		vh.setImage(resId, itemData.getUserPic(), userPicLoader);
		vh.setOnClickListener(resId, new BidClickListener(itemData));
	}

	/**
	 * Attaches an OpenUrlListener holding this adapter and the given URL. The URL is passed on
	 * unchecked.
	 */
	private void bindOpenUrl(int resId, ViewHolder vh, String url) {
		vh.setOnClickListener(resId, new OpenUrlListener(this, url));
	}

	/**
	 * Every analytics event from this adapter is sent under one fixed category string, with the
	 * trackCode as the event value.
	 */
	@Override
	protected void onTrackCode(String trackCode) {
		AnalyticsUtils.onEvent("综合tab", trackCode);
	}

	/**
	 * setFan is the desired state: 1 subscribes and any other value unsubscribes, the opposite
	 * sense of toggleCollect's fan, which is the current state. A logged-out user is sent to login
	 * with request code 0 and no request is made. Otherwise a loading dialog is created and handed
	 * to JoinGroupCallback along with the desired state, the bid and the position.
	 */
	private void requestFanAction(int setFan, int bid, int position) {
		if (PrivetixApplication.userInfo == null) {
			PrivetixApplication.startLoginForResult((Activity) context, 0);
		} else {
			Dialog loadingDialog = DialogManager.createLoadingDialog(context,
					"正在加载中...");
			if (setFan == 1) PrivetixApi.addSubscribe(bid, PrivetixHttp.buildSignature(context),
					new JoinGroupCallback(this, setFan, bid, position, loadingDialog));
			else PrivetixApi.cancelSubscribe(bid, PrivetixHttp.buildSignature(context),
					new JoinGroupCallback(this, setFan, bid, position, loadingDialog));
		}
	}


}
