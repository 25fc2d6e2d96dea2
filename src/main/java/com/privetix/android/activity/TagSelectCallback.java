/*
 * Callback for a gene-tags update started from the select-tag screen. onStart and onFinish show
 * and hide the activity's loading dialog. On success it returns the tags with RESULT_OK; on error
 * it only finishes the screen.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.content.Intent;

import com.privetix.android.http.PrivetixApi.GeneTagsUpdateCallback;

class TagSelectCallback extends GeneTagsUpdateCallback {
   
   final NoviceGuideSelectTagActivity activity;
   
   TagSelectCallback(NoviceGuideSelectTagActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDone() {
      // The selected-tags string is split on commas, so "a,b,c" becomes a three-element String
      // array in the "my_tags" extra.
      activity.setResult(Activity.RESULT_OK, new Intent().putExtra("my_tags", activity.getSelectedTags().split(",")));
      activity.finish();
   }

   @Override
   public void onError(String errstr) {
      // setResult is not called here, so the caller receives whatever result was set before, which
      // is RESULT_CANCELED by default.
      activity.finish();
   }

   @Override
   public void onStart() {
      activity.loadingDialog.show();
   }

   @Override
   public void onFinish() {
      activity.loadingDialog.dismiss();
   }
}
