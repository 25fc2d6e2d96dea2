/*
 * Builds the swipe menu for each row of the fragment's list: a single delete item 40 dp wide with
 * a pressed-state background.
 */
package com.privetix.android.fragment;

import com.privetix.android.R;
import com.privetix.android.tools.DensityUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class SwipeMenuCreatorImpl implements SwipeMenuCreator {

    final DynamicCharacterFragment fragment;

    SwipeMenuCreatorImpl(DynamicCharacterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {

        //delete
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.context);
        deleteItem.setBackground(R.drawable.selector_white_to_f5f5f5_rect);
        // The width is given in pixels, so 40 dp is converted through the fragment's context.
        deleteItem.setWidth(DensityUtils.dipToPx(fragment.context, 40.0F));
        deleteItem.setIcon(R.drawable.dynamic_my_charactor_del_icon);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
