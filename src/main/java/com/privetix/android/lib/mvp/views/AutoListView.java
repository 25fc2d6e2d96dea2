/*
 * Extends ListView with pull-to-refresh from a header and load-more from a footer. Touch events
 * drive a four-state machine (NONE, PULL, RELEASE, REFRESHING) that moves the header by changing
 * its top padding and calls OnRefreshListener on release. Scroll events watch for the footer
 * becoming the last visible row while idle, then call OnLoadListener. Callers report completion
 * with finishRefresh or finishRefreshNow and finishLoad, and setResultSize uses the page size to
 * decide whether more loads may start.
 */
package com.privetix.android.lib.mvp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.ToastUtil;

/**
 * 可下拉刷新、滚动至底部加载更多的ListView。
 * 需实现 OnRefreshListener 与 OnLoadListener，刷新与加载完成后需调用 finishRefresh() 和 finishLoad()
 *
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener{
	
	private static final int NONE = 0;	//普通状态
	private static final int PULL = 1;	//下拉状态
	private static final int RELEASE = 2; //松开刷新
	private static final int REFRESHING = 3; //正在刷新
	
	/**
	 * Set by setResultSize when a page comes back short or empty; while true, checkAutoLoad starts
	 * no load. A full page sets it back to false.
	 */
	public boolean loadFinished;
	
	private LayoutInflater inflater;
	
	private View headerView;	//刷新时的头部自定义视图
	
	private View footerView;	//加载更多的尾部自定义视图
	
	private TextView loadFullText; //已加载完全
	private TextView noDataText; //暂无（更多）数据
	
	private ImageView arrowImage;
	
	private ProgressBar refreshingProgress;
	
	private TextView tipText;
	
	private TextView lastUpdateText;
	
	private TextView moreText;
	
	private ProgressBar loadingProgress;
	
	private RotateAnimation flipUpAnimation; //下拉箭头翻转180度动画
	
	private RotateAnimation flipDownAnimation; //下拉箭头翻转回原始状态的动画
	
	/**
	 * Measured header height in pixels. Its negative as top padding hides the header, and it is
	 * the base for the pull thresholds.
	 */
	private int headerHeight;
	
	/**
	 * Updated from onScroll; a pull is only armed when this is 0, that is, when the list is at its
	 * top.
	 */
	private int firstVisibleItem;
	
	private int scrollState;
	
	private boolean isTouching;
	
	/**
	 * Blocks a second load from starting until finishLoad clears it.
	 */
	private boolean isLoading;
	private boolean loadEnable = true;
	private int pageSize = 10;
	
	private String logTag = "AutoListView";
	
	private int refreshState;
	
	/**
	 * Y of the ACTION_DOWN that armed the pull; handlePullMove measures distances from it.
	 */
	private int touchDownY;
	
	/**
	 * The header's own top padding from its layout, restored in REFRESHING so the header shows at
	 * its natural size.
	 */
	private int headerPaddingTop;
	
	private OnRefreshListener refreshListener;
	
	private OnLoadListener loadListener;


	public AutoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	
	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	
	public AutoListView(Context context) {
		super(context);
		initViews(context);
	}
	
	
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}
	
	
	public void setOnLoadListener(OnLoadListener listener) {
		loadEnable = true;
		loadListener = listener;
	}

	/**
	 * False removes the footer. setOnLoadListener turns loading back on but does not add
	 * the footer again.
	 */
	public void setLoadEnable(boolean loadEnable) {
		this.loadEnable = loadEnable;
		if (!loadEnable) {
			removeFooterView(footerView);
		}
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Builds two 100 ms arrow rotations around the arrow's centre and inflates the footer and
	 * header. The header is measured before it is attached so its height is known, then both are
	 * added with the header hidden by negative padding and the footer GONE. The list registers
	 * itself as scroll listener, so replacing that listener stops auto-load.
	 */
	private void initViews(Context context) {
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(100);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(100);
		flipDownAnimation.setFillAfter(true);
		inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.listview_footer, null);
		loadFullText = (TextView)footerView.findViewById(R.id.loadFull);
		noDataText = (TextView)footerView.findViewById(R.id.noData);
		moreText = (TextView)footerView.findViewById(R.id.more);
		loadingProgress = (ProgressBar)footerView.findViewById(R.id.loading);
		
		headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
		arrowImage = (ImageView)headerView.findViewById(R.id.arrow);
		tipText = (TextView)headerView.findViewById(R.id.tip);
		lastUpdateText = (TextView)headerView.findViewById(R.id.lastUpdate);
		refreshingProgress = (ProgressBar)headerView.findViewById(R.id.refreshing);
		
		// Must be read before setHeaderPadding below overwrites the top padding.
		headerPaddingTop = headerView.getPaddingTop();
		
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		setHeaderPadding(-headerHeight);
		addHeaderView(headerView);
		addFooterView(footerView);
		
		footerView.setVisibility(View.GONE);
		
		setOnScrollListener(this);
	}
	
	
	public void triggerRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}
	
	
	/**
	 * Shows the footer before calling onLoad, so its progress row is visible while the listener
	 * works.
	 */
	public void triggerLoad() {
		if (loadListener != null) {
			footerView.setVisibility(View.VISIBLE);
			loadListener.onLoad();
		}
	}
	
	
	/**
	 * Writes the last-update label with the time from CommonUtils.currentDateTime(), then returns
	 * to NONE, which hides the header again.
	 */
	public void finishRefresh(String lastUpdateTime) {
		
		lastUpdateText.setText(getContext().getString(R.string.lastUpdateTime, CommonUtils.currentDateTime()));
		
		refreshState = NONE;
		updateHeaderState();
	}
	public void finishRefreshNow(){
		finishRefresh(CommonUtils.currentDateTime());
	}
	
	
	public void finishLoad() {
		// Clearing this lets the next idle scroll that reaches the footer start another load.
		isLoading = false;
		if (footerView != null) {
			footerView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		checkAutoLoad(view, scrollState);
	}
	
	/**
	 * A load starts only when loading is enabled, scrolling has stopped, no load is running, the
	 * last visible position is the footer's position, loadFinished is false, and no refresh is
	 * running. Any exception ends the check without a load.
	 */
	private void checkAutoLoad(AbsListView view, int scrollState) {
		if (!loadEnable) {
			return;
		}
		if (scrollState != SCROLL_STATE_IDLE) {
			return;
		}
		try {
			if (isLoading) {
				return;
			}
			if (view.getLastVisiblePosition() == view.getPositionForView(footerView) && !loadFinished){
				if(refreshState != REFRESHING){
					// Set before onLoad runs, so a listener may call finishLoad() before
					// returning.
					isLoading = true;
					triggerLoad();
				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A down anywhere but the top leaves isTouching false, so later moves are ignored.
			if (firstVisibleItem == 0) {
				isTouching = true;
				touchDownY = (int)ev.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			LogUtil.info(logTag, "ACTION_MOVE");
			handlePullMove(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing short of the threshold (PULL) hides the header again. Releasing past it
			// (RELEASE) enters REFRESHING and calls the listener. An up in NONE or REFRESHING
			// changes nothing.
			if (refreshState == PULL) {
				refreshState = NONE;
				updateHeaderState();
			} else if (refreshState == RELEASE) {
				refreshState = REFRESHING;
				updateHeaderState();
				triggerRefresh();
			}
			isTouching = false;
			break;
		}
		// The event is always passed on, so normal list scrolling still happens during a pull.
		return super.onTouchEvent(ev);
	}
	
	/**
	 * With headerHeight 60, a 30 px move gives top padding -30 (half shown). Past 80 (60 + 20) the
	 * state becomes RELEASE. Moving back to 50 returns it to PULL, and to 0 or less returns it to
	 * NONE. REFRESHING has no case here, so moves leave it alone.
	 */
	private void handlePullMove(MotionEvent ev) {
		if (!isTouching) {
			return;
		}
		int moveDistance = (int)ev.getY() - touchDownY;
		int offset = moveDistance - headerHeight;
		switch (refreshState) {
		case NONE:
			// The first downward move only changes state; the padding starts following the finger
			// on the next move.
			if (moveDistance > 0) {
				refreshState = PULL;
				updateHeaderState();
			}
			break;
		case PULL:
			setHeaderPadding(offset);
			if(moveDistance > headerHeight + 20){
				refreshState = RELEASE;
				updateHeaderState();
			}
			break;
		case RELEASE:
			setHeaderPadding(offset);
			if (moveDistance > 0 && moveDistance < headerHeight + 20) {
				refreshState = PULL;
				updateHeaderState();
			} else if (moveDistance <= 0) {
				refreshState = NONE;
				updateHeaderState();
			}
			break;
		}
	}
	
	private void setHeaderPadding(int padding) {
		// Only the top padding changes; the other three sides are kept as they are.
		headerView.setPadding(headerView.getPaddingLeft(), padding,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
		headerView.invalidate();
	}


	/**
	 * @param size 本页结果数量
	 */
	public void setResultSize(int size){
		// With pageSize 10, a size of 0 ends loading and shows the no-data text. A size of 7 ends
		// loading and shows the load-full text. A size of exactly 10 keeps loading on and shows
		// the more text with progress. A size above 10 or below 0 changes nothing.
		if(size == 0){
			loadFinished = true;
			ToastUtil.showToast(getContext(), R.string.load_full);
			loadFullText.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
		}else if(size > 0 && size < pageSize){
			ToastUtil.showToast(getContext(), R.string.load_full);
			loadFinished = true;
			loadFullText.setVisibility(View.VISIBLE);
			loadingProgress.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
			noDataText.setVisibility(View.GONE);
		}else if(size == pageSize){
			loadFinished = false;
			loadFullText.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.VISIBLE);
			moreText.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * NONE hides the header and resets the arrow image. PULL and RELEASE show the arrow and labels
	 * and play flipDown or flipUp. REFRESHING restores the layout's top padding, hides the arrow
	 * and labels, and shows the spinner.
	 */
	private void updateHeaderState() {
		switch (refreshState) {
		case NONE:
			setHeaderPadding(-headerHeight);
			tipText.setText(R.string.pull_to_refresh);
			refreshingProgress.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
			break;
		case PULL:
			arrowImage.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			refreshingProgress.setVisibility(View.GONE);
			tipText.setText(R.string.pull_to_refresh);
			arrowImage.clearAnimation();
			arrowImage.setAnimation(flipDownAnimation);
			break;
		case RELEASE:
			arrowImage.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			refreshingProgress.setVisibility(View.GONE);
			tipText.setText(R.string.pull_to_refresh);
			tipText.setText(R.string.release_to_refresh);
			arrowImage.clearAnimation();
			arrowImage.setAnimation(flipUpAnimation);
			break;
		case REFRESHING:
			setHeaderPadding(headerPaddingTop);
			refreshingProgress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipText.setVisibility(View.GONE);
			lastUpdateText.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Measures a view before it has a parent. Missing layout params are treated as match-parent
	 * width and wrap-content height. A positive height is measured EXACTLY; any other height is
	 * UNSPECIFIED, so the content sets it.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
				0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	
	/**
	 * The implementer must call finishLoad when done; otherwise isLoading stays true and no
	 * further load starts.
	 */
	public interface OnLoadListener {
		void onLoad();
	}
	
	/**
	 * The implementer must call finishRefresh or finishRefreshNow; otherwise the header stays in
	 * REFRESHING.
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}

}
