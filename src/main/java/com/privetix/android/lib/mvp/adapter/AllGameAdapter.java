/*
 * Extends the coin game rows with a visible play button. Each button gets its row's GameEntity as
 * its tag and shares one listener set by setOnPlayClickListener, which can tell the games apart by
 * reading the tag.
 */
package com.privetix.android.lib.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

/**
 * Coin game rows with a play button; the button carries its game as its tag.
 */
public class AllGameAdapter extends RecommendGameAdapter {

    private View.OnClickListener playClickListener;

    public AllGameAdapter(List<GameEntity> data, Context context) {
        super(data, context);
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        this.playClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent binds the row and hides the play button, so it has to be shown again here on
        // every call.
        View view = super.getView(position, convertView, parent);
        View play = view.findViewById(AppResources.id.btn_all_games_play);
        play.setVisibility(View.VISIBLE);
        // The tag is reset for each position, so a recycled row's button never keeps the previous
        // game.
        play.setTag(data.get(position));
        // Until setOnPlayClickListener is called this passes null, which leaves the button without
        // a click handler.
        play.setOnClickListener(playClickListener);
        return view;
    }
}
