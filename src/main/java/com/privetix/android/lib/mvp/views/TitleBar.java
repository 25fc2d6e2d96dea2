/*
 * A horizontal bar that inflates view_title_bar into itself and routes both the back button and
 * the rule button to its own onClick. The back button does nothing on its own: it only calls the
 * listener set by setOnBackClickListener, so a screen that wants to close must set one. The rule
 * button always opens RuleActivity from the bar's context.
 */
package com.privetix.android.lib.mvp.views;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.RuleActivity;

/**
 * The module's plain title bar: a back button, the title and a button to the rules page.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {

    public interface OnBackClickListener {
        void onClick();
    }

    private final ImageButton backButton;
    private final TextView titleView;
    private final ImageButton ruleButton;
    private OnBackClickListener backClickListener;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With this bar as the root, the layout's children attach directly to it, so the
        // findViewById calls below find them. The layout must contain all three ids, or the casts
        // or the listener calls fail.
        View.inflate(context, AppResources.layout.view_title_bar, this);
        backButton = (ImageButton) findViewById(AppResources.id.ibtn_actionbar_back);
        titleView = (TextView) findViewById(AppResources.id.title);
        ruleButton = (ImageButton) findViewById(AppResources.id.ibtn_rule);
        backButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRuleVisibility(boolean visible) {
        // GONE rather than INVISIBLE frees the button's space in the row.
        ruleButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (backClickListener != null) {
                backClickListener.onClick();
            }
        } else if (v == ruleButton) {
            getContext().startActivity(new Intent(getContext(), RuleActivity.class));
        }
    }
}
