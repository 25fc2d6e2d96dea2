package com.privetix.base.component.selector;

import com.privetix.base.component.breedQuantityPicker.SelectItemInfo;

/**
 * Told which item of a SelectItemView was touched, with its index in the list the view was given.
 */
public interface OnItemSelectedListener {

    void onItemSelected(SelectItemInfo item, int itemOriginalIndex);
}
