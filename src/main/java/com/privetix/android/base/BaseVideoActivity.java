/*
 * Base activity for the video detail page. It builds the player header inside a HeaderScrollView
 * and owns a BaseMediaPlayer; the player's listener callbacks (prepared, info, error, completion,
 * size change) drive the cover image, loading bar, seek bar and control layer. It switches between
 * a small header and full screen, turning the screen when the video's shape does not match the
 * orientation. A 200 ms timer feeds progress to the seek bar, and uiHandler runs delayed hides of
 * the controls, the network tip and the reward-show icon. Downloads go through DownloadManager2
 * after storage and network checks, and every popup is styled and placed by getDialogType.
 * onCreate must create the player before the views, the intent handling and the network receiver.
 */
package com.privetix.android.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.adapter.VideoDetailMenuAdapter;
import com.privetix.android.callback.PlayerDataCallback;
import com.privetix.android.callback.PlayerEventListener;
import com.privetix.android.callback.VideoPlayerCallback;
import com.privetix.android.database.VideoDbHelper;
import com.privetix.android.dialog.ToShareDialog;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.entity.PlayerAssetEntity;
import com.privetix.android.entity.PlayerDownApkEntity;
import com.privetix.android.entity.PlayerShowGiftEntity;
import com.privetix.android.entity.VideoDetailMenuItem;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.module.GameInfoApi;
import com.privetix.android.module.PausePopupManager;
import com.privetix.android.player.BaseMediaPlayer;
import com.privetix.android.player.BaseMediaPlayer.State;
import com.privetix.android.player.GiftShowManager;
import com.privetix.android.player.PlayerInfoController;
import com.privetix.android.tools.AnimationFactory;
import com.privetix.android.tools.AnimationParams;
import com.privetix.android.tools.AppDownloader;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.BrowserUtils;
import com.privetix.android.tools.CacheCleaner;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.DialogManager.Type;
import com.privetix.android.tools.EventReporter;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.NetworkUtils;
import com.privetix.android.tools.PlayStatistics;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.StorageUtils;
import com.privetix.android.tools.TimeFormatter;
import com.privetix.android.tools.ToastUtils2;
import com.privetix.android.tools.reward.RewardShowConfig;
import com.privetix.android.widget.AddFansHintPopup;
import com.privetix.android.widget.CircularPoint;
import com.privetix.android.widget.GiftDialog;
import com.privetix.android.widget.RankListDialog;
import com.privetix.android.widget.SendFlowerDialog;
import com.privetix.android.widget.SendGiftDialog;
import com.privetix.app.share.dialog.ShareDialogFactory;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.base.component.common.util.DebugLog;
import com.privetix.base.component.common.util.DisplayUtil;
import com.cdn.resolver.HyUrlResolver;
import com.download.core.DownloadListener;
import com.download.core.DownloadTask;
import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.yunfan.net.YFHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放页父类
 */
public abstract class BaseVideoActivity extends BaseActivity2 implements
        SurfaceHolder.Callback, View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, PlayerEventListener, VideoPlayerCallback, PlayerDataCallback, DownloadListener {

	/**
	 * What codes for uiHandler. HIDE_EVENT hides the control layer, NETWORK_TIP_EVENT closes the
	 * network tip bar, SHOW_ICON shows the small reward icon, and REWARD_AUTO_CLOSE collapses the
	 * reward-show view with no follow-up action. Each is posted with a delay or removed by the
	 * method that owns that piece of UI.
	 */
	private static final int HIDE_EVENT = 1;
	private static final int NETWORK_TIP_EVENT = 2;
	private static final int SHOW_ICON = 305139715;
	private static final int REWARD_AUTO_CLOSE = 305139716;

	private RelativeLayout fullScreenTopBar;
    private RelativeLayout smallScreenTopBar;
	private TextView rankListText;
	private ImageButton switchScreenButton;
	private ImageButton shareButton;
	private ImageButton collectionButton;
	private ImageButton closeButton;
    private View smallScreenMoreView;
    private TextView titleText;
    TextView qualityText;
    private TextView retryText;
    private TextView descriptionText;
    private TextView hintText;
    private TextView tipsText;
    ImageView videoImage;
    ImageView downloadTopImage;
    ListView recommendListView;
    private CircularPoint indicatorView;
    private Dialog recommendDialog;
    private RankListDialog appDialog;
    private GiftDialog giftDialog;
    /**
     * Set the first time buffering starts and is reported as a play start, and cleared in
     * onPrepared, so each newly prepared stream is reported at most once.
     */
    private boolean reportedFlag;
    /**
     * True from enterFullScreen until exitFullScreen. getDialogType, the reward views, the bottom
     * bar, resizeVideoOnRotate and startPlayback all branch on it, so it must be set before those
     * run.
     */
    boolean fullScreen;
    /**
     * Follows the activity lifecycle: true after onPause and false after onResume. onPrepared and
     * onResumeFromBackground check it so that a stream finishing preparation in the background is
     * paused instead of started.
     */
    private boolean paused;
    /**
     * requestGameInfo uses this to choose between loading game info on the first playback and
     * reloading it on later playbacks of this activity.
     */
    private boolean gameInfoLoaded;
    /**
     * True from openUrl, and again from each buffering start, until buffering ends or the stream
     * is prepared.
     */
    boolean buffering;
    /**
     * True while the user drags the seek bar. The progress timer skips its update during a drag so
     * the thumb is not pulled back to the playing position.
     */
    boolean trackingTouch;
	HeaderScrollView headerScrollView;
    private ImageOptions placeholderOptions;
	boolean rewardShareShown;
	/**
	 * Set while the user drags to a new position and cleared on seek completion or preparation.
	 * While it is set, a buffering start is not reported as a play start.
	 */
	private boolean seeking;
	/**
	 * Created in onCreate and cancelled in onDestroy, so the timer thread ends with the activity.
	 */
	private Timer progressTimer;
    VideoInfo videoInfo;
    BaseMediaPlayer mediaPlayer;
	/**
	 * Time at which playUrl opened the current url. onPrepared subtracts it from the current time
	 * to report how long loading took.
	 */
	private long startTime;
	/**
	 * Time of the last back press in full screen. onKeyDown compares against it to require a
	 * second press within 2 s.
	 */
	private long lastBackPressTime;
    /**
     * Kept across the login round trip with request code 201, so onActivityResult can either
     * continue the collect flow or cancel it on the same callback.
     */
    private CollectionCallback collectionCallback;
    /**
     * Registered in onCreate and unregistered in onDestroy. It reacts to connectivity broadcasts
     * while video is playing.
     */
    private NetworkChangeReceiver networkReceiver;
	/**
	 * Loaded on first use and shared by every shake of the download icon, so stopShake can cancel
	 * the running instance.
	 */
	private Animation shakeAnimation;
	/**
	 * Both come from the intent extras "commentID" and "commentNickName" and are exposed through
	 * the getters at the end of the class.
	 */
	private String commentId;
	private String commentNickName;
	
    View rewardShareView;
    ImageView bigIcon;
    ImageView smallIcon;
    ImageView icon;
    
    /**
     * Set once in initViews. defaultVideoHeight is a 16:9 height for the screen width: a 1080 px
     * width gives (int)(1080 × 0.5625) = 607. minHeaderHeight is the collapsed header height used
     * when the header can scroll.
     */
    public int screenWidth;
    public int defaultVideoHeight;
    public int minHeaderHeight;
    
    SendGiftDialog flowerDialog;
    SendFlowerDialog rewardDialog;
    protected TextView timeText;
    public SeekBar seekBar;
    protected ProgressBar loadingBar;
    RelativeLayout playerLayout;
    private RelativeLayout giftContainer;
    private RelativeLayout controlLayout;
    private RelativeLayout recommendContainer;
    private RelativeLayout fullScreenMiddleBar;
    private RelativeLayout downloadLayout;
    private LinearLayout playGameLayout;
    private ImageView gameLogo;
    RelativeLayout networkTipsLayout;
	private LinearLayout loadingLayout;
	private LinearLayout networkErrorLayout;
    private LinearLayout middleBar;
    private ImageButton controlButton;
    ImageButton loadVideoButton;
    private ImageButton cancelButton;
    /**
     * Cleared while game info is being requested and set again when it arrives. While false,
     * onPrepared pauses instead of playing, and tapping the video does not bring up the controls.
     */
    private boolean autoPlay = true;
    /**
     * Dialogs opened by this page, in the order they were added. The dismiss listeners check the
     * entry before the last one to decide whether gift animations may show again, and
     * dismissAllDialogs walks the whole list when playback ends in full screen.
     */
    ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
    private GameInfoApi gameInfoApi = new GameInfoApi();
    private PausePopupManager downloadController = new PausePopupManager();
    private PlayerInfoController playerController = new PlayerInfoController();
    private RelativeLayout headerContainer = null;
    private float touchStartX = 0f;
    private float touchStartY = 0f;
    private float touchEndX = 0f;
    private float touchEndY = 0f;
	int selectedIndex = 0;
	/**
	 * Set once reward show has been prepared for this page. onNewIntent keeps the reward views
	 * when it is set and hides them otherwise.
	 */
	private boolean rewardPending = false;
    /**
     * Set on any successful recommend response, including one with an error code or no data.
     */
    boolean recommendLoaded = false;
	/**
	 * Main-thread handler for the delayed UI messages listed at the top of the class. onDestroy
	 * removes all of its messages so none reach views after the activity is gone.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {

	        switch (msg.what) {
	        case HIDE_EVENT:
	        	hideControls();
	            break;
	        case NETWORK_TIP_EVENT:
	            networkTipsLayout.setVisibility(View.GONE);
	            break;
	        case SHOW_ICON:
	        	icon.setVisibility(View.VISIBLE);
	        	break;
	        case REWARD_AUTO_CLOSE:
	        	playRewardShareAnimation(false, false);
	            break;
	        }
	    }
	};

	/**
	 * Order matters here. The layout must exist before initViews. The player must exist before
	 * initViews and the receiver are set up. The dialogs must exist before handleIntent, because
	 * binding a video can open or refresh them. The download listener is added last, after the
	 * views it updates are in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PrivetixApplication.initContext(getApplicationContext());
        setPageId(10);
        
        setContentView(R.layout.activity_video_detail);
        // Must run before initViews and registerNetworkReceiver: the receiver keeps the player
        // instance created here, and bindVideoInfo binds it. A subclass overriding createMediaPlayer
        // has to create mediaPlayer itself.
        createMediaPlayer();
        initViews();
        // The timer runs from the start, but its task does nothing until the player reports
        // PLAYING.
        startProgressTimer();
        initDialogs();
        
        // true marks the first open: once the video is bound, handleIntent calls loadContent
        // rather than reopening it through PlayerDataManager.
        handleIntent(true);
        registerNetworkReceiver();
        DownloadManager2.getInstance().addListener(this);
	}
	
	/**
	 * 子类可重写该方法，在派生Activity已经准备就绪之后加载数据
	 */
    protected void loadContent() {}

	/**
	 * setIntent is needed because handleIntent reads getIntent(). false makes the new video reopen
	 * through PlayerDataManager instead of calling loadContent again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(false);
		// Reward views stay only when reward show was already set up; otherwise they are hidden
		// for the new video.
		if (!rewardPending) {
			hideRewardViews();
		}
	}

	/**
	 * Reward images load with a transparent placeholder, so nothing shows until the real image
	 * arrives.
	 */
	private void initPlaceholder() {
        placeholderOptions = new ImageOptions().setAllRes(R.color.transparent);
	}

    /**
     * Shows a newly set video. It reports that the video was opened, fills in the quality and
     * title, shows the cover in small screen, records the video as recent and resets the header
     * height. It then colours the download indicator from the task state (finished is green,
     * failed is orange, any other state or no task hides it), binds the info controller to the
     * player, and reloads gifts. setVideoInfo assigns videoInfo before calling this, so videoInfo
     * and info are the same object here.
     */
    private void bindVideoInfo(VideoInfo info) {
    	PlayStatistics.onVideoOpened(this, info);
    	setQualityText(info.quality, qualityText);
        titleText.setText(info.title);
        if (!fullScreen) {
            showCover(true);
        }
        cacheRecentVideo(this, info);
        if (AppUtils.isHeaderScrollable() && !fullScreen) {
            headerScrollView.setCurrentHeaderHeight(defaultVideoHeight);
        }
        downloadController.load(this, info.gameid);
        DownloadTask task = DownloadManager2.getInstance().getTask(info.id);
        if (task == null) {
            indicatorView.setVisibility(View.GONE);
        } else if (task.getState() == DownloadTask.STATE_FINISHED) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setColor(0xFF09C700); // green
        } else if (task.getState() == DownloadTask.STATE_FAILED) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setColor(0xFFFF3C00); // orange
        } else {
            indicatorView.setVisibility(View.GONE);
        }

        playerController.bind(this, mediaPlayer);
        playerController.loadInfoFile(info.infoFile);

        GiftShowManager.getInstance().reset(this);
    	GiftShowManager.getInstance().loadGifts(this, videoInfo.id, getVideoContainer());
    }

    /**
     * Holds back auto play and header scrolling until game info arrives. Both paths finish in
     * onResumeFromBackground, which restores autoPlay and starts the player if it is already
     * prepared. The first request loads the game info and later requests reload it.
     */
    private void requestGameInfo(VideoInfo info) {
        autoPlay = false;
        if (AppUtils.isHeaderScrollable()) {
            headerScrollView.setCanScrollHeader(false);
        }
        if (!gameInfoLoaded) {
            gameInfoLoaded = true;
            gameInfoApi.loadGameInfo(this, info.gameid, new GameInfoApi.Callback() {

                @Override
                public void onGameInfoLoaded() {
                    onResumeFromBackground();
                }
            });
        } else {
            gameInfoApi.reloadGameInfo(this, info.gameid, new GameInfoApi.Callback() {

                @Override
                public void onGameInfoLoaded() {
                    onResumeFromBackground();
                }
            });
        }
    }

	/**
	 * Shows the icon only for the exact string "1"; any other value hides it. value must not be
	 * null.
	 */
	private void setVisibleIfOne(String value, ImageView icon) {
        if (value.equals("1")) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * In each branch a result code of 0 means success. 201 comes back from the login started by
     * collectVideo and resumes the collect flow or cancels it, so the collection button is enabled
     * again. 39321 and 34952 reopen or refresh the reward dialog and the flower dialog with flag
     * 1. 209 refreshes an open gift dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (data != null && data.getExtras() != null) {
                int code = data.getExtras().getInt("code");
                if (code == 0) {
                    showPaidanList(this, videoInfo.id, collectionCallback);
                } else {
                    if (collectionCallback != null) {
                        collectionCallback.onCollectionCancelled();
                    }
                }
            } else {
                if (collectionCallback != null) {
                    collectionCallback.onCollectionCancelled();
                }
            }
        }else if (requestCode == 39321) {
            if (data != null) {
                int code =data.getIntExtra("code", -1);
                if (code == 0) {
                	DebugLog.log("BaseVideoActivity.onActivityResult()-----------登录成功后返回");
                    showRewardDialog(1);
                }
            }
        }else if (requestCode == 34952) {
            if (data != null) {
                int code =data.getIntExtra("code", -1);
                if (code == 0) {
                    showFlowerDialog(1);
                }
            }
        } else if(requestCode == 209) {
        	if (data != null && data.getExtras() != null) {
                int code = data.getExtras().getInt("code");
                if (code == 0) {
                	if (giftDialog != null) {
                        giftDialog.refresh();
                    }
                }
        	}
        }
    }

    /**
     * When a dialog or another window takes focus, gift animations are hidden. When focus returns,
     * they show again and the hide timer is rescheduled.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger2.log("BaseVideoActivity", hasFocus ? "activity window has foucus" : "activity window has no foucus");
        GiftShowManager.getInstance().setGiftVisible(hasFocus);
        if (hasFocus) {
            rescheduleHide();
        }
    }

    /**
     * True when a wide video is shown while the requested orientation is portrait, or a tall one
     * while it is landscape. For example, 1280×720 in portrait gives true. A square video never
     * counts as a mismatch.
     */
    private boolean isOrientationMismatch(int videoWidth, int videoHeight) {
        return (videoWidth > videoHeight && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ||
                (videoWidth < videoHeight && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The receiver keeps the player instance passed here. Assigning a new object to mediaPlayer
     * later does not change the instance the receiver checks.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver(mediaPlayer);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Called from onDestroy to pair with the registration made in onCreate.
     */
    private void unregisterNetworkReceiver() {
        unregisterReceiver(networkReceiver);
    }

    /**
     * These three dialogs become the first entries of the dialogs list. When the gift dialog is
     * dismissed, the reward-show view slides back in.
     */
    private void initDialogs() {
        recommendDialog = createRecommendDialog(this);
        appDialog = new RankListDialog(this, R.style.exit_dialog);
        giftDialog = new GiftDialog(this);
        giftDialog.setDialogStateListener(new GiftDialog.DialogStateListener() {
    		
    		@Override
    		public void onDialogDismiss() {
    			showIconAnimation();
    		}
    	});
        dialogs.add(recommendDialog);
        dialogs.add(appDialog);
        dialogs.add(giftDialog);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The resize uses the requested orientation, which adjustOrientation and exitFullScreen set,
     * rather than newConfig.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger2.log("BaseVideoActivity", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        resizeVideoOnRotate(getRequestedOrientation());
    }

    /**
     * Works out the container box and then fits the video into it. In full-screen portrait the
     * stored screen width and height are used as they are; in landscape they are swapped. In small
     * screen the box is the screen width by defaultVideoHeight. The video is fitted into
     * minHeaderHeight when the header can scroll, otherwise into defaultVideoHeight. The fit is
     * skipped while the player does not yet know the video size.
     */
    private void resizeVideoOnRotate(int orientation) {
        Logger2.log("BaseVideoActivity", "resizeVideoSizeIfSwitchScreen");
        int w = 0;
        int h = 0;
        if (fullScreen) {
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                w = PrivetixApplication.screenWidth;
                h = PrivetixApplication.screenHeight;
            } else {
                w = PrivetixApplication.screenHeight;
                h = PrivetixApplication.screenWidth;
            }
        } else {
            w = PrivetixApplication.screenWidth;
            h = defaultVideoHeight;
        }
        int tempWidth = w;
        int tempHeight = h;
        if(!fullScreen){
        	tempHeight = AppUtils.isHeaderScrollable() ? minHeaderHeight : defaultVideoHeight;
        }
        if (mediaPlayer != null 
        		&& mediaPlayer.getVideoWidth() != 0 
        		&& mediaPlayer.getVideoHeight() != 0) {
            fitVideoToView(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(),tempWidth, tempHeight, getVideoSurface());
        }
        setPlayerSize(w, h);
    }

    /**
     * Fires every 200 ms on a Timer thread and moves to the UI thread, because it reads player
     * state and writes views. Progress is only pushed while the player is PLAYING and no drag is
     * in progress.
     */
    private void startProgressTimer() {
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mediaPlayer != null && mediaPlayer.getState() == State.PLAYING && !trackingTouch) {
                            updateProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                        }
                    }
                });
            }
        }, 0, 200);
    }

    /**
     * Nulling the field lets this run more than once without cancelling the same timer twice.
     */
    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Maps the position onto the seek bar's scale. For example, 30000 ms of 120000 ms with max
     * 1000 gives progress 250. The 0/0 case is forced to 0 so that resetting the progress does not
     * divide by zero. The label is the formatted position and duration joined by " / ".
     */
    protected void updateProgress(int currentPosition, int duration) {
        float percent = currentPosition == 0 && duration == 0 ? 0 : (float) currentPosition / duration;
        int max = seekBar.getMax();
        seekBar.setProgress((int) (percent * max));
        String time = TimeFormatter.formatDuration(currentPosition) + " / " + TimeFormatter.formatDuration(duration);
        timeText.setText(highlightTime(time));
    }

    /**
     * Text before the first space is drawn brighter and text after it dimmer; the space itself
     * gets no span. The string must contain a space, which the " / " separator from updateProgress
     * guarantees.
     */
    private CharSequence highlightTime(String time) {
        SpannableString content = new SpannableString(time);
        content.setSpan(new ForegroundColorSpan(0xFFFAFAFA), 0, time.indexOf(" "),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(0xFFCACACA), time.indexOf(" ") + 1, time.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * Registers this activity as the player's listener, so the MediaPlayer-style callbacks below
     * reach it.
     */
    protected void createMediaPlayer() {
        mediaPlayer = new BaseMediaPlayer();
        mediaPlayer.setPlayerListener(this);
    }

    /**
     * Two sources. A page opened from H5 carries only a video id, so the card is fetched
     * asynchronously and nothing happens until it arrives; on error the current video stays.
     * Otherwise the parcelable "VideoInfo" and the comment extras are read straight from the
     * intent. Either way setVideoInfo binds the video, and then loadContent runs on first open or
     * PlayerDataManager reopens the video for a new intent.
     */
    private void handleIntent(final boolean initial) {
        if (getIntent().getBooleanExtra("from_h5", false)) {
            PrivetixApi.getVideoCard(getIntent().getIntExtra("video_id", 0), new PrivetixApi.VideoCardCallback<VideoInfo>() {

                @Override
                public void onLoaded(VideoInfo entity) {
                    if (entity != null) {
                        videoInfo = entity;
                        setVideoInfo(videoInfo);
                        if (initial) {
                        	loadContent();
                        } else {
                            PlayerDataManager.getInstance().openVideo(BaseVideoActivity.this, getSupportFragmentManager(), getVideoInfo());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                }
            });
        } else {
        	Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                videoInfo = intentExtras.getParcelable("VideoInfo");
            }
            commentId = intentExtras.getString("commentID");
            commentNickName = intentExtras.getString("commentNickName");
            setVideoInfo(videoInfo);
            if (initial) {
            	loadContent();
            } else {
                PlayerDataManager.getInstance().openVideo(this, getSupportFragmentManager(), getVideoInfo());
            }
        }
    }

    /**
     * Stores the video as recently viewed while fewer than 50 are stored.
     * @param context context
     * @param info video info
     */
    protected void cacheRecentVideo(Context context, VideoInfo info) {
        if (VideoDbHelper.getRecentCount(context) < 50) {
            VideoDbHelper.addRecent(context, info);
        }
    }

    /**
     * Sizes are computed first because setHeaderView and setPlayerSize use them. The player layout
     * is chosen by whether the header can scroll. Most clickable views are routed to onClick here,
     * and the reward-show views start hidden.
     */
    private void initViews() {
        screenWidth = PrivetixApplication.screenWidth;
        defaultVideoHeight = (int)(PrivetixApplication.screenWidth * 0.5625f);
        minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.video_headertabsview_min_height);
        
        headerContainer = (RelativeLayout) findViewById(R.id.layout_header_container);
        giftContainer = (RelativeLayout) findViewById(R.id.rl_gift_container);
        headerScrollView = (HeaderScrollView) findViewById(R.id.headerTabsView);
        // A header that cannot scroll gets the second player layout and is locked against
        // scrolling from the start.
        if (AppUtils.isHeaderScrollable()) {
        	playerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_layout, null);
        } else {
            headerScrollView.setCanScrollHeader(false);
            playerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_layout2, null);
        }
        
        // The subclass puts its video surface into the player layout here, before the layout
        // becomes the header view.
        attachPlayerLayout(playerLayout);
        controlLayout =  (RelativeLayout) playerLayout.findViewById(R.id.rl_control_layout);
        fullScreenTopBar = (RelativeLayout) playerLayout.findViewById(R.id.rl_full_screen_top_bar);
        fullScreenTopBar.setVisibility(View.GONE);
        smallScreenTopBar = (RelativeLayout) playerLayout.findViewById(R.id.rl_small_screen_top_bar);
        fullScreenMiddleBar = (RelativeLayout) playerLayout.findViewById(R.id.rl_full_screen_middle_bar);
        downloadLayout = (RelativeLayout) playerLayout.findViewById(R.id.rl_download_video);
        middleBar = (LinearLayout) playerLayout.findViewById(R.id.ll_middle_bar);
        networkTipsLayout = (RelativeLayout) playerLayout.findViewById(R.id.rl_network_tips);


        timeText = (TextView) playerLayout.findViewById(R.id.tv_time);
        controlButton = (ImageButton) playerLayout.findViewById(R.id.ibtn_control);
        loadVideoButton = (ImageButton) playerLayout.findViewById(R.id.ibtn_load_video);
        closeButton = (ImageButton) playerLayout.findViewById(R.id.ib_close);
        tipsText = (TextView) playerLayout.findViewById(R.id.tv_tips);
        rankListText = (TextView) playerLayout.findViewById(R.id.tv_rank_list);
        shareButton = (ImageButton) playerLayout.findViewById(R.id.ibtn_share);
        collectionButton = (ImageButton) playerLayout.findViewById(R.id.ibtn_collection);
        titleText = (TextView) playerLayout.findViewById(R.id.tv_title);
        qualityText = (TextView) playerLayout.findViewById(R.id.tv_video_quailty);
        seekBar = (SeekBar) playerLayout.findViewById(R.id.controler_seek);
        seekBar.setPadding(0, 0, 0, 0);
        videoImage = (ImageView) playerLayout.findViewById(R.id.iv_video_image);
        downloadTopImage = (ImageView) playerLayout.findViewById(R.id.iv_download_video_top);
        loadingBar = (ProgressBar) playerLayout.findViewById(R.id.loading_progressbar);
        indicatorView = (CircularPoint) playerLayout.findViewById(R.id.circle_indicater);
        switchScreenButton = (ImageButton) playerLayout.findViewById(R.id.ibtn_switch_screen_size);
        playerLayout.findViewById(R.id.ibtn_full_screen_back).setOnClickListener(this);
        playerLayout.findViewById(R.id.ibtn_small_screen_back).setOnClickListener(this);
        smallScreenMoreView = playerLayout.findViewById(R.id.ibtn_small_screen_more);
        smallScreenMoreView.setOnClickListener(this);
        playerLayout.findViewById(R.id.ibtn_send_flower).setOnClickListener(this);
        playerLayout.findViewById(R.id.ibtn_send_reward).setOnClickListener(this);
        playerLayout.findViewById(R.id.ibtn_send_gif).setOnClickListener(this);
        playerLayout.findViewById(R.id.ibtn_fly_caption).setOnClickListener(this);
        playGameLayout = (LinearLayout) playerLayout.findViewById(R.id.ll_play_game);
        gameLogo = (ImageView) playerLayout.findViewById(R.id.iv_game_logo);
        downloadLayout.setOnClickListener(this);
        playGameLayout.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rankListText.setOnClickListener(this);
        controlButton.setOnClickListener(this);
        loadVideoButton.setOnClickListener(this);
        switchScreenButton.setOnClickListener(this);
        controlLayout.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoImage.setOnClickListener(this);
        
        // The header starts and is capped at the 16:9 height. Full screen raises this cap in
        // adjustOrientation, and exitFullScreen restores it.
        headerScrollView.setOnHearderHeightChangedListnenr(new HeaderHeightChangeListener(this));
        headerScrollView.setHeaderView(playerLayout, ViewGroup.LayoutParams.MATCH_PARENT, defaultVideoHeight);
        headerScrollView.setMaxHeaderHeight(defaultVideoHeight);
        setPlayerSize(screenWidth, defaultVideoHeight);
        
        rewardShareView = findViewById(R.id.rl_reward_share);
        bigIcon = (ImageView) findViewById(R.id.iv_big);
        bigIcon.setOnClickListener(this);
        smallIcon = (ImageView) findViewById(R.id.iv_small);
        smallIcon.setOnClickListener(this);
        icon = (ImageView) findViewById(R.id.iv_icon);
        icon.setOnClickListener(this);

        initPlaceholder();
        hideRewardViews();
    }

	/**
	 * Hides the whole reward-show group: the container, both images and the small icon.
	 */
	private void hideRewardViews() {
		rewardShareView.setVisibility(View.GONE);
		bigIcon.setVisibility(View.GONE);
		smallIcon.setVisibility(View.GONE);
		icon.setVisibility(View.GONE);
	}

	/**
	 * Runs only in small screen with reward show enabled, once gift animations are done. Both
	 * images load first. On the first open of the day the reward view slides in; on later opens it
	 * goes straight to the collapsed state with only the small icon posted.
	 */
	final void showRewardIfNeeded() {
		if (!fullScreen && RewardShowConfig.getInstance(this).isEnabled()) {
			rewardPending = true;
			ImageLoaderTools.displayUrl(RewardShowConfig.getInstance(this).getBigImageUrl(), bigIcon, placeholderOptions);
			ImageLoaderTools.displayUrl(RewardShowConfig.getInstance(this).getSmallImageUrl(), smallIcon, placeholderOptions);
			
			if (isFirstOpenToday()) {
				showIconAnimation();
			} else {
				hideRewardShare();
			}
		}
	}

	/**
	 * 每天第一次调用时返回true，并记录当天日期
	 */
	private boolean isFirstOpenToday() {
		// The stored value is the string from TimeFormatter.getToday, so a new day is any change
		// in that string. The first call of the day overwrites it, which makes later calls that
		// day return false.
		boolean result = false;
		String todayStr = (String) SpUtils.get(this, "date_open_play_page", "");
		if (!todayStr.equals(TimeFormatter.getToday())) {
			SpUtils.put(this, "date_open_play_page", TimeFormatter.getToday());
			result = true;
		}
		return result;
	}

	/**
	 * Collapses the reward-show view. A running animation and any pending auto-close are cancelled
	 * first, so only one collapse runs. When the animation ends, the view is hidden; show=true
	 * also reports the click and opens the configured link, and showIconAfterFinish posts
	 * SHOW_ICON to bring up the small icon. If AnimationFactory returns null, nothing changes.
	 */
	private void playRewardShareAnimation(final boolean show, final boolean showIconAfterFinish) {
		if (rewardShareView.getAnimation() != null) {
			rewardShareView.getAnimation().cancel();
		}
		uiHandler.removeMessages(REWARD_AUTO_CLOSE);
		
		AnimationParams tr = new AnimationParams(1.0f, 2.0f, 200L).pivotX(1.0f).pivotY(1.0f).direction(-1.0f);

		Animation animation = AnimationFactory.create(rewardShareView, tr);
		if (animation != null) {
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					rewardShareView.setVisibility(View.GONE);
					if (show) {
						reportRewardClick();
						openDownloadPage();
					}
					if (showIconAfterFinish && uiHandler != null) {
						uiHandler.sendEmptyMessage(SHOW_ICON);
					}
				}
			});
			rewardShareView.startAnimation(animation);
		}
	}

	/**
	 * Slides the reward-show view in, in small screen only. The small icon is hidden first, and
	 * the container and both images become visible when the animation starts. It runs on a tap on
	 * the icon and whenever the gift, flower or reward dialog is dismissed.
	 */
	private void showIconAnimation() {
		if (!fullScreen) {
			this.icon.setVisibility(View.GONE);

			AnimationParams tr = new AnimationParams(0.0f, 1.0f, 200L).pivotX(1.0f).pivotY(1.0f);
			Animation animation = AnimationFactory.create(rewardShareView, tr);
			if (animation != null) {
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						rewardShareView.setVisibility(View.VISIBLE);
						bigIcon.setVisibility(View.VISIBLE);
						smallIcon.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
					}
				});
				rewardShareView.startAnimation(animation);
			}
		}
	}

	/**
	 * 直接收起打赏秀图标
	 */
    final void hideRewardShare() {
        // A collapse without animation. The same cancel steps as playRewardShareAnimation prevent
        // a running or delayed collapse from acting afterwards. SHOW_ICON is removed before it is
        // re-sent, so only one is pending and the icon appears on the next pass of the message
        // loop.
        if (!fullScreen) {
            if (rewardShareView.getAnimation() != null) {
                rewardShareView.getAnimation().cancel();
            }
            uiHandler.removeMessages(REWARD_AUTO_CLOSE);

            rewardShareView.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            if (uiHandler != null) {
                uiHandler.removeMessages(SHOW_ICON);
                uiHandler.sendEmptyMessage(SHOW_ICON);
            }
        }
    }

	/**
	 * Removing a pending SHOW_ICON keeps a queued message from showing the icon again after it was
	 * hidden, for example when entering full screen.
	 */
	final void hideIcon() {
		icon.setVisibility(View.GONE);
		if (uiHandler != null) {
			uiHandler.removeMessages(SHOW_ICON);
		}
	}

	/**
	 * Opens the link from RewardShowConfig in a browser; used when a tap on the reward view
	 * finishes collapsing.
	 */
	final void openDownloadPage() {
		BrowserUtils.open(this, RewardShowConfig.getInstance(this).getLinkUrl());
	}

	final void reportRewardClick() {
		ApMobileSDK.newInstance().clickEvent("60000124");
	}

	final void reportSecondaryClick() {
		ApMobileSDK.newInstance().clickEvent("60000125");
	}
    
    protected RelativeLayout getHeaderContainer() {
        return headerContainer;
    }

    /**
     * Sizes the container returned by getVideoContainer, which also hosts the gift layer.
     */
    private void setPlayerSize(int w, int h) {
        ViewGroup.LayoutParams params = getVideoContainer().getLayoutParams();
        params.width = w;
        params.height = h;
        getVideoContainer().setLayoutParams(params);
    }

    /**
     * Reads the live player state; mediaPlayer must not be null here.
     */
    @Override
    public State getPlayerState(){
        return mediaPlayer.getState();
    }

    /**
     * Multiplies both original sides by scale and truncates: scale 0.5 on 1080×607 gives 540×303.
     */
    private void scaleView(View view, float scale, int originalWidth, int originalHeight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) (originalWidth * scale);
        lp.height = (int) (originalHeight * scale);
        view.setLayoutParams(lp);
    }

    /**
     * Keeps the video's aspect ratio at the given height. The screen width by defaultVideoHeight
     * is used when there is no player or its size is still 0. For example, height 400 with a
     * 1280×720 video gives width 1280×400/720 = 711 in integer division. The hook
     * onVideoViewResized runs after the change.
     */
    void sizeViewToVideo(int height, BaseMediaPlayer player, View container) {
        int playerWidth = screenWidth;
        int playerHeight = defaultVideoHeight;
        if (player != null) {
            playerWidth = player.getVideoWidth();
            playerHeight = player.getVideoHeight();
            if (playerWidth == 0 || playerHeight == 0) {
                playerWidth = screenWidth;
                playerHeight = defaultVideoHeight;
            }
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        int width = playerWidth * height / playerHeight;
        params.height = height;
        params.width = width;
        container.setLayoutParams(params);
        onVideoViewResized();
    }


	/**
	 * Starts only from states in which the player can start, including COMPLETE for replays. The
	 * pause popup is dismissed in every case, even when the state does not allow starting.
	 */
	@Override
	public void play() {
		if (mediaPlayer != null && (mediaPlayer.getState() == State.PREPAREED
				|| mediaPlayer.getState() == State.PAUSE
				|| mediaPlayer.getState() == State.SEEK_TO
				|| mediaPlayer.getState() == State.COMPLETE)) {
		    Logger2.log("BaseVideoActivity", "play");
			mediaPlayer.start();
			setPlayIcon(R.drawable.selector_pause_button);
		}
        if (downloadController.isShowing()) {
            downloadController.dismiss();
        }
	}

	/**
	 * PAUSE is accepted, so a repeated pause still leaves the play icon. In full screen the pause
	 * popup appears unless a gift animation is playing; onPause also reaches this method.
	 */
	@Override
	public void pause() {
		if (mediaPlayer != null && (mediaPlayer.getState() == State.PLAYING
				|| mediaPlayer.getState() == State.PAUSE 
				|| mediaPlayer.getState() == State.SEEK_TO)) {
		    Logger2.log("BaseVideoActivity", "pause");
			mediaPlayer.pause();
			setPlayIcon(R.drawable.selector_play_button);
		}
        if (fullScreen && !GiftShowManager.getInstance().isPlaying()) {
            downloadController.show(this);
        }
	}

    private void setPlayIcon(int resid) {
    	controlButton.setImageResource(resid);
    }

    /**
     * The cover image loads only when showing and when a big picture url exists. The cover and the
     * load-video button always share visibility here.
     */
    private void showCover(boolean visible) {
        if (visible && !TextUtils.isEmpty(videoInfo.videoBigPic)) {
            Picasso.with(this).load(videoInfo.videoBigPic).fit().into(videoImage);
        }
        setCoverVisible(visible);
        setLoadVideoVisible(visible);
    }

    private void setLoadVideoVisible(boolean visible) {
        if (visible) {
            loadVideoButton.setVisibility(View.VISIBLE);
        } else {
            loadVideoButton.setVisibility(View.GONE);
        }
    }

    /**
     * True while the load-video button shows, which is the state before playback has been started.
     */
    final boolean isLoadVideoShown() {
        return loadVideoButton.getVisibility() == View.VISIBLE;
    }

    private void setCoverVisible(boolean visible) {
        if (visible) {
            videoImage.setVisibility(View.VISIBLE);
        } else {
            videoImage.setVisibility(View.GONE);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Drops a pending hide first, so an earlier timer cannot cut this display short. With fade,
     * the controls hide after 5 s. The download icon shakes while its task is neither finished nor
     * failed.
     */
    protected void showControls(boolean fade) {
        // A HIDE_EVENT queued earlier would otherwise fire during this display.
        cancelMessage(HIDE_EVENT); 
        controlLayout.setVisibility(View.VISIBLE);
        smallScreenMoreView.setVisibility(View.VISIBLE);
        onControlsVisibilityChanged(true);

        // The info controller follows the control layer, so both appear together.
        playerController.show();
        if (fade) {
            scheduleHide(5000);
        }
        // 显示下载图标
        DownloadTask task = DownloadManager2.getInstance().getTask(videoInfo.id);
        if (task != null && task.getState() != 16
                && task.getState() != 32) {
            shakeView(downloadTopImage);
        }
    }

    /**
     * Hook for subclasses; called with true when the control layer appears and with false when
     * hideControls hides it.
     */
    protected void onControlsVisibilityChanged(boolean visible) {}

    /**
     * The first call loads the animation, and every later call reuses that instance.
     */
    private void shakeView(View view) {
        if (shakeAnimation == null) {
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_y);
        }
        view.startAnimation(shakeAnimation);
    }

    /**
     * Both the animation and the view's reference to it are cleared, so no frame of the shake
     * stays.
     */
    private void stopShake(View view) {
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
        }
        view.clearAnimation();
    }

    /**
     * 0 hides at once. Any other value queues a HIDE_EVENT; earlier ones stay queued, which is why
     * showControls and onClick remove them first.
     */
    protected void scheduleHide(long millis) {
        if (millis == 0) {
            hideControls();
        } else {
            uiHandler.sendEmptyMessageDelayed(HIDE_EVENT, millis);
        }
    }

    final boolean isControlsVisible() {
        return controlLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing while a gift animation is running, so the controls stay up during it. The info
     * controller is hidden only in full screen; in small screen it stays visible.
     */
    final void hideControls() {
    	if (GiftShowManager.getInstance().isIdle()) {
            stopShake(downloadTopImage);
            controlLayout.setVisibility(View.GONE);
            onControlsVisibilityChanged(false);
            if (fullScreen) {
                playerController.hide();
            }
        }
    }

    private void cancelMessage(int eventId) {
        uiHandler.removeMessages(eventId);
    }

    /**
     * In full screen the back key never leaves the page at once. The first press shows a toast and
     * records the time, and a second press within 2000 ms exits full screen. For example, presses
     * at t and t+1500 ms exit, while t+2500 ms shows the toast again. In small screen the default
     * handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (fullScreen && keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getString(R.string.videoplay_exit_pressed_twice), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitFullScreen();
            }
            result = true;
            return result;
        }
        result = super.onKeyDown(keyCode, event);
        return result;
    }

    /**
     * A pending hide is cancelled at the start and rescheduled at the end, so any tap restarts the
     * 5 s window. The one early return, a tap on a shrunk header, skips the reschedule.
     */
    @Override
    public void onClick(final View v) {
        cancelMessage(HIDE_EVENT);
        switch (v.getId()) {
        case R.id.ibtn_share:
        	ApMobileSDK.newInstance().clickEvent("60000097");
            shareVideo(videoInfo);
            break;
        case R.id.iv_icon:
        	showIconAnimation();
        	break;
        // A tap on either reward image collapses the view, then opens the link and brings up the
        // small icon; the video is paused while the link is open.
        case R.id.iv_big:
        case R.id.iv_small:
        	playRewardShareAnimation(true, true);
        	pause();
        	break;
        case R.id.ibtn_send_flower:
        	ApMobileSDK.newInstance().clickEvent("60000094");
            showFlowerDialog(0);
            break;
        case R.id.ibtn_send_reward:
        	ApMobileSDK.newInstance().clickEvent("60000095");
            showRewardDialog(0);
            break;
        case R.id.ibtn_send_gif:
        	ApMobileSDK.newInstance().clickEvent("60000096");
        	showGiftDialog();
            break;
        case R.id.ibtn_full_screen_back:
            exitFullScreen();
            break;
        case R.id.tv_rank_list:
            showRankList();
            break;
        // Taps on the video area expand a shrunk header first and stop there. Otherwise the taps
        // toggle the control layer, except that while autoPlay is false the layer is not brought
        // up.
        case R.id.texureview:
        case R.id.surfaceview:
        case R.id.iv_video_image:
        case R.id.action_touch_view:
            if (headerScrollView != null 
            		&& headerScrollView.isHeaderShrunk()) {
            	headerScrollView.toggleHeader();
                return;
            } 
        	if (controlLayout.getVisibility() == View.VISIBLE) {
                scheduleHide(0);
            } else {
                if (autoPlay) {
                    showControls(false);
                }
            }

            break;
        // During a seek the state is SEEK_TO, so the state before the seek decides the action.
        // Playing pauses. Paused resumes, but only with a connection. Any other state, such as
        // IDLE or COMPLETE, starts or expands through playOrExpandHeader.
        case R.id.ibtn_control:
            if (mediaPlayer != null) {
            	State playerState = mediaPlayer.getState();
            	if (playerState == State.SEEK_TO) {
            		playerState = mediaPlayer.getLastState();
            	}
            	
            	if (playerState == State.PLAYING) {
            		//暂停
            		pause();
            		ApMobileSDK.newInstance().clickEvent("60000102");
            		break;
            	}
            	
            	if (playerState == State.PAUSE) {
            		//继续
            		if (NetworkUtils.isConnected(this)) {
                		play();
                	} else {
                		DialogManager.showNoNetworkDialog(this);
                	}
            		ApMobileSDK.newInstance().clickEvent("60000100");
            		break;
            	}
                
            	playOrExpandHeader();
            }
            break;
        // enterFullScreen sets fullScreen first, so startPlayback skips the game-info request and
        // a video that was never started plays at once.
        case R.id.ibtn_switch_screen_size:
        	ApMobileSDK.newInstance().clickEvent("60000101");
            if (fullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
                if (mediaPlayer != null && mediaPlayer.getState() == State.IDLE) {
                	startPlayback(videoInfo);
                }
            }
            break;
        case R.id.ll_play_game:
            onPlayGameClicked(v);
            break;
        // The button stays disabled until the collect flow reports a cancellation or a result,
        // which blocks double submits.
        case R.id.ibtn_collection:
        	ApMobileSDK.newInstance().clickEvent("60000098");
            v.setEnabled(false);
            collectVideo(videoInfo, new CollectionCallback() {

                @Override
                public void onCollectionCancelled() {
                    v.setEnabled(true);
                }

                @Override
                public void onCollectionResult(boolean result) {
                    v.setEnabled(true);
                }
            });
            break;
        case R.id.rl_download_video:
        	ApMobileSDK.newInstance().clickEvent("60000099");
            dispatchDownload(this, videoInfo, true, new DownloadCallback() {

                @Override
                public void onQueued() {
                }

            }, getDialogType());
            break;
        // Cache cleaning runs after playback has been requested.
        case R.id.ibtn_load_video:
        	ApMobileSDK.newInstance().clickEvent("60000100");
			playOrExpandHeader();
			CacheCleaner.getInstance().clean(this);
            break;
        case R.id.ibtn_small_screen_back:
            finish();
            break;
        case R.id.ibtn_small_screen_more:
            ApMobileSDK.newInstance().clickEvent("60000103");
            showMoreMenu(this, v);
            break;
        }
        rescheduleHide();
    }

    /**
     * While paused the controls stay up; in any other state they hide after 5 s.
     */
    private void rescheduleHide() {
        if (mediaPlayer != null && mediaPlayer.getState() != State.PAUSE) {
            scheduleHide(5000);
        }
    }

    /**
     * 点击播放页底部玩游戏小部件时的响应事件，默认是下载
     * @param view  点击的下载图标
     */
    protected void onPlayGameClicked(View view){
        // The tag is the apk entity that updateGameLogo stores on the play-game view. With no
        // entity, no download url or status 0, a tip dialog is shown instead of a download.
        PlayerDownApkEntity entity = (PlayerDownApkEntity) view.getTag();
        if (entity == null || TextUtils.isEmpty(entity.downurlAndroid) || entity.status == 0) {
            DialogManager.showTipDialog(this, getResources().getString(R.string.video_detail_activity_no_download), getResources().getString(R.string.video_detail_acitivtiy_know), null);
            return;
        }
        downloadApk(this, entity);
    }

    /**
     * The dialog is recreated if it was never made. Nothing shows until PlayerDataManager has
     * asset info.
     */
    protected void showRankList(){
    	PlayerAssetEntity entity = PlayerDataManager.getInstance().getAssetInfo();
        Type type = getDialogType();
        if (appDialog == null) {
            appDialog = new RankListDialog(this, R.style.exit_dialog);
        }
        if (entity != null && type != null) {
            appDialog.showRankList(entity.gameid, entity.appId, getDialogWidth(type), getDialogHeight(type), type);
        }
    }

	/**
	 * With the header expanded, a player that already knows the video size has been prepared
	 * before, so it only resumes and hides the cover; otherwise a new playback starts after the
	 * network check. With the header collapsed, the tap only expands it, and a second tap plays.
	 */
	protected void playOrExpandHeader() {
		if (headerScrollView.isHeaderExpanded()) {	
    		if (mediaPlayer != null && mediaPlayer.getVideoHeight() != 0 && mediaPlayer.getVideoWidth() != 0) {
    			play();
    			showCover(false);
    		} else {
    			checkNetworkAndPlay(this, videoInfo);
            }
		} else {
			headerScrollView.toggleHeader();
		}
	}
	
	/**
	 * The gift dialog is recreated if missing, and its height follows the current dialog type.
	 */
	public void showGiftDialog() {
		Type type = getDialogType();
		if (giftDialog == null) {
			giftDialog = new GiftDialog(this);
		}
		giftDialog.showGiftList(getDialogHeight(type), type);
	}

    /**
     * Passes the apk entity's fields to AppDownloader along with fixed flags and an empty final
     * argument.
     */
    private void downloadApk(Context context, PlayerDownApkEntity entity){
        AppDownloader.download(context, entity.is_yyb, entity.appName, entity.apkUrl, entity.appId, entity.versionCode, entity.packageName,
        		entity.downurlAndroid, entity.download_type, entity.stat_url, true, true, true, true, entity.size, "");
    }

    /**
     * With no connection only the tip shows and nothing plays. On a mobile network the tip names
     * the network type and playback still starts. On Wi-Fi playback starts without a tip.
     */
    private void checkNetworkAndPlay(Context context, VideoInfo video) {
        if (!NetworkUtils.isConnected(context)) {
            showNetworkTip("木有网络连接，请检查网络吧!");
        } else if (!NetworkUtils.isWifi(context)) {
            showNetworkTip("正在使用" + NetworkUtils.getNetworkTypeName(context) + "网络，可能会产生网络流量");
            startPlayback(video);
        } else {
            startPlayback(video);
        }
    }

    /**
     * The tip hides itself after 5 s, or at once through its close button. Each call sets the
     * close listener again.
     */
    private void showNetworkTip(String msg) {
        networkTipsLayout.setVisibility(View.VISIBLE);
        tipsText.setText(msg);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                networkTipsLayout.setVisibility(View.GONE);
            }
        });
        Message message = new Message();
        message.what = NETWORK_TIP_EVENT;
        uiHandler.sendMessageDelayed(message, 5000);
    }

    /**
     * The video is bound and the player reset before playback starts. Only full screen starts
     * playback at once; small screen waits for the load button. The header is expanded so the new
     * cover is visible, and the progress display returns to zero.
     */
    @Override
    public void setVideoInfo(final VideoInfo info) {
        videoInfo = info;
        bindVideoInfo(info);
        resetPlayer(mediaPlayer);
        if (fullScreen) {
            startPlayback(info);
        }
        if (!headerScrollView.isHeaderExpanded()) {
        	headerScrollView.toggleHeader();
        }
        playerController.reset();
        updateProgress(0, 0);
    }

    /**
     * 子类可以重写该方法，在视频分享前的过程中做特殊处理
     * @param info
     */
    public void shareVideo(VideoInfo info) {
        // By default sharing opens the share dialog built in showCollectionDialog.
        showCollectionDialog(this, info);
    }

    /**
     * In small screen game info is requested first, which holds auto play until it arrives. The
     * video id is set on the player before a url is chosen. Without a CDN policy the percentage
     * stays 0, so the flv path is always taken.
     */
    private void startPlayback(VideoInfo info) {
        if (!fullScreen) { 
            requestGameInfo(info);
        }
        mediaPlayer.setVideoId(info.id);
        int cndPerc = 0;
        if (PrivetixApplication.cdnPolicyInfo != null) {
        	cndPerc = PrivetixApplication.cdnPolicyInfo.getHyPercent();
		}
        // ran falls in 0..99, so a percentage of 100 or more always takes the resolved hy
        // address. Otherwise the flv address is played.
        int ran = new Random().nextInt(100);
        // For example, a percentage of 30 sends draws 0–29, 30 of the 100 values, to the resolved
        // address.
        if(ran<cndPerc){
        	loadHyUrl(info.hyId);
        } else {
        	playFlvUrl();
        }
    }

    /**
     * A video hyId of 0 means there is no such source and goes straight to the flv url. A resolved
     * url that is null or empty also falls back to flv.
     */
    private void loadHyUrl(int hyId) {
    	if (videoInfo.hyId != 0) {
    		HyUrlResolver.getInstance().resolve("" + hyId, new HyUrlResolver.Callback() {
            	
            	@Override
            	public void onTaskFinished(String url) {
            		if (url == null || "".equals(url)) {
            			playFlvUrl();
            		} else {
            			playUrl(url);
                    	PrivetixApplication.isPushEnabled = false;
    	            }
            	}
    		});
		} else {
			playFlvUrl();
		}
    }

	/**
	 * For the listed bid values a toast names the source. The 720p stream is chosen when the value
	 * stored under the user's bid with a 720p_time suffix is non-zero and not older than the
	 * current time in seconds, and flv720 is not empty. For example, a stored 5000 passes while
	 * now/1000 is at most 5000. Every other case plays the plain flv url through the CDN policy,
	 * and both paths disable push and log the click.
	 */
	final void playFlvUrl() {
		if (PrivetixApplication.userInfo != null && ("1000001".equals(PrivetixApplication.userInfo.bid)
				|| "1000002".equals(PrivetixApplication.userInfo.bid)
				|| "1000003".equals(PrivetixApplication.userInfo.bid))) {
			Toast.makeText(this, "使用主站源播放", Toast.LENGTH_SHORT).show();
		}
		if (0 != EventReporter.getLong(this, PrivetixApplication.userInfo == null ? "" : PrivetixApplication.userInfo.bid + "720p_time") 
				&& EventReporter.getLong(this, PrivetixApplication.userInfo == null ? "" : PrivetixApplication.userInfo.bid + "720p_time") >= System.currentTimeMillis()/1000 
				&& !"".equals(videoInfo.flv720)) {
			playUrl(videoInfo.flv720 == null ? PrivetixApplication.applyCdnPolicy(videoInfo.flv) : PrivetixApplication.applyCdnPolicy(videoInfo.flv720));
			qualityText.setText(getString(R.string.videoplay_MP4_HD_720));
		} else {
			playUrl(PrivetixApplication.applyCdnPolicy(videoInfo.flv));
		}
    	PrivetixApplication.isPushEnabled = false;
    	ApMobileSDK.getInstance().clickEvent("60000093");
	}

    /**
     * Builds the three-item "more" popup at 35% of the screen width. Only position 2 acts: it
     * starts the download flow; every tap dismisses the popup.
     */
    private void showMoreMenu(final Context context, View v) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_video_detail_more_menu, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, (int) (PrivetixApplication.screenWidth * 0.35f), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) popupView.findViewById(R.id.listview_menu);
        String[] menuTitles = {"首页", "搜索", "离线缓存"};
		int[] menuIcons = { R.drawable.selector_video_detail_more_menu_home_icon,
				R.drawable.selector_video_detail_more_menu_search_icon,
				R.drawable.selector_video_detail_more_menu_download_icon };
		boolean[] showRedIcons = { false, false, false };
		ArrayList<VideoDetailMenuItem> menuItems = new ArrayList<VideoDetailMenuItem>(menuTitles.length);
		for (int i = 0; i < Math.min(menuTitles.length, menuIcons.length); i++) {
			VideoDetailMenuItem menuItem = new VideoDetailMenuItem();
			menuItem.setName(menuTitles[i]);
			menuItem.setResId(menuIcons[i]);
			menuItem.setShowRedIcon(showRedIcons[i]);
			menuItems.add(menuItem);
		}
		
		VideoDetailMenuAdapter adapter = new VideoDetailMenuAdapter(this, menuItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 2:
					dispatchDownload(context, videoInfo, true, null, getDialogType());
					break;

				default:
					break;
				}
				popupWindow.dismiss();
			}

		});
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(popupView);
        int moreMenuMarginTop = context.getResources().getDimensionPixelSize(R.dimen.video_detail_more_menu_marginTop);
        int column = 1;
    	int shortSide = PrivetixApplication.screenWidth < PrivetixApplication.screenHeight ? PrivetixApplication.screenWidth : PrivetixApplication.screenHeight;
    	if (shortSide <= 480) {
    		column = 2;
		} else {
			column = 1;
		}
        // Shifts the popup left from the button. For example, a width of 1080, v.getLeft 980 and
        // v.getWidth 100 with one column give x = 1080 − 980 + 100 = 200. Screens whose short side
        // is 480 or less add only half the button width.
        int x = PrivetixApplication.screenWidth - v.getLeft() + v.getWidth() / column;
        int y = moreMenuMarginTop;
        Logger2.log("BaseVideoActivity", "x=" + x + "    y=" + y + "     v.getLeft=" + v.getLeft() + " v.getWidth=" + v.getWidth());
        popupWindow.showAsDropDown(v, -x, y);
    }

	/**
	 * Public entry point for starting a download of any video with the current dialog style.
	 */
	public void downloadVideo(VideoInfo info) {
		dispatchDownload(this, info, true, null, getDialogType());
	}

	/**
	 * No task goes through the storage and network checks. A finished task offers the finished dialog, a
	 * failed one the retry dialog, and any other state only reports that offlining is in progress.
	 */
	private void dispatchDownload(Context context, final VideoInfo info, final boolean playNext, final DownloadCallback callback, final Type dialogType) {
	    // An unusable download database stops here, before any task lookup.
	    if (DownloadManager2.getInstance().isDatabaseUnavailable()) {
	        ToastUtils2.show(context, context.getString(R.string.open_or_create_download_database_failed));
	        return;
	    }
	    DownloadTask task = DownloadManager2.getInstance().getTask(info.id);
	    if (task == null) {
	        checkStorageAndDownload(context, info, playNext, callback, dialogType);
	    } else if (task.getState() == DownloadTask.STATE_FINISHED) {
	        showFinishedDownloadDialog(context, task, dialogType);
	    } else if (task.getState() == DownloadTask.STATE_FAILED) {
	        showFailedDownloadDialog(context, info, playNext, callback, dialogType);
	    } else {
	        showDownloadToast(context, dialogType, "正在离线中…");
	    }
	}

    /**
     * show download dialog for download task which download failed
     * @param context
     * @param videoInfo
     * @param playNext
     * @param callback
     * @param dialogType
     */
    private void showFailedDownloadDialog(final Context context, final VideoInfo videoInfo, final boolean playNext, final DownloadCallback callback, final DialogManager.Type dialogType) {
        // Uses the same layout as the finished dialog with retry texts. "Continue" runs
        // checkStorageAndDownload again, so storage and network are checked before re-adding. Dim
        // and blur are cleared so the video stays visible behind the dialog. The whole body is
        // wrapped so a failure while building it is only logged.
        try {
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_finished_download_video, null);
            final RelativeLayout container = (RelativeLayout) inflate.findViewById(R.id.rl_container);
            TextView tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            Button btnYes = (Button) inflate.findViewById(R.id.btn_yes);
            Button btnNo = (Button) inflate.findViewById(R.id.btn_no);
            btnYes.setText("继续");
            btnNo.setText("暂不");

            tvHint.setText("离线失败了， 是否继续？");

            final Dialog dialog = new Dialog(context, R.style.exit_dialog);
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = getDialogWidth(dialogType);
            params.height = getDialogHeight(dialogType);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            btnYes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    checkStorageAndDownload(context, videoInfo, playNext, callback, dialogType);
                    dialog.dismiss();
                }
            });
            btnNo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Gifts may show again when this is the only entry or the entry before the
                    // last is showing. For example, with recommend, rank, gift and this dialog
                    // listed, size 4 checks index 2, the gift dialog.
                    int size = dialogs.size();
                    if (size == 1 || dialogs.get(size - 2).isShowing()) {
                        GiftShowManager.getInstance().setGiftVisible(true);
                    }
                }
            });

            // Full-screen types get a dark, about 85% opaque background, white text and a visible
            // title; small screen gets a near-white panel with the title hidden. Landscape slides
            // in from the right, and the others from the bottom.
            if (dialogType == Type.FULLSCREEN_BOTTOM || dialogType == Type.FULLSCREEN_RIGHT) {
                container.setBackgroundColor(0xDA000000);// 85%黑色
                tvHint.setTextColor(0xffffffff);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                container.setBackgroundColor(0xF2FFFFFF);
                tvHint.setTextColor(0xFF3A3A3A);
                tvTitle.setVisibility(View.GONE);
            }
            if (dialogType == Type.FULLSCREEN_RIGHT) {
                dialogWindow.setGravity(Gravity.RIGHT);
                dialogWindow.setWindowAnimations(R.style.window_right_in_anim_style);
            } else {
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.window_bottom_in_anim_style);// 添加动画
            }
            dialogWindow.setAttributes(params);
            dialogs.add(dialog);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: an SD card must exist, the file must be smaller than the free space,
     * then the network. With no connection only a toast shows, on mobile data a confirmation
     * dialog is shown, and on Wi-Fi the task is added straight away.
     */
    final void checkStorageAndDownload(Context context, VideoInfo videoInfo, boolean playNext, DownloadCallback callback,
    		DialogManager.Type dialogType) {
	    if (StorageUtils.hasSdCard()) {
	        if (videoInfo.fileSize < StorageUtils.getAvailableSize()) {
	            // 检查网络状态
	            if (!NetworkUtils.isConnected(context)) {
	                // 木有网络
	                ToastUtils2.show(context, "木有网络...");
	            } else if (!NetworkUtils.isWifi(context)) {
	                // 非wifi
	                showNoWifiDialog(context, videoInfo, playNext, callback, getDialogType());
	            } else {
	                // wifi
	                addDownloadTask(context, videoInfo, playNext, callback, dialogType);
	            }
	        } else {
	            ToastUtils2.show(context, buildSizeHint(videoInfo.fileSize));
	        }
	    } else {
	        ToastUtils2.show(context, context.getString(R.string.video_detail_activity_no_sd_card));
	    }
	}

    /**
     * The first line, before "视", is white; from "视" to the end the text is grey at 0.8 size, so
     * the size details read as secondary.
     */
    private CharSequence buildSizeHint(long size) {
        String hint = "存储空间不足哦！\n视频大小：" + StorageUtils.formatSize(size) + " / 可用储存：" + StorageUtils.formatSize(StorageUtils.getAvailableSize());
        SpannableString ss = new SpannableString(hint);
        ss.setSpan(new ForegroundColorSpan(0xffffffff), 0, hint.indexOf("视"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFFB8B8B8), hint.indexOf("视"), hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(0.8f), hint.indexOf("视"), hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * show download dialog for download task which download finished
     * @param context
     * @param task
     * @param dialogType
     */
    private void showFinishedDownloadDialog(final Context context, DownloadTask task, final Type dialogType) {
        // Both buttons and a tap on the body only close the dialog; it shows that the video is
        // already offline. Its dismiss listener uses the same gift-visibility rule as the failed
        // dialog.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_finished_download_video, null);
        final RelativeLayout container = (RelativeLayout) inflate.findViewById(R.id.rl_container);
        TextView tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        Button btnYes = (Button) inflate.findViewById(R.id.btn_yes);
        Button btnNo = (Button) inflate.findViewById(R.id.btn_no);
        final Dialog dialog = new Dialog(context, R.style.exit_dialog);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = getDialogHeight(dialogType); 
        params.width = getDialogWidth(dialogType); 
        
        if (dialogType == Type.FULLSCREEN_BOTTOM || dialogType == Type.FULLSCREEN_RIGHT) {
            container.setBackgroundColor(0xDA000000);// 85%黑色
            tvHint.setTextColor(0xffffffff);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            container.setBackgroundColor(0xF2FFFFFF);
            tvHint.setTextColor(0xFF3A3A3A);
            tvTitle.setVisibility(View.GONE);
        }
        if (dialogType == Type.FULLSCREEN_RIGHT) {
            dialogWindow.setGravity(Gravity.RIGHT);
            dialogWindow.setWindowAnimations(R.style.window_right_in_anim_style);
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.window_bottom_in_anim_style);// 添加动画
        }
        
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
                int size = dialogs.size();
                if (size == 1 || dialogs.get(size - 2).isShowing()) {
                	GiftShowManager.getInstance().setGiftVisible(true);
                }
			}
		});
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogWindow.setAttributes(params);
        dialog.show();
        dialogs.add(dialog);
    }

    /**
     * Shows the video size before downloading over mobile data. "Yes" adds the task directly,
     * because the storage check has already passed. Failures while building the dialog are logged
     * only.
     */
    private void showNoWifiDialog(final Context context, final VideoInfo videoInfo, final boolean playNext, final DownloadCallback callback, final Type dialogType) {
        try {
			View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_no_wifi_download_video, null);
			final RelativeLayout container = (RelativeLayout) inflate
					.findViewById(R.id.rl_container);
			Button btnYes = (Button) inflate.findViewById(R.id.btn_yes);
			Button btnNo = (Button) inflate.findViewById(R.id.btn_no);
			TextView tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
			TextView tvVideoSize = (TextView) inflate.findViewById(R.id.tv_video_size);
			TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);

			final Dialog dialog = new Dialog(context, R.style.exit_dialog);
			dialog.setContentView(inflate);
			dialog.setCanceledOnTouchOutside(true);
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams params = dialogWindow.getAttributes();
			params.height = getDialogHeight(dialogType); 
			params.width = getDialogWidth(dialogType); 
			dialogWindow.setAttributes(params);
			dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			if (dialogType == Type.FULLSCREEN_BOTTOM || dialogType == Type.FULLSCREEN_RIGHT) {
				container.setBackgroundColor(0xDA000000);//85%黑色
				tvVideoSize.setTextColor(0xFF989898);
				tvHint.setTextColor(0xffffffff);
				tvVideoSize.setTextColor(0xFFBBBBBB);
				tvTitle.setVisibility(View.VISIBLE);
			} else {
				container.setBackgroundColor(0xF2FFFFFF);
				tvVideoSize.setTextColor(0xFF9B9B9B);
				tvHint.setTextColor(0xFF3A3A3A);
				tvVideoSize.setTextColor(0xFFBBBBBB);
				tvTitle.setVisibility(View.GONE);
			}
			if (dialogType == Type.FULLSCREEN_RIGHT) {
				dialogWindow.setGravity(Gravity.RIGHT);
				dialogWindow.setWindowAnimations(R.style.window_right_in_anim_style);
			} else {
				dialogWindow.setGravity(Gravity.BOTTOM);
				dialogWindow.setWindowAnimations(R.style.window_bottom_in_anim_style); // 添加动画
			}
			tvVideoSize.setText("视频大小: " + StorageUtils.formatSize(videoInfo.fileSize));

			btnYes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					addDownloadTask(context, videoInfo, playNext, callback, dialogType);
					dialog.dismiss();
				}
			});
			btnNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			container.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					int size = dialogs.size();
					if (size == 1 || dialogs.get(size - 2).isShowing()) {
						GiftShowManager.getInstance().setGiftVisible(true);
					}
				}
			});
			dialog.show();
			dialogs.add(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * The task id is the video id, so getTask(info.id) finds it later. The url is the plain flv
	 * address without the CDN policy. canAdd can refuse the task, which only shows a toast. After
	 * the task is queued the video is recorded in the database and the callback runs. With
	 * playNext the recommend dialog carries the message; otherwise a toast does, as for rows of
	 * that dialog that is already open.
	 */
	final void addDownloadTask(Context context, VideoInfo videoInfo, boolean playNext, DownloadCallback callback, DialogManager.Type dialogType) {
		DownloadTask task = new DownloadTask();
		task.setTitle(videoInfo.title);
		task.setUrl(videoInfo.flv);
		task.setId(videoInfo.id);
		if (DownloadManager2.getInstance().canAdd(task)) {
		    DownloadManager2.getInstance().addTask(task);
		    VideoDbHelper.addDownload(context, videoInfo);
		    if (callback != null) {
		        callback.onQueued();
		    }
		    if (playNext) {
			    showDownloadToast(context, dialogType, "已开始离线下载");
		    } else {
                ToastUtils2.show(context, "已开始离线下载");
		    }
		} else {
		    ToastUtils2.show(context, "添加失败，请稍后再试");
		}
	}

	/**
	 * Reuses the single recommend dialog. It is configured and shown only when it is not already
	 * showing, so a call while it is open changes nothing, including the message. Showing it also
	 * loads the recommend list, and the retry text reloads it.
	 */
	private void showDownloadToast(final Context context, final DialogManager.Type dialogType, String msg) {
		try {
			if (recommendDialog == null) {
			    recommendDialog = createRecommendDialog(context);
			}
			if (!recommendDialog.isShowing()) {
			    Window dialogWindow = recommendDialog.getWindow();
			    WindowManager.LayoutParams params = dialogWindow.getAttributes();
			    params.height = getDialogHeight(dialogType);
			    params.width = getDialogWidth(dialogType); 
			    dialogWindow.setAttributes(params);
			    hintText.setText(msg);
			    if (dialogType == DialogManager.Type.FULLSCREEN_BOTTOM
			            || dialogType == DialogManager.Type.FULLSCREEN_RIGHT) {
			        // dialog background
			        recommendContainer.setBackgroundColor(0xDA000000);
			        descriptionText.setVisibility(View.VISIBLE);
			        cancelButton.setVisibility(View.GONE);
			        hintText.setTextColor(0xFFFFFFFF);
			    } else {
			        recommendContainer.setBackgroundColor(0xF2FFFFFF);
			        descriptionText.setVisibility(View.GONE);
			        cancelButton.setVisibility(View.VISIBLE);
			        hintText.setTextColor(0x00FEA500);
			        hintText.setTextColor(0xFFFEA500);
			    }

			    if (dialogType == Type.FULLSCREEN_RIGHT) {
			        dialogWindow.setGravity(Gravity.RIGHT);
			        dialogWindow.setWindowAnimations(R.style.window_right_in_anim_style);
			    } else {
			        dialogWindow.setGravity(Gravity.BOTTOM);
			        dialogWindow.setWindowAnimations(R.style.window_bottom_in_anim_style);// 添加动画
			    }

			    retryText.setOnClickListener(new View.OnClickListener() {

			        @Override
			        public void onClick(View v) {
			            loadRecommendList(context, dialogType);
			        }
			    });
			    recommendDialog.show();
			    loadRecommendList(context, dialogType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The new dialog's views are stored in activity fields, so showDownloadToast and the list
	 * loaders always work on the views of the most recently created dialog. Tapping the
	 * background, the check text or the cancel button dismisses it.
	 */
	private Dialog createRecommendDialog(Context context) {
	    final Dialog recommendDialog = new Dialog(context, R.style.exit_dialog);
	    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_download_video, null);
	    recommendContainer = (RelativeLayout) inflate.findViewById(R.id.rl_recommend_video_container);
	    recommendListView = (ListView) inflate.findViewById(R.id.listview_recommend_video);
	    loadingLayout = (LinearLayout) inflate.findViewById(R.id.loading_layout);
	    networkErrorLayout = (LinearLayout) inflate.findViewById(R.id.network_load_error);
	    retryText = (TextView) inflate.findViewById(R.id.btn_retry_load_reommend_video);
	    descriptionText = (TextView) inflate.findViewById(R.id.tv_text);
	    hintText = (TextView) inflate.findViewById(R.id.tv_hint);
	    cancelButton = (ImageButton) inflate.findViewById(R.id.ibtn_cancel);
	    inflate.findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            recommendDialog.dismiss();
	        }
	    });
	    cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recommendDialog.dismiss();
            }
        });

	    recommendContainer.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            recommendDialog.dismiss();
	        }
	    });
	    recommendDialog.setContentView(inflate);
	    recommendDialog.setCanceledOnTouchOutside(true);
	    recommendDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	    return recommendDialog;
	}

	/**
	 * The request url carries the game id and the video id, and for one fixed game id the asset's
	 * app id as well, which needs PlayerDataManager's asset info to be present. Only code 0 with a
	 * non-empty data list fills the adapter; a failure, another code, an empty list or unparsable
	 * JSON show the retry view.
	 */
	private void loadRecommendList(final Context context, final Type dialogType) {
        setRecommendLoading(true);
        StringBuilder sb = new StringBuilder("http://m.videosite.example/mobile/apps/apps_module-auxplayer_func-downloadRecommed_");
        sb.append("gameId-").append(getVideoInfo().gameid).append("_assetId-").append(getVideoInfo().id);
        if (getVideoInfo().gameid.equals("52350")) {
            sb.append("_appId-").append(PlayerDataManager.getInstance().getAssetInfo().appId);
        }
        sb.append(".html");
        Logger2.log("BaseVideoActivity", sb.toString());
        PrivetixHttp.getWithParams(context, sb.toString(), null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                showRecommendError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
            	recommendLoaded = true;
            	JSONObject json;
                try {
                    json = new JSONObject(content);
                    int code = json.optInt("code");
                    if (code == 0) {
                        setRecommendLoading(false);
                        JSONArray list = json.optJSONArray("data");
                        ArrayList<VideoInfo> videos = parseVideoList(list);
                        if (videos == null || videos.size() == 0) {
                            // 没有推荐视频， 显示重新加载
                            showRecommendError();
                        } else {
                            RecommendAdapter adapter = new RecommendAdapter(context, videos, dialogType);
                            recommendListView.setAdapter(adapter);
                        }
                    } else {
                        showRecommendError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showRecommendError();
                }
            }
        });
    }

    /**
     * Loading shows only the spinner; done shows only the list. The error view is hidden in both
     * cases.
     */
    private void setRecommendLoading(boolean loading){
        if (loading) {
            recommendListView.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            recommendListView.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * show retry-button
     */
    final void showRecommendError(){
        // Shows only the retry view; its click handler is set by showDownloadToast.
        recommendListView.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Returns null for a null or empty array or for a parse failure, and callers treat null the
     * same as an empty list.
     */
    private ArrayList<VideoInfo> parseVideoList(JSONArray list) {
        try {
            if (list != null && list.length() > 0) {
                ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>(list.length());
                for (int i = 0; i < list.length(); i++) {
                    JSONObject videoJson = (JSONObject) list.get(i);
                    videos.add(new VideoInfo(videoJson));
                }
                return videos;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows for the recommend dialog. Tapping the title, picture or name opens that video. The
     * download button runs dispatchDownload with playNext false, so a toast reports the result and
     * the open dialog stays as it is. context must be a FragmentActivity because of the cast in
     * onClick.
     */
    private class RecommendAdapter extends BaseAdapter implements View.OnClickListener {

        private Context context;
        private ArrayList<VideoInfo> videos;
        private Type dialogType;

        public RecommendAdapter(Context context, ArrayList<VideoInfo> videos, Type dialogType) {
            this.context = context;
            this.videos = videos;
            this.dialogType = dialogType;
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows keep their holder, but every tag, listener, colour and label is set again
         * on each bind, so no value carries over from another video. userType must parse as an
         * integer. Full-screen styling narrows the button to 60 dp; small-screen styling uses 75
         * dp and shows the recommend badge.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_recommend_download_video, null);
                holder = new ViewHolder();
                holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.userIconView = (ImageView) convertView.findViewById(R.id.iv_user_icon);
                holder.essenceIcon = (ImageView) convertView.findViewById(R.id.iv_jinghua);
                holder.recommendIcon = (ImageView) convertView.findViewById(R.id.iv_recommend_video_icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.downloadButton = (Button) convertView.findViewById(R.id.btn_download);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final VideoInfo videoInfo = videos.get(position);
            if (!TextUtils.isEmpty(videoInfo.big)) {
                Picasso.with(context).load(videoInfo.big).fit().into(holder.picView);
            }
            setVisibleIfOne(videoInfo.isClass, holder.essenceIcon);
            PrivetixApplication.setUserPicBackground(Integer.valueOf(videoInfo.userType), holder.userIconView);
            holder.titleView.setText(videoInfo.title);
            holder.nameView.setText(videoInfo.nickname);
            holder.downloadButton.setTag(videoInfo);
            holder.downloadButton.setOnClickListener(this);
            holder.titleView.setTag(videoInfo);
            holder.titleView.setOnClickListener(this);
            holder.nameView.setTag(videoInfo);
            holder.nameView.setOnClickListener(this);
            holder.picView.setTag(videoInfo);
            holder.picView.setOnClickListener(this);

            if (dialogType == Type.FULLSCREEN_BOTTOM
                    || dialogType == Type.FULLSCREEN_RIGHT) {
                // text
                holder.titleView.setTextColor(0xFFCDCDCD);
                holder.nameView.setTextColor(0xFFC6C6C6);
                holder.downloadButton.setBackgroundResource(R.drawable.selector_recommend_download_button_fullscreen);
                holder.downloadButton.setTextColor(0xFFFFFFFF);
                holder.recommendIcon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.downloadButton
                        .getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(context, 60);
            } else {
                // text
                holder.titleView.setTextColor(0xFF494949);
                holder.nameView.setTextColor(0xFF8F8F8F);
                holder.downloadButton.setBackgroundResource(R.drawable.selector_player_tab_down);
                holder.downloadButton.setTextColor(0xFF414141);
                holder.recommendIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.downloadButton
                        .getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(context, 75);
                
            }

            // The label follows the task: none, finished, failed, or any other state.
            DownloadTask task = DownloadManager2.getInstance().getTask(videoInfo.id);
            if (task == null) {
                holder.downloadButton.setText("下载");
            } else if (task.getState() == DownloadTask.STATE_FINISHED) {
                holder.downloadButton.setText("完成");
            } else if (task.getState() == DownloadTask.STATE_FAILED) {
                holder.downloadButton.setText("重试");
            } else {
                holder.downloadButton.setText("下载中");
            }

            return convertView;
        }

        /**
         * The tag holds the row's video. onQueued only refreshes the button's drawable state; the
         * label itself changes when a download callback runs refreshRecommendAdapter.
         */
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
            case R.id.tv_title:
            case R.id.iv_pic:
            case R.id.tv_name:
                VideoInfo info = (VideoInfo) v.getTag();
                PlayerDataManager.getInstance().openVideo(context, ((FragmentActivity) context).getSupportFragmentManager(), info);
                break;
            case R.id.btn_download:
                VideoInfo video = (VideoInfo) v.getTag();
                dispatchDownload(context, video, false, new DownloadCallback() {
                    @Override
                    public void onQueued() {
                        v.refreshDrawableState();
                    }
                }, dialogType);
                break;
            }
        }

        private final class ViewHolder {

            private ImageView picView;
            private ImageView userIconView;
            private ImageView essenceIcon;
            private ImageView recommendIcon;
            private TextView titleView;
            private TextView nameView;
            private Button downloadButton;

        }
    }

    /**
     * Lets subclasses and other components read the current mode.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Falls back to the 16:9 box when the video size is not known yet. fullScreen is set before
     * the subclass hook and the orientation logic, because both read it. The content below the
     * header is hidden. While the player is still idle, preparing or failed, the bottom bar stays
     * hidden until onPrepared shows it. The reward icon is hidden and the reward view collapsed,
     * because reward show is for small screen only.
     */
    private void enterFullScreen() {
        int w = mediaPlayer.getVideoWidth();
        int h = mediaPlayer.getVideoHeight();
        if (w == 0 || h == 0) {
            w = screenWidth;
            h = defaultVideoHeight;
        }
        fullScreen = true;
        PrivetixApplication.isDebugMode = true;
        onOrientationChangedFullScreen();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        qualityText.setVisibility(View.VISIBLE);
        adjustOrientation(w, h);

        // update views
        switchScreenButton.setImageResource(R.drawable.switch_to_small_screen_icon);
        fullScreenTopBar.setVisibility(View.VISIBLE);
        fullScreenMiddleBar.setVisibility(View.VISIBLE);
        smallScreenTopBar.setVisibility(View.GONE);
        getMiddleContentContainer().setVisibility(View.GONE);
        getContentContainer().setVisibility(View.GONE);
        updateGameLogo(this, true, PlayerDataManager.getInstance().getAssetInfo());
        if (mediaPlayer != null 
        		&& (mediaPlayer.getState() == State.IDLE 
        		|| mediaPlayer.getState() == State.PREPAREING
        		|| mediaPlayer.getState() == State.ERROR)) {
            setBottomBarVisible(false);
        }

        hideIcon();
        playRewardShareAnimation(false, false);
    }

    /**
     * The target height is the stored screen height in portrait and the stored screen width in
     * landscape. On a shape mismatch the other orientation is requested; for example, 1280×720 in
     * portrait switches to landscape. The resize then waits for onConfigurationChanged, so it runs
     * here only when the orientation is unchanged. The title is limited to 8 or 10 ems in
     * portrait, depending on a width of 480 or less, and to 20 in landscape.
     */
    protected void adjustOrientation(int videoWidth, int videoHeight) {
        int orientation = getRequestedOrientation();
        int height = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                PrivetixApplication.screenHeight : PrivetixApplication.screenWidth;

        boolean orientationChanged = false;
        if (isOrientationMismatch(videoWidth, videoHeight)) {
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                height = PrivetixApplication.screenWidth;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                height = PrivetixApplication.screenHeight;
            }
            orientationChanged = true;
        }
        if (AppUtils.isHeaderScrollable()) {
        	headerScrollView.setCanScrollHeader(false);
        }
        headerScrollView.setMaxHeaderHeight(height);
        headerScrollView.setCurrentHeaderHeight(height);
        if (!orientationChanged) {
            resizeVideoOnRotate(orientation);
        }
        layoutSwitchButton(getRequestedOrientation());
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (PrivetixApplication.screenWidth <= 480) {
                titleText.setMaxEms(8);
            } else {
                titleText.setMaxEms(10);
            }
            updateQualityVisibility(true);
        } else {
            updateQualityVisibility(false);
            titleText.setMaxEms(20);
        }
        onOrientationChanged(getRequestedOrientation());
    }

    /**
     * In portrait, screens up to 480 px on the short side and 800 px on the long side hide the
     * quality label; for example 480×800 hides it, while 720×1280 leaves it as it was. Landscape
     * always shows it.
     */
    private void updateQualityVisibility(boolean portrait){
        if (portrait) {
            int shortSide = PrivetixApplication.screenWidth < PrivetixApplication.screenHeight ? PrivetixApplication.screenWidth : PrivetixApplication.screenHeight;
            int longSide = PrivetixApplication.screenWidth < PrivetixApplication.screenHeight ? PrivetixApplication.screenHeight : PrivetixApplication.screenWidth;
            if (shortSide <= 480 && longSide <= 800 && qualityText != null) {
                qualityText.setVisibility(View.GONE);
            }
        } else if (qualityText != null){
            qualityText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * called on orientation changed
     * @param orientation the new orientation
     */
    private void onOrientationChanged(int orientation) {}

    /**
     * The vertical rules exclude each other, so the one not wanted is cleared before the other is
     * added. Landscape centres the bar vertically; portrait pins it 100 dp above the bottom. Both
     * keep it 10 dp from the right edge.
     */
    private void layoutSwitchButton(int orientation) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) middleBar.getLayoutParams();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = 0;
            // landscape
            layoutParams.bottomMargin = 0;
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.getRules()[RelativeLayout.CENTER_VERTICAL] = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = DisplayUtil.dip2px(this, 100);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = DisplayUtil.dip2px(this, 10);
        middleBar.setLayoutParams(layoutParams);
    }

    /**
     * Hides or shows the whole bottom control group together. When shown, the quality label is
     * visible only in full screen.
     */
    private void setBottomBarVisible(boolean visible) { 
        if (visible) {
            downloadLayout.setVisibility(View.VISIBLE);
            middleBar.setVisibility(View.VISIBLE);
            collectionButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            rankListText.setVisibility(View.VISIBLE);
            if (fullScreen) {
            	qualityText.setVisibility(View.VISIBLE);
    		} else {
    			qualityText.setVisibility(View.GONE);
    		}
        } else {
        	downloadLayout.setVisibility(View.GONE);
            middleBar.setVisibility(View.GONE);
            collectionButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            rankListText.setVisibility(View.GONE);
            qualityText.setVisibility(View.GONE);
        }
    }

    /**
     * Same as updateGameLogo with the current full-screen flag.
     */
    private void refreshGameLogo(Context context, PlayerAssetEntity playerAssetEntity){
        updateGameLogo(context, fullScreen, playerAssetEntity);
    }

    /**
     * The play-game entry appears only in full screen, for an asset that is a mobile game with an
     * apk entry and a logo url; it then replaces the switch-screen button, and the share button
     * gains a 12 dp right margin. Every other case shows the switch button with no margin.
     */
    private void updateGameLogo(Context context, boolean fullScreen, PlayerAssetEntity playerAssetEntity){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
        if (fullScreen) {
            if (playerAssetEntity != null && playerAssetEntity.isShouYou() && playerAssetEntity.apkEntry != null) {
                if (!TextUtils.isEmpty(playerAssetEntity.apkEntry.logo)) {
                    Picasso.with(context).load(playerAssetEntity.apkEntry.logo).fit().placeholder(R.drawable.video_detail_app_default_icon).into(gameLogo);
                    playGameLayout.setTag(playerAssetEntity.apkEntry);
                    playGameLayout.setVisibility(View.VISIBLE);
                    switchScreenButton.setVisibility(View.GONE);
                    params.rightMargin = DensityUtils.dip2px(this, 12);
                } else {
                    playGameLayout.setVisibility(View.GONE);
                    switchScreenButton.setVisibility(View.VISIBLE);
                    params.rightMargin = 0;
                }
            } else{
                playGameLayout.setVisibility(View.GONE);
                switchScreenButton.setVisibility(View.VISIBLE);
                params.rightMargin = 0;
            }
        } else {
            playGameLayout.setVisibility(View.GONE);
            switchScreenButton.setVisibility(View.VISIBLE);
            params.rightMargin = 0;
        }
        shareButton.setLayoutParams(params);
    }

    /**
     * Undoes enterFullScreen. Returns to portrait, re-enables header scrolling and restores the
     * header heights: the collapsed height when the header can scroll, otherwise the 16:9 height.
     * Like adjustOrientation, it resizes here only when no rotation was requested. Finally the
     * bottom bar is shown and, when reward show is enabled, it goes to its collapsed state with
     * the small icon.
     */
    private void exitFullScreen() {
    	fullScreen= false;
    	PrivetixApplication.isDebugMode = false;
        onExitFullScreen();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        switchScreenButton.setImageResource(R.drawable.swtich_to_full_sreen_icon);
        getMiddleContentContainer().setVisibility(View.VISIBLE);
        getContentContainer().setVisibility(View.VISIBLE);
        smallScreenTopBar.setVisibility(View.VISIBLE);
        fullScreenTopBar.setVisibility(View.GONE);
		qualityText.setVisibility(View.GONE);
		fullScreenMiddleBar.setVisibility(View.GONE);
		 
        playerController.show();
        if (downloadController.isShowing()) {
            downloadController.dismiss();
        }
        boolean changed = false;
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changed = true;
        }
        if (AppUtils.isHeaderScrollable()) {
        	headerScrollView.setCanScrollHeader(true);
        }
        headerScrollView.setMaxHeaderHeight(defaultVideoHeight);
        if (AppUtils.isHeaderScrollable()) {
        	headerScrollView.setCurrentHeaderHeight(minHeaderHeight);
        } else {
        	headerScrollView.setCurrentHeaderHeight(defaultVideoHeight);
        }
        
        if (!changed) {
            resizeVideoOnRotate(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateGameLogo(this, false, PlayerDataManager.getInstance().getAssetInfo());
        setBottomBarVisible(true);
		if (RewardShowConfig.getInstance(this).isEnabled()) {
			hideRewardShare();
		}
    }
    
    /**
     * 取得视频视图，随视频尺寸调整大小
     * @return
     */
    public abstract View getVideoSurface();

    /**
     * Codes 12 to 15 map to quality labels, and 14 and 15 share one. Other codes leave the
     * previous text. A non-numeric string throws NumberFormatException.
     */
    private void setQualityText(String quantity, TextView qualityText) {
    	if (quantity != null && !"".equals(quantity)) {
    		switch (Integer.valueOf(quantity)) {
			case 12:
				qualityText.setText(getString(R.string.videoplay_MP4_NORMAL));
				break;
			case 13:
				qualityText.setText(getString(R.string.videoplay_MP4_HD));
				break;
			case 14:
				qualityText.setText(getString(R.string.videoplay_MP4_HD2));
				break;
			case 15:
				qualityText.setText(getString(R.string.videoplay_MP4_HD2));
				break;
			default:
				break;
			}
		}
	}

    /**
     * Gift animations hide while the share dialog shows, and the dismiss listener decides whether
     * they return, using the same rule as the download dialogs. A null dialog from the factory is
     * simply not tracked.
     */
    private void showCollectionDialog(Context context, VideoInfo info) {
        Dialog dialog = ShareDialogFactory.create(context, info, getDialogHeight(getDialogType()), getDialogType(), new ShareDialogFactory.DialogStateListener() {

            @Override
            public void onDialogShow() {
            	GiftShowManager.getInstance().setGiftVisible(false);
            }
        });
        if (dialog != null) {
            dialogs.add(dialog);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    int size = dialogs.size();
                    if (size == 1 || dialogs.get(size - 2).isShowing()) {
                        GiftShowManager.getInstance().setGiftVisible(true);
                    }
                }
            });
        }
    }
    
    /**
     * Only user drags matter. The label previews the target time while the seek itself waits for
     * the finger to lift. For example, progress 500 of 1000 with a duration of 200000 ms shows
     * 100000 ms.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
        	seeking = true;
            float percent = (float) progress / seekBar.getMax();
            if (mediaPlayer != null 
            		&& (mediaPlayer.getState() == State.PLAYING
            		|| mediaPlayer.getState() == State.PAUSE)) {
                updateProgress(
                        (int) (percent * mediaPlayer.getDuration()), mediaPlayer.getDuration());
            }
        }
    }
 
    /**
     * Cancelling the hide keeps the controls up for the whole drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger2.log("BaseVideoActivity", "onStartTrackingTouch");
        trackingTouch = true;
        cancelMessage(HIDE_EVENT);
    }
 
    /**
     * The hide timer restarts, and the player seeks to the same fraction of its duration. The
     * loading bar shows until onSeekComplete hides it. Seeks run only in PLAYING or PAUSE.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger2.log("BaseVideoActivity", "onStopTrackingTouch");
        trackingTouch = false;
        scheduleHide(5000);
        float percent = (float) seekBar.getProgress() / seekBar.getMax();
        if (mediaPlayer != null 
        		&& (mediaPlayer.getState() == State.PLAYING 
        		|| mediaPlayer.getState() == State.PAUSE)) {
        	int position = (int) (percent * mediaPlayer.getDuration());
            mediaPlayer.seekTo(position);
            setLoadingVisible(true);
        }
    }

    /**
     * Opening the url marks the start of buffering and records the start time used for the
     * load-time report. The seek bar stays disabled until onPrepared. If openUrl throws, the
     * exception is logged and the UI is left unchanged.
     */
    public void playUrl(String url) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.openUrl(url);
                buffering = true;
                startTime = System.currentTimeMillis();
                setSeekBarEnabled(false);
                setLoadVideoVisible(false);
                setLoadingVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Passes the surface holder to the player; it does nothing once the player has been released.
     */
    public void setSurface(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.log("BaseVideoActivity", "onResume");
        paused = false;
    }

    /**
     * Leaving the foreground pauses playback and marks the page as paused, so a later onPrepared
     * does not start it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger2.log("BaseVideoActivity", "onPause");
        paused = true;
        pause();
    }

    /**
     * Handler messages are cleared first, so no delayed UI work runs during teardown. The player
     * is released before the info controller that was bound to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        GiftShowManager.getInstance().reset(this);
        DownloadManager2.getInstance().removeListener(this);
        unregisterNetworkReceiver();
        stopProgressTimer();
        releasePlayer();
        playerController.release();
    }

    /**
     * Nulling the field makes the null checks in later callbacks and in the timer skip the player.
     */
    protected void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Runs when game info has loaded. It restores auto play and header scrolling, and starts
     * playback only if the player finished preparing in the meantime and the page is in the
     * foreground.
     */
    final void onResumeFromBackground() {
        autoPlay = true;
        if (AppUtils.isHeaderScrollable() && !fullScreen) {
            headerScrollView.setCanScrollHeader(true);
        }
        if (mediaPlayer != null && mediaPlayer.getState() == State.PREPAREED && !paused) {
            play();
        }
    }

    /**
     * Letterboxes or pillarboxes the video in the box. A video narrower than the box takes the
     * full height; otherwise it takes the full width. For example, 1280×720 in 1080×607: 1.7778 <
     * 1.7792, so h = 607 and w = (int)(607 × 1.7778) = 1079. A 720×1280 video in the same box
     * gives 341×607.
     */
    private void fitVideoToView(int videoWidth, int videoHeight, int viewWidth, int viewHeight, View view) {
        float videoRatio = (float) videoWidth / videoHeight;
        float viewRatio = (float) viewWidth / viewHeight;
        int w, h;
        if (videoRatio < viewRatio) {
            h = viewHeight;
            w = (int) (h * videoRatio);
        } else {
            w = viewWidth;
            h = w * videoHeight / videoWidth;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w;
        params.height = h;
        Logger2.log("BaseVideoActivity",  "video view:" + w + "x" + h);
        view.setLayoutParams(params);
        onVideoViewResized();
    }

    /**
     * Zero sizes are ignored. Full screen re-checks the orientation, while small screen fits the
     * video to the player layout.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Logger2.log("BaseVideoActivity", "onVideoSizeChanged:" + width + "x" + height);

        if (width != 0 && height != 0) {
            if (fullScreen) {
                adjustOrientation(width, height);
            } else {
                fitVideoToView(width, height, playerLayout.getWidth(), playerLayout.getHeight(), getVideoSurface());
            }
        }
    }
    
    /**
     * The seek has landed, so the loading bar hides and buffering starts may be reported again.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Logger2.log("BaseVideoActivity", "onSeekComplete");
        this.seeking = false;
        setLoadingVisible(false);
    }
 
    /**
     * Only buffering start and end are consumed, since they control the loading bar. The first
     * buffering start that is not caused by a seek is reported as a play start.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
    	boolean result = false;
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            Logger2.log("BaseVideoActivity", "buffer start");
            buffering = true;
            setLoadingVisible(true);
            reportPlayStart(this, mediaPlayer.getUrl());
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
        	Logger2.log("BaseVideoActivity", "buffer end");
        	buffering = false;
            setLoadingVisible(false);
        }
        
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START 
        		|| what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
        	result = true;
        }
        return result;
    }

    /**
     * Reports once per prepared stream, and never for buffering caused by a seek.
     */
    private void reportPlayStart(Context context, String url) {
        if (!reportedFlag && !seeking) {
            reportedFlag = true;
            PlayStatistics.reportPlay(context, url, "0", "1", 0, "mp4");
        }
    }
 
    /**
     * Every error leads to a reconnect on the flv url. Returning true marks the error as handled,
     * so MediaPlayer does not call onCompletion afterwards.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
    	Logger2.log("BaseVideoActivity", "onError:" + what + "," + extra);
        reconnectVideo();
        return true;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger2.log("BaseVideoActivity", "onCompletion");
        onPlaybackFinished();
    }

    /**
     * called when the video play has finished
     */
    protected void onPlaybackFinished() {
        // Rewinds and resets the display. In full screen all tracked dialogs close and the page
        // returns to small screen, and then the cover and the load button show again for a replay.
        mediaPlayer.seekTo(0);
        setPlayIcon(R.drawable.selector_play_button);
        updateProgress(0, mediaPlayer.getDuration());
        if (fullScreen) {
        	dismissAllDialogs();
            exitFullScreen();
        }
        showCover(true);
    }

    /**
     * Closes each showing dialog in the list, then lets gift animations show again.
     */
    private void dismissAllDialogs(){
        int size = dialogs.size();
        if (size > 0) {
            for (Dialog dialog : dialogs) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            GiftShowManager.getInstance().setGiftVisible(true);
        }
    }

    /**
     * The percentage is scaled to the seek bar's range; 40 with max 1000 gives 400.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress((int) (((float) percent / 100F) * seekBar.getMax()));
    }
 
    /**
     * Resets the per-stream flags. A zero video size counts as a failed stream and triggers a
     * reconnect. Otherwise the load time is reported, and playback is paused when auto play is
     * held, the page is paused or the pause popup is up. If not, it starts, and with the header
     * expanded the controls show with a fade. The expanded header hides the cover and the load
     * button; the collapsed one hides only the cover.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger2.log("BaseVideoActivity", "onPrepared");
        reportedFlag = false;
        seeking = false;
        buffering = false;
        if (mp.getVideoWidth() != 0 && mp.getVideoHeight() != 0) {
	        long costOfTime = System.currentTimeMillis() - startTime;
	    	PlayStatistics.reportLoadTime(this, costOfTime);
	    	PlayStatistics.reportPlay(this, videoInfo.flv, "1", "0", costOfTime, "mp4");
	        if (!autoPlay || paused || downloadController.isShowing()) {
	        	pause();
	        } else {
	        	play();
	        	setPlayIcon(R.drawable.selector_pause_button);
	        	if (headerScrollView.isHeaderExpanded()) {
		        	showControls(true);
				}
	        }
	        
	        if (headerScrollView.isHeaderExpanded()) {
	            showCover(false);
			} else {
				setCoverVisible(false);
			}
	        setSeekBarEnabled(true);
	        setLoadingVisible(false);
            setBottomBarVisible(true);
        } else {
        	reconnectVideo();
        }
    }
    
    /**
     * Hooks for subclasses; all four are empty in this class.
     */
    public void onVideoViewResized() {}

    /**
     * Once the surface exists and the video size is known, the video is fitted to the player
     * layout.
     */
    public void onVideoSurfaceCreated() {
    	Logger2.log("BaseVideoActivity", "videoViewSurfaceCreated");
    	if (mediaPlayer.getVideoWidth() != 0 && mediaPlayer.getVideoHeight() != 0) {
    		Logger2.log("BaseVideoActivity", "layout:" + playerLayout.getWidth() + "x" + playerLayout.getHeight());
        	fitVideoToView(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), playerLayout.getWidth(), playerLayout.getHeight(), getVideoSurface());
		} 
    }

    public void onSeekProgress(int currentPosition, int duration) {}

    public void onVideoLayoutChanged() {}

	/**
	 * Clears the progress display, resets the player and reopens the plain flv url through the CDN
	 * policy. It does not try the resolved address again.
	 */
	private void reconnectVideo() {
		Logger2.log("BaseVideoActivity", "reconnectVideo");
		seekBar.setProgress(0);
		setLoadingVisible(true);
		showCover(false);
		timeText.setText("00:00 / 00:00");
		resetPlayer(mediaPlayer);
        mediaPlayer.setVideoId(videoInfo.id);
		playUrl(PrivetixApplication.applyCdnPolicy(videoInfo.flv));
	}

    /**
     * stop is called only in states where the player can stop; reset runs in every case.
     */
    private void resetPlayer(BaseMediaPlayer mediaPlayer) {
    	if (mediaPlayer != null && 
    			(mediaPlayer.getState() == State.PREPAREED 
    			|| mediaPlayer.getState() == State.PLAYING
    			|| mediaPlayer.getState() == State.PAUSE)) {
        	mediaPlayer.stop();
		}
        mediaPlayer.reset();
    }
    
    /**
     * A non-null callback is kept for the login round trip. A logged-in user goes to the list of
     * their collections when online; offline shows a dialog and cancels. Without a user the login
     * screen opens with code 201, and onActivityResult continues from there. The click is counted
     * in every case.
     */
    public void collectVideo(VideoInfo videoInfo, final CollectionCallback collectionCallback) {
        if (collectionCallback != null) {
            this.collectionCallback = collectionCallback;
        }
        if (PrivetixApplication.userInfo != null) {
            if (NetworkUtils.isConnected(this)) {
                showPaidanList(this, videoInfo.id, collectionCallback);
            } else {
                DialogManager.showNoNetworkDialog(this);
                if (collectionCallback != null) {
                    collectionCallback.onCollectionCancelled();
                }
            }
        } else {
            startLoginActivity(201);
        }
        // 统计收藏按钮的点击次数
        MobclickAgent.onEvent(this, "collection_btn_click_count");
    }

    /**
     * The result comes back to onActivityResult under the given request code.
     */
    private void startLoginActivity(int requestCode) {
        startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
    }

    /**
     * A loading dialog shows while the request runs. The loading dialog, the video id and the
     * callback are passed to PaidanListResponseHandler, and the app version is sent with an "a"
     * prefix.
     */
    private void showPaidanList(final Context context, final String pid, final CollectionCallback collectionCallback) {
    	String url = "http://m.videosite.example/mobile/apps/home_action-paidanList.html";
    	Logger2.log("BaseVideoActivity", url);
    	Dialog dialog = DialogManager.createLoadingDialog(BaseVideoActivity.this, "加载中......");
    	dialog.show();
    	PrivetixHttp.getWithParams(context, url, 
    			new RequestParams("appver", "a" + AppUtils.getVersionName(context)),
    			new PaidanListResponseHandler(this, context, pid, dialog, collectionCallback));
    }

    /**
     * true saves the work with action saveAsset and a work parameter; false removes it with action
     * removeWorks and an id parameter. Success means a JSON code of 0, and unparsable JSON counts
     * as failure. The loading dialog closes and the callback gets a result on both success and
     * failure.
     */
    protected void updatePaidan(final Context context, String pid, String workId, boolean collected, final Dialog dialog, final CollectionCallback collectionCallback) {
        RequestParams params = new RequestParams();
        params.put("pid", pid);
        params.put("action", collected ? "saveAsset" : "removeWorks");
        params.put(collected ? "work" : "id", workId);
        String request = "http://m.videosite.example/apps/paidan.php";
        Logger2.log("BaseVideoActivity", PrivetixHttp.buildUrlWithParams(request, params));
        PrivetixHttp.getWithParams(context, request, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                boolean success = false;
                try {
                    JSONObject json = new JSONObject(content);
                    success = json.optInt("code") == 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (collectionCallback != null) {
                    collectionCallback.onCollectionResult(success);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                dialog.dismiss();
                if (collectionCallback != null) {
                    collectionCallback.onCollectionResult(false);
                }
            }
        });
    }

    /**
     * Gift animations hide when this share dialog shows; height and placement follow the current
     * dialog type.
     */
    public void showShareDialog(ToShareDialog.Type type) {
        ToShareDialog.showDialog(this, getDialogHeight(getDialogType()), new ToShareDialog.ToShareDialogStateListener() {
			
			@Override
			public void onDialogShow() {
				GiftShowManager.getInstance().setGiftVisible(false);
			}
		}, getDialogType(), type);
    }

    /**
     * onClick re-enables the collection button in both methods.
     */
    public interface CollectionCallback {

        public void onCollectionCancelled();

        public void onCollectionResult(boolean success);

    }

    /**
     * Called only once a task has been accepted and queued.
     */
    public interface DownloadCallback {

        void onQueued();

    }

    /**
     * Keeps the seek bar disabled from playUrl until onPrepared.
     */
    private void setSeekBarEnabled(boolean enabled) {
        seekBar.setEnabled(enabled);
    }

    /**
     * Confirm shows a loading dialog and removes the work. Cancel reports a cancellation, so the
     * caller's button is enabled again.
     */
    protected void confirmRemovePaidan(final Context context, final String pid, final String workId, final CollectionCallback collectionCallback) {
        String msg = context.getString(R.string.video_detail_remove_paidan);
        String ok =  context.getString(R.string.text_confirm);
        DialogManager.showConfirmDialog(context, msg, context.getString(R.string.text_cancel), ok, new DialogManager.DialogButtonClickListener() {

            @Override
            public void onYesClick(Dialog dialog) {
                Dialog dlg = DialogManager.createLoadingDialog(context, "加载中...");
                dlg.show();
                updatePaidan(context, pid, workId, false, dlg, collectionCallback);
            }

            @Override
            public void onNoClick(Dialog dialog) {
                if (collectionCallback != null) {
                    collectionCallback.onCollectionCancelled();
                }
            }
        });
    }

    protected HeaderScrollView getHeaderScrollView() {
        return headerScrollView;
    }

	/**
	 * Attaches the new surface to the player. When the video size is already known, the video is
	 * fitted to the control layout's size; onVideoSurfaceCreated uses the player layout instead.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger2.log("BaseVideoActivity",  "surfaceCreated");
		setSurface(holder);
		if (mediaPlayer.getVideoWidth() != 0 
				&& mediaPlayer.getVideoHeight() != 0) {
			// 调整视频界面大小
			fitVideoToView(mediaPlayer.getVideoWidth(), 
					mediaPlayer.getVideoHeight(), 
					controlLayout.getWidth(), 
					controlLayout.getHeight(), 
					getVideoSurface());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger2.log("BaseVideoActivity",  "surfaceDestroyed");
	}

	/**
	 * 视频容器
	 * @return
	 */
	public RelativeLayout getVideoContainer() {
		// The gift container is also the box that setPlayerSize sizes and into which
		// GiftShowManager loads gifts.
		return giftContainer;
	}

	/**
	 * 中部内容容器
	 * @return
	 */
	protected ViewGroup getMiddleContentContainer() {
		// Both content containers come from the header scroll view and are hidden in full screen.
		return headerScrollView.getMiddleContentContainer();
	}

	/**
	 * 内容容器 
	 * @return
	 */
	protected ViewGroup getContentContainer() {
		return headerScrollView.getContentContainer();
	}

    /**
     * Reacts to connectivity changes only while the player it holds is playing or seeking, and
     * only when both mobile and Wi-Fi info exist. With neither connected a tip appears. A mobile
     * connection turns off upload and P2P download in YFHelper before its tip, and it is checked
     * before Wi-Fi, so with both connected the mobile tip wins.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        private BaseMediaPlayer mediaPlayer;

        private NetworkChangeReceiver(BaseMediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        	if (mediaPlayer == null 
        			|| (mediaPlayer.getState() != State.PLAYING 
        			&& mediaPlayer.getState() != State.SEEK_TO)) {
        		return;
			}
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo == null || wifiInfo == null) {
                return;
            } else if (!netInfo.isConnected() && !wifiInfo.isConnected()) {
                ToastUtils2.showTip(context, context.getString(R.string.no_network_hint));
            } else if (netInfo.isConnected()) {
                YFHelper.getInstance().enableUpload(false);
                YFHelper.getInstance().enableP2pDownload(false);
                ToastUtils2.showTip(context, context.getString(R.string.mobile_network_hint));
            } else if (wifiInfo.isConnected()) {
                ToastUtils2.showTip(context, context.getString(R.string.switch_to_wifi_hint));
            }
        }
    }
    
    /**
     * Small screen always gives NORMAL. Full screen gives FULLSCREEN_RIGHT in landscape and
     * FULLSCREEN_BOTTOM in portrait.
     */
    private Type getDialogType() {
        return fullScreen ? getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        		? Type.FULLSCREEN_RIGHT : Type.FULLSCREEN_BOTTOM : Type.NORMAL;
    }
    
    /**
     * The right-side panel wraps its content; every other type spans the width.
     */
    private int getDialogWidth(Type type) {
        return type == Type.FULLSCREEN_RIGHT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
    }
    
    /**
     * 获取dialog的高
     *
     * @param type
     * @return dialog的高
     */
    public int getDialogHeight(Type type) {
        // Landscape panels fill the height, and portrait full screen uses the default height.
        // Small screen uses the space from the anchor view's top to the screen bottom, minus
        // padding. For example, a screen height of 1920, an anchor at y = 700 and padding of 20
        // give 1200.
        int dialogHeight;
        if (type == Type.FULLSCREEN_RIGHT) {
        	dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
		} else if (type == Type.FULLSCREEN_BOTTOM) {
			dialogHeight = getResources().getDimensionPixelSize(R.dimen.video_detail_dialog_default_height);
		} else {
			// 默认高度
            dialogHeight = getResources().getDimensionPixelSize(R.dimen.video_detail_dialog_default_height);
            
            // 有参考视图时，取参考视图到屏幕底部的高度
            View anchorView = getAnchorView();
            if (anchorView != null) {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                dialogHeight = PrivetixApplication.screenHeight - location[1] - getResources().getDimensionPixelSize(R.dimen.height_padding);
            }
		}
        return  dialogHeight;
    }

	/**
	 * 返回dialog弹出框在竖屏下的参考对象
	 * @return
	 */
	public abstract View getAnchorView();

	/**
	 * Reward show waits until the gift animations finish, and starts at once when there are no
	 * gifts.
	 */
	@Override
	public void onGiftListReady(List<PlayerShowGiftEntity> gifts) {
		Logger2.log("BaseVideoActivity", "backShowGiftToPlayer-------------------");
		if (gifts != null && gifts.size() > 0) {
			GiftShowManager.getInstance().showGifts(BaseVideoActivity.this, gifts);
        	GiftShowManager.getInstance().setGiftToVideoListener(new GiftShowManager.GiftToVideoListener() {
				
				@Override
				public void onGiftRunFinish() {
					showRewardIfNeeded();
				}
			});
		} else {
			showRewardIfNeeded();
		}
	}

	public VideoInfo getVideoInfo() {
		return videoInfo;
	}
	
	/**
	 * 附加播放器的布局
	 * 子类根据部局添加视频播放器
	 */
	public abstract void attachPlayerLayout(ViewGroup container);

	public abstract void onExitFullScreen();

	public abstract void onOrientationChangedFullScreen();
	
	/**
	 * A changed asset refreshes the play-game entry for the current mode.
	 */
	@Override
	public void onAssetChanged(PlayerAssetEntity asset) {
		refreshGameLogo(this, asset);
	}

	/**
	 * Rebinds the rows so download labels follow task changes; this runs only while the dialog and
	 * its adapter exist.
	 */
	private void refreshRecommendAdapter(){
        if (recommendDialog != null && recommendDialog.isShowing() && recommendListView != null && recommendListView.getAdapter() != null) {
            ((BaseAdapter) recommendListView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadAdded(DownloadTask task) {
	}

	/**
	 * Indicator changes apply only to the video on this page; the recommend rows refresh for any
	 * task.
	 */
	@Override
	public void onDownloadRemoved(DownloadTask task) {
		if (task.getId().equals(videoInfo.id)) {
			indicatorView.setVisibility(View.GONE);
		}
		refreshRecommendAdapter();
	}

	@Override
	public void onDownloadProgress(DownloadTask task, long downloadBytes,
			long totalBytes) {
	}

	@Override
	public void onDownloadPaused(DownloadTask task) {
	}

	@Override
	public void onDownloadResumed(DownloadTask task) {
		refreshRecommendAdapter();
	}

	/**
	 * A finished download of this video turns the indicator green.
	 */
	@Override
	public void onDownloadFinished(DownloadTask task) {
		// 显示新增下载图标
		if (task.getId().equals(videoInfo.id)) {
			indicatorView.setColor(0xFF09C700);// green
			indicatorView.setVisibility(View.VISIBLE);
		}
		refreshRecommendAdapter();
	}

	@Override
	public void onDownloadFailed(DownloadTask task) {
		refreshRecommendAdapter();
	}

	/**
	 * A download error on this video turns the indicator orange.
	 */
	@Override
	public void onDownloadError(DownloadTask task) {
		// 显示新增下载图标（离线失败）
		if (task.getId().equals(videoInfo.id)) {
			indicatorView.setColor(0xFFFF3C00);// orange
			indicatorView.setVisibility(View.VISIBLE);
		}
		
		refreshRecommendAdapter();
	}

	@Override
	public void onDownloadCancelled(DownloadTask task) {
	}
    
    /**
     * 根据状态给弹出窗口赋值
     */
    public void showFlowerDialog(int flag) {
    	// Gift animations hide first. A new dialog is built whenever none is showing; sending
    	// pauses playback, and closing it slides the reward view back in. When one is already
    	// showing, flag 1 (the return from login) refreshes it with the user's bid, and any other
    	// flag closes it. Every new dialog is added to dialogs.
    	GiftShowManager.getInstance().setGiftVisible(false);
    	if (flowerDialog == null || !flowerDialog.isShowing()) {
    		flowerDialog = new SendGiftDialog(this);
            flowerDialog.setSendGiftListener(new SendGiftDialog.SendGiftListener() {
            
            @Override
            public void backSendGiftCount(int count) {
            	showFloatingGiftToast(count, R.drawable.icon_flower);
            	if (mediaPlayer != null && mediaPlayer.getState() == State.PLAYING) {
            		pause();
            	}
            }
        });
            flowerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showIconAnimation();
                }
            });
            dialogs.add(flowerDialog);
    		flowerDialog.setBid(getVideoInfo().bid);
    		flowerDialog.setVideoId(getVideoInfo().id);
    		flowerDialog.show();
		} else {
			if (flag == 1) {
	    		flowerDialog.refreshAfterLogin(this,PrivetixApplication.userInfo.bid, 1);
			} else {
	    		flowerDialog.dismiss();
			}
		}
    }
    
    /**
     * 根据状态给弹出窗口赋值
     */
    public void showRewardDialog(int flag) {
    	// Works like showFlowerDialog, except that a second call with flag 0 leaves the open
    	// dialog as it is instead of closing it.
    	GiftShowManager.getInstance().setGiftVisible(false);
    	if (rewardDialog == null || !rewardDialog.isShowing()) {
    		rewardDialog = new SendFlowerDialog(this);
            rewardDialog.setSendFlowerListener(new SendFlowerDialog.SendRewardListener() {
                @Override
                public void backSendGiftCount(int count) {
                    showFloatingGiftToast(count, R.drawable.icon_nop);
                    if (mediaPlayer != null && mediaPlayer.getState() == State.PLAYING) {
                        pause();
                    }
                }
            });
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                	showIconAnimation();
                }
            });
    		dialogs.add(rewardDialog);
    		rewardDialog.setVideoId(getVideoInfo().id);
    		rewardDialog.show();
		} else {
			if (flag == 1) {
	    		rewardDialog.refreshAfterLogin(this,PrivetixApplication.userInfo.bid, 1);
			}
		}
    }
    /**
     * 设置发送礼物后，上飘的gift
     * @param count
     * @param type
     */
    protected final void showFloatingGiftToast(int count, int type) {
    	// Shows the given image and "X" plus the count in a popup that disappears after 2500 ms.
    	AddFansHintPopup popup = new AddFansHintPopup(this);
    	View view = View.inflate(this, R.layout.gift_toast_container, null);
    	ImageView img = (ImageView) view.findViewById(R.id.iv_gift_img);
    	TextView countView = (TextView) view.findViewById(R.id.tv_gift_count);
    	countView.setText("X" + count);
    	popup.setDuration(2500);
    	img.setImageResource(type);
    	popup.show(view, 0, 0);
    }

	/**
	 * Both values are read from the intent extras in handleIntent.
	 */
	public String getCommentId() {
		return commentId;
	}
	
	public String getCommentNickName() {
		return commentNickName;
	}

    /**
     * Returns null after releasePlayer.
     */
    public BaseMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

}
