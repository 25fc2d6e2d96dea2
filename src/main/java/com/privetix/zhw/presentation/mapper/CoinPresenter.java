/*
 * Drives the coin indicator in a title bar: it shows how many coins can be claimed, reloads that
 * number and the user's balance, and runs the claim flow behind a confirmation dialog.
 * bindCoinView creates the text view and registers a local broadcast receiver that redraws it from
 * UserManager. The three injected use cases report back through MaxCoinSubscriber,
 * GainedCoinSubscriber and ClaimCoinSubscriber, which read this presenter's package-private
 * fields. UserManager's coin count is the shared state that decides what a click does, and release
 * unregisters the receiver and unsubscribes the use cases.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.base.mvp.view.BaseView;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApi;
import com.privetix.zhw.domain.usecase.NameQueryUseCase;
import com.privetix.zhw.domain.usecase.TypeQueryUseCase;
import com.privetix.zhw.util.DialogHelper;
import com.privetix.zhw.presentation.download.DownloadActionView;
import com.privetix.zhw.uikit.TitleBarLayout;
import com.welretra.kit.util.dialog.PopupDialogs;
import com.welretra.kit.ui.popup.Popup;

import javax.inject.Inject;

public class CoinPresenter implements View.OnClickListener {

    /**
     * Log tag shared by the subscribers in this package.
     */
    static final String TAG = CoinPresenter.class.getSimpleName();

    @Inject
    NameQueryUseCase coinInteractor;

    @Inject
    MaxCoinApi maxCoinInteractor;

    @Inject
    TypeQueryUseCase claimInteractor;

    /**
     * Used only to show short messages; the loading popup is kept separately in loadingDialog.
     */
    @Inject
    com.welretra.kit.ui.dialog.DialogHelper toaster;

    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each loading phase
     * gets a new popup.
     */
    Popup loadingDialog;

    /**
     * Null until bindCoinView has run; the subscribers and the refresh receiver write the
     * claimable count into it.
     */
    TextView coinText;

    Activity activity;
    /**
     * Stays null unless attachView receives a DownloadActionView, in which case the loaded balance
     * is forwarded to it.
     */
    DownloadActionView view;
    CoinRefreshReceiver refreshReceiver;

    @Inject
    public CoinPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Adds a coin button to the right of the title bar with this presenter as its click handler,
     * starts listening for refresh broadcasts and shows the count UserManager already holds.
     */
    public TitleBarLayout.TitleBarBuilder bindCoinView(TitleBarLayout.TitleBarBuilder builder) {
        coinText = TitleBarLayout.createTextButton(activity, AppResources.id.text, "0", this);
        coinText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        coinText.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.icon_title_coin, 0, 0, 0);
        coinText.setCompoundDrawablePadding(CommonUtils.dpToPx(activity, 2));
        builder.addRightView(coinText);
        registerReceiver(coinText);
        showCoinCount(coinText, UserManager.getInstance().getCoinCount());
        return builder;
    }

    private void registerReceiver(TextView textView) {
        refreshReceiver = new CoinRefreshReceiver(textView);
        // Any local broadcast with this action redraws the text from UserManager's current count,
        // without reloading anything from the server.
        IntentFilter intentFilter = new IntentFilter("privetix.mvp.action.coin.refresh");
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Only the claimable count is reloaded here; the balance is reloaded separately by
     * loadGainedCoin.
     */
    public void refresh() {
        loadMaxCoin();
    }

    public void start() {

    }

    public void release() {
        // The null check plus reset let release run more than once without unregistering the
        // receiver twice.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        coinInteractor.unsubscribe();
        claimInteractor.unsubscribe();
        maxCoinInteractor.unsubscribe();
    }

    public <T extends BaseView> void attachView(T view) {
        if (view instanceof DownloadActionView) {
            this.view = (DownloadActionView) view;
        }
    }

    @Override
    public void onClick(View v) {
        // Three outcomes: with nothing to claim it shows a notice and reloads both counts from the
        // server; with coins but no login it opens the login dialog; otherwise it asks for
        // confirmation before claiming.
        if (UserManager.getInstance().getCoinCount() == 0) {
            DialogHelper.showAlertDialog(activity, "当前无奖励可领!", "", "确定", DismissListener.getInstance());
            loadGainedCoin();
            loadMaxCoin();
        } else {
            if (!UserManager.getInstance().isLoggedIn()) {
                DialogHelper.showLoginDialog(activity);
            }else {
                showClaimConfirm();
            }
        }
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds the confirmation text from the formatted claimable count and the user's nickname in
     * blue. The span covers exactly the nickname and is exclusive at both ends, so the text
     * appended after it stays uncoloured.
     */
    private void showClaimConfirm() {
        String nickName = UserManager.getInstance().getUser().nickname;
        String count = CommonUtils.formatNumber(UserManager.getInstance().getCoinCount());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(nickName);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#067BFF"));
        ss.setSpan(span, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(String.format("确认领取%s金币\n到", count)).append(ss).append("账号?");

        // Back only dismisses; confirm goes through ConfirmClaimListener to onConfirmClaim.
        DialogHelper.showConfirmDialog(activity, "确认领取", builder,
                "返回", BackDismissListener.getInstance(), "确定", ConfirmClaimListener.create(this));
    }

    static void dismissBackDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismisses the confirmation, then starts the claim request.
     */
    final void onConfirmClaim(DialogInterface dialog, int which) {
        dialog.dismiss();
        claimCoin();
    }

    void showLoading() {
        // Reuses a popup if one is still held, otherwise creates and shows a new one.
        if (loadingDialog == null) {
            loadingDialog = PopupDialogs.showPopup(activity, "加载中", true, false);
        } else {
            loadingDialog.show();
        }
    }

    void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next showLoading build a fresh popup.
            loadingDialog = null;
        }
    }

    private void claimCoin() {
        // An empty bid is sent when the user is not logged in.
        String bid = UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().
                getUser().bid : "";
        // The popup opened here is closed by ClaimCoinSubscriber on completion or on error.
        showLoading();
        claimInteractor.setKeyword(bid)
                .setSubscriber(new ClaimCoinSubscriber(this)).execute();
    }

    private void loadMaxCoin() {
        String bid = UserManager.getInstance().isLoggedIn() ? UserManager.getInstance()
                .getUser().bid : "";
        // Sends the device id along with the bid, which is empty when logged out;
        // MaxCoinSubscriber stores and shows the result.
        maxCoinInteractor.setDeviceId(SimUtil.getDeviceId(activity))
                .setBid(bid)
                .setSubscriber(new MaxCoinSubscriber(this)).execute();
    }

    /**
     * Also called by ClaimCoinSubscriber after a successful claim; GainedCoinSubscriber saves the
     * returned value as the user's points.
     */
    final void loadGainedCoin() {
        String bid = UserManager.getInstance().isLoggedIn() ? UserManager.getInstance()
                .getUser().bid : "";
        coinInteractor.setName(bid).setSubscriber(new GainedCoinSubscriber(this)).execute();
    }

    /**
     * Being static, it holds no reference to the presenter, only the text view, and it redraws
     * from UserManager rather than reading the broadcast's extras.
     */
    static class CoinRefreshReceiver extends BroadcastReceiver {

        TextView text;

        public CoinRefreshReceiver(TextView textView) {
            text = textView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            showCoinCount(text, UserManager.getInstance().getCoinCount());
        }

    }

    /**
     * Zero or a negative count clears the text; a positive count is shown unformatted with a plus
     * sign, so 120 becomes +120.
     */
    static void showCoinCount(TextView textView, int count) {
        if (count <= 0) {
            textView.setText("");
        } else {
            textView.setText("+" + count);
        }
    }

}
