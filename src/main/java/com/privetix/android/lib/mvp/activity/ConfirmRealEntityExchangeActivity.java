/*
 * The first confirmation screen for exchanging a physical item. It shows the merchandise from the
 * intent and the user's coin count, prefills the receiver fields, and on OK forwards them to
 * ConfirmRealEntityExchange2ndActivity. loadData reads the merchandise and shows the first view of
 * the multi-view layout. It then fills the fields from the merchandise and from saved preferences,
 * and starts an item detail fetch whose callback is built on this activity. showExchangeInfo
 * updates the points and the coin text and refills each receiver field. A valid OK click passes
 * the merchandise, the receiver values and this intent's appId to the next screen, then finishes
 * this one.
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
import com.privetix.android.lib.mvp.util.ItemDetailGetter;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.views.TipIndicator;
import com.privetix.zhw.util.DialogHelper;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.privetix.zhw.uikit.TitleBarLayout;

/**
 * 兑换实体物品时, 确认发货及收货人地址信息的个界面
 */
public class ConfirmRealEntityExchangeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Log tag, used by loadData to log the received merchandise.
	 */
	private final String TAG = "ConfirmRealEntityExchangeActivity";
	/**
	 * 从上一个界面传过来的兑换物品的数据
	 */
	MerchandiseEntity merchandise;
	/**
	 * 我的金币数
	 */
	private TextView coinCountText;
	/**
	 * 购买的商品的名称, 类型, 所需金币, 显示给用户便于用户核对
	 */
	private TextView merchandiseInfoText;
	/**
	 * 收货人姓名输入框
	 */
	private EditText nameInput;
	/**
	 * 收货人地址输入框
	 */
	private EditText addressInput;
	/**
	 * 购买人的收货电话号码
	 */
	EditText phoneInput;
	/**
	 * Set from CommonUtils.isMobileNumber on each OK click.
	 */
	boolean phoneValid;
	long timeStamp;
	/**
	 * 输入错误时的标记图标
	 */
	private ImageView wrongInputFlag;
	/**
	 * 该Activity最重要的按钮, 点击后进入下个界面
	 */
	private Button okButton;
	/**
	 * 显示该界面主要内容的布局
	 */
	MultiViewLayout contentView;
	/**
	 * 提示控件
	 */
	TipIndicator tipIndicator;
	/**
	 * 提示文字
	 */
	TextView tipText;
	/**
	 * 显示商品描述的文字
	 */
	TextView loginTipText;

	/**
	 * 监听{@link #phoneInput} 变化的监听器
	 */
	TextWatcher phoneWatcher;
	final int requestCode = 111;
	Handler handler;

	/**
	 * The watcher is built here rather than in onCreate, so it already exists when bindListeners
	 * attaches it.
	 */
	public ConfirmRealEntityExchangeActivity() {
		phoneWatcher = new ExchangePhoneWatcher(this);
		handler = new ExchangeHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is wrapped in a MultiViewLayout. loadData calls showFirst on it each time
		// data is loaded.
		contentView = createMultiViewBuilder(R.layout.activity_confirm_exchenge)
				.build();
		setContentView(contentView);
		setupTitle();
		findViews();
		bindListeners();
		// With false this shows nothing, because the method only toasts when passed true.
		showPhoneError(false);
		loadData();
	}

	@Override
	protected void refreshData() {
		loadData();
	}

	private void bindListeners() {
		okButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(phoneWatcher);
		wrongInputFlag.setOnClickListener(new ExchangeWrongInputListener(this));
	}

	/**
	 * 设置自定义的标题栏
	 */
	private void setupTitle() {
		setCustomTitle(TitleBarLayout.TitleBarBuilder.create(this).setBackButton(this)
				.setTitle("兑换确认").build());
	}

	private void findViews() {
		coinCountText = (TextView) findViewById(R.id.tv_my_coin_count);
		merchandiseInfoText = (TextView) findViewById(R.id.tv_merchandise_info);
		nameInput = (EditText) findViewById(R.id.et_receiver_name);
		phoneInput = (EditText) findViewById(R.id.et_receiver_phone);
		addressInput = (EditText) findViewById(R.id.et_address);
		wrongInputFlag = (ImageView) findViewById(R.id.iv_flag_wrong_input);
		okButton = (Button) findViewById(R.id.btn_ok);
		tipIndicator = (TipIndicator) findViewById(R.id.tip_indicator);
		tipText = (TextView) findViewById(R.id.tv_tip);
		loginTipText = (TextView) findViewById(R.id.tv_tip_login_to_see_exchange);
	}

	private void showPhoneError(boolean showError) {
		if (showError) {
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT)
					.show();

		}
	}

	private void loadData() {
		Intent intent = getIntent();
		if (intent != null) {
			merchandise = intent.getParcelableExtra("MerchandiseEntity");
			LogUtil.info(TAG, "mMerchandiseEntity == " + merchandise);
		}
		contentView.showFirst();
		fillFields();
		// The detail fetch starts only when the merchandise has a non-empty id.
		if (!TextUtils.isEmpty(merchandise.id)) {
			new ItemDetailGetter(merchandise.id)
					.setCallback(new ExchangeItemDetailCallback(this))
					.fetch();
		}
	}

	/**
	 * 初始化需要的默认数据
	 */
	final void fillFields() {
		// Without merchandise the info text is left unchanged, but the receiver fields are still
		// prefilled. The price is shown through formatNumberString here.
		if (merchandise != null) {
			String merInfo = "商品：" + merchandise.name + "\n类型："
					+ merchandise.getCategoryForShow() + "\n消耗金币："
					+ CommonUtils.formatNumberString(merchandise.price);
			merchandiseInfoText.setText(merInfo);
			loginTipText.setText(merchandise.desc);
		}
		// These keys are written by the second screen after a successful exchange. Before the
		// first success the "" default leaves the fields empty.
		String phone = CommonUtils.loadPreference(this,
				"last_receiver_phone", "");
		String name = CommonUtils.loadPreference(this,
				"last_receiver_name", "");
		String address = CommonUtils.loadPreference(this,
				"last_receiver_address", "");
		nameInput.setText(name);
		addressInput.setText(address);
		phoneInput.setText(phone);
	}

	/**
	 * The coin count is parsed with parseIntSafe for the stored points, and formatted for display.
	 * An empty receiver value falls back to the saved preference. For example, with receiverName
	 * "" the field gets last_receiver_name, or "" if nothing was saved.
	 */
	protected void showExchangeInfo(String coinCount, String remainingCodes,
			String receiverName, String receiverPhone, String receiverAddress) {
		UserManager.getInstance().setPoints(
				CommonUtils.parseIntSafe(coinCount));
		coinCountText.setText(CommonUtils.formatNumberString(coinCount));
		if (merchandise != null) {
			String merInfo = "商品：" + merchandise.name + "\n类型："
							+ merchandise.getCategoryForShow() + "\n消耗金币："
					+ merchandise.price;
			merchandiseInfoText.setText(merInfo);
			loginTipText.setText(merchandise.desc);
		}
		String rName = TextUtils.isEmpty(receiverName) ? CommonUtils
				.loadPreference(this, "last_receiver_name",
						"") : receiverName;
		String rAddress = TextUtils.isEmpty(receiverAddress) ? CommonUtils
				.loadPreference(this,
						"last_receiver_address", "")
				: receiverAddress;
		String rPhone = TextUtils.isEmpty(receiverPhone) ? CommonUtils
				.loadPreference(this,
						"last_receiver_phone", "")
				: receiverPhone;
		nameInput.setText(rName);
		addressInput.setText(rAddress);
		phoneInput.setText(rPhone);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_ok) {
			// An invalid phone shows the same incomplete-info dialog as blank fields. The button
			// is never disabled here because a valid click leaves the screen.
			phoneValid = CommonUtils.isMobileNumber(phoneInput.getText().toString());
			if (!phoneValid) {
				showIncompleteInfoDialog();
				return;
			}
			if (validateInputs()) {
				startSecondConfirm();
			} else {
				showIncompleteInfoDialog();
			}

		}
	}

	private void showIncompleteInfoDialog() {
		DialogHelper.showAlertDialog(this, "资料未完善", "保证发货无误先完善资料吧",
				"返回", ConfirmRealEntityExchangeActivity::dismissDialog);
	}

	/**
	 * Dismiss-only handler shared by every incomplete-info alert.
	 */
	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Reads the current field text, not saved values. appId is forwarded from this activity's own
	 * intent. finish removes this screen from the back stack, so going back from the second screen
	 * does not return here.
	 */
	private void startSecondConfirm() {
		String receiverPhone = phoneInput.getText().toString();
		String receiverAddress = addressInput.getText().toString();
		String receiverName = nameInput.getText().toString();
		Intent intent = new Intent(this, ConfirmRealEntityExchange2ndActivity.class);
		intent.putExtra("MerchandiseEntity", merchandise);
		intent.putExtra("receiverAddress", receiverAddress);
		intent.putExtra("receiverPhone", receiverPhone);
		intent.putExtra("receiverName", receiverName);
		intent.putExtra("appId", getIntent().getStringExtra("appId"));
		startActivity(intent);
		finish();
	}

	/**
	 * Returns true only when name, address and phone are all non-empty after trimming. For
	 * example, a name of "  " gives false. A NullPointerException is logged and treated as
	 * invalid.
	 */
	private boolean validateInputs() {
		try {
			String receiverPhone = phoneInput.getText().toString();
			String receiverAddress = addressInput.getText().toString();
			String receiverName = nameInput.getText().toString();
			return !(TextUtils.isEmpty(receiverName)
					|| TextUtils.isEmpty(receiverAddress)
					|| TextUtils.isEmpty(receiverPhone)
					|| TextUtils.isEmpty(receiverName.trim())
					|| TextUtils.isEmpty(receiverAddress.trim()) || TextUtils
					.isEmpty(receiverPhone.trim()));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return false;
	}
}
