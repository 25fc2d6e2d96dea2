/*
 * Store screen with two tabs, hot and all, each a StoreGridFragment fed by its own category of the
 * video list use case and shown in a ViewPager kept in step with a RadioGroup. Clicking a grid
 * item requires a logged-in user, reads the MerchandiseEntity stored on the item image, and
 * compares its price with the user's points. If the user has too few points, a dialog shows both
 * amounts highlighted; otherwise a confirm-exchange activity for real or virtual goods starts.
 * bindViews must set pager and tabGroup before initData builds the pager.
 */
package com.privetix.android.lib.mvp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.ConfirmRealEntityExchangeActivity;
import com.privetix.android.lib.mvp.activity.ConfirmVirtualEntityExchangeActivity;
import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.di.component.ActivityComponent;
import com.privetix.zhw.domain.usecase.NameQueryUseCase;
import com.privetix.zhw.presentation.fragment.BaseViewFragment;
import com.privetix.zhw.presentation.fragment.StoreGridFragment;
import com.privetix.zhw.presentation.mapper.PhoneBindPresenter;
import com.privetix.zhw.util.CollectionUtils;
import com.privetix.zhw.util.DialogHelper;

import java.util.List;

public class StoreFragment extends BaseViewFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

    ActivityComponent appComponent;
    PhoneBindPresenter merchandisePresenter;
    NameQueryUseCase coinUseCase;
    AnalysisUtil statistics;

    List<StoreGridFragment> tabFragments;

    ViewPager pager;
    private RadioGroup tabGroup;
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new TabCheckListener(this);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component built here supplies the presenter and the use cases, including
        // the two per-tab use cases created later in createTabs.
        appComponent = AppComponents.buildActivityComponent(getActivity());
        merchandisePresenter = appComponent.phoneBindPresenter();
        coinUseCase = appComponent.nameQueryUseCase();
        statistics = AnalysisUtil.getInstance();
    }

    @Override
    protected View createView() {
        LogUtil.info(tag, "onCreate");
        return View.inflate(activity, AppResources.layout.fragment_store2, null);
    }

    @Override
    protected void bindViews(View view) {
        bindViews2(view);
    }

    @Override
    protected void initData() {
        setupPager();
    }




    private void setupPager(){
        bindTabListener();
        createTabs();
        // The tab listener is bound before the hot tab is checked below, so that first check also
        // goes through it.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),tabFragments);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        ((RadioButton)tabGroup.findViewById(AppResources.id.rbtn_hot)).setChecked(true);
    }


    private void bindViews2(View view) {
        pager = (ViewPager) view.findViewById(AppResources.id.pager);
        tabGroup = (RadioGroup) view.findViewById(AppResources.id.rg_store_tabs);
    }

    private void adjustTabTextSize() {
        // Only when CommonUtils.getScreenWidth reports less than 500 do the first two tabs get
        // 16sp text.
        if (CommonUtils.getScreenWidth(getActivity()) < 500) {
            RadioButton tab1 = (RadioButton) tabGroup.getChildAt(0);
            tab1.setTextSize(16.0F);
            RadioButton tab2 = (RadioButton) tabGroup.getChildAt(1);
            tab2.setTextSize(16.0F);
        }
    }

    private void createTabs() {
        StoreGridFragment popularFragment = new StoreGridFragment();
        StoreGridFragment allFragment = new StoreGridFragment();
        popularFragment.setMerchandiseSource(appComponent.videoListUseCase().setCategory("hot"));
        allFragment.setMerchandiseSource(appComponent.videoListUseCase().setCategory("all"));
        popularFragment.setOnItemClickListener(this);
        allFragment.setOnItemClickListener(this);
        // List order fixes the pages: hot is page 0 and all is page 1, matching onPageSelected.
        tabFragments = CollectionUtils.asList(popularFragment,allFragment);
    }

    private void bindTabListener() {
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        adjustTabTextSize();
    }

    protected void openExchange(MerchandiseEntity entity) {
        int coins = UserManager.getInstance().getPoints();
        // Compared against the user's points; for example, 120 points against a price of 500 takes
        // the insufficient branch.
        Integer price = Integer.valueOf(entity.price);
        if (coins < price) {
            showInsufficientCoins(coins, price);
        } else {
            // Category "2" opens the real-goods confirmation; any other value, including null,
            // opens the virtual one, and both receive the entity and an appId.
            if ("2".equals(entity.category)) {
                Intent confirmExch = new Intent(getActivity(), ConfirmRealEntityExchangeActivity.class);
                confirmExch.putExtra("MerchandiseEntity", entity);
                confirmExch.putExtra("appId", resolveAppId());
                getActivity().startActivity(confirmExch);
            } else {
                Intent confirmExch = new Intent(getActivity(), ConfirmVirtualEntityExchangeActivity.class);
                confirmExch.putExtra("MerchandiseEntity", entity);
                confirmExch.putExtra("appId", resolveAppId());
                getActivity().startActivity(confirmExch);
            }
        }
    }

    private void showInsufficientCoins(int coins,Integer price) {
        int requiredCoins = price - coins;
        // For a price of 500 and 120 coins, requiredCoins is 380, and the message states both
        // numbers.
        String content = String.format("兑换需要%d金币，你还差%d金币哦", price, requiredCoins);
        SpannableStringBuilder spannedContent = new SpannableStringBuilder(content.trim());
        ForegroundColorSpan spanFirst = new ForegroundColorSpan(getActivity().getResources().getColor(AppResources.color.color_yellow));
        ForegroundColorSpan spanSecond = new ForegroundColorSpan(getActivity().getResources().getColor(AppResources.color.color_yellow));
        // Highlight the price and the missing amount inside the message
        spannedContent.setSpan(spanFirst, 4, 4 + String.valueOf(price).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The fixed text before the price is four characters long and the text between the two
        // numbers is six. With price 500 and 380 missing, the spans cover indices 4 to 7 and 13 to
        // 16, so changing the message text means moving these offsets.
        spannedContent.setSpan(spanSecond, 4 + String.valueOf(price).length() + 6, 4 + String.valueOf(price).length() + 6 + String.valueOf(requiredCoins).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        DialogHelper.showConfirmDialog(getActivity(), "余额不足",spannedContent
                ,"返回", DismissListener.getInstance(),"马上赚", DialogClickListener.create(this));
    }



    /**
     * Static hook used by DismissListener, so the shared listener needs no fragment reference.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Switches the host, which must be an MvpActivity, to page 1 and then closes the dialog.
     */
    final void onRechargeClick(DialogInterface dialog ,int which){
        ((MvpActivity) getActivity()).setCurrentPage(1);
        dialog.dismiss();
    }



    private String resolveAppId() {
        LogUtil.info(tag, "getAppId");
        // Always returns "0", which both confirm activities receive as the appId extra.
        return "0";
    }


    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!UserManager.getInstance().isLoggedIn()) {
            DialogHelper.showLoginDialog(getActivity());
        } else {
            // The clicked item's image view must carry its MerchandiseEntity as its tag.
            MerchandiseEntity mMerchandiseEntity = (MerchandiseEntity) view.findViewById(AppResources.id.iv_merchandise).getTag();
            LogUtil.info(tag, "mGridView --> onItemClick:  mMerchandiseEntity.shortName == " + mMerchandiseEntity.shortName);
            openExchange(mMerchandiseEntity);
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio tabs in step when the user swipes; positions other than 0 and 1 leave
        // the selection unchanged.
        if(position==0){
            tabGroup.check(AppResources.id.rbtn_hot);
        }else if(position==1){
            tabGroup.check(AppResources.id.rbtn_all);
        }
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        List<StoreGridFragment> pages;

        public TabPagerAdapter(FragmentManager fm,List<StoreGridFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override public Fragment getItem(int position) {
            LogUtil.info(StoreFragment.this.tag, "getItem(" + position + ")");
            // Returns the fragments built in createTabs rather than creating new ones, so the same
            // instances are reused.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }





}
