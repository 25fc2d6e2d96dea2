/*
 * Click handler that toggles entry 18 of the select-tag activity's shared tagChecked array and
 * restyles the clicked TextView to match. It calls refreshTagState after each accepted change.
 * Only checking a tag calls onTagChecked.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.widget.ToastHelper;

class TagToggleListener18 implements View.OnClickListener {
   final NoviceGuideSelectTagActivity activity;
   
   TagToggleListener18(NoviceGuideSelectTagActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      TextView tag = (TextView) v;
      if(activity.tagChecked[18]) {
         tag.setBackgroundResource(R.drawable.shape_novice_guide_tag_normal);
         tag.setTextColor(0xFFFF9812);
      }else{
         int selectedCount = activity.getSelectedTagCount();
         // The cap is eight. With eight tags already selected, a toast appears and the early
         // return leaves the flag, styling and state unchanged.
         if(selectedCount>=8) {
            ToastHelper.show(activity, "好孩子不能太贪心哦\n最多8个哦~(＞﹏＜)", 2000);
            return;
         }else{
            tag.setBackgroundResource(R.drawable.shape_novice_guide_tag_checked_3_cyan);
            tag.setTextColor(0xFFFFFFFF);
            
            activity.onTagChecked(tag);
         }
      }
      activity.tagChecked[18] = !activity.tagChecked[18];
      activity.refreshTagState();
   }
}
