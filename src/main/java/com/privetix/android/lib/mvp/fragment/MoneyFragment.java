/*
 * Hosts two pages in a ViewPager, recommended games and all games, with a RadioGroup of tabs kept
 * in step in both directions. Checking a tab records an analytics event and turns the pager.
 * Turning the pager checks the matching tab with the listener detached, so the two do not trigger
 * each other again. The fragment array and views are built once with the root view, and
 * FragmentsAdapter serves them through the child fragment manager.
 */
package com.privetix.android.lib.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;

public class MoneyFragment extends Fragment implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {
    ViewPager viewPager;
    Fragment[] fragments;
    View rootView;
    RadioGroup radioGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated once; later onCreateView calls reuse it after detaching it from its old
            // parent.
            rootView = inflater.inflate(AppResources.layout.fragment_make_money, null);
            viewPager = (ViewPager) rootView.findViewById(AppResources.id.vp_money_fragment);
            viewPager.addOnPageChangeListener(this);
            radioGroup = (RadioGroup) rootView.findViewById(AppResources.id.rg_game_type_indecator);
            radioGroup.setOnCheckedChangeListener(this);
            // Must run after radioGroup is found, since it reads the group's first two children.
            adjustTabTextSize();
            initFragments();
            viewPager.setAdapter(new FragmentsAdapter(getChildFragmentManager()));
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void adjustTabTextSize() {
        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        // Below a screen width of 500 the first two tabs get text size 16 sp; wider screens keep
        // the layout's size.
        if (screenWidth < 500) {
            float textSize = 16.0f;
            ((RadioButton) radioGroup.getChildAt(0)).setTextSize(textSize);
            ((RadioButton) radioGroup.getChildAt(1)).setTextSize(textSize);
        }
    }

    private void initFragments() {
        // The array order fixes the page indexes: 0 is recommended, 1 is all games, as
        // onCheckedChanged and onPageSelected expect.
        fragments = new Fragment[]{new RecommendFragment(), new AllGamesFragment()};
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == AppResources.id.rb_money_fragment) {
            AnalysisUtil.getInstance().onMoneyClick(getActivity(), "recommend");
            viewPager.setCurrentItem(0);
        } else {
            AnalysisUtil.getInstance().onMoneyClick(getActivity(), "all");
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // Page 0 maps to the recommended tab; every other index checks the all-games tab.
        if (index == 0) {
            checkTab(AppResources.id.rb_money_fragment);
        } else {
            checkTab(AppResources.id.rb_all_game_page);
        }
    }

    // 切换选中标签时暂时移除监听，避免再次触发翻页
    private void checkTab(int tab) {
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(tab);
        radioGroup.setOnCheckedChangeListener(this);
    }

    class FragmentsAdapter extends FragmentPagerAdapter {
        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            LogUtil.info("MoneyFragment", "getItem(" + i + ")");
            // The same instances are returned on each call; the pager calls getItem only when it
            // first creates a page.
            return fragments[i];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
