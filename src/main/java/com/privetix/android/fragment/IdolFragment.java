/*
 * Idol tab of the dynamics feed, built on DynamicTabFragment. It supplies the idol adapter, a
 * horizontal portal row as a list header, and the requests for the first and later pages. A
 * first-page request also fetches the portal entries, and each answer replaces the row's contents.
 * PageCallback routes each page to onPageLoaded with a flag saying whether it was the first page,
 * and reports the end of a load through onLoadFinished.
 */
package com.privetix.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.adapter.DynamicBaseTabAdapter;
import com.privetix.android.adapter.DynamicIdolAdapter;
import com.privetix.android.adapter.DynamicIdolPortalAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicIdol;
import com.privetix.android.entity.DynamicIdolPortal;
import com.privetix.android.http.PrivetixApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The idols tab ("偶像"): the row of the user's idols above their feed; an idol opens their zone,
 * the last entry (more than ten idols) the list of all of them.
 */
public class IdolFragment extends DynamicTabFragment<DynamicIdol> {

    private RecyclerView portalRow;
    private final List<DynamicIdolPortal> portals = new ArrayList<DynamicIdolPortal>();

    @Override
    @SuppressWarnings("unchecked")
    protected DynamicBaseTabAdapter<DynamicIdol> createAdapter(ListView listView) {
        return new DynamicIdolAdapter(getActivity(), items, listView);
    }

    @Override
    protected void addHeaders(ListView listView) {
        View header = LayoutInflater.from(context).inflate(R.layout.view_dynamic_idol_portal_row, listView, false);
        portalRow = (RecyclerView) header.findViewById(R.id.rv_idol_portal);
        portalRow.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DynamicIdolPortalAdapter portalAdapter = new DynamicIdolPortalAdapter(context, portals);
        portalAdapter.setOnItemClickListener(new DynamicIdolPortalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DynamicIdolPortal portal = portals.get(position);
                // A bid of -1 marks the entry that leads to the full idol list, opened with the
                // argument "1"; any other bid opens that idol's zone.
                if (portal.getBid() == -1) {
                    PrivetixApplication.openRelationShip(context, "1");
                } else {
                    PrivetixApplication.openPersonalZoneById(context, portal.getBid());
                }
            }
        });
        portalRow.setAdapter(portalAdapter);
        // Passing false for isSelectable keeps the header from acting as a selectable list item;
        // taps inside it are handled by the portal adapter.
        listView.addHeaderView(header, null, false);
    }

    @Override
    protected void requestFirstPage(int bid, boolean force) {
        // The first page starts at offset 0 and passes force on. The portal request runs alongside
        // it, and its callback uses portalRow, so addHeaders must have run before this.
        PrivetixApi.refreshIdolDynamics(bid, 0, new PageCallback(true), force);
        PrivetixApi.getIdolDoors(bid, new PrivetixApi.IdolPortalListCallback() {
            @Override
            public void onIdolPortals(List<DynamicIdolPortal> list) {
                portals.clear();
                portals.addAll(list);
                portalRow.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void requestNextPage(int bid, long did) {
        PrivetixApi.loadMoreIdolDynamics(bid, did, new PageCallback(false));
    }

    class PageCallback extends PrivetixApi.IdolListCallback {
        final boolean firstPage;

        PageCallback(boolean firstPage) {
            this.firstPage = firstPage;
        }

        @Override
        public void onIdols(List<DynamicIdol> list) {
            onPageLoaded(list, firstPage);
        }

        @Override
        public void onFinish() {
            onLoadFinished();
        }
    }
}
