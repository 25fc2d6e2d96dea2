/*
 * Shows the signed-in user's game list as a swipeable list with a header add button and a footer,
 * and lets the user open, reorder, delete and add games. Pages come from PrivetixApi.getGeneGames
 * in blocks of 20. Each page is cached in cachedGames, appended to dataList and reported through
 * onDataLoaded. Search runs through SearchDialog, GameSearchCallback and showGameDialog. Its
 * confirm button calls stickGame, and StickGameCallback inserts the game. Whenever the list
 * changes, updateEmptyView is called so the empty view and the list swap visibility.
 */
package com.privetix.android.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.fragment.player.BaseListFragment;
import com.privetix.android.game.GameDeleter;
import com.privetix.android.game.GameOrderHelper;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.im.dialog.DialogFactory;
import com.privetix.android.tools.ColorPalette;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.UrlOpener;
import com.privetix.android.widget.ItemMenuHelper;
import com.privetix.android.widget.PlayerTabListview;
import com.privetix.android.widget.dynamic.SearchDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 动态-我的角色
 */
public class DynamicCharacterFragment extends BaseListFragment<DynamicGeneGame> {

    /**
     * Inflated in findViewsById and attached only when page one holds at least ten games, so its
     * clicks also reach onClick.
     */
    private View footerView = null;
    AbsListView.OnScrollListener scrollListener;
    /**
     * The last page delivered by getGeneGames; getDataList returns it because onDataLoaded is
     * always called here with a null response.
     */
    List<DynamicGeneGame> cachedGames = null;
    SearchDialog searchDialog = null;
    private ItemMenuHelper itemMenuHelper = null;
    /**
     * Static and filled in findViewsById, so bindGameIcon can pick a fallback icon only after the
     * view has been built.
     */
    private static int[] colorResIds;
    /**
     * The last game dialog shown, whether still loading or filled, so the next search result or
     * dismissLoadingDialog can close it.
     */
    private Dialog loadingDialog = null;

    private PrivetixApi.GeneGameListCallback requestCallback = new PrivetixApi.GeneGameListCallback() {
        @Override
        public void onGeneGames(List<DynamicGeneGame> games) {
            // Appended to dataList before onDataLoaded so that updateEmptyView and the footer
            // check inside it see the new count.
            cachedGames = games;
            dataList.addAll(games);
            DynamicCharacterFragment.this.onDataLoaded(null, 0);
        }

        @Override
        public void onError(String message) {
            showToast(message);
            Toast.makeText(context, "DynamicCharacterFragment--message" + message, Toast.LENGTH_SHORT).show();
            // The error view replaces the list only on the first page; a failed later page leaves
            // the shown rows as they are.
            if (currentPage == 1) {
                DynamicCharacterFragment.this.switchErrorView(View.VISIBLE);
                refreshViewStatus();
                updateEmptyView();
            }
        }
    };

    private ImageOptions imageOptions;

    public DynamicCharacterFragment() {
        super();
        imageOptions = new ImageOptions().useDefaults();
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // A LinkedList, so StickGameCallback's insert at an index and removal by object need no
        // array shifting.
        dataList = new LinkedList<DynamicGeneGame>();
    }


    @Override
    protected void loadData(int requestPageNo, boolean needsDialog) {
        if (PrivetixApplication.userInfo == null) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            showLoading(needsDialog);
            requestedPages[requestPageNo] = true;
            if (requestPageNo == 0) {
                pageNo = 1;
            } else {
                pageNo = pageNo + 1;
                requestedPages[1] = true;
            }
            // The size of 20 must match hasMoreData, which treats a full page as a sign that more
            // pages exist.
            PrivetixApi.getGeneGames(PrivetixApplication.userInfo.bid, pageNo, 20, requestCallback);
        }
    }


    @Override
    protected BaseAdapter createAdapter() {
        // Before API 19 a ListView footer had to be added before setAdapter, so it is attached
        // here and removed again in onDataLoaded if it is not needed.
        if (Build.VERSION.SDK_INT < 19) {
            listView.addFooterView(footerView, null, false);
        }
        return new GameAdapter(this, context, dataList, R.layout.item_dynamic_my_charactor_container);
    }

    @Override
    public void onDataLoaded(String response, int statusCode) {
        super.onDataLoaded(response, statusCode);
        updateEmptyView();
        if (currentPage == 1) {
            listView.removeFooterView(loadingFooter);
            // The footer appears only once page one has ten or more games. With 8 games, for
            // example, it stays off, or is taken back off on older API levels.
            if (dataList.size() >= 10) {
                // API 19 及以上在数据加载后才添加底部视图
                if (Build.VERSION.SDK_INT >= 19) {
                    listView.addFooterView(footerView, null, false);
                }
                footerView.setVisibility(View.VISIBLE);
            } else {
                // API 19 以下底部视图已在创建适配器时添加，数据不足时移除
                if (Build.VERSION.SDK_INT < 19) {
                    listView.removeFooterView(footerView);
                }
            }
        }
    }

    /**
     * Passes 769 to the controller when the list is empty and 770 otherwise, each time alongside
     * hiding or showing the list.
     */
    final void updateEmptyView() {
        if (dataList.size() == 0) {
            listView.setVisibility(View.GONE);
            controller.invokeController(769, null);
        } else {
            listView.setVisibility(View.VISIBLE);
            controller.invokeController(770, null);
        }
    }

    @Override
    protected boolean hasMoreData(int currentPage, int total) {
        // A page of exactly 20, the size loadData requests, means another page may follow; 19 or
        // fewer ends the paging.
        return total == 20;
    }

    @Override
    protected List<DynamicGeneGame> getDataList(String response) {
        if (cachedGames == null)
            return new ArrayList<>();
        return cachedGames;
    }

    @Override
    protected int getInflaterLayoutId() {
        return R.layout.view_dynamic_my_character_container;
    }

    @Override
    protected void findViewsById(View view) {
        // Must run before any row is bound, since bindGameIcon indexes this array.
        colorResIds = ColorPalette.gameIconResIds;
        footerView = LayoutInflater.from(context).inflate(R.layout.view_dynamic_my_characters_footer, null);
        footerView.setOnClickListener(this);


        PlayerTabListview listview = (PlayerTabListview) findView(view, R.id.lv_swipe_menu);
        listview.setUseSwipeFeature(true);
        SwipeMenuCreator creator = new SwipeMenuCreatorImpl(this);

        //设置layout中头部
        View header = LayoutInflater.from(context).inflate(R.layout.view_dynamic_my_charactor_container_header, null);
        // The header's add button routes through onClick to onAddClicked; because the header is
        // added as non-selectable, it takes list position 0.
        header.findViewById(R.id.tv_add).setOnClickListener(this);
        //接着把listview添加好layout
        listview.addHeaderView(header, null, false);

        // Scroll events are forwarded to whatever listener was given through setOnScrollListener,
        // and ignored while none is set.
        setupListView(listview, new UserScrollListener() {
            public void onScrollListener(AbsListView view, int scrollState) {
                if (null != scrollListener) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScrollListener(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (null != scrollListener) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

            }
        });

        //设置空数据的view
        controller.invokeController(768, listview);

        // The creator builds a single delete item, so index 0 in the listener below is that item.
        listview.setMenuCreator(creator);

        listview.setOnMenuItemClickListener(new PlayerTabListview.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        deleteGame(position);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Returning true consumes the long press, so a normal item click does not follow it.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                showToast("" + position + ":" + id);
                return true;
            }
        });
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        this.scrollListener = l;
    }


    /**
     * The captured game is removed from the list only after GameDeleter reports success. No
     * failure path touches the list.
     */
    private void deleteGame(int position) {
        // The signed-in check comes first because GameDeleter works for the current user; the two
        // fixed game ids are refused with a tip dialog instead.
        if (PrivetixApplication.userInfo == null) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        DynamicGeneGame deletedGame = dataList.get(position);
        if (deletedGame.getGameId() == Integer.valueOf("52483") || deletedGame.getGameId() == Integer.valueOf("0")) {
            DialogManager.showTipDialog(context, "不可删除此游戏哦", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return;
        }
        new GameDeleter().delete(context, deletedGame, new GameDeleter.GameDeleteCallback() {
            @Override
            public void onSuccess() {
                // Removal is by object rather than index, so the right game goes even if rows
                // moved while the delete was pending.
                dataList.remove(deletedGame);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header view occupies position 0, so list position 1 is dataList index 0.
        position = position - 1;
        // The badge is hidden straight on the clicked row, so the whole adapter need not be
        // refreshed.
        if (!dataList.get(position).getIsViewed()) {
            dataList.get(position).setIsViewed(1);
            view.findViewById(R.id.iv_game_new).setVisibility(View.GONE);
        }
        UrlOpener.open(context, dataList.get(position).getGameUrl());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the rows' up/down buttons are ImageViews reaching this listener; GameAdapter tags
        // each one with its row position.
        if (v instanceof ImageView) {
            if (PrivetixApplication.userInfo == null) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }

            if (v.getTag() != null) {
                int position = (int) v.getTag();
                GameOrderHelper helper = new GameOrderHelper();
                // GameOrderHelper gets the shared dataList and adapter, so the reorder shows up in
                // this list directly.
                helper.changeOrder(context, position, dataList, adapter);
            }

        } else {
            switch (v.getId()) {
                case R.id.tv_add:
                case R.id.layout_add:
                    onAddClicked();
                    break;
                default:
                    break;
            }
        }
    }

    public void refresh() {
        loadData(0, true);
    }

    void stickGame(DynamicGeneGame game) {
        if (PrivetixApplication.userInfo == null) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // StickGameCallback dismisses this dialog on success and on error alike.
        Dialog dialog = DialogFactory.createLoadingDialog(context, "正在加载中...", false);

        PrivetixApi.addGeneGame(Integer.valueOf(PrivetixApplication.userInfo.bid).intValue(), game.getGameId(), game.getGameType(), new StickGameCallback(this, dialog, game));
    }

    final void showSearchDialog() {
        // Closing any open search dialog first keeps only one on screen, since the field holds
        // just the newest.
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }

        searchDialog = new SearchDialog(context);
        searchDialog.setSearchListener(new SearchDialog.GameSearchListener() {
            @Override
            public void onSearchRequested(String name, int gameId) {
                searchGame(name, gameId);
            }
        });
        searchDialog.show();
    }

    final void searchGame(String name, int gameId) {
        // A null game opens the dialog in its loading state; GameSearchCallback later swaps it for
        // the result or dismisses it.
        showGameDialog(null);
        PrivetixApi.searchGeneGames(name, gameId, new GameSearchCallback(this, name));
    }


    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    void showGameDialog(DynamicGeneGame game) {
        // Closes the previous game dialog, such as the loading one from searchGame, before the
        // result replaces it.
        dismissLoadingDialog();

        final Dialog dialog = new Dialog(context, R.style.exit_dialog);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.item_dynamic_my_charactor_dialog, null);

        View layoutItem = contentView.findViewById(R.id.layout_item);
        View layoutLoading = contentView.findViewById(R.id.layout_loading);

        if (game == null) {
            // INVISIBLE rather than GONE keeps the item layout's space, so the dialog keeps its
            // size while loading.
            layoutItem.setVisibility(View.INVISIBLE);
            layoutLoading.setVisibility(View.VISIBLE);
        } else {
            layoutLoading.setVisibility(View.GONE);
            layoutItem.setVisibility(View.VISIBLE);
            TextView tv1 = (TextView) contentView.findViewById(R.id.tv_game_name);
            TextView tv2 = (TextView) contentView.findViewById(R.id.tv_game_des_type);
            TextView tv3 = (TextView) contentView.findViewById(R.id.tv_game_des_count);
            TextView tv4 = (TextView) contentView.findViewById(R.id.tv_pc_name);
            ImageView iv = (ImageView) contentView.findViewById(R.id.iv_game_icon);

            contentView.findViewById(R.id.dialog_btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The right button dismisses the dialog and calls stickGame, which adds the shown game
            // to the list.
            contentView.findViewById(R.id.dialog_btn_right).setOnClickListener(new GameDeleteListener(this, dialog, game));

            tv1.setText(StringUtils2.ellipsize(game.getGame(), 10.0));
            tv2.setText(game.getGameTypeName());
            tv3.setText(StringUtils2.formatCount(game.getPlayCount(), 10000.0d, 1) + "人在玩");
            bindGameIcon(iv, tv4, game);
        }
        DialogFactory.setContentView(contentView, dialog);
        dialog.show();
        loadingDialog = dialog;
    }

    final void bindGameIcon(ImageView iconView, TextView pcNameView, DynamicGeneGame partGame) {
        // Shared by GameAdapter rows and the search dialog so that both show a game's icon the
        // same way.
        if (isEmpty(partGame.getIcon())) {
            // 无图标时按游戏 id 末位选择默认图标
            String parId = "" + partGame.getGameId();
            // Takes the last digit of the id, for example 1237 gives 7; with a five-entry palette
            // that selects index 7 % 5 = 2.
            int last = Integer.parseInt(parId.substring(parId.length() - 1, parId.length()));
            iconView.setImageResource(colorResIds[last % colorResIds.length]);
            pcNameView.setVisibility(View.VISIBLE);
            pcNameView.setText(partGame.getGame());
        } else {
            pcNameView.setVisibility(View.GONE);
            displayImage(partGame.getIcon(), iconView, imageOptions);
        }
    }


    public void onAddClicked() {
        showSearchDialog();
    }

    @Override
    public void onDestroy() {
        printf("----onDestroy----->");
        super.onDestroy();
    }

    @Override
    public void onStop() {
        printf("---onStop---->");
        // Cancels the HTTP client's pending requests for this context, so page, search and add
        // requests stop along with the fragment.
        PrivetixHttp.getAsyncClient().cancelRequests(context, true);
        super.onStop();
    }

    /**
     * Returns false until setupListView has set listView, for example before the view is created.
     */
    public boolean isSwipeMenuOpen() {
        if (listView != null) {
            return ((PlayerTabListview) listView).isMenuOpen();
        }

        return false;
    }
}
