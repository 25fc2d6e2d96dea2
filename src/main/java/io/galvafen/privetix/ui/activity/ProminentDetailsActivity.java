/*
 * Shows a ranking screen whose right-hand drawer lists menu rows built from a serialized
 * ProminentDTO in the launching intent, and swaps the fragment in fl_list to match the chosen row.
 * addRightMenuData walks the DTO's categories. For each entry, addMenuListData appends a
 * ProminentRightMenu and addFragmentObject appends its fragment, so rightMenuList and fragmentList
 * stay index-aligned; onItemClick and showListFragment both rely on that. The adapter built in
 * initView must exist before initData fills the lists and notifies it. The drawer is locked
 * against gestures, so only code opens or closes it.
 */
package io.galvafen.privetix.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixBaseActivity;
import com.privetix.android.tools.AccountManager;

import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.entity.AmusementInfo;
import io.galvafen.privetix.entity.HrInfo;
import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;
import io.galvafen.privetix.entity.ShouyouVideoInfo;
import io.galvafen.privetix.ui.adapter.ProminentDetailsAdapter;
import io.galvafen.privetix.ui.fragment.ProminentGameFragment;
import io.galvafen.privetix.ui.fragment.ProminentUserFragment;
import io.galvafen.privetix.ui.fragment.ProminentVideoFragment;
import io.galvafen.library.Config;
import io.galvafen.library.util.AndroidUtils;
import io.galvafen.library.util.StringUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProminentDetailsActivity extends PrivetixBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {

    private Logger logger = LoggerFactory.getLogger(ProminentDetailsActivity.class);
    private DrawerLayout drawer_layout;
    private StickyListHeadersListView lv_right_menu;
    private ImageButton btn_titleRight;
    /**
     * Holds one fragment per menu row, at the same index as that row in rightMenuList.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<ProminentRightMenu> rightMenuList = new ArrayList<ProminentRightMenu>();
    private ProminentDetailsAdapter adapter;
    private ImageButton btn_left_back;
    private TextView tv_title;

    @Override
    protected void beforeInitView() {
        setContentView(R.layout.activity_promient_details);
        AndroidUtils.setBarColor(this, getResources().getColor(R.color.bg_yellow));
    }

    @Override
    protected void initView() {
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        lv_right_menu = (StickyListHeadersListView) findViewById(R.id.lv_right_menu);
        btn_titleRight = (ImageButton) findViewById(R.id.btn_titleRight);
        btn_left_back = (ImageButton) findViewById(R.id.btn_left_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Built on the still-empty rightMenuList; rows appear once addRightMenuData fills the list
        // and calls notifyDataSetChanged.
        adapter = new ProminentDetailsAdapter(this, rightMenuList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed on to the shared AccountManager after the default handling.
        AccountManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void initListener() {
        btn_left_back.setOnClickListener(this);
        btn_titleRight.setOnClickListener(this);
        lv_right_menu.setOnItemClickListener(this);
        lv_right_menu.setOnStickyHeaderChangedListener(this);
        lv_right_menu.setOnStickyHeaderOffsetChangedListener(this);
        // The list draws beneath pinned headers, and onStickyHeaderOffsetChanged fades the header
        // as the next one pushes it.
        lv_right_menu.setDrawingListUnderStickyHeader(true);
        lv_right_menu.setAreHeadersSticky(true);
        lv_right_menu.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        addRightMenuData();
        // LOCK_MODE_LOCKED_CLOSED stops swipe gestures, but openDrawer and closeDrawer calls still
        // work: the title button, a row tap and the first-visit check drive it.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        openDrawerOnFirstVisit();
    }

    /**
     * 获取传递过来的数据
     */
    private ProminentDTO getIntentData() {
        // Null when the extra is missing, and then addRightMenuData adds nothing.
        return (ProminentDTO) getIntent().getSerializableExtra("prominent_intent_data");
    }

    /**
     * 为Fragment列表准备数据
     */
    private void addRightMenuData() {
        // Categories are added in a fixed order with menuPosition 0 for Hr, 1 for both mobile-game
        // lists, 2 for PC games and 3 for amusement, so rows of one category stay together.
        ProminentDTO prominentDTO = getIntentData();
        if (prominentDTO != null) {
            List<HrInfo> hrInfoList = prominentDTO.getData().getHr();
            for (int i = 0; i < hrInfoList.size(); i++) {
                addMenuListData("达人", hrInfoList.get(i).getTitle(), hrInfoList.get(i).getUrl(), hrInfoList.get(i).getRankType(), 0);
            }
            List<ShouyouVideoInfo.HotInfo> shouyouHotInfoList = prominentDTO.getData().getShouyou().getHot();
            for (int i = 0; i < shouyouHotInfoList.size(); i++) {
                addMenuListData("手游", shouyouHotInfoList.get(i).getTitle(), shouyouHotInfoList.get(i).getUrl(), shouyouHotInfoList.get(i).getRankType(), 1);
            }
            List<ShouyouVideoInfo.OtherInfo> shouyouOtherInfoList = prominentDTO.getData().getShouyou().getOther();
            for (int i = 0; i < shouyouOtherInfoList.size(); i++) {
                addMenuListData("手游", shouyouOtherInfoList.get(i).getTitle(), shouyouOtherInfoList.get(i).getUrl(), shouyouOtherInfoList.get(i).getRankType(), 1);
            }
            List<ShouyouVideoInfo.OtherInfo> pcInfoList = prominentDTO.getData().getPcgame();
            for (int i = 0; i < pcInfoList.size(); i++) {
                addMenuListData("PC游戏", pcInfoList.get(i).getTitle(), pcInfoList.get(i).getUrl(), pcInfoList.get(i).getRankType(), 2);
            }

            AmusementInfo.FocusInfo focusInfo = prominentDTO.getData().getAmusement().getFocus();
            // The focus entry is single and optional; when present it precedes the amusement list
            // under the same position 3.
            if (focusInfo != null) {
                addMenuListData("娱乐才艺", focusInfo.getTitle(), focusInfo.getUrl(), focusInfo.getRankType(), 3);
            }

            List<ShouyouVideoInfo.OtherInfo> entertainmentList = prominentDTO.getData().getAmusement().getList();
            for (int i = 0; i < entertainmentList.size(); i++) {
                addMenuListData("娱乐才艺", entertainmentList.get(i).getTitle(), entertainmentList.get(i).getUrl(), entertainmentList.get(i).getRankType(), 3);
            }

            adapter.notifyDataSetChanged();//通知数据,让右边侧滑菜单显示List
            // Runs after every row exists, because showListFragment searches rightMenuList by
            // name.
            showFirstFragment();
        }
    }

    /**
     * 为右侧Menu列表添加数据
     *
     * @param categoryTitle 种类标题
     * @param title         控件标题
     * @param url           请求url
     * @param fragmentType  请求接口类型
     * @param menuPosition  区分位置,以供显示标题
     */
    private void addMenuListData(String categoryTitle, String title, String url, String fragmentType, int menuPosition) {
        ProminentRightMenu rightMenu = new ProminentRightMenu(categoryTitle, menuPosition);
        rightMenu.setUrl(url);
        rightMenu.setRankType(fragmentType);
        rightMenu.setMenuName(title);
        rightMenuList.add(rightMenu);
        addFragmentObject(rightMenu);
        // Keeps both lists the same length: the row is dropped again when addFragmentObject
        // appended nothing. Example: with 4 rows, a "video" row grows both lists to 5, while a row
        // with any other rank type leaves fragmentList at 4 and is removed.
        if (fragmentList.size() < rightMenuList.size()) {
            rightMenuList.remove(rightMenuList.size() - 1);
        }
    }

    /**
     * 为Fragment列表添加Fragment
     */
    private void addFragmentObject(ProminentRightMenu rightMenu) {
        // A switch on a null String throws NullPointerException. A rank type other than video,
        // user or game adds no fragment, and addMenuListData then drops its menu row.
        switch (rightMenu.getRankType()) {
            case "video":
                fragmentList.add(ProminentVideoFragment.newInstance(rightMenu));
                break;
            case "user":
                fragmentList.add(ProminentUserFragment.newInstance(rightMenu));
                break;
            case "game":
                fragmentList.add(ProminentGameFragment.newInstance(rightMenu));
                break;
        }
    }

    private void showListFragment(String fragmentName) {
        // Every row is checked, not just the first match, so duplicate names load each matching
        // fragment in turn, each time setting the title and closing the drawer.
        for (int i = 0; i < rightMenuList.size(); i++) {
            String menuName = rightMenuList.get(i).getMenuName();
            if (StringUtils.equals(menuName, fragmentName)) {
                tv_title.setText(menuName);
                addFragment(R.id.fl_list, fragmentList.get(i));
                drawer_layout.closeDrawer(lv_right_menu);
            }
        }
    }

    /**
     * 根据参数匹配加载第一个Fragment
     */
    private void showFirstFragment() {
        String fragmentName = getIntent().getStringExtra("prominent_intent_menu_name");
        // A null or empty name shows no fragment until a row is tapped.
        if (!StringUtils.isEmpty(fragmentName)) {
            showListFragment(fragmentName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left_back:
                this.finish();
                break;
            case R.id.btn_titleRight:
                actionRightMenu();
                break;
        }
    }

    /***
     * 判断该侧滑菜单功能是不是第一次进入,如果是则自动打开侧滑菜单,
     */
    private void openDrawerOnFirstVisit() {
        // The default false means the first visit opens the drawer and stores true, so later
        // visits start with it closed.
        boolean isFristActivity = Config.getBoolean("prominent_details_on_frist", false);
        if (!isFristActivity) {
            drawer_layout.openDrawer(lv_right_menu);
            Config.putBoolean("prominent_details_on_frist", true);
        }
    }

    /**
     * 打开或关闭侧滑菜单
     */
    public void actionRightMenu() {
        if (drawer_layout.isDrawerOpen(lv_right_menu)) {
            drawer_layout.closeDrawer(lv_right_menu);
        } else {
            drawer_layout.openDrawer(lv_right_menu);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both lists directly, relying on the alignment kept by addMenuListData.
        // The drawer is open while its list is tapped, so actionRightMenu closes it.
        addFragment(R.id.fl_list, fragmentList.get(position));
        tv_title.setText(rightMenuList.get(position).getMenuName());
        actionRightMenu();
    }

    /**
     * Never changed in this class, so fading is always on.
     */
    private boolean fadeHeader = true;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        // setAlpha needs API 11. Example: a header 40 high at offset 10 gets alpha 1 - 10/40 =
        // 0.75. Float division means a zero height gives Infinity or NaN, not an exception.
        if (fadeHeader && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // A newly pinned header starts fully opaque, undoing any fade left on the previous one.
        header.setAlpha(1);
    }
}
