/*
 * Builds PCPrivetixActivity, finds the WebPageFragment it adds under the tag "PCPrivetixFragment",
 * and checks both the URL its WebView last loaded and that the search button starts
 * SearchActivity.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.privetix.android.R;
import com.privetix.app.view.fragment.WebPageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.galvafen.privetix.ui.activity.SearchActivity;
import support.AppTest;

/** The PC site screen shows its page in a WebPageFragment and searches from its bar. */
public class PCPrivetixActivityTest extends AppTest {

    @Test
    public void pcScreenLoadsThePcPageAndOpensSearch() {
        PCPrivetixActivity screen = Robolectric.buildActivity(PCPrivetixActivity.class).setup().get();
        // findFragmentByTag returns null when no fragment was added under that tag, so a wrong tag
        // fails at getView below.
        WebPageFragment page = (WebPageFragment) screen.getSupportFragmentManager().findFragmentByTag("PCPrivetixFragment");
        assertEquals("http://m.videoportal.example/mobile/index_action-indexApp_from-android.html",
                shadowOf((WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        screen.findViewById(R.id.ibtn_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
