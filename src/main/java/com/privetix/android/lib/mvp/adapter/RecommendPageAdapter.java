/*
 * Feeds a staggered grid with a home page built from a HomePageDataEntity: an optional full-width
 * block of product images, then one card per recommended game. getCount and getItemViewType choose
 * the row layout by whether products exist. getView inflates one of four layouts per type, binds
 * products or games, and stores each entity in the tag of the views it binds. onClick reads that
 * tag to open a game's detail screen and log the click, or it moves the hosting MvpActivity's
 * pager to page 1 or 2. Game rows find their list index by subtracting a first position kept in
 * AppConfig, which is set the first time a game row is drawn.
 */
package com.privetix.android.lib.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.android.lib.mvp.util.AppConfig;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.HomePageDataEntity;
import com.privetix.zhw.domain.bean.HomePageProductEntity;
import com.privetix.zhw.presentation.activity.GameDetailActivity;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.origamilabs.library.views.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存、绑定从页面元素到数据的关联
 */
public class RecommendPageAdapter extends BaseAdapter implements View.OnClickListener {


    /**
     * Tag passed to every LogUtil.info call in this adapter.
     */
    private String tag = "RecommendPageAdapter";

    private Context context;
    private List<HomePageProductEntity> products;
    private List<GameEntity> recommends;

    public RecommendPageAdapter(
            HomePageDataEntity homePage,
            Context context
    ) {
        // products may be null; getCount and getItemViewType treat null the same as an empty list.
        products = homePage.getProduct();
        recommends = homePage.getRecommend();
        this.context = context;
    }

    @Override
    public int getCount() {
        int number = 0;
        // When there are no recommended games the count is 0, so nothing is shown even if products
        // exist.
        if (recommends.size() != 0) {
            if (products != null && products.size() > 0) {
                // The two extra rows are the title and the product image row; the 1 added below is
                // the "more" row. Example: 2 products and 5 games give 2 + 1 + 5 = 8 rows, and
                // without products 1 + 5 = 6.
                number = 2;
            }
            number += 1 + recommends.size();
            LogUtil.info(tag, "getCount()" + number);
        }
        return number;
    }

    @Override
    public Object getItem(int position) {
        LogUtil.info(tag, "getItem()");
        // Returns the boxed position, not the product or game at that position.
        return position;
    }

    /**
     * Types: 0 title, 1 product image row, 2 "more" row, 3 game mission row. With products,
     * positions 0, 1 and 2 are types 0, 1 and 2. Without products, position 0 is type 2 and the
     * games start at position 1. Every value must stay below getViewTypeCount().
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        LogUtil.info(tag, "getItemViewType()");
        if (position == 0) {

            if (products != null && products.size() > 0) {
                type = 0;
            } else {
                type = 2;
            }
        } else if (position == 1) {
            // Calls itself for position 0 to find out whether the product header is present.
            if (getItemViewType(0) == 0) {
                type = 1;
            } else {
                type = 3;
            }
        } else if (position == 2) {//金币游戏更多
            if (getItemViewType(0) == 0) {
                type = 2;
            } else {
                type = 3;
            }
        } else {
            type = 3;
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        LogUtil.info(tag, "getViewTypeCount()");
        // Must be larger than the highest type that getItemViewType returns, which is 3.
        return 4;
    }

    @Override
    public long getItemId(int position) {
        LogUtil.info(tag, "getItemId()");
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtil.info(tag, "getView()");
        int type = getItemViewType(position);
        LogUtil.info(tag, "" + type);
        switch (type) {
            case 0:
                // The title is inflated fresh on every call and ignores convertView.
                convertView = View.inflate(parent.getContext(), AppResources.layout.recommend_gridad_title, null);

                StaggeredGridView.LayoutParams layoutParams = new StaggeredGridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                int span;

                // The cast requires the parent to be a StaggeredGridView. Setting span to the
                // column count makes the row stretch across the full grid width.
                span = ((StaggeredGridView) parent).getColumnCount();
                layoutParams.span = span;

                convertView.setLayoutParams(layoutParams);

                break;
            case 1:
                ImageRowHolder imageRowHolder;
                // View holder pattern: the three image views are looked up once and kept in the
                // row's tag for reuse.
                if (convertView == null) {
                    imageRowHolder = new ImageRowHolder();
                    convertView = View.inflate(parent.getContext(), AppResources.layout.item_image_ad_grid, null);
                    imageRowHolder.container = (LinearLayout) convertView.findViewById(AppResources.id.ll_recommend_part2);
                    ImageView image1 = (ImageView) convertView.findViewById(AppResources.id.iv_recommend_part2_item1);
                    ImageView image2 = (ImageView) convertView.findViewById(AppResources.id.iv_recommend_part2_item2);
                    ImageView image3 = (ImageView) convertView.findViewById(AppResources.id.iv_recommend_part2_item3);
                    imageRowHolder.images = new ArrayList<ImageView>();
                    imageRowHolder.images.add(image1);
                    imageRowHolder.images.add(image2);
                    imageRowHolder.images.add(image3);
                    convertView.setTag(imageRowHolder);
                } else {
                    imageRowHolder = (ImageRowHolder) convertView.getTag();
                }
                // Binds at most three products. Example: with 2 products, images 0 and 1 are bound
                // and image 2 is hidden.
                for (int i = 0; i < imageRowHolder.images.size(); i++) {
                    if (i < products.size()) {
                        HomePageProductEntity product = products.get(i);
                        ImageView image = imageRowHolder.images.get(i);
                        ImageLoader.getInstance().displayImage(product.getPic(), image, AppConfig.displayOptions);
                        image.setTag(product);
                        // A click on a product reaches onClick, which sees the
                        // HomePageProductEntity tag and moves the pager to page 2.
                        image.setOnClickListener(this);
                    } else {
                        imageRowHolder.images.get(i).setVisibility(View.GONE);
                    }
                }

                StaggeredGridView.LayoutParams layoutParams2 = new StaggeredGridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                int span2;

                span2 = ((StaggeredGridView) parent).getColumnCount();
                layoutParams2.span = span2;

                convertView.setLayoutParams(layoutParams2);
                break;

            case 2: // 更多游戏
                convertView = View.inflate(parent.getContext(), AppResources.layout.recommend_more_goldgame, null);
                // This button gets its own listener, which calls showGoldGameTab to move the pager
                // to page 1.
                convertView.findViewById(AppResources.id.tv_recommend_coin_game_more).setOnClickListener(GoldGameMoreClickListener.ofGroup(parent));
                StaggeredGridView.LayoutParams layoutParams3 = new StaggeredGridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                int span3;

                span3 = ((StaggeredGridView) parent).getColumnCount();
                layoutParams3.span = span3;

                convertView.setLayoutParams(layoutParams3);
                break;

            case 3:
                // remember the position of the first mission item once
                if (AppConfig.firstPosition == 0 && !AppConfig.firstPositionSet) {
                    AppConfig.firstPositionSet = true;
                    AppConfig.firstPosition = position;
                }
                LogUtil.info(tag, "firstPosition:" + AppConfig.firstPosition);
                LogUtil.info(tag, "position-firstPosition:" + (position - AppConfig.firstPosition));
                CoinMissionHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new CoinMissionHolder();
                    convertView = View.inflate(parent.getContext(), AppResources.layout.item_coin_mission, null);
                    viewHolder.picture = (RoundedImageView) convertView.findViewById(AppResources.id.iv_coin_mission_item);
                    viewHolder.coinText = (TextView) convertView.findViewById(AppResources.id.tv_adward_coin_number);
                    viewHolder.titleText = (TextView) convertView.findViewById(AppResources.id.tv_mission_title);
                    viewHolder.countText = (TextView) convertView.findViewById(AppResources.id.tv_mission_count);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (CoinMissionHolder) convertView.getTag();
                }
                // The parent's context must be an Activity. The picture width is half the screen
                // width and its height is a quarter of it. Example: 720 px gives 360 × 180.
                int screenWidth = CommonUtils.getScreenWidth((Activity) parent.getContext());
                int screenHeight = screenWidth / 2;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenHeight, screenHeight * 2 / 4);
                // On screens narrower than 500 px the title is limited to 5 ems.
                if (screenWidth < 500) {
                    viewHolder.titleText.setMaxEms(5);
                }
                viewHolder.picture.setLayoutParams(lp);
                // Any exception here, such as an index outside recommends from a wrong offset, is
                // printed, and the row is returned without new data.
                try {
                    // Example: with products the first game row is position 3, so position 5 reads
                    // recommends.get(2).
                    GameEntity game = recommends.get(position - AppConfig.firstPosition);
                    if (game != null) {
                        String picUrl = recommends.get(position - AppConfig.firstPosition).getPic();
                        ImageLoader.getInstance().displayImage(picUrl, viewHolder.picture, AppConfig.displayOptions);
                        viewHolder.titleText.setText(game.getAppName());
                        // The coin amount is shown with a leading "+".
                        viewHolder.coinText.setText("+" + CommonUtils.formatNumber(game.getCoin()));
                        // The same game is stored on three views so that a click on the picture,
                        // title or coin text opens the game.
                        viewHolder.picture.setTag(game);
                        viewHolder.titleText.setTag(game);
                        viewHolder.coinText.setTag(game);
                        viewHolder.coinText.setVisibility(View.VISIBLE);
                        viewHolder.picture.setOnClickListener(this);
                        viewHolder.titleText.setOnClickListener(this);
                        viewHolder.coinText.setOnClickListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

        return convertView;
    }

    /**
     * Only moves the pager when the group's context is an MvpActivity; otherwise the click does
     * nothing.
     */
    static void showGoldGameTab(ViewGroup group, View v){
        if(group.getContext() instanceof MvpActivity){
            ((MvpActivity) group.getContext()).viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        // A view with the "more" id moves to page 1, the same as showGoldGameTab. Any other view
        // is handled by its tag.
        if(v.getId() == AppResources.id.tv_recommend_coin_game_more){
            if(context instanceof MvpActivity){
                ((MvpActivity) context).viewPager.setCurrentItem(1);
            }
        }else{
            Object object = v.getTag();
            if (object != null) {
                if (object instanceof GameEntity) {
                    GameEntity game = (GameEntity) object;
                    Walls.Wall wall = Walls.Wall.touch(game.getWallType());

                    // The detail screen opens before the click is logged.
                    GameDetailActivity.start(context, game);

                    // Games without a wall are logged under their app id. Games from any other
                    // wall are logged under their wall id turned into a string.
                    switch (wall) {
                        case NOWALL:
                            AnalysisUtil.getInstance().onGameClick(context, game.getAppId(), game.getAppName());
                            break;
                        default:
                            AnalysisUtil.getInstance().onGameClick(context, game.getWallId() + "", game.getAppName());
                            break;
                    }
                } else if (object instanceof HomePageProductEntity) {
                    // A product click does not open the product; it moves the pager to page 2.
                    if (context instanceof MvpActivity) {
                        ((MvpActivity) context).viewPager.setCurrentItem(2);
                    }
                }
            }
        }
    }

    /**
     * Stored as the tag of a product image row so the image views can be reused when the row is
     * recycled.
     */
    class ImageRowHolder {
        LinearLayout container;
        List<ImageView> images;
    }

    /**
     * Stored as the tag of a game card so its child views can be reused when the card is recycled.
     */
    class CoinMissionHolder {
        RoundedImageView picture;
        TextView countText;
        TextView titleText;
        TextView coinText;
    }

}
