/*
 * List adapter for recommended idols: convert fills each row from one DynamicSpecificIdolRecommend
 * and wires two clicks, the whole row to the idol's zone and the fan icon to toggleFan. toggleFan
 * sends a subscribe or unsubscribe request for the idol's bid. It flips the row's local fan flag
 * only when the server reports success, then redraws the list and tells the optional listener.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificIdolRecommend;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

/**
 * Recommended idols of the idols tab (the mode without the three-column card): a tap opens the
 * idol's zone, the button follows or unfollows them and then tells the listener.
 */
public class RecommendIdolAdapter extends BaseListAdapter<DynamicSpecificIdolRecommend> {

    public interface RecommendAdapterListener {
        void onDataRefreshed();
    }

    /**
     * Optional; set through setListener and called only after a successful follow or unfollow,
     * never on error.
     */
    private RecommendAdapterListener listener;
    private final ImageOptions userPicOptions;

    public RecommendIdolAdapter(Context context, List<DynamicSpecificIdolRecommend> idols) {
        super(context, idols, R.layout.item_dynamic_recommend_idol);
        userPicOptions = new ImageOptions().setContext(context);
    }

    public void setListener(RecommendAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicSpecificIdolRecommend idol) {
        holder.setImageUrl(R.id.iv_hr_icon, idol.getUserPic(), userPicOptions);
        holder.setText(R.id.tv_name, idol.getNickname());
        // An empty detail falls back to the title of the idol's newest video.
        holder.setText(R.id.tv_detail, isEmpty(idol.getDetail()) ? idol.getNewVideo().getTitle() : idol.getDetail());
        // Only isFan == 1 counts as a fan; any other value shows the not-fan icon.
        holder.setImageResource(R.id.iv_fans, idol.getIsFan() == 1 ? R.drawable.ic_fen_yes : R.drawable.ic_fen_no);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivetixApplication.openPersonalZoneById(context, idol.getBid());
            }
        });
        holder.setOnClickListener(R.id.iv_fans, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFan(idol);
            }
        });
    }

    void toggleFan(final DynamicSpecificIdolRecommend idol) {
        if (PrivetixApplication.userInfo == null) {
            // A signed-out user is sent to login and nothing is requested; the cast means this
            // adapter must be built with an Activity as its context.
            PrivetixApplication.startLoginForResult((Activity) context, 0);
            return;
        }
        // Captured at click time, so the callback flips from the state the request was based on,
        // and the error toast names the action that was tried.
        final boolean wasFan = idol.getIsFan() == 1;
        PrivetixApi.SubscribeCallback callback = new PrivetixApi.SubscribeCallback() {
            @Override
            public void onDone() {
                // The local flag changes only after the server confirms; on error the row keeps
                // its old state.
                idol.setIsFan(wasFan ? 0 : 1);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDataRefreshed();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, wasFan ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT).show();
            }
        };
        String atoken = PrivetixHttp.buildSignature(context);
        if (wasFan) {
            PrivetixApi.cancelSubscribe(idol.getBid(), atoken, callback);
        } else {
            PrivetixApi.addSubscribe(idol.getBid(), atoken, callback);
        }
    }
}
