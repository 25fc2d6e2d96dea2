/*
 * Shows a people ranking as a one-column list with follow buttons and opens the tapped user's
 * zone. initData loads the ranked users and sets each one's small flag and name colour before the
 * list is shown. It then asks the account manager for the follow state of every user's bid. The
 * fragment is registered as an idol-list listener while its view exists, and each update redraws
 * the rows. The users list is shared by the adapter and onItemClick.
 */
package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.listener.OnIdolListUpdateListener;
import com.privetix.android.tools.AccountManager;

import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;
import io.galvafen.privetix.entity.Search.ResultUserDetailInfo;
import io.galvafen.privetix.entity.User;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.SearchResultUserListAdapter;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A people ranking: the ranked users with their follow buttons; a tap opens the user's zone.
 */
public class ProminentUserFragment extends GridListFragment implements AdapterView.OnItemClickListener, OnIdolListUpdateListener {
    /**
     * Shared with the adapter; onItemClick indexes it by row position.
     */
    private final List<User> users = new ArrayList<User>();
    private SearchResultUserListAdapter adapter;

    public static ProminentUserFragment newInstance(ProminentRightMenu menu) {
        ProminentUserFragment fragment = new ProminentUserFragment();
        fragment.setArguments(ProminentVideoFragment.menuArguments(menu));
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new SearchResultUserListAdapter(getActivity(), users);
        // One column makes the grid behave as a plain list of user rows.
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
        // Paired with the removal in onDestroyView, so updates only reach the fragment while its
        // adapter and view exist.
        AccountManager.getInstance().addIdolListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the account manager would keep calling back into a fragment whose view is
        // gone.
        AccountManager.getInstance().removeIdolListener(this);
    }

    @Override
    protected void initData() {
        ProminentRightMenu menu = (ProminentRightMenu) getArguments().getSerializable(ProminentVideoFragment.ARG_MENU);
        showLoading();
        HttpModule.getRankData(menu.getUrl(), 1, ResultUserDetailInfo.class, new LoadCallback<ResultUserDetailInfo>() {
            @Override
            protected void onLoaded(ResultUserDetailInfo data) {
                // Collects each user's bid in list order, for the single follow-state request
                // below.
                List<String> bids = new ArrayList<String>();
                // With no data the loop is skipped, bids stays empty and showItems receives null.
                if (data.getData() != null) {
                    for (User user : data.getData()) {
                        // true selects the small flag; a user type that does not parse as a number
                        // is treated as type 0.
                        PriveTixUtils.setUserFlagData(user, true);
                        bids.add(user.getBid());
                    }
                }
                showItems(users, data.getData(), adapter, "暂无上榜用户");
                // Runs after the rows are shown, so follow buttons start in their default state
                // until the idol list update arrives.
                AccountManager.getInstance().requestIdolStatus(getActivity(), bids);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PrivetixApplication.openPersonalZone(getActivity(), users.get(position).getBid());
    }

    @Override
    public void onUpdateIdolList(List<String> idolIds) {
        // The ids passed in are not read here; every row is simply redrawn.
        adapter.notifyDataSetChanged();
    }
}
