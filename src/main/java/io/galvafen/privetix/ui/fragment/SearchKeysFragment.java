/*
 * Shows search keys as plain text rows in a single column and hands the tapped key to the hosting
 * activity. Subclasses fill keys, the list the adapter draws. The activity must implement
 * SearchTagListener.
 */
package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import io.galvafen.privetix.ui.listener.SearchTagListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of search keys; a tap searches for the key in the hosting screen (a SearchTagListener).
 */
abstract class SearchKeysFragment extends GridListFragment implements AdapterView.OnItemClickListener {
    /**
     * Package-visible so subclasses can pass it to showItems; the adapter and onItemClick both
     * read this same list.
     */
    final List<String> keys = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    @Override
    protected void initView() {
        super.initView();
        // simple_list_item_1 puts each key's text into its one TextView.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, keys);
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
    }

    /**
     * Casts the activity, so a host that does not implement SearchTagListener throws
     * ClassCastException on the first tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((SearchTagListener) getActivity()).doSearchResult(keys.get(position));
    }
}
