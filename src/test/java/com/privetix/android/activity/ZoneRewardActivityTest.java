/*
 * Robolectric tests of ZoneRewardActivity and ZoneGiftActivity, each with a received page at
 * fragment index 0 and a sent page at index 1. rows returns a page's ListView once its fragment
 * has a view, and row reads an item's string form. The reward test sends a reward with GiftSender
 * and then opens a fresh reward screen to see it among the sent records.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.fragment.ZoneRecordFragment;
import com.privetix.android.tools.GiftSender;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

/** Rewards and gifts received and sent, including those sent on the video screen. */
public class ZoneRewardActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    /** The rows of the record page at index, once shown. */
    static ListView rows(java.util.List<android.support.v4.app.Fragment> pages, int index) {
        View view = pages.get(index).getView();
        // Null until the fragment has built its view, so every wait checks for null before
        // counting.
        return view == null ? null : (ListView) view.findViewById(R.id.lv_records);
    }

    static String row(ListView list, int i) {
        // Rows are compared through String.valueOf of the adapter's items, so each record's
        // toString text is what the assertions match.
        return String.valueOf(list.getAdapter().getItem(i));
    }

    @Test
    public void rewardsReceivedAndSentIncludeARewardSentFromTheVideoScreen() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneRewardActivity before = Robolectric.buildActivity(ZoneRewardActivity.class).setup().get();
        waitUntil(() -> rows(before.fragments, 0) != null && rows(before.fragments, 0).getCount() == 1);
        assertEquals("阿狸 送给你 20 个打赏\n2026-11-20 21:05", row(rows(before.fragments, 0), 0));

        GiftSender sender = new GiftSender();
        // The listener does nothing; the test only looks at the stored record.
        sender.setRewardListener((position, count, name, small, big, pos, price) -> { });
        // Sends 3 爱拍币 to user 10002 on video 5001.
        sender.rewardMoney(before, "5001", "10002", "3", 0, 0, "爱拍币", 0);

        // A new screen loads the records again, so the reward just sent is included.
        ZoneRewardActivity after = Robolectric.buildActivity(ZoneRewardActivity.class).setup().get();
        after.findViewById(R.id.rb_records_sent).performClick();
        waitUntil(() -> rows(after.fragments, 1) != null && rows(after.fragments, 1).getCount() == 2);
        // The new record is first; it carries the time it was sent, so only its date-and-time
        // shape is matched.
        assertTrue(row(rows(after.fragments, 1), 0).matches("你送给 阿狸 3 个爱拍币\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("你送给 阿狸 5 个打赏\n2026-11-21 08:00", row(rows(after.fragments, 1), 1));
    }

    @Test
    public void giftsReceivedAreListedAndAnEmptyPageSaysSo() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneGiftActivity gifts = Robolectric.buildActivity(ZoneGiftActivity.class).setup().get();
        waitUntil(() -> rows(gifts.fragments, 0) != null && rows(gifts.fragments, 0).getCount() == 2);
        assertEquals("老王 送给你 2 个棒棒糖\n2026-11-23 20:15", row(rows(gifts.fragments, 0), 0));
        assertEquals("老王 送给你 1 个棒棒糖\n2026-11-22 19:30", row(rows(gifts.fragments, 0), 1));

        gifts.findViewById(R.id.rb_records_sent).performClick();
        // The sent page of gifts is empty, so it shows 暂无记录 and its list has no rows.
        waitUntil(() -> rows(gifts.fragments, 1) != null
                && "暂无记录".equals(((android.widget.TextView) gifts.fragments.get(1).getView().findViewById(R.id.tv_record_empty)).getText().toString()));
        assertEquals(0, rows(gifts.fragments, 1).getCount());
    }
}
