/*
 * Shows a confirmation screen for exchanging one merchandise item for coins. It reads the item and
 * the receiver details from the launching intent, then asynchronously fetches the item detail and
 * the user's coin balance. On confirm it submits the exchange through a six-value use case. The
 * result handler branches on data.category: 1 shows a success alert, 2 shows the server's message,
 * and 3 shows a card-key dialog. Callback objects are built with this activity and call back into
 * its package-private methods, so those methods must stay reachable from the same package.
 */
package com.privetix.android.lib.mvp.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.BaseActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.ItemDetailGetter;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.domain.usecase.NameQueryUseCase;
import com.privetix.zhw.domain.usecase.SixFieldQueryUseCase;
import com.privetix.zhw.presentation.mapper.PhoneBindPresenter;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.privetix.zhw.uikit.TitleBarLayout;
import com.privetix.zhw.util.DialogHelper;
import com.welretra.kit.util.dialog.PopupDialogs;
import com.welretra.kit.ui.popup.Popup;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ConfirmVirtualEntityExchangeActivity extends BaseActivity implements View.OnClickListener {

    private final String logTag = "ConfirmVirtualEntityExchangeActivity";
    MultiViewLayout rootView;
    TextView coinCountView;
    private TextView nameView;
    private TextView categoryView;
    private TextView priceView;
    private TextView descView;
    Button confirmButton;
    MerchandiseEntity merchandise;
    /**
     * These empty defaults are overwritten in readIntentAndLoad by getStringExtra, which yields
     * null when an extra is absent, so null can still reach the submit call.
     */
    private String receiverAddress = "";
    private String receiverPhone = "";
    private String receiverName = "";
    private String appId = "";

    SixFieldQueryUseCase exchangeUseCase;
    PhoneBindPresenter exchangePresenter;
    NameQueryUseCase coinUseCase;
    Popup loadingDialog;
    com.welretra.kit.ui.dialog.DialogHelper toaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The multi-view root must exist before readIntentAndLoad calls showFirst on it, and it
        // must be the content view before findViews runs, because findViewById searches the
        // current content view.
        rootView = createMultiViewBuilder(AppResources.layout.activity_confirm_virtual_exchenge).build();
        setContentView(rootView);
        initTitle();
        findViews();
        bindClickListeners();
        readIntentAndLoad();
        // The use cases are fetched after readIntentAndLoad, so nothing in that method may touch
        // them; loadCoinBalance runs last because it needs coinUseCase to be set.
        exchangeUseCase = getAppComponent().sixFieldQueryUseCase();
        exchangePresenter = getAppComponent().phoneBindPresenter();
        coinUseCase = getAppComponent().nameQueryUseCase();
        toaster = getKitComponent().dialogHelper();
        loadCoinBalance();
    }

    private void loadCoinBalance() {
        // Uses the logged-in user's bid as the query name; CoinBalanceCallback receives the
        // activity so it can update the coin count view.
        coinUseCase.setName(UserManager.getInstance().getUser().bid)
                .setSubscriber(new CoinBalanceCallback(this)).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
    }

    private void initTitle() {
        setCustomTitle(TitleBarLayout.TitleBarBuilder.create(this).setBackButton(this).setTitle("兑换确认").build());
    }

    /**
     * Fills the labelled text views from the intent's entity. The description row is hidden when
     * the text is empty so no blank line is left.
     */
    final void showMerchandise() {
        if (merchandise != null) {
            nameView.setText("商品：" + merchandise.name);
            categoryView.setText("类型：" + merchandise.getCategoryForShow());
            priceView.setText("消耗金币：" + merchandise.price);
            if (TextUtils.isEmpty(merchandise.desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setText(merchandise.desc);
                descView.setVisibility(View.VISIBLE);
            }
        }
        showEmptyState();
    }

    private void findViews() {
        coinCountView = (TextView) findViewById(AppResources.id.tv_my_coin_count);
        confirmButton = (Button) findViewById(AppResources.id.btn_ok);
        descView = (TextView) findViewById(AppResources.id.tv_desc);
        nameView = (TextView) findViewById(AppResources.id.tv_merchandise_name);
        categoryView = (TextView) findViewById(AppResources.id.tv_merchandise_category);
        priceView = (TextView) findViewById(AppResources.id.tv_merchandise_price);
    }

    private void readIntentAndLoad() {
        rootView.showFirst();
        Intent i = getIntent();
        // The entity is expected under the key "MerchandiseEntity"; its id is read a few lines
        // below without a null check, so callers must always supply it.
        merchandise = i.getParcelableExtra("MerchandiseEntity");
        LogUtil.info(logTag, "mMerchandiseEntity == " + merchandise);
        receiverAddress = i.getStringExtra("receiverAddress");
        receiverPhone = i.getStringExtra("receiverPhone");
        receiverName = i.getStringExtra("receiverName");
        appId = i.getStringExtra("appId");
        // The detail request is sent only when the item has a non-empty id; otherwise the screen
        // shows just the data carried in the intent.
        if (!TextUtils.isEmpty(merchandise.id)) {
            new ItemDetailGetter(merchandise.id)
                    .setCallback(new MerchandiseLoadCallback(this)).fetch();
        }
    }

    /**
     * Only coins is inspected, and only for being non-empty and all digits; for example "12a" or
     * "" takes the empty-state path. The shown fields are then taken from the intent's entity, not
     * from the other parameters.
     */
    protected void updateMerchandiseView(String title, String coins, String gameId, String num, String exchangeCode) {
        // 如果没有数据，或者返回null,显示没有数据
        if (TextUtils.isEmpty(coins) || !CommonUtils.isDigits(coins)) {
            showEmptyState();
        }

        if (merchandise != null) {
            nameView.setText("商品：" + merchandise.name);
            categoryView.setText("类型：" + merchandise.getCategoryForShow());
            priceView.setText("消耗金币：" + merchandise.price);
            if (TextUtils.isEmpty(merchandise.desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setText(merchandise.desc);
                descView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showEmptyState() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.btn_ok) {
            // Both clickable and enabled are cleared before submitting, so a second tap cannot
            // send a duplicate exchange while the first is pending.
            confirmButton.setClickable(false);
            confirmButton.setEnabled(false);
            submitExchange();
        }
    }

    void showLoading() {
        // The popup is created once and then reused with show() on later calls; hideLoading
        // dismisses it without discarding it.
        if (loadingDialog == null) {
            loadingDialog = PopupDialogs.showPopup(this, "加载中", true, false);
        } else {
            loadingDialog.show();
        }
    }

    void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * 提交
     */
    void submitExchange() {
        // On the no-network path the button is re-enabled here so the user can try again, and the
        // retry dialog is offered as well.
        if (!CommonUtils.isNetworkAvailable(this)) {
            toaster.showMessage(this, "网络异常");
            // 无网络
            confirmButton.setClickable(true);
            confirmButton.setEnabled(true);
            showSubmitFailedDialog();
        } else {
            showLoading();
            // id 编码  商品ID,appID,收货人姓名,手机号,以及收货地址
            exchangeUseCase.setSixthValue(UserManager.getInstance().getUser().bid)
                    .setFifthValue(receiverAddress).setSecondValue(appId)
                    .setFourthValue(receiverPhone).setThirdValue(receiverName)
                    .setFirstValue(merchandise.id).setSubscriber(new ExchangeResultCallback(this))
                    .execute();
        }
    }

    /**
     * Matches the code by exact string comparison against literals, so a null or unlisted code
     * falls through to the default "未知错误！". For example, "25009" gives "库存不足！".
     */
    public String errorMessageFor(String errorCode) {
        String errorMessage = "未知错误！";
        if ("-1".equals(errorCode)) {
            errorMessage = "兑换失败！";
        } else if ("27".equals(errorCode)) {
            errorMessage = "未登录！";
        } else if ("25005".equals(errorCode)) {
            errorMessage = "商品不存在或已下架！";
        } else if ("25007".equals(errorCode)) {
            errorMessage = "该商品未绑定兑换码！";
        } else if ("25009".equals(errorCode)) {
            errorMessage = "库存不足！";
        } else if ("25100".equals(errorCode)) {
            errorMessage = "兑换码已被兑换完了！";
        } else if ("25101".equals(errorCode)) {
            errorMessage = "兑换码不存在！";
        }
        return errorMessage;
    }

    void handleExchangeResponse(JsonObject jo) {
        // The response must hold a "data" object whose "category" is a numeric string; for example
        // "3" parses to 3. Any category other than 1 to 3 shows nothing.
        JsonObject dataJo = jo.get("data").getAsJsonObject();
        // The top-level "key" element is read only in the category 3 branch, where it must be an
        // object with key_num and key_pass.
        JsonElement keyJe = jo.get("key");
        int category = Integer.parseInt(dataJo.get("category").getAsString());

        if (category == 1) {
            showAlert("确定", "兑换成功!",
                    new ExchangeSuccessCallback(this));
        } else if (category == 2) {
            showAlert("确定", dataJo.get("msg").getAsString(),
                    new ExchangeErrorCallback(this));
        } else if (category == 3) {
            // 卡密类型
            JsonObject key = keyJe.getAsJsonObject();
            showKeyDialog("兑换成功！",
                    key.get("key_num").getAsString(), key.get("key_pass").getAsString(),
                    dataJo.get("useUrl").getAsString());

        }
    }

    protected void showAlert(String confirmText, String content, final View.OnClickListener onClick) {
        // The dialog title is passed as an empty string. The View.OnClickListener is adapted into
        // a dialog listener so the same callback objects can serve dialogs.
        DialogHelper.showAlertDialog(this, content, "", confirmText, DialogListenerAdapter.wrap(onClick));
    }

    /**
     * Dismisses first and then calls the listener with a null view, so listeners used here must
     * not rely on their view argument.
     */
    static void onDialogConfirm(final View.OnClickListener onClick, DialogInterface dialog, int which) {
        dialog.dismiss();
        onClick.onClick(null);
    }

    void showSubmitFailedDialog() {
        // The "重试" button routes to a retry action built with this activity; the "返回" button uses
        // a separate negative action.
        DialogHelper.showConfirmDialog(this, "提交失败", "重新试一下咯", "返回", DialogNegativeAction.create(), "重试", DialogRetryAction.create(this));
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void dismissAndRetry(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The button is disabled again because the no-network branch of submitExchange re-enabled
        // it before this retry dialog was shown.
        confirmButton.setClickable(false);
        confirmButton.setEnabled(false);
        submitExchange();
    }

    /**
     * 卡密对话框
     *
     * @param message     标题
     * @param keyString   卡密
     * @param keyPassword 密码
     * @param url         兑换链接
     */
    private void showKeyDialog(String message, String keyString,
                               String keyPassword, String url) {
        final Dialog dialog = new Dialog(this, AppResources.style.dialog_has_dim_mvp);
        View dialogContent = View
                .inflate(this, AppResources.layout.kami_suc_dialog, null);
        TextView tvTitle = (TextView) dialogContent.findViewById(AppResources.id.tv_title);
        TextView tvMima = (TextView) dialogContent.findViewById(AppResources.id.tv_mima);
        TextView tvKahao = (TextView) dialogContent.findViewById(AppResources.id.tv_kahao);
        // If either the key or the password is longer than 14 characters, both fields drop to size
        // 12 together so they stay the same size.
        if (keyString.length() > 14 || keyPassword.length() > 14) {
            tvKahao.setTextSize(12);
            tvMima.setTextSize(12);
        }
        int width = CommonUtils.getScreenWidth(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvKahao
                .getLayoutParams();
        // Each field is set to half the screen width using integer math; for example, a 1080 px
        // screen gives 1080 * 50 / 100 = 540.
        linearParams.width = width * 50 / 100;
        tvKahao.setLayoutParams(linearParams);
        linearParams = (LinearLayout.LayoutParams) tvMima.getLayoutParams();
        linearParams.width = width * 50 / 100;
        tvMima.setLayoutParams(linearParams);

        tvTitle.setText(message);
        tvKahao.setText(keyString);
        tvMima.setText(keyPassword);
        TextView tvLink = (TextView) dialogContent.findViewById(AppResources.id.tv_link);
        tvLink.setText(url);
        // The link and close handlers receive the dialog so they can dismiss it; the link handler
        // also gets the url to open.
        tvLink.setOnClickListener(new KeyDialogLinkClick(this, url, dialog));
        dialogContent.findViewById(AppResources.id.iv_close)
                .setOnClickListener(new KeyDialogCloseClick(this, dialog));
        dialog.setContentView(dialogContent);
        // The dismiss listener is given the activity, so closing the dialog by any route (link,
        // close button, back or outside touch) reaches the same handler.
        dialog.setOnDismissListener(new KeyDialogDismissListener(this));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

}
