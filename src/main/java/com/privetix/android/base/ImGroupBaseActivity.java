/*
 * Base activity for IM group screens that builds a custom action bar on demand and offers small
 * string and image helpers. The action bar is inflated the first time any title or button setter
 * runs, with a null titleView serving as the sign that it does not exist yet. Taps on its back,
 * left and right controls go through listener classes to the overridable onLeftButtonClick and
 * onRightButtonClick hooks. Every activity result is also handed to ImManger.
 */
package com.privetix.android.base;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.im.entity.ImGroup;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.tools.ColorPalette;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImGroupBaseActivity extends BaseActivity2 {

	View actionBarView = null;
	TextView titleView = null;
	ImageButton backButton = null;
	
	
	ImGroup imGroup = null;

	String defaultText = "";
	
	private TextView rightTextView = null;
	private TextView leftTextView = null;
	
	/**
	 * Inflates actionbar_title without a parent and looks up the title, both text buttons and the
	 * back button. It then installs the view through the skinned action bar setter and wires all
	 * three click listeners. Each setter below calls it first so these fields are set before use.
	 */
	private void initActionBar() {
		actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_title, null);
		titleView = (TextView)actionBarView.findViewById(R.id.textview_actionbar_title);
		rightTextView = (TextView)actionBarView.findViewById(R.id.actionbar_btn_right);
		leftTextView=(TextView) actionBarView.findViewById(R.id.actionbar_btn_left);
		backButton = (ImageButton) actionBarView
				.findViewById(R.id.imagebutton_back);

		this.setActionBarCustomViewSkinned(actionBarView);
		backButton.setOnClickListener(new BackClickListener(this));

		rightTextView.setOnClickListener(new RightClickListener(this));
		
		leftTextView.setOnClickListener(new LeftClickListener(this));
	}
	
	protected void onRightButtonClick(){
		
	}

	/**
	 * By default the left button acts like back and finishes the screen.
	 */
	protected void onLeftButtonClick(){
		finish();
	}

	/**
	 * 设置标题文字
	 * 
	 * @param titleText
	 *            要更改显示的newTitle
	 */
	protected void setTitleText(String titleText) {

		if (titleView == null) {
			initActionBar();
		}
		titleView.setText(titleText);

	}
	
	/**
	 * 设置右部按钮文字并显示
	 * @param text
	 * 					右部按钮文字
	 */
	protected void setRightText(String text) {
		
		if (titleView == null) {
			initActionBar();
		}
		rightTextView.setText(text);
		rightTextView.setVisibility(View.VISIBLE);
		

	}
	/**
	 * 设置右部按钮是否可被点击
	 * @param enable
	 */
	
	protected void setRightEnabled(boolean enable){
		if (titleView == null) {
			initActionBar();
		}

		rightTextView.setEnabled(enable);
		if (enable) {
			rightTextView.setTextColor(Color.WHITE);
		} else {
			// When disabled, the text stays white but drops to alpha 128 of 255, about half
			// opacity, so the button looks greyed out.
			rightTextView.setTextColor(Color.argb(128, 255, 255, 255));

		}		
		
		
	}

	/**
	 * 设置左部按钮文字并显示，同时隐藏返回按钮
	 * 
	 * @param leftText
	 *            左部按钮文字
	 */
	protected void setLeftText(String leftText) {

		if (titleView == null) {
			initActionBar();
		}
		leftTextView.setText(leftText);
		leftTextView.setVisibility(View.VISIBLE);
		// A visible left text replaces the back button rather than sitting beside it.
		backButton.setVisibility(View.GONE);
		
	}
	
	/**
	 * 设置右部按钮的可见性
	 * 
	 * @param flag
	 *            要更改的可见性
	 */
	public void setRightVisibility(int flag){
		if (titleView == null) {
			initActionBar();
		}
		rightTextView.setVisibility(flag);
	}

	protected void onGroupChanged(ImGroup imGroup, boolean isDeleted) {}

	public <E extends View> E findView(int viewId) {
		// The cast is unchecked: the view type comes from the caller's assignment, and a mismatch
		// throws ClassCastException there.
		return (E) findViewById(viewId);
	}

	public void onSubtitleChanged(String subTitle){
		
	}
	
	protected void openPage(String uid) {
		PrivetixApplication.openPersonalZone(this, uid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also passed to ImManger, along with a SubtitleChangeListener bound to
		// this activity.
		ImManger.getInstance().onActivityResult(requestCode, resultCode, data, new SubtitleChangeListener(this));
	}


	public void logDebug(String logString){
		// Printed to standard output only when ColorPalette.DEBUG is on.
		if ( ColorPalette.DEBUG){
			System.out.println(logString);
		}
	}
	
	protected String urlEncode(String urlString){

		try {
			// If UTF-8 were unsupported, the exception is printed and the input is returned
			// unchanged.
			urlString = URLEncoder.encode(urlString,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return urlString;
	}
	
	protected boolean isNullOrEmpty(String val){
		// Also treats the literal text null as empty, unlike isStringEmpty below, which checks
		// only for null and length zero.
		return TextUtils.isEmpty(val) || "null".equals(val);
	}

	@Override
	public boolean isStringEmpty(String val) {
		return TextUtils.isEmpty(val);
	}

	//下载图片的方法
	public void loadImage(String url, ImageView imageView){
		// Null, empty or null-text URLs leave the ImageView untouched. Otherwise Picasso scales
		// the image to fit the view and shows the shape_fff5f5f5 placeholder while loading.
		if (!isNullOrEmpty(url)){
			Picasso.with(this).load(url).fit().placeholder(R.drawable.shape_fff5f5f5).into(imageView);
		}
	}
    
}
