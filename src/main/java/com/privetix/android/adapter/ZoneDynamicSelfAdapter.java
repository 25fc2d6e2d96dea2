/*
 * Specializes ComprehensiveAdapter for a zone's own dynamics list. It binds the user header with
 * click targets chosen by bid type, turns tracking into no-ops, and reports fan-state changes to
 * an optional FanStateListener. Header clicks open a personal zone for bid types 1 and 2, and the
 * H5 module at the item's home URL for types 3 to 5.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicTabBase;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.TimeFormatter;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

public class ZoneDynamicSelfAdapter extends ComprehensiveAdapter {

	private FanStateListener fanStateListener;

	public ZoneDynamicSelfAdapter(Context context,
			List<DynamicComprehensive> data, ListView listView) {
		super(context, data, listView);
	}

	@Override
	protected void bindUserHeader(ViewHolder holder, final DynamicTabBase item,
			boolean detailMode, int position) {
		// Delegates with an empty source string. The override below never reads the source
		// argument.
		bindUserHeaderWithSource(holder, item, detailMode, position, "");
	}

	/**
	 * This override is empty, so any trackEvent call on this adapter does nothing.
	 */
	@Override
	protected void trackEvent(String e) {

	}
	
	@Override
	protected void onTrackCode(String code){
		
	}

	@Override
	protected void bindUserHeaderWithSource(ViewHolder holder,
			final DynamicTabBase item, boolean detailMode, int position,
			String source) {
		// A bid type outside 1 to 5 sets no click listener on either the picture or the name view.
		switch (item.getBidType()) {
		case 1:
			holder.getView(R.id.iv_user_pic).setOnClickListener(
					new BidType1PicClick(this, item));
			holder.getView(R.id.tv_user_name).setOnClickListener(
					new BidType1NameClick(this, item));
			break;
		case 2:
			holder.getView(R.id.iv_user_pic).setOnClickListener(
					new BidType2PicClick(this, item));
			holder.getView(R.id.tv_user_name).setOnClickListener(
					new BidType2NameClick(this, item));
			break;
		case 3:
			holder.getView(R.id.iv_user_pic).setOnClickListener(
					new BidType3PicClick(this, item));
			holder.getView(R.id.tv_user_name).setOnClickListener(
					new BidType3NameClick(this, item));
			break;
		case 4:
			holder.getView(R.id.iv_user_pic).setOnClickListener(
					new BidType4PicClick(this, item));
			holder.getView(R.id.tv_user_name).setOnClickListener(
					new BidType4NameClick(this, item));
			break;
		case 5:
			holder.getView(R.id.iv_user_pic).setOnClickListener(
					new BidType5PicClick(this, item));
			holder.getView(R.id.tv_user_name).setOnClickListener(
					new BidType5NameClick(this, item));
			break;
		}
		holder.setText(R.id.tv_user_name, item.getNickname());
		// The picture and the VIP icon are hidden for every bid type. The time tag is filled only
		// in detail mode.
		holder.getView(R.id.iv_user_pic).setVisibility(View.GONE);
		holder.getView(R.id.iv_vip_icon).setVisibility(View.GONE);
		// 不显示userpic false 是否show time
		if (detailMode) {
			holder.setText(R.id.tv_time_tag,
					TimeFormatter.format(item.getCreateTime()));
		}
	}

	public void setListener(FanStateListener listener) {
		this.fanStateListener = listener;
	}

	/**
	 * Runs the base handling first, then notifies the listener. A state of 1 calls onFanAdded, and
	 * any other value, such as 0, calls onFanRemoved.
	 */
	@Override
	protected void onItemAction(int position, int state) {
		super.onItemAction(position,state);
		Logger2.log("ZoneDynamicSelfAdapter", "refreshListFanState-----resultFanState = "+state);
		if(fanStateListener != null){
			Logger2.log("ZoneDynamicSelfAdapter", "fanStateListener != null ");
			if(state == 1){
				fanStateListener.onFanAdded();
			}else{
				fanStateListener.onFanRemoved();
			}
		}
	}

	public interface FanStateListener {
		void onFanAdded();

		void onFanRemoved();
	}

	/**
	 * Calls the base onItemAction directly and skips the override above. No log line is written
	 * and the FanStateListener is not notified.
	 */
	public void refreshFanStateBase(int position, int state) {
		super.onItemAction(position,state);

	}

}
