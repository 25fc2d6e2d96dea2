/*
 * Shows a game's HTML introduction and a paged cover banner with one dot indicator per cover.
 * setGame must be called before the view is first created, since initData runs once and returns
 * early when game is null. The cover list feeds both the indicator row and the BannerAdapter.
 * IndicatorPageListener calls highlightIndicator on each page selection, keeping exactly one dot
 * highlighted.
 */
package com.privetix.zhw.presentation.fragment;

import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.presentation.adapter.BannerAdapter;

import java.util.List;

public class GameIntroductionFragment extends BaseViewFragment {
    GameEntity game;

    ViewPager pager;
    TextView introductionView;
    LinearLayout indicatorLayout;

    /**
     * The currently highlighted dot; highlightIndicator resets it to normal before moving the
     * highlight, so only one dot is lit.
     */
    ImageView currentIndicator;

    public void setGame(GameEntity game) {
        this.game = game;
    }

    @Override
    protected void initData() {
        if(game == null) return;

        // A null or empty introduction leaves the layout's text untouched.
        if(!TextUtils.isEmpty(game.getIntroduce()))
            introductionView.setText(Html.fromHtml(game.getIntroduce()));

        // The adapter is still set when covers is null or empty; the pager is just hidden in that
        // case.
        showCovers(game.getCover());

        BannerAdapter adapter = new BannerAdapter(activity);
        adapter.setImageUrls(game.getCover());

        pager.setAdapter(adapter);
    }

    private void showCovers(List<String> covers) {
        if(covers == null || covers.size() == 0) {
            pager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            return;
        }

        // 搞指示器
        indicatorLayout.removeAllViews();
        // One dot per cover, so child index matches page index; for example 3 covers give dots 0
        // to 2 for pages 0 to 2.
        for(String cover: covers)
            indicatorLayout.addView(createIndicatorView());

        // 指示器监听
        pager.addOnPageChangeListener(new IndicatorPageListener(this));

        // The pager starts on page 0, so the first dot is lit before any page change arrives.
        highlightIndicator(0);
    }

    private View createIndicatorView() {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(AppResources.drawable.viewpager_indicator_normal);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 5 dp on the left and right of each dot gives 10 dp between neighbouring dots.
        int margin = CommonUtils.dpToPx(activity, 5.0F);
        params.setMargins(margin, 0, margin, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * index must be within 0 to childCount - 1, otherwise getChildAt returns null and
     * setImageResource throws.
     */
    void highlightIndicator(int index) {
        if(currentIndicator != null)
            currentIndicator.setImageResource(AppResources.drawable.viewpager_indicator_normal);

        currentIndicator = (ImageView) indicatorLayout.getChildAt(index);
        currentIndicator.setImageResource(AppResources.drawable.viewpager_indicator_highlight);
    }

    @Override
    protected void bindViews(View fragmentView) {
        pager = (ViewPager) fragmentView.findViewById(AppResources.id.pager);
        introductionView = (TextView) fragmentView.findViewById(AppResources.id.introduction);
        indicatorLayout = (LinearLayout) fragmentView.findViewById(AppResources.id.indicator);
    }

    @Override
    protected View createView() {
        return View.inflate(activity, AppResources.layout.fragment_game_introduction, null);
    }
}
