/*
 * Binds search result videos to grid cells showing the picture, the title, the author's nickname
 * in its colour and the author's flag. Each cell opens its video by asset id when tapped. The
 * click handler sits on each cell rather than being an item listener on the grid.
 */
package io.galvafen.privetix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import io.galvafen.privetix.entity.Search.SearchResultVideoInfo;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.List;

/**
 * Videos in a grid: picture, title, and the author with the flag and name colour of its type. A
 * tap opens the video.
 */
public class SearchResultVideoGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<SearchResultVideoInfo> videos;

    public SearchResultVideoGridViewAdapter(Context context, List<SearchResultVideoInfo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result_video, parent, false);
        }
        final SearchResultVideoInfo video = videos.get(position);
        // A new listener is set on every bind and captures this position's video, so a recycled
        // cell opens the video it now shows, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivetixApplication.openVideo(context, video.getAssetId());
            }
        });
        PriveTixUtils.displayPicture(video.getPic(), (ImageView) convertView.findViewById(R.id.iv_video_pic));
        ((TextView) convertView.findViewById(R.id.tv_video_title)).setText(video.getTitle());
        TextView name = (TextView) convertView.findViewById(R.id.tv_user_name);
        name.setText(video.getNickname());
        // A null colour keeps the current text colour. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (video.getNameColor() != null) {
            name.setTextColor(Color.parseColor(video.getNameColor()));
        }
        PriveTixUtils.showFlag((ImageView) convertView.findViewById(R.id.iv_user_flag), video.getFlagRes());
        return convertView;
    }
}
