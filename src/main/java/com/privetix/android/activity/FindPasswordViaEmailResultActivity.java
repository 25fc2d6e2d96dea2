/*
 * Shows the confirmation after a password-reset email is sent, naming the account passed in the
 * account extra. onCreate reads the extra, builds the custom action bar, which also assigns
 * titleView, then finds and fills the body views, so fillTexts must follow initActionBar. The back
 * button closes the screen. The commit button is hidden but still wired to open a browser through
 * AccountValidator, show a toast if that fails, and close.
 */
package com.privetix.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.tools.AccountValidator;
import com.privetix.android.tools.ToastUtils;

public class FindPasswordViaEmailResultActivity extends BaseActivity2 implements
        View.OnClickListener {
    final String tag = FindPasswordViaEmailResultActivity.class.getSimpleName();

    String account;

    ImageView iconView;
    TextView tipView1;
    TextView tipView2;
    Button commitButton;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_result);
        loadAccount();
        // Must run before fillTexts, which writes the titleView assigned here.
        initActionBar();
        initViews();
        fillTexts();
        bindClickListeners();
    }

    private void loadAccount() {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
    }

    private void initViews() {
        commitButton = (Button) findViewById(R.id.btn_commit);
        // Starts hidden; its click listener is still bound in bindClickListeners.
        commitButton.setVisibility(View.GONE);
        iconView = (ImageView) findViewById(R.id.iv_0);
        tipView1 = (TextView) findViewById(R.id.tv_tip0);
        tipView2 = (TextView) findViewById(R.id.tv_tip1);
    }

    private void fillTexts() {
        titleView.setText("邮箱找回密码");
        tipView1.setText("找回密码邮件已发送至您的邮箱：");
        // String concatenation turns a missing extra into the text null.
        tipView2.setText("" + account);
    }

    private void bindClickListeners() {
        commitButton.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
	private void initActionBar() {
        View customView = LayoutInflater.from(this).inflate(
                R.layout.actionbar_left_center_right, null);
        ImageButton leftButton = (ImageButton) customView
                .findViewById(R.id.btn_left);
        titleView = (TextView) customView.findViewById(R.id.tv_center);
        Button rightButton = (Button) customView.findViewById(R.id.btn_right);

        titleView.setText("邮箱找回密码");
        // The right button has no label and no case in onClick, so tapping it does nothing.
        rightButton.setText("");
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        setActionBarCustomViewSkinned(customView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_commit:
                boolean success = AccountValidator.openBrowser(this);
                if (!success) {
                    ToastUtils.show(this, "启动浏览器失败！");
                }
                // The screen closes whether or not the browser started.
                finish();
                break;
            default:
                break;
        }
    }
}
