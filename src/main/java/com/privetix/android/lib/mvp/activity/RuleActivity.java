/*
 * Loads the coin rules text and shows it as HTML. refreshData shows the first view, then
 * subscribes to the coin repository's rules text. The request runs on an executor from the app
 * component and is observed on the domain source's scheduler. RuleSubscriber passes the text to
 * showRule or switches to the second view on error. onDestroy unsubscribes.
 */
package com.privetix.android.lib.mvp.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.BaseActivity;
import com.privetix.zhw.di.component.AppComponent;
import com.privetix.zhw.uikit.MultiViewLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The coin rules, as the help page gives them.
 */
public class RuleActivity extends BaseActivity {

    MultiViewLayout contentView;
    TextView ruleText;
    /**
     * Kept so onDestroy can cancel a rules request that is still running.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = createMultiViewBuilder(AppResources.layout.activity_rule).build();
        setContentView(contentView);
        titleBar.setTitle(getString(AppResources.string.coin_rules));
        ruleText = (TextView) findViewById(AppResources.id.tv_rule);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The first view covers the time until the rules arrive or fail.
        contentView.showFirst();
        AppComponent component = getAppComponent();
        // Schedulers.from wraps the domain repository as an Executor for the request. observeOn
        // then moves onNext and onError to the domain source's scheduler, where RuleSubscriber
        // touches the views.
        subscription = component.getCoinRepository().getCoinPointText()
                .subscribeOn(Schedulers.from(component.getDomainRepository()))
                .observeOn(component.getDomainSource().getScheduler())
                .subscribe(new RuleSubscriber(this));
    }

    final void showRule(String rule) {
        // The rules text is HTML markup, so it is parsed into styled text before display.
        ruleText.setText(Html.fromHtml(rule));
        contentView.showThird();
    }

    @Override
    protected void onDestroy() {
        // Null until refreshData has subscribed at least once.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * A static nested subscriber that reaches the activity only through the reference it is given.
     */
    static final class RuleSubscriber extends Subscriber<String> {
        final RuleActivity activity;

        RuleSubscriber(RuleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(String rule) {
            activity.showRule(rule);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // The second view replaces the loading state on failure; the rules text is left
            // unchanged.
            activity.contentView.showSecond();
        }
    }
}
