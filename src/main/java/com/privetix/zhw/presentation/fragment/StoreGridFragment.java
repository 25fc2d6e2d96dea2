/*
 * Two-column merchandise grid wrapped in a MultiViewLayout that switches between loading, error
 * and content views. The source and the item click listener must both be set before the view is
 * first created. bindViews hands the listener to the grid, and initData does nothing without a
 * source. Requests go out with FirstPageSubscriber or NextPageSubscriber, which write page,
 * hasMore, loading and merchandises back here. StoreScrollListener reads the scroll fields and
 * these flags to decide when loadNextPage runs.
 */
package com.privetix.zhw.presentation.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.adapter.StoreAdapter;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.util.ObservableList;
import com.privetix.zhw.domain.usecase.VideoListUseCase;
import com.privetix.zhw.uikit.MultiViewLayout;

public class StoreGridFragment extends BaseViewFragment {
    View contentView;
    GridView gridView;
    StoreAdapter adapter;
    ObservableList<MerchandiseEntity> merchandises;
    AdapterView.OnItemClickListener itemClickListener;
    MultiViewLayout loadingView;
    VideoListUseCase merchandiseSource;

    /**
     * Number of pages loaded so far: set to 1 after the first page completes and incremented after
     * each next page.
     */
    int page = 1;
    /**
     * Last positions reported by onScroll, compared by StoreScrollListener to detect the bottom.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Set to false once a page returns no items, which stops further next-page requests.
     */
    boolean hasMore = true;
    /**
     * True while a request is in flight; the scroll check skips loading then, which prevents
     * duplicate next-page calls.
     */
    boolean loading = false;

    @Override
    protected View createView() {
        contentView = View.inflate(activity, AppResources.layout.fragment_store_grid, null);
        // First view is loading, second is error, third is content; showFirst, showSecond and
        // showThird pick among them.
        loadingView = MultiViewLayout.MultiViewBuilder.create(activity)
                .setFirstLayout(AppResources.layout.view_loading)
                .setSecondLayout(AppResources.layout.view_loading_error)
                .setThirdView(contentView)
                .build();
        return loadingView;
    }

    @Override
    protected void bindViews(View fragmentView) {
        // Looked up from the whole MultiViewLayout rather than contentView.
        View reload = fragmentView.findViewById(AppResources.id.btn_data_reload);
        reload.setOnClickListener(ReloadClickListener.create(this));

        // This is the list the subscribers clear and extend; the adapter is given the same
        // instance.
        merchandises = new ObservableList<>();
        adapter = new StoreAdapter(merchandises);

        gridView = (GridView) contentView.findViewById(AppResources.id.grid);
        int gridMargin = getResources().getDimensionPixelSize(AppResources.dimen.gridview_item_margin);

        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(gridMargin);
        gridView.setHorizontalSpacing(gridMargin);
        gridView.setPadding(gridMargin, gridMargin, gridMargin, gridMargin);
        // A transparent selector removes the grid's pressed or selected highlight.
        gridView.setSelector(ContextCompat.getDrawable(activity, android.R.color.transparent));
        // The listener is read only here, so setting it after the view exists does not reach the
        // grid.
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnScrollListener(new StoreScrollListener(this));
        gridView.setAdapter(adapter);
    }

    final void onReloadClick(View v) {
        reload();
    }

    @Override
    protected void initData() {
        if(merchandiseSource != null) {
            System.out.println("loadData");
            // Set before execute so a scroll event cannot start another request while this one is
            // pending.
            loading = true;
            loadingView.showFirst();
            // The first page passes 1 through setPageSize; the loading view stays until
            // FirstPageSubscriber shows content or error.
            merchandiseSource.setPageSize(1).setSubscriber(new FirstPageSubscriber(this)).execute();
        }
    }

    final void loadNextPage() {
        if(merchandiseSource != null) {
            loading = true;
            // Asks for page + 1, for example 3 when two pages are loaded; unlike initData, it does
            // not show the loading view.
            merchandiseSource.setPageSize(page + 1).setSubscriber(new NextPageSubscriber(this)).execute();
        }
    }

    private void reload() {
        // Reload repeats the first-page request, showing the loading view again.
        initData();
    }

    public void setMerchandiseSource(VideoListUseCase merchandiseSource) {
        System.out.println("setGetMerchandises");
        this.merchandiseSource = merchandiseSource;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onDestroy() {
        if(merchandiseSource != null)
            merchandiseSource.unsubscribe();

        super.onDestroy();
    }
}
