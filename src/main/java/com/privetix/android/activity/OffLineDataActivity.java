/*
 * Shows the download manager's task list with the newest first, a storage usage bar, and an edit
 * mode that swaps each row's action icon for a delete icon and reveals a delete-all footer.
 * onCreate builds the views, then the action bar, then the click listeners, and then loads the
 * list. Loading waits for the manager's loaded callback when the tasks are not ready yet. While
 * the activity is attached to the window it listens to DownloadManager2 and patches visible rows
 * in place, finding their child views by tag. Deletes go through confirmation dialogs whose
 * callbacks are handed this activity.
 */
package com.privetix.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.adapter.DownloadAdapter;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.NumberFormatUtil;
import com.privetix.android.tools.OfflineStoragePaths;
import com.privetix.android.tools.StorageUtils;
import com.privetix.android.widget.ActionDialog;
import com.download.core.DownloadTask;
import com.download.core.DownloadTaskListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OffLineDataActivity extends BaseActivity2  implements View.OnClickListener, DownloadTaskListener {
	private String titleText = "离线缓存";  //标题
	private String editText = "编辑";  //编辑
	private RelativeLayout backLayout;  //后退按钮
	private TextView editButton;  //编辑按钮
	private TextView findWorkView; //去找作品页面
	private LinearLayout noWorkLayout; //没有作品线性布局
	private ListView listView;  //listview
	/**
	 * True while editing. Every row callback reads it to choose the delete icon instead of the
	 * pause, start or retry icon, so toggling it needs a row redraw to take effect.
	 */
	private boolean editMode;  //编辑的模式。
	private final static String TAG = "OffLineDataActivity";

    /**
     * Delete-all footer added to the list in initViews. It is shown only in edit mode and only
     * when at least one task exists.
     */
    View footerView;

	private TextView storageInfoView;
	private ProgressBar storageProgress;

    /**
     * This dialog, deleteThread and both handlers are created together in prepareDeleteTask and
     * stay null until it runs.
     */
    Dialog deleteDialog;
	private HandlerThread deleteThread;
	Handler deleteHandler;
	Handler uiHandler;

    /**
     * Set when the path chooser opens, so that onResume rebuilds the list and storage info once on
     * return.
     */
    private  boolean needsReload=false;
    /**
     * Null until refreshList finds at least one task, so the edit toggle and onDestroy check it
     * before use.
     */
    DownloadAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offlinedata);
		initViews();
		initActionBar();
		bindClickListeners();
		loadDownloadList();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 更新的存储信息
	 */
	@SuppressWarnings("deprecation")
	private void updateStorageInfo() {
		// Free and total bytes come from the same storage root. Used percent is (total - free) *
		// 100 / total in long arithmetic; for example, 64 GB total with 16 GB free gives 75.
		long freeSpace = StorageUtils.getAvailableBytes(OfflineStoragePaths
				.getStorageRoot(this));
		long totalSpace = StorageUtils.getTotalBytes(OfflineStoragePaths.getStorageRoot(this));
		String v = "剩余" + StorageUtils.formatSize(freeSpace) + "可用";

		// A zero total would make the division fail, so the bar shows 0 instead.
		if (totalSpace != 0) {
			storageProgress
					.setProgress((int) (((totalSpace - freeSpace) * 100) / totalSpace));
		} else {
			storageProgress.setProgress(0);
		}

		SpannableString ss = new SpannableString(v);
		// Below 200 MB (209,715,200 bytes) free, the whole label is coloured red; otherwise a
		// light grey is used.
		if (freeSpace < 200*1024*1024) {//200MB
			ss.setSpan(new ForegroundColorSpan(0xffff0000), 0, v.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} else {
			ss.setSpan(new ForegroundColorSpan(0xfff1f1f1), 0,v.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		storageInfoView.setText(ss);
	}

	@Override
	protected void onResume() {
		super.onResume();

        // Resets the flag after one rebuild, so later resumes without a path change skip the
        // refresh.
        if (needsReload) {
            refreshList();
            needsReload =false;
        }

        Logger2.log(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();

        Logger2.log(TAG, "onPause");
	}

    @SuppressLint("HandlerLeak")
    final void prepareDeleteTask() {
        if (null==deleteThread) {
            deleteThread =new HandlerThread("DeleteDownloadTaskThread");
            deleteThread.start();
            deleteHandler =new Handler(deleteThread.getLooper());
            deleteDialog = DialogManager.createLoadingDialog(this, getString(R.string.offline_data_activity_deleting));
            uiHandler =new OffLineDataHandler(this);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal in onDetachedFromWindow, so download callbacks
        // arrive only while the list is in a window.
        DownloadManager2.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DownloadManager2.getInstance().removeListener(this);
    }

    private void loadDownloadList() {
        // When the manager has not finished loading, an OffLineRefreshListener holding this
        // activity becomes its on-loaded listener in place of an immediate refresh.
        if (DownloadManager2.getInstance().isLoaded()) {
            refreshList();
        }else {
            DownloadManager2.getInstance().setOnLoadedListener(new OffLineRefreshListener(this));
        }
    }

    /**
	 * 刷新list
	 */
    @SuppressWarnings("unchecked")
	final void refreshList() {
		List<DownloadTask> downloadDatas = null;
		downloadDatas = DownloadManager2.getInstance().getTasks();
		if (downloadDatas != null && downloadDatas.size() > 0) {

            // The manager's list is copied before reversing, so its own order is left untouched.
            // Tasks A, B, C appear as C, B, A.
            ArrayList<DownloadTask> dd =new ArrayList<>(downloadDatas.size());
            dd.addAll(downloadDatas);

			Collections.reverse(dd);//刚缓存的放在列表前列

			// Each refresh builds a new adapter instead of updating the previous one.
			adapter = new DownloadAdapter(this, dd);
			listView.setAdapter(adapter);
		}else {
            // With a null or empty task list, the empty-state layout is shown and the edit button
            // and storage bar are hidden.
            initMainActivityMode();
        }

		// Storage info is refreshed whether or not any tasks exist.
		updateStorageInfo();
	}

	/**
	 * 初始化ActionBar
	 */
	private void initActionBar() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View actionBarCustomView = inflater.inflate(R.layout.actionbar_zone_mine, null);
		//后退按钮
		actionBarCustomView.findViewById(R.id.rel_back).setVisibility(View.VISIBLE);
		actionBarCustomView.findViewById(R.id.tv_bar_left).setVisibility(View.GONE);
		backLayout = (RelativeLayout)actionBarCustomView.findViewById(R.id.rel_back);
		//编辑按钮
		editButton = (TextView)actionBarCustomView.findViewById(R.id.tv_bar_right);
		editButton.setVisibility(View.VISIBLE);
		actionBarCustomView.findViewById(R.id.rel_back).setOnClickListener(this);
		actionBarCustomView.findViewById(R.id.tv_bar_right).setOnClickListener(this);
		((TextView)actionBarCustomView.findViewById(R.id.tv_title)).setText(titleText);
		((TextView)actionBarCustomView.findViewById(R.id.tv_bar_right)).setText(editText);

		this.setActionBarCustomViewSkinned(actionBarCustomView);

	}
	/**
	 * 初始化视图
	 */
	private void initViews(){
        // The footer is added as not selectable and starts hidden. It carries the delete-all
        // button.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_zone_offlinedata_footer, null);
		listView = (ListView)findViewById(R.id.lv_offline_data);
		findViewById(R.id.lin_offline_no_data).setVisibility(View.GONE);
		listView.addFooterView(footerView, null, false);
		footerView.setVisibility(View.GONE);
		findViewById(R.id.rl_choose_path).setOnClickListener(this);
		noWorkLayout = (LinearLayout)findViewById(R.id.ll_no_work);
		noWorkLayout.setVisibility(View.GONE);
		findWorkView = (TextView)findViewById(R.id.tv_find_work);
		findWorkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        footerView.findViewById(R.id.img_offlinedata_del).setOnClickListener(this);
		
		storageInfoView = (TextView) findViewById(R.id.tv_storage_info);
		storageProgress = (ProgressBar) findViewById(R.id.pb_storage_progress);
		// The old drawable's bounds are copied onto the replacement so that swapping drawables
		// keeps the bar's drawn size. The row progress bars use the same pattern.
		Rect progressRect = storageProgress.getProgressDrawable().getBounds();
		storageProgress.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_error_horizontal));
		storageProgress.getProgressDrawable().setBounds(progressRect);
		// A max of 100 lets the computed percentages be set directly.
		storageProgress.setMax(100);
		
	}
	private void bindClickListeners() {
		editButton .setOnClickListener(this);
		findWorkView.setOnClickListener(this);
	}


	/**
	 * 初始化返回mainactivity的模式
	 */
	final void initMainActivityMode(){
		editButton.setVisibility(View.INVISIBLE);
		noWorkLayout.setVisibility(View.GONE);
		findViewById(R.id.lin_offline_no_data).setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.VISIBLE);
		storageProgress.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel_back:   //后退按钮
			goBack();
			break;
		case R.id.tv_bar_right:  //编辑
			// Leaving edit mode restores the back button and the path chooser's clickability.
			// Entering it hides the back button and blocks the path chooser. The footer and the
			// adapter's edit flag follow, and notifyDataSetChanged redraws the rows with the
			// matching icons.
			if (editMode) {
				editMode = false;
				backLayout.setVisibility(View.VISIBLE);
				editButton.setText(getString(R.string.offline_data_activity_edit));
                updateFooterVisibility(false);
                setAdapterEditMode(false);
                if (null!=adapter) {
                    adapter.notifyDataSetChanged();
                }
				findViewById(R.id.rl_choose_path).setClickable(true);
			}else {
				editMode = true;
				editButton.setText(getString(R.string.offline_data_activity_finished_edit));
				findViewById(R.id.rl_choose_path).setClickable(false);
				backLayout.setVisibility(View.GONE);
                updateFooterVisibility(true);
                setAdapterEditMode(true);

				if (null!=adapter) {
                    adapter.notifyDataSetChanged();
                }
			}
			break;
		case R.id.rl_choose_path:
			//打开ChooseOfflineVideoPathActivity修改路径
			Intent intent = new Intent(this,ChooseOfflineVideoPathActivity.class);
			startActivity(intent);
            // Set after starting the chooser; the reload itself happens in onResume when this
            // activity returns.
            needsReload =true;
			break;
		case R.id.tv_find_work:  //去首页
			Intent intent2 = new Intent(this, MainActivity.class);
            intent2.putExtra("setCurrentTabIndex", 3);
			startActivity(intent2);
			break;
        case R.id.img_offlinedata_del:
            // Passes the manager's own task list, not the reversed copy the list view shows.
            showDeleteAllDialog(this, DownloadManager2.getInstance().getTasks());
            break;
		default:
			break;
		}
	}
    private void updateFooterVisibility(boolean edit) {
        List<DownloadTask> downloadDatas = DownloadManager2.getInstance().getTasks();
        // The footer appears only when edit is true and the manager holds at least one task. A
        // null list counts as empty.
        if (edit && downloadDatas!=null && downloadDatas.size()>0) {
            footerView.setVisibility(View.VISIBLE);
        }else {
            footerView.setVisibility(View.GONE);
        }
    }

    private void setAdapterEditMode(boolean b) {
        if (null!=adapter) {
            adapter.setEditMode(b);
        }
    }


    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{

			goBack();
		}

		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 返回
	 */
	private void goBack() {
		finish();
	}

	@Override
	protected void onDestroy() {
		Logger2.log(TAG, "onDestroy");
		super.onDestroy();
        // The handler reference is dropped and the delete thread's looper is quit. The adapter is
        // released only if one was created.
        uiHandler =null;
        if (null!=deleteThread) {
            deleteThread.quit();
            deleteThread =null;
        }
        if (null!=adapter) {
            adapter.release();
        }
	}

	@Override
	public void onDownloadPending(DownloadTask t) {}

	//下载开始
	@Override
	public void onDownloadStart(DownloadTask t) {
		try {
			Logger2.log(TAG, "onDownloadStart");
			// Each row view is found by the task id followed by a suffix; for example, id 7 with
			// "tvSize" gives tag "7tvSize". A row that is not currently shown yields null, and the
			// resulting exception is caught and printed below.
			TextView tvName = (TextView)listView.findViewWithTag(t.getId()+"tvName");
			TextView tvSize = (TextView)listView.findViewWithTag(t.getId()+"tvSize");
			TextView tvDownloadProgress = (TextView)listView.findViewWithTag(t.getId()+"tvDownloadProgress");
            ProgressBar progress = (ProgressBar)listView.findViewWithTag(t.getId()+"progress");
			ImageView startButton = (ImageView)listView.findViewWithTag(t.getId()+"imagebutton");
			double sumSize1 = t.getDownloadedSize();
			double sumSize2 = t.getTotalSize();
			// Byte counts are divided by 1024*1024 to give megabytes before formatting.
			String sumSize = NumberFormatUtil.format(String.valueOf(sumSize1/(1024*1024)));
			String totalSize = NumberFormatUtil.format(String.valueOf(sumSize2/(1024*1024)));
			// Percent is downloaded / total * 100, truncated, or 0 when total is 0. For example,
			// 30 MB of 120 MB gives 25.
			int p = sumSize2==0?0:(int)((sumSize1/sumSize2)*100);

			tvDownloadProgress.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
			Rect progressRect = progress.getProgressDrawable().getBounds();
			progress.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_horizontal));
			progress.getProgressDrawable().setBounds(progressRect);
			// ProgressBar ignores a value equal to its current one, so setting p + 1 and then p
			// makes the bar update after the drawable swap.
			progress.setProgress(p+1);
            progress.setProgress(p);
			tvSize.setTextColor(0xff999999);
			tvSize.setText(sumSize+"M/"+totalSize+"M 下载中");

			if (editMode) {
				startButton.setImageResource(R.drawable.download_delete);
			}else {
				startButton.setImageResource(R.drawable.download_pause);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//下载中
	@Override
	public void onDownloadUpdated(DownloadTask t, long downloadedSize, long totalSize) {
		try {
            updateStorageInfo();
			TextView tvSize = (TextView)listView.findViewWithTag(t.getId()+"tvSize");
			TextView tvDownloadProgress = (TextView)listView.findViewWithTag(t.getId()+"tvDownloadProgress");
			ProgressBar progressBar=(ProgressBar)listView.findViewWithTag(t.getId()+"progress");
			ImageView startButton = (ImageView)listView.findViewWithTag(t.getId()+"imagebutton");
			double sumSize1 = t.getDownloadedSize();
			double sumSize2 = t.getTotalSize();
			int p = sumSize2==0?0:(int)((sumSize1/sumSize2)*100);
			
			// The downloaded text uses the callback's downloadedSize, divided as float, while the
			// percent and the total come from the task's getters.
			String downloadedSizeString = NumberFormatUtil.format(String.valueOf(downloadedSize/(1024.0f*1024.0f)));
			String totalSizeString = NumberFormatUtil.format(String.valueOf(sumSize2/(1024*1024)));
			progressBar.setProgress(p);
			tvDownloadProgress.setText(p+"%");
			// The percent text is kept current but stays hidden.
			tvDownloadProgress.setVisibility(View.GONE);
			tvSize.setText(downloadedSizeString+"M/"+totalSizeString+"M 下载中");
			
			if (editMode) {
				startButton.setImageResource(R.drawable.download_delete);
			}else {
				startButton.setImageResource(R.drawable.download_pause);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//下载暂停
	@Override
	public void onDownloadPaused(DownloadTask t) {
		try {
			Logger2.log(TAG, "onDownloadPaused");
			TextView tvSize = (TextView)listView.findViewWithTag(t.getId() + "tvSize");
			ImageView startButton = (ImageView)listView.findViewWithTag(t.getId()+"imagebutton");
			double sumSize1 = t.getDownloadedSize();
			double sumSize2 = t.getTotalSize();
			String sumSize = NumberFormatUtil.format(String.valueOf(sumSize1/(1024*1024)));
			String totalSize = NumberFormatUtil.format(String.valueOf(sumSize2/(1024*1024)));

			if (editMode) {
				startButton.setImageResource(R.drawable.download_delete);
			}else {
				startButton.setImageResource(R.drawable.download_start);
			}
			tvSize.setText(sumSize+"M/"+totalSize+"M 暂停");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	//下载继续
	@Override
	public void onDownloadResumed(DownloadTask t) {
		Logger2.log(TAG, "onDownloadResumed");
	}
	//下载成功
	@Override
	public void onDownloadSuccess(DownloadTask t) {
        // A completed task is redrawn through the adapter instead of by patching tagged views.
        adapter.notifyDataSetChanged();
        updateStorageInfo();
	}
	//取消下载
	@Override
	public void onDownloadCanceled(DownloadTask t) {
		Logger2.log(TAG, "onDownloadCanceled:");
        updateStorageInfo();
	}
	//下载失败
	@Override
	public void onDownloadFailed(DownloadTask t) {
		try {
			Logger2.log(TAG, "onDownloadFailed");
			TextView tvSize = (TextView)listView.findViewWithTag(t.getId()+"tvSize");
			ProgressBar progress=(ProgressBar)listView.findViewWithTag(t.getId()+"progress");
			ImageView startButton = (ImageView)listView.findViewWithTag(t.getId()+"imagebutton");
			double sumSize1 = t.getDownloadedSize();
			double sumSize2 = t.getTotalSize();

			String sumSize = NumberFormatUtil.format(String.valueOf(sumSize1/(1024*1024)));
			String totalSize = NumberFormatUtil.format(String.valueOf(sumSize2/(1024*1024)));
			// Percent is 0 unless the total is positive.
			int p = sumSize2>0?(int)((sumSize1/sumSize2)*100):0;

			Rect progressRect = progress.getProgressDrawable().getBounds();
			// The error drawable replaces the normal one, keeping the old bounds; p + 1 then p
			// forces the redraw as in onDownloadStart.
			progress.setProgressDrawable(getResources().getDrawable(R.drawable.download_progress_error_horizontal));
			progress.getProgressDrawable().setBounds(progressRect);
			progress.setProgress(p+1);
            progress.setProgress(p);

			tvSize.setTextColor(0xffe53935);
			tvSize.setText(sumSize+"M/"+totalSize+"M "+"下载出错");
				if (editMode) {
					startButton.setImageResource(R.drawable.download_delete);
				}else {
					startButton.setImageResource(R.drawable.download_retry);
				}

		} catch (Exception e) {
			e.printStackTrace();

		}
		// Runs outside the try block, so storage info updates even when the row lookup throws.
		updateStorageInfo();

	}
	//状态改变
	@Override
	public void onDownloadTaskStatusChanged(DownloadTask t) {
		Logger2.log(TAG, "onDownloadTaskStatusChanged");
	}

    public void requestDelete(DownloadTask item) {
        showDeleteDialog(this, item);
    }
    /**
     * 删除全部的确认对话框
     * @param context
     * @param fvs 要删除的任务
     *
     * */
    private void showDeleteAllDialog(Context context, List<DownloadTask> fvs) {

        ActionDialog ad2 = new ActionDialog(context);
        // The context goes to every DensityUtils.dip2px call, with 30 and 20 dp. The callback gets
        // the manager's task list as it stands when the dialog opens.
        ad2.setContent(null,"删除后就找不回了哦~", "继续删除","取消", 0, DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20));
        ad2.setActionListener(new OffLineDeleteCallback(this,fvs,context,ad2));

        ad2.show();
    }
    /**
     * 删除单个任务的确认对话框
     * @param context
     * @param task 要删除的任务
     *
     * */
    private void showDeleteDialog(Context context, DownloadTask task) {
        String msg2;
        ActionDialog ad2 = new ActionDialog(context);
        // States 2 or 4 select one message, states 1, 8 or 32 select a second, and any other state
        // gets the finished-video message.
        int taskStatus = task.getState();
        if (taskStatus==2||taskStatus==4) {
            msg2 =context .getString(R.string.offline_data_activity_delete_downing_video);
        }else if (taskStatus==1||taskStatus== 8||taskStatus==32) {
            msg2 =context.getString(R.string.offline_data_activity_delete_waiting_video);
        }else{
            msg2 =context.getString(R.string.offline_data_activity_delete_finished_video);
        }

        // 对话框显示固定的通用提示文字，msg2 不参与显示
        ad2.setContent(null, "删除后就找不回了哦~","继续删除","取消", 0, DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20));
        // The callback receives the activity, the single task, the context and the dialog itself.
        ad2.setActionListener(new OffLineSingleDeleteCallback(this,task,context,ad2));

        ad2.show();
    }

}
