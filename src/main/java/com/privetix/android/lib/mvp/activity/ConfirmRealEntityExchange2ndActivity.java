/*
 * The second confirmation screen for exchanging a physical item. It takes the merchandise and the
 * receiver's name, phone and address from the intent, prefills editable fields with them, and
 * submits an exchange request when the OK button is pressed. The OK click checks the phone number
 * and that name and address are not blank. submitExchange then checks the network, copies the
 * field text into the receiver fields and runs the use case with a subscriber built on this
 * activity. showExchangeSuccess saves the submitted receiver details to preferences, and the first
 * confirmation screen reads them back to prefill its fields.
 */
package com.privetix.android.lib.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.base.BaseActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.views.TipIndicator;
import com.privetix.zhw.domain.usecase.SixFieldQueryUseCase;
import com.privetix.zhw.util.DialogHelper;
import com.privetix.zhw.presentation.mapper.PhoneBindPresenter;
import com.privetix.zhw.uikit.TitleBarLayout;
import com.welretra.kit.util.dialog.PopupDialogs;
import com.welretra.kit.ui.popup.Popup;

/**
 * 兑换实体物品时, 确认发货及收货人地址信息的个界面
 */
public class ConfirmRealEntityExchange2ndActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Log tag, used by readIntent to log the received merchandise.
	 */
	private final String TAG = "ConfirmRealEntityExchange2ndActivity";
	/**
	 * 从上一个界面传过来的兑换物品的数据
	 */
	MerchandiseEntity merchandise;
	/**
	 * 购买人的收货电话号码
	 */
	EditText phoneInput;
	/**
	 * Set from CommonUtils.isMobileNumber on each OK click, before any other check runs.
	 */
	boolean phoneValid;
	long timeStamp;
	/**
	 * 输入错误时的标记图标
	 */
	private ImageView wrongInputFlag;
	/**
	 * 该Activity最重要的按钮, 点击后请求发货
	 */
	Button okButton;
	/**
	 * 提示控件
	 */
	TipIndicator tipIndicator;
	/**
	 * 提示文字
	 */
	TextView tipText;
	/**
	 * 收货人地址
	 */
	private String receiverAddress = "";
	/**
	 * 收货人电话号码
	 */
	private String receiverPhone = "";
	/**
	 * 收件人名字
	 */
	private String receiverName = "";
	/**
	 * ApplicationID
	 */
	private String appId = "";
	/**
	 * 兑换请求的 UseCase
	 */
	SixFieldQueryUseCase exchangeUseCase;

	/**
	 * 监听{@link #phoneInput} 变化的监听器
	 */
	TextWatcher phoneWatcher;
	PhoneBindPresenter presenter;
	final int requestCode = 111;
	/**
	 * Created in the constructor with this activity, so it exists before onCreate runs.
	 */
	Handler handler;
	/**
	 * 加载正在加载的 dialog
	 */
	Popup loadingDialog;

	/**
	 * Receiver name field, prefilled from the intent extra and read again on submit.
	 */
	private EditText nameInput;
	/**
	 * 收货人地址输入框
	 */
	private EditText addressInput;

	/**
	 * The watcher and the handler are built here rather than in onCreate, so phoneWatcher already
	 * exists when bindListeners attaches it.
	 */
	public ConfirmRealEntityExchange2ndActivity() {
		phoneWatcher = new Exchange2ndPhoneWatcher(this);
		handler = new Exchange2ndHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// readIntent must run before fillFields, which copies the extras into the views. findViews
		// must also run before fillFields and bindListeners, which both use the views.
		setContentView(R.layout.activity_confirm_exchenge_2nd);
		this.setupTitle();
		this.readIntent();
		this.findViews();
		this.fillFields();
		this.bindListeners();
		// Assigned after the listeners are bound. This works only because submitExchange is reached
		// through a click, which cannot happen before onCreate returns.
		exchangeUseCase = getAppComponent().sixFieldQueryUseCase();
		presenter = getAppComponent().phoneBindPresenter();
	}

	/**
	 * 填写需要的默认数据
	 */
	private void fillFields() {
		nameInput.setText(receiverName);
		phoneInput.setText(receiverPhone);
		addressInput.setText(receiverAddress);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears focus from all three inputs and hands it to the receiver info container, so no
		// input is focused when the screen resumes.
		nameInput.clearFocus();
		phoneInput.clearFocus();
		addressInput.clearFocus();
		findViewById(R.id.ll_receiver_info_zone).requestFocus();
	}

	/**
	 * 设置自定义的标题栏
	 */
	private void setupTitle() {
		setCustomTitle(TitleBarLayout.TitleBarBuilder.create(this).setBackButton(this)
				.setTitle("二次确认").build());
	}

	private void bindListeners() {
		okButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(phoneWatcher);
		wrongInputFlag.setOnClickListener(new Exchange2ndWrongInputListener(this));
	}

	private void showPhoneError(boolean showError) {
		if (showError) {
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void findViews() {
		nameInput = (EditText) findViewById(R.id.et_receiver_name);
		phoneInput = (EditText) findViewById(R.id.et_receiver_phone);
		addressInput = (EditText) findViewById(R.id.et_address);
		wrongInputFlag = (ImageView) findViewById(R.id.iv_flag_wrong_input);
		okButton = (Button) findViewById(R.id.btn_ok);
		tipIndicator = (TipIndicator) findViewById(R.id.tip_indicator);
		tipText = (TextView) findViewById(R.id.tv_tip);
	}

	/**
	 * getStringExtra returns null for an absent key, so a missing extra replaces the "" default
	 * with null. A null intent keeps all the defaults.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			merchandise = intent.getParcelableExtra("MerchandiseEntity");
			LogUtil.info(TAG, "mMerchandiseEntity == " + merchandise);
			receiverAddress = intent.getStringExtra("receiverAddress");
			receiverPhone = intent.getStringExtra("receiverPhone");
			receiverName = intent.getStringExtra("receiverName");
			appId = intent.getStringExtra("appId");
		}
	}

	@Override
	public void onClick(View view) {
		// The button is disabled first so it cannot be clicked again while the checks run. Each
		// failure path below re-enables it. On the path into submitExchange it stays disabled
		// unless the network check there fails.
		if (view.getId() == R.id.btn_ok) {
			okButton.setClickable(false);
			okButton.setEnabled(false);
			phoneValid = CommonUtils.isMobileNumber(phoneInput.getText()
					.toString());
			// An invalid phone shows an alert whose only button dismisses it, and the remaining
			// checks are skipped.
			if (!phoneValid) {
				DialogHelper.showAlertDialog(this, "请输入正确的手机号码!", "", "确定",
						ConfirmRealEntityExchange2ndActivity::dismissPhoneErrorDialog);
				okButton.setClickable(true);
				okButton.setEnabled(true);
				return;
			}
			if (validateInputs()) {
				submitExchange();
			} else {
				showIncompleteInfoDialog();
				okButton.setClickable(true);
				okButton.setEnabled(true);
			}

		}
	}

	/**
	 * Used as a method reference for the dialog button, so pressing it only closes the dialog.
	 */
	static void dismissPhoneErrorDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Shown when the network is unavailable. "返回" only dismisses the dialog, while "重试" calls
	 * retrySubmit.
	 */
	void showSubmitFailedDialog() {
		DialogHelper.showConfirmDialog(this, "提交失败", "重新试一下咯",
						"返回", ConfirmRealEntityExchange2ndActivity::dismissDialog, "重试",
						this::retrySubmit);
	}

	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Retrying goes through submitExchange again, so the network check and the reading of the inputs
	 * are repeated.
	 */
	final void retrySubmit(DialogInterface dialog, int which) {
		dialog.dismiss();
		submitExchange();
	}

	/**
	 * The first call creates the popup. Later calls show the same instance again.
	 */
	void showLoading() {
		if (loadingDialog == null)
			loadingDialog = PopupDialogs.showPopup(this, "加载中", true, false);
		else
			loadingDialog.show();
	}

	/**
	 * Does nothing if showLoading was never called.
	 */
	void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The saved values are the ones submitExchange last copied from the inputs. The first
	 * confirmation screen loads these same keys to prefill the next exchange.
	 */
	final void showExchangeSuccess() {
		DialogHelper.showAlertDialog(this, "兑换成功", "请耐心等待审核！", "确定",
				this::closeAfterDismiss);
		CommonUtils.savePreference(this,
				"last_receiver_phone", receiverPhone);
		CommonUtils.savePreference(this,
				"last_receiver_address", receiverAddress);
		CommonUtils.savePreference(this,
				"last_receiver_name", receiverName);
	}

	/**
	 * Closes both the dialog and this screen, so confirming the success alert leaves the exchange
	 * flow.
	 */
	final void closeAfterDismiss(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.finish();
	}

	void submitExchange() {
		// The network is checked before the inputs are read. On failure the retry dialog is shown
		// and the button is re-enabled, because no request will complete.
		if (!CommonUtils.isNetworkAvailable(this)) {
			showSubmitFailedDialog();
			okButton.setClickable(true);
			okButton.setEnabled(true);
			return;
		}
		// The field text is copied into the receiver fields so that showExchangeSuccess saves
		// exactly what was submitted.
		receiverPhone = phoneInput.getText().toString();
		receiverAddress = addressInput.getText().toString();
		receiverName = nameInput.getText().toString();
		showLoading();
		// The use case takes six positional values. First is the merchandise id, second the appId,
		// third the name, fourth the phone, fifth the address and sixth the current user's bid.
		exchangeUseCase
				.setSixthValue(UserManager.getInstance().getUser().bid)
				.setFifthValue(receiverAddress)
				.setSecondValue(appId).setFourthValue(receiverPhone).setThirdValue(receiverName)
				.setFirstValue(merchandise.id)
				.setSubscriber(new Exchange2ndSubmitCallback(this))
				.execute();
	}

	/**
	 * Maps a server error code string to a message. The constant is the receiver of equals, so a
	 * null code falls through to "未知错误！". For example "25009" returns "库存不足！".
	 */
	public String getExchangeErrorMessage(String errcode) {
		if ("-1".equals(errcode)) {
			return "兑换失败！";
		} else if ("27".equals(errcode)) {
			return "未登录！";
		} else if ("25005".equals(errcode)) {
			return "商品不存在或已下架！";
		} else if ("25007".equals(errcode)) {
			return "该商品未绑定兑换码！";
		} else if ("25009".equals(errcode)) {
			return "库存不足！";
		} else if ("25100".equals(errcode)) {
			return "兑换码已被兑换完了！";
		} else if ("25101".equals(errcode)) {
			return "兑换码不存在！";
		} else {
			return "未知错误！";
		}
	}

	private void showIncompleteInfoDialog() {
		DialogHelper.showAlertDialog(this, "资料未完善",
						"保证发货无误先完善资料吧", "返回",
						ConfirmRealEntityExchange2ndActivity::dismissIncompleteDialog);
	}

	/**
	 * Dismiss-only handler for the incomplete-info alert.
	 */
	static void dismissIncompleteDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Returns true only when both the name and the address field are non-empty after trimming. For
	 * example, an address of "   " trims to empty and gives false. The phone format was already
	 * checked in onClick. A NullPointerException is logged and treated as invalid.
	 */
	private boolean validateInputs() {
		try {
			String receiverName = nameInput.getText().toString();
			String receiverAddress = addressInput.getText().toString();
			String nameAgain = nameInput.getText().toString();
			return !(TextUtils.isEmpty(nameAgain)
					|| TextUtils.isEmpty(receiverAddress)
					|| TextUtils.isEmpty(receiverName)
					|| TextUtils.isEmpty(nameAgain.trim())
					|| TextUtils.isEmpty(receiverAddress.trim()) || TextUtils
					.isEmpty(receiverName.trim()));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return false;
	}
}
