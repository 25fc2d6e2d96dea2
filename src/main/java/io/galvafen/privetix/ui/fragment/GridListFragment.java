package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixBaseFragment;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.privetix.entity.BaseEntity;

import java.util.List;

/**
 * A page that loads one list from the server into a grid (one column makes a list), with a
 * loading view first and a message in place of an empty list or a failed request.
 */
public abstract class GridListFragment extends PrivetixBaseFragment {
    protected GridView gridView;
    private TextView emptyView;
    private View loadingView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_grid_list;
    }

    @Override
    protected void initView() {
        gridView = (GridView) getView().findViewById(R.id.gv_list);
        emptyView = (TextView) getView().findViewById(R.id.tv_empty);
        loadingView = getView().findViewById(R.id.pb_loading);
    }

    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /** Shows the list, or the message when it is empty. */
    protected void showResult(boolean empty, String message) {
        loadingView.setVisibility(View.GONE);
        emptyView.setText(message);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        gridView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Puts loaded (none when null) in place of the list's items, then shows them or the message. */
    protected <T> void showItems(List<T> list, List<? extends T> loaded, BaseAdapter adapter, String message) {
        list.clear();
        if (loaded != null) {
            list.addAll(loaded);
        }
        adapter.notifyDataSetChanged();
        showResult(list.isEmpty(), message);
    }

    /**
     * A callback that hands a successful reply to onLoaded and shows the server's message, or a
     * network error, in place of the list otherwise.
     */
    protected abstract class LoadCallback<T extends BaseEntity> extends BaseAjaxCallback<T> {
        protected abstract void onLoaded(T data);

        @Override
        public void onSuccess(T data) {
            if (!isAdded()) {
                return;
            }
            if (data.isSuccess()) {
                onLoaded(data);
            } else {
                showResult(true, data.getMsg());
            }
        }

        @Override
        public void onFailure(AjaxStatus status) {
            if (isAdded()) {
                showResult(true, getString(R.string.no_network_hint));
            }
        }
    }
}
