/*
 * Binds DynamicIdolPortal entries into RecyclerView rows, each with an avatar, a name and a new
 * tag. onCreateViewHolder inflates a row and, on screens whose shorter side is under 720px,
 * shrinks its side margins. onBindViewHolder fills the row, treating bid -1 as a placeholder entry
 * with the all and idols labels and a grey avatar. Clicks go to the OnItemClickListener with the
 * position captured at bind time.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicIdolPortal;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicIdolPortalAdapter extends RecyclerView.Adapter {

	private Context context;
	private LayoutInflater inflater;
	OnItemClickListener listener;
	private List<DynamicIdolPortal> portals;
	private Handler handler = new Handler();
	// context is still null when this runs
	private ImageOptions imageOptions = new ImageOptions()
			.setContext(this.context);

	public static class PortalViewHolder extends RecyclerView.ViewHolder {
		CircleImageView avatar;
		ImageView newTag;
		TextView nameView, allView, idolsView;
		RelativeLayout portalLayout;
		public PortalViewHolder(View view) {
			super(view);
			// A non-recyclable holder is not put back in RecyclerView's pool, so it is never
			// rebound to another row.
			setIsRecyclable(false);
		}
	}

	public static interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * The list is held, not copied, so getItemCount follows later changes to it; it must not be
	 * null, since getItemCount calls size on it.
	 */
	public DynamicIdolPortalAdapter(Context context,
			List<DynamicIdolPortal> portals) {
		this.inflater = LayoutInflater.from(context);
		this.portals = portals;
		this.context = context;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return portals.size();
	}

	public PortalViewHolder createPortalHolder(ViewGroup parent, int viewType) {
		PortalViewHolder holder = null;

		// portalLayout's params are cast to RelativeLayout params below, so in this layout it must
		// sit inside a RelativeLayout.
		View view = inflater.inflate(R.layout.item_dynamic_idol_header, null);
		holder = new PortalViewHolder(view);
		holder.avatar = (CircleImageView) view.findViewById(R.id.iv_item_fan);
		holder.nameView = (TextView) view.findViewById(R.id.tv_item_name);
		holder.newTag = (ImageView) view.findViewById(R.id.iv_fan_new_tag);
		holder.allView = (TextView) view.findViewById(R.id.tv_all);
		holder.idolsView = (TextView) view.findViewById(R.id.tv_idols);
		holder.portalLayout = (RelativeLayout) view
				.findViewById(R.id.rl_fan_portal);

		int width = 0;

		// The shorter screen side is used, so the result is the same in either orientation.
		if (PrivetixApplication.screenWidth < PrivetixApplication.screenHeight) {
			width = PrivetixApplication.screenWidth;
		} else {
			width = PrivetixApplication.screenHeight;
		}

		// scale the side margins down on screens narrower than 720px
		if (width < 720) {
			// p is 2.0 up to 540px and 1.5 above that, and both margins are derived from the right
			// one. For example, with px2dip giving 10 and a width of 600, each margin becomes
			// (int)(1.5 * 20 * 600 / 720) = 25.
			float p = 2.0f;
			if (width > 540) {
				p = 1.5f;
			}
			RelativeLayout.LayoutParams sn = (RelativeLayout.LayoutParams) holder.portalLayout
					.getLayoutParams();
			sn.leftMargin = sn.rightMargin = (int) (p
					* (2.0f * DensityUtils.px2dip(context,
							sn.rightMargin))
					* width / 720.0f);
			holder.portalLayout.setLayoutParams(sn);
		}

		return holder;
	}

	public void bindPortal(final PortalViewHolder holder, final int position) {
		DynamicIdolPortal portal = portals.get(position);

		if (portal != null) {
			// bid -1 marks a placeholder entry: the all and idols labels show, the name is
			// cleared, and a flat grey drawable replaces the avatar.
			if (portal.getBid() == -1) {
				holder.idolsView.setVisibility(View.VISIBLE);
				holder.allView.setVisibility(View.VISIBLE);
				holder.nameView.setText("");
				holder.newTag.setVisibility(View.GONE);
				holder.avatar.setImageDrawable(new ColorDrawable(0xfff5f5f5));
			} else {
				holder.idolsView.setVisibility(View.GONE);
				holder.allView.setVisibility(View.GONE);
				holder.nameView.setText(portal.getNickname());
				loadAvatar(holder.avatar, portal.getUserPic());

				if (portal.getIsRecommend() == 1) {
					holder.newTag.setVisibility(View.VISIBLE);
				} else {
					holder.newTag.setVisibility(View.GONE);
				}
			}
		}
		// A listener set after this row was bound is only attached when the row binds again; a
		// null portal still gets the click handler.
		if (listener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					listener.onItemClick(holder.itemView, position);
				}
			});
		}
	}

	public void loadAvatar(final ImageView view, final String url) {
		ImageLoaderTools.displayUrl(url, view, imageOptions);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPortal((PortalViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPortalHolder(parent, viewType);
	}

}
