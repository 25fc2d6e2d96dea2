/*
 * Builds a screen whose HeaderScrollView holds an image header above a tab strip and a two-page
 * ViewPager, then wires the listeners. onCreate inflates the layout and calls setupHeader, which
 * reads the image size, builds the header and the tabs, and hands them to the scroll view. It then
 * calls setupListeners, which attaches the handlers. The listener classes read this activity's
 * package-private fields, such as headerScrollView, headerImage, imageWidth, imageHeight, the tab
 * texts and the fragments, so these must all be set before any callback fires.
 */
package com.privetix.base.test.headerScrollview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.base.R;
import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

import java.util.ArrayList;

public class HeaderTabsViewActivity extends FragmentActivity {
	HeaderScrollView headerScrollView;
	private RelativeLayout headerContainer;
	private LinearLayout tabsContainer;
	ViewPager viewPager;
	ImageView headerImage;
	int imageWidth;
	int imageHeight;
	TextView tab1Text, tab2Text;
	Tab1Fragment tab1Fragment;
	Tab2Fragment tab2Fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privetix_base_headertabsview);
		// setupHeader uses the scroll view, so it has to be looked up first.
		headerScrollView = (HeaderScrollView) findViewById(R.id.headerTabsView);
		this.setupHeader();
		// Must follow setupHeader, because headerImage, tab1Text, tab2Text and viewPager are
		// created there.
		this.setupListeners();
	}

	private void setupHeader() {
		// These pixel sizes are the base ratio HeaderHeightListener scales from, and they also
		// give the image its first size, so they are read before createHeaderImage.
		imageWidth = getResources().getDimensionPixelSize(
				R.dimen.width_video_headertabsview);
		imageHeight = getResources().getDimensionPixelSize(
				R.dimen.height_video_headertabsview);
		createHeaderImage();
		// createTabs creates tab1Fragment, whose scroll view the last step of this method passes
		// to the header scroll view.
		createTabs();
		// 设置头部视图
		headerScrollView.setHeaderView(headerContainer, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置选项卡视图
		headerScrollView.setMiddleView(tabsContainer,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// 确定响应滑动的视图
		headerScrollView.setScrollableView(tab1Fragment.getScrollView());
	}

	private void createHeaderImage() {
		// 创建头部视图中的内容
		headerContainer = new RelativeLayout(this);
		headerContainer.setGravity(Gravity.CENTER);

		headerImage = new ImageView(this);
		// CENTER draws the image unscaled, so when the header shrinks the layout size changes but
		// the picture is cropped rather than resized.
		headerImage.setScaleType(ScaleType.CENTER);
		headerImage.setImageResource(R.drawable.pic3);
		// The image starts at the base width and height read in setupHeader.
		headerContainer.addView(headerImage, imageWidth, imageHeight);
	}

	private void createTabs() {
		tabsContainer = new LinearLayout(this);
		tabsContainer.setOrientation(LinearLayout.VERTICAL);

		HorizontalScrollView tabView = new HorizontalScrollView(this);
		tabView.setBackgroundColor(Color.GRAY);

		LinearLayout textTabContainer = new LinearLayout(this);
		textTabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabView.addView(textTabContainer, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		tab1Text = new TextView(this);
		tab1Text.setText("tab1");
		// Each tab label is a fixed 150 pixels wide inside the horizontally scrolling strip.
		textTabContainer.addView(tab1Text, 150, ViewGroup.LayoutParams.WRAP_CONTENT);
		tab2Text = new TextView(this);
		tab2Text.setText("tab2");
		textTabContainer.addView(tab2Text, 150, ViewGroup.LayoutParams.WRAP_CONTENT);

		tabsContainer.addView(tabView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		viewPager = new ViewPager(this);
		viewPager.setId(R.id.button1);
		tabsContainer.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Adding tab1 first makes it page 0 and tab2 page 1, the indexes TabPageChangeListener
		// checks.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		tab1Fragment = new Tab1Fragment();
		tab2Fragment = new Tab2Fragment();
		fragments.add(tab1Fragment);
		fragments.add(tab2Fragment);
		viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
				fragments));
	}

	private void setupListeners() {
		// 监听头部图像点击事件
		headerImage.setOnClickListener(new HeaderToggleClickListener(this));

		// 监听头部高度变化
		headerScrollView
				.setOnHearderHeightChangedListnenr(new HeaderHeightListener(
						this));

		// 监听选项卡点击
		tab1Text.setOnClickListener(new Tab1ClickListener(this));
		tab2Text.setOnClickListener(new Tab2ClickListener(this));

		// 监听选项卡切换 用于切换响应滚动的内置视图
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

}
