/*
 * A row view for one mission step. It inflates its layout into itself and offers setters for the
 * step text and reward text. It also has a completion flag that recolours both texts, swaps the
 * coin icon beside the reward, and shows or hides a status icon.
 */
package com.privetix.android.lib.mvp.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.R;

public class MissionDetailView extends RelativeLayout {
	
	/**
	 * Kept so setMissionStatus can look up colours.
	 */
	Context context;

	TextView missionStepText;
	TextView rewardText;
	ImageView statusIcon;

	public MissionDetailView(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	private void initViews(Context context) {
		// attachToRoot true adds the inflated children to this layout, so the findViewById calls
		// below search this view.
		LayoutInflater.from(context).inflate(R.layout.item_mission_detail, this, true);

		missionStepText = (TextView) this.findViewById(R.id.tv_mission_step);
		rewardText = (TextView) this.findViewById(R.id.tv_mission_reward);
		statusIcon = (ImageView) this.findViewById(R.id.iv_mission_status);
	}

	public void setMissionStep(String missionStep) {
		missionStepText.setText(missionStep);
	}

	public void setReward(String reward) {
		rewardText.setText(reward);
	}
	
	/**
	 * 设置任务完成状态。完成状态将影响视图样式，同时会显示【√】图标。
	 * @param status true 完成；false 未完成
	 */
	public void setMissionStatus(boolean status) {
		// true uses the gray colour and the completed coin for both texts; false uses the normal
		// text colour, yellow reward text and the small coin.
		if (status) {
			missionStepText.setTextColor(context.getResources().getColor(R.color.color_text_gray2));
			rewardText.setTextColor(context.getResources().getColor(R.color.color_text_gray2));
			// The drawable goes in the right-hand slot of the reward text; the null arguments
			// leave the other sides empty.
			rewardText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_coin_completed), null);
			statusIcon.setVisibility(View.VISIBLE);
		} else {
			missionStepText.setTextColor(context.getResources().getColor(R.color.text_color));
			rewardText.setTextColor(context.getResources().getColor(R.color.color_yellow));
			rewardText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_coin_small), null);
			// GONE rather than INVISIBLE, so the icon takes no space while the mission is
			// incomplete.
			statusIcon.setVisibility(View.GONE);
		}
	}
}
