/*
 * Runs the search screen. It first shows PeopleSearchFragment or RecentSearchFragment in
 * fly_search, toggled by two radio buttons, and a search replaces that view with a
 * SearchResultFragment. A search can come from the keyboard's search key, the search text button,
 * a retry tap or a SearchTagListener callback. Each path ends in getSearchResult, which either
 * creates the result fragment or passes the new key to it through GetSearchDataListener. The
 * result fragment sits in a static field, so every instance of this activity shares it and it can
 * outlive any one of them.
 */
package io.galvafen.privetix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixBaseActivity;
import com.privetix.android.tools.AccountManager;

import io.galvafen.privetix.ui.fragment.PeopleSearchFragment;
import io.galvafen.privetix.ui.fragment.RecentSearchFragment;
import io.galvafen.privetix.ui.fragment.SearchResultFragment;
import io.galvafen.privetix.ui.listener.GetSearchDataListener;
import io.galvafen.privetix.ui.listener.SearchTagListener;
import io.galvafen.privetix.util.PriveTixUtils;
import io.galvafen.library.common.UIHelper;
import io.galvafen.library.util.AndroidUtils;
import io.galvafen.library.util.StringUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class SearchActivity extends PrivetixBaseActivity implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener, SearchTagListener {
    private Logger logger = LoggerFactory.getLogger(SearchActivity.class);
    private RadioButton rb_people_search, rb_recent_search;
    private EditText et_search;
    private RelativeLayout rly_homepage_search;
    private FrameLayout fly_search;
    private ImageButton ibtn_clear_text;
    private TextView tv_cancel;
    /**
     * Last submitted key, reused when the retry view is tapped.
     */
    private String searchKey;
    /**
     * Static, so it may still hold a fragment from an earlier instance; getSearchResult therefore
     * also checks isAdded.
     */
    private static SearchResultFragment searchResultFragment;
    private GetSearchDataListener getSearchDataListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void beforeInitView() {
        setContentView(R.layout.activity_search);
        AndroidUtils.setBarColor(this, getResources().getColor(R.color.bg_yellow));
    }

    @Override
    protected void initView() {
        rly_homepage_search = (RelativeLayout) findViewById(R.id.rly_homepage_search);
        fly_search = (FrameLayout) findViewById(R.id.fly_search);
        ibtn_clear_text = (ImageButton) findViewById(R.id.ibtn_clear_text);
        et_search = (EditText) findViewById(R.id.et_search);
        rb_people_search = (RadioButton) findViewById(R.id.rb_people_search);
        rb_recent_search = (RadioButton) findViewById(R.id.rb_recent_search);
    }

    @Override
    protected void initData() {
        setRadioButton(false);
    }

    @Override
    protected void initListener() {
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(this);
        rb_people_search.setOnClickListener(this);
        ibtn_clear_text.setOnClickListener(this);
        rb_recent_search.setOnClickListener(this);

        findViewById(R.id.ibtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSearchAction();
            }
        });

    }

    /**
     * 根据输入框中输入的值 做相应的处理
     */
    final void handleSearchAction() {
        // The text is taken as typed, with no trimming in this method.
        searchKey = et_search.getText().toString();//直接获取输入框内容
        if (StringUtils.isEmpty(searchKey)) {
            UIHelper.toastMessageMiddle(this, "请输入搜索关键词");
        } else {
            AndroidUtils.hideSoftKeyBoard(getWindow());//隐藏键盘
            // 记录在最近搜索列表中
            PriveTixUtils.saveRecentSearchCache(this, "key_recent_search", searchKey);
            getSearchResult(searchKey);
        }
    }

    /**
     * 获取搜索结果
     */
    private void getSearchResult(String key) {
        //判断SearchResultFragment实例,是第一次则同此方式初始化
        if (getSearchResultFragment() == null || !getSearchResultFragment().isAdded()) {
            // On a first search, or when the stored fragment is no longer attached, a new one is
            // made with the key. The current fragment and the header bar are hidden, and the
            // keyboard is set to pan over the content instead of resizing it.
            searchResultFragment = SearchResultFragment.newInstance(key);
            getSearchDataListener = getSearchResultFragment();
            hideCurrentFragment();
            rly_homepage_search.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            addFragment(R.id.fly_search, getSearchResultFragment());
            // Writing the key back fires afterTextChanged, which shows the clear button; a tag
            // search thus also fills the box.
            et_search.setText(key);
        } else {
            // A new activity instance starts with a null listener even when the static fragment is
            // attached, so the listener is taken from the fragment before the key is passed on.
            if (getSearchDataListener == null) getSearchDataListener = getSearchResultFragment();
            getSearchDataListener.getSearchKey(key);
        }
    }

    @Override
    public void doSearchResult(String key) {
        // Storing the key lets a later retry repeat this search.
        searchKey = key;
        getSearchResult(key);
    }

    /**
     * 根据参数 显示对应的fragment
     */
    private void setRadioButton(boolean b) {
        // true shows RecentSearchFragment and false PeopleSearchFragment; both radio buttons are
        // set here so exactly one stays checked.
        fly_search.setVisibility(View.VISIBLE);
        if (b) {
            showFragment(R.id.fly_search, RecentSearchFragment.class);
            rb_recent_search.setChecked(true);
            rb_people_search.setChecked(false);
        } else {
            showFragment(R.id.fly_search, PeopleSearchFragment.class);
            rb_recent_search.setChecked(false);
            rb_people_search.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_clear_text:
                // Clearing also fires afterTextChanged, which hides the button as well.
                et_search.getText().clear();
                ibtn_clear_text.setVisibility(View.GONE);
                break;
            case R.id.rb_recent_search:
                setRadioButton(true);
                break;
            case R.id.rb_people_search:
                setRadioButton(false);
                break;
            case R.id.tv_retry://SearchResultFragment重新回调,此处接口只用于此处
                getSearchResult(searchKey);
                break;
        }
    }

    /**
     * 获取searchResultFragment的实例
     */
    public static SearchResultFragment getSearchResultFragment() {
        return searchResultFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action falls through to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handleSearchAction();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch, so only a touch that began while an EditText had focus
        // can hide the keyboard.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int[] scrcoords = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates. Example: a
            // view at screen x 100 with left 20, touched at raw x 50, gives x = 50 + 20 - 100 =
            // -30, which is below left 20 and so outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            // Acts only on ACTION_UP, once per gesture, when the finger lifts outside the focused
            // view.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()

                    || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
                        0);
            }
        }
        // Returns the normal dispatch result, so the touch still reaches its target.
        return ret;
    }

    // 监听输入框的改变事件,并做相应的显示和隐藏
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows whenever the box holds any text, including text set by code.
        if (s.length() > 0) {
            ibtn_clear_text.setVisibility(View.VISIBLE);
        } else {
            ibtn_clear_text.setVisibility(View.GONE);
        }
    }
}
