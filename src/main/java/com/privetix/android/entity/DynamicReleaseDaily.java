/*
 * Keeps a daily post's text and its mentioned users, and builds the styled text a row shows. Each
 * mention whose "@nickname" appears in the content becomes a pressable span that opens that user's
 * personal zone. getContent gives the raw text, while getContentShow builds a new builder on every
 * call.
 */
package com.privetix.android.entity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.privetix.android.adapter.DynamicBaseTabAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.widget.dynamic.PressableSpan;

import java.util.List;

/** A user's daily post; each "@nickname" of a mentioned user links to their zone. */
public class DynamicReleaseDaily {
    private String content = "";
    private List<AtUser> atUsers;

    public String getContent() {
        return content;
    }

    public SpannableStringBuilder getContentShow(final Context context, DynamicBaseTabAdapter adapter) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        if (atUsers != null) {
            for (final AtUser user : atUsers) {
                String at = "@" + user.nickname;
                // Only the first occurrence is linked. Example: for content "hi @Ann @Ann", start
                // is 3 and the span covers 3 to 7, leaving the second mention plain. A nickname
                // absent from the text is skipped.
                int start = content.indexOf(at);
                if (start < 0) {
                    continue;
                }
                ssb.setSpan(new PressableSpan(0xff067bff, 0xffe1e1e1) {
                    @Override
                    public void onClick(View widget) {
                        PrivetixApplication.openPersonalZoneById(context, user.bid);
                    }
                }, start, start + at.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    public static class AtUser {
        /**
         * bid is the id the click opens; nickname builds the searched "@" text.
         */
        int bid;
        String nickname = "";
    }
}
