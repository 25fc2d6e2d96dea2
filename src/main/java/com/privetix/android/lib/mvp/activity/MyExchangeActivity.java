/*
 * Lists the user's exchange records with pull-to-refresh and load-more, inside a four-state
 * container for loading, error, list and empty. The initial load, the refresh and the next-page
 * load each check the login first. Each then queries the same use case with the user's bid and a
 * page number, and each passes its own callback class built with this activity. The callbacks work
 * through the shared fields records and pageIndex and through bindAdapter and showNoMoreData.
 * Tapping a row opens a detail dialog for that record.
 */
package com.privetix.android.lib.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.adapter.ExchangeRecordAdapter;
import com.privetix.android.lib.mvp.base.BaseActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;
import com.privetix.android.lib.mvp.util.ExchangeDialogManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.views.AutoListView;
import com.privetix.zhw.domain.usecase.NameAndCountUseCase;
import com.privetix.zhw.presentation.mapper.CoinPresenter;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.privetix.zhw.uikit.TitleBarLayout;
import com.welretra.kit.ui.dialog.DialogHelper;

import java.util.List;

public class MyExchangeActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {

    MultiViewLayout loadingView;
    AutoListView listView;
    ExchangeRecordAdapter adapter;
    /**
     * Starts at 1 to match the page requested by the initial load and by a refresh; load-more asks
     * for pageIndex + 1.
     */
    protected int pageIndex = 1; // 当前页码
    List<ExchangeItemInfo> records;  // 全部 物品列表
    CoinPresenter presenter;
    NameAndCountUseCase recordUseCase;
    DialogHelper toaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_my_exchange);
        toaster = getKitComponent().dialogHelper();
        presenter = getAppComponent().coinPresenter();
        recordUseCase = getAppComponent().getNameAndCountUseCase();
        initListView();
        initTitleBar();
        // Runs after initListView and initTitleBar because it uses listView and loadingView, and
        // it needs toaster and recordUseCase, which are set above.
        loadInitialRecords();
    }

    private void loadInitialRecords() {
        if (!UserManager.getInstance().isLoggedIn()) {
            toaster.showMessage(this, AppResources.string.please_login);
            // When no user is logged in, the request is skipped and the list's refresh indicator
            // is stopped at once, so it does not spin forever.
            listView.finishRefreshNow();
            return;
        }
        loadingView.showFirst();
        String name = UserManager.getInstance().getUser().bid;
        recordUseCase.setCount(1).setName(name).setSubscriber(new RecordsCallback(this)).execute();
    }

    final void bindAdapter() {
        // Creates a new adapter over the current records list each time it is called, replacing
        // any earlier adapter.
        adapter = new ExchangeRecordAdapter(this, records);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化列表及加载状态视图
     */
    private void initListView() {
        // The list layout is inflated here as the container's third view. The setContentView call
        // in onCreate is then replaced by the container set a few lines below, so the list view is
        // found inside it.
        View rootView = View.inflate(this, AppResources.layout.activity_my_exchange, null);
        View loadingErrorView = View.inflate(this, AppResources.layout.view_loading_error, null);
        loadingErrorView.findViewById(AppResources.id.btn_data_reload).setOnClickListener(this);
        View noDataView = View.inflate(this, AppResources.layout.no_data, null);
        TextView tvNoRecord = (TextView) noDataView.findViewById(AppResources.id.tv_no_record1);
        TextView tvJump = (TextView) noDataView.findViewById(AppResources.id.tv_go_and_have_a_look);
        tvNoRecord.setText(getString(AppResources.string.no_exchange_record));
        tvJump.setText(getString(AppResources.string.go_and_have_an_exchange));
        tvJump.setOnClickListener(this);
        // The states are ordered as follows: first the loading layout, second the error view with
        // reload, third the list and fourth the no-data view; showFirst shows the loading state.
        loadingView = MultiViewLayout.MultiViewBuilder.create(this)
                .setFirstLayout(AppResources.layout.view_loading).setSecondView(loadingErrorView).setThirdView(rootView)
                .setFourthView(noDataView)
                .build();
        setContentView(loadingView);
        listView = (AutoListView) findViewById(AppResources.id.lv_my_exchange);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        TitleBarLayout.TitleBarBuilder titleBuilder = TitleBarLayout.TitleBarBuilder.create(this).setBackButton(this)
                .setTitle(getResources().getString(AppResources.string.my_exchange))
                .setBackButton(this)
                .addRightButton(AppResources.id.text, AppResources.drawable.icon_title_help, RuleClickListener.create(this));
        presenter.bindCoinView(titleBuilder);
        setCustomTitle(titleBuilder.build());
    }

    void openRule(View view) {
        startActivity(new Intent(this, RuleActivity.class));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == AppResources.id.btn_data_reload) {
            loadingView.showFirst();
            loadInitialRecords();
        } else if (viewId == AppResources.id.tv_go_and_have_a_look) {
            // Result code 100 tells the caller the user wants to go and make an exchange from the
            // empty view; the activity then closes.
            setResult(100);
            finish();
        }
    }

    /**
     * 重置列表数据
     */
    @Override
    public void onRefresh() {
        LogUtil.info("MyExchangeActivity", "onRefresh()");
        reloadFirstPage();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoad() {
        LogUtil.info("MyExchangeActivity", "onLoad()");
        loadNextPage();
    }

    private void loadNextPage() {
        if (!UserManager.getInstance().isLoggedIn()) {
            listView.finishRefreshNow();
            toaster.showMessage(this, AppResources.string.please_login);
            return;
        }
        String name = UserManager.getInstance().getUser().bid;
        // Requests the page after the current one; for example, with pageIndex 3 it asks for page
        // 4.
        recordUseCase.setCount(pageIndex + 1)
                .setName(name).setSubscriber(new LoadMoreCallback(this)).execute();
    }

    final void showNoMoreData() {
        toaster.showMessage(this, "没有更多了");
    }

    private void reloadFirstPage() {
        if (!UserManager.getInstance().isLoggedIn()) {
            listView.finishRefreshNow();
            toaster.showMessage(this, AppResources.string.please_login);
            return;
        }
        String name = UserManager.getInstance().getUser().bid;
        recordUseCase.setCount(1).setName(name).setSubscriber(new ReloadCallback(this)).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Header rows are subtracted from the position; for example, with one header, position 1
        // becomes record 0 and a header tap becomes -1, which the bounds check ignores.
        position = position - listView.getHeaderViewsCount();
        if(records != null && position >= 0 && records.size() > position) {
            ExchangeItemInfo info = records.get(position);
            new ExchangeDialogManager(this).showExchangeDetail(info).show();
        }
    }
}
