/*
 * Shows a video author's header, with avatar, nickname badge, intro text, fan, play and gift
 * counters, above a paged comment list, and handles replying to and posting comments.
 * finishedCreateFragment asks the PlayerDataManager singleton to load the asset, and the retry
 * button repeats that load. bindAssetInfo then fills the header and requests interaction data,
 * whose callback runs parseCommentInfo to set the counters and chain an asset-count request.
 * Comments load through a CommentLoader when onPageSelected fires. The reply target in
 * replyCommentId is shared by the checked-comment, pending-reply and send paths, and the keyboard
 * bar is reached through PlayerDataManager, so bindKeyboardBar must run before
 * updateCommentCountView.
 */
package com.privetix.android.fragment.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.ZoneRelationShipActivity;
import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.entity.PlayerAssetEntity;
import com.privetix.android.entity.PlayerClickEntity;
import com.privetix.android.entity.PlayerFlowerEntity;
import com.privetix.android.entity.PlayerGiftEntity;
import com.privetix.android.entity.PlayerLoudSpeakerEntity;
import com.privetix.android.entity.PlayerRewardEntity;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.http.CommentLoader;
import com.privetix.android.im.ImChatOpener;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.dialog.DialogFactory;
import com.privetix.android.im.entity.ImFriend;
import com.privetix.android.im.friend.ImFriendActions;
import com.privetix.android.tools.AccountManager;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.NetworkUtils;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.TimeFormatter;
import com.privetix.android.tools.ToastUtils2;
import com.privetix.android.widget.AddFansHintPopup;
import com.privetix.android.widget.SelectableTextView;
import com.privetix.aprsdk.ApMobileSDK;
import com.keyboard.XhsEmoticonsKeyBoardBar;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAuthorTabFragment extends BaseListFragment<CommentInfo> implements CommentAdapter.CommentAdapterListener, ImFriendActions.ImFriendActionListener {
  private Dialog loadingDialog;
  /**
   * Flower total from the last interaction response, changed afterwards by addFlowerCount deltas.
   */
  int flowerCount;
  private int rewardCount;
  private int giftCount;
  /**
   * Despite the name, this holds the weighted heat value from computeHeat and is shown in the
   * share counter view.
   */
  private int shareCount;
  /**
   * Id of the comment the next post replies to; empty or null means a top-level comment, and it is
   * sent as replyID only when non-empty.
   */
  private String replyCommentId;
  private ImageView avatarView;
  private ImageView avatarSecondView;
  private ImageView fansButton;
  private TextView nickView;
  private TextView timeView;
  private TextView fansCountView;
  private SelectableTextView introView;
  private TextView paidashiView;
  private TextView playCountView;
  private TextView flowerCountView;
  private TextView rewardCountView;
  private TextView giftCountView;
  private TextView commentCountView;
  private TextView shareCountView;
  private View loadingView;
  private View errorView;
  CommentLoader commentLoader = null;
  /**
   * Owns the broadcast and loudspeaker area of the list header and follows this fragment's resume,
   * stop and destroy calls.
   */
  private BroadcastManager commentHeaderView = null;
  int pageCount = 0;
  /**
   * Lets the retry button choose between reloading the asset (true) and reloading only the
   * interaction data (false); bindAssetInfo clears it.
   */
  private boolean assetLoadFailed = false;
  /**
   * Starts at -1 and is reset to -1 by bindAssetInfo; updateCommentCountView shows the count text
   * only when it is above 0.
   */
  int selectedPosition = -1;
  /**
   * The list that getDataList hands back; it ignores the raw response string.
   */
  List<CommentInfo> comments = null;
  /**
   * Guard that stops followAuthor from sending a second subscribe request while one is under way.
   */
  boolean subscribing = false;
  /**
   * A reply id set by setReplyTarget waits here until the next onDataLoaded, so it can be matched
   * against comments that have finished loading.
   */
  private boolean pendingReply = false;
  private String pendingReplyId = "";
  Handler handler = new Handler();
  /**
   * Compared in onKeyboardStateChanged and updateCommentCountView; nothing in this class assigns
   * it after its initial false.
   */
  boolean keyboardShown = false;
  /**
   * Default input hint; findViewsById replaces it with the resource string, and
   * updateCommentCountView compares the current hint against it.
   */
  private String commentHint = "说点什么";
  private CommentLoader.CommentLoadListener commentLoadListener = new CommentLoadCallback(this);

  private static String formatNumber(int value, double unit) {
    // Delegates to StringUtils2.formatCount with one decimal place, dividing by the given unit.
    return StringUtils2.formatCount(value, unit, 1);
  }

  private void initCommentLoader() {
    // Builds the comment endpoint for the current video id; loadComments later swaps in a URL with
    // mobile=1 before the first request.
    String url = changeUrlToStaticUrl("http://m.videoportal.example/api/videoApp.php?action=getComment&key=YOUR_API_KEY&type=2&cid=" + PlayerDataManager.getInstance().getVideoInfo().id);
    // The loader is created here, so findViewsById must run before onPageSelected can call request
    // or requestMore.
    this.commentLoader = new CommentLoader(this.context, url);
    this.commentLoader.setCommentLoadListener(this.commentLoadListener);
  }

  public void sendLoudspeakerMessage(int type, String img, int num, String giftName) {
    PlayerLoudSpeakerEntity entity = new PlayerLoudSpeakerEntity();
    if (PrivetixApplication.userInfo != null) {
      entity.bid = PrivetixApplication.userInfo.bid;
      entity.nickName = PrivetixApplication.userInfo.nickname;
    }
    // Maps the caller's type onto the entity's type: 1 becomes 3, 2 stays 2, 3 becomes 1, and any
    // other value becomes 0.
    int entityType = 0;
    switch (type) {
      case 1:
        entityType = 3;
        break;
      case 2:
        entityType = 2;
        break;
      case 3:
        entityType = 1;
        break;
      default:
        break;
    }
    entity.type = entityType;
    entity.img = img;
    entity.num = num;
    entity.giftName = giftName;
    entity.url = "PlayerLoudSpeakerEntity.byUser";
    // The entity is only queued when the header manager exists, which initVariables guarantees
    // once the fragment is set up.
    if (this.commentHeaderView != null)
      this.commentHeaderView.addLoudSpeaker(entity);
  }

  @Override
  protected void initVariables()
  {
    // Created in initVariables because findViewsById later attaches the inflated header to it.
    this.commentHeaderView = new BroadcastManager(this.context);
  }

  @Override
  protected int getInflaterLayoutId()
  {
    return R.layout.fragment_player_tab_author;
  }

  @Override
  protected void findViewsById(View contentView) {
    // Loaded before anything else so updateCommentCountView can compare against the localized
    // hint.
    commentHint = context.getResources().getString(R.string.video_detail_activity_comment_hint);
    initCommentLoader();
    this.loadingView = findView(contentView, R.id.rl_loading);
    // -1 is the ARGB int with every bit set, an opaque white background, so the list does not show
    // through the overlay.
    this.loadingView.setBackgroundColor(-1);
    this.errorView = findView(contentView, R.id.layout_error_hint);
    this.errorView.setBackgroundColor(-1);
    findView(contentView, R.id.btn_retry).setOnClickListener(this);
    // The error overlay starts hidden and only showLoadError or showErrorHint make it visible.
    this.errorView.setVisibility(View.GONE);
    this.listView = ((ListView) findView(contentView, R.id.player_tab01_listview));
    // The header is inflated with no parent because ListView.addHeaderView attaches it below.
    View headerView = LayoutInflater.from(this.context).inflate(R.layout.view_player_tab01_header, null);
    this.avatarView = ((ImageView) findView(headerView, R.id.iv_player_tab01_avatr));
    this.avatarSecondView = ((ImageView) findView(headerView, R.id.iv_player_tab01_avatr_01));
    this.fansButton = ((ImageView) findView(headerView, R.id.iv_player_tab01_fen));
    this.avatarView.setOnClickListener(this);
    this.avatarSecondView.setOnClickListener(this);
    this.fansButton.setOnClickListener(this);
    this.nickView = ((TextView) findView(headerView, R.id.tv_player_tab01_nick));
    this.nickView.setOnClickListener(this);
    this.paidashiView = ((TextView) findView(headerView, R.id.tv_player_tab01_paidashi));
    this.paidashiView.setOnClickListener(this);
    this.introView = ((SelectableTextView) findView(headerView, R.id.tv_player_tab01_intrc));
    // Text selected in the intro view is handled by TextSelectedListener.
    this.introView.setOnTextSelectedListener(new TextSelectedListener(this));
    this.timeView = ((TextView) findView(headerView, R.id.tv_player_tab01_time));
    this.playCountView = ((TextView) findView(headerView, R.id.tv_player_tab01_count));
    this.fansCountView = ((TextView) findView(headerView, R.id.tv_player_tab01_fen_count));
    this.fansCountView.setOnClickListener(this);
    this.flowerCountView = ((TextView) findView(headerView, R.id.tv_player_tab01_flower_count));
    this.rewardCountView = ((TextView) findView(headerView, R.id.tv_player_tab01_money_count));
    this.giftCountView = ((TextView) findView(headerView, R.id.tv_player_tab01_gift_count));
    this.shareCountView = ((TextView) findView(headerView, R.id.tv_player_tab01_share_count));
    findView(headerView, R.id.iv_player_tab01_share).setOnClickListener(this);
    findView(headerView, R.id.iv_player_tab01_flower).setOnClickListener(this);
    findView(headerView, R.id.iv_player_tab01_reward).setOnClickListener(this);
    findView(headerView, R.id.iv_player_tab01_gift).setOnClickListener(this);
    findView(headerView, R.id.iv_player_tab01_cache).setOnClickListener(this);
    this.commentHeaderView.attachHeader(headerView);

    // Added before setupListView so the header sits above the comment rows the adapter supplies.
    this.listView.addHeaderView(headerView);
    setupListView(this.listView, null);
  }

  public void bindKeyboardBar(XhsEmoticonsKeyBoardBar keyBoardBar, final View touchView)
  {
    // Stores the comment-count view that updateCommentCountView later shows or hides.
    this.commentCountView = keyBoardBar.getCommentCountView();
    // -12303292 is the ARGB value 0xFF444444, a dark gray, also used for the nickname of accounts
    // whose status is not 1.
    keyBoardBar.getEditText().setTextColor(-12303292);
    // Touches on touchView go to KeyboardTouchListener, which is given the keyboard bar.
    touchView.setOnTouchListener(new KeyboardTouchListener(this, keyBoardBar));
    keyBoardBar.setOnConverClickListener(KeyboardConverClickFactory.create(this));
    keyBoardBar.setOnKeyBoardBarViewListener(new KeyboardBarViewListener(this, keyBoardBar, touchView));
    keyBoardBar.setInputListener(new KeyboardInputListener(this));
  }

  void onConverClick(View view)
  {
    // Records one of two click events depending on whether a reply target is currently set.
    if (isEmpty(this.replyCommentId))
        ApMobileSDK.newInstance().clickEvent("60000114");
    else
        ApMobileSDK.newInstance().clickEvent("60000115");

  }

  @Override
  protected void finishedCreateFragment(View view)
  {
    // Starts the asset load; the results reach this fragment through bindAssetInfo or
    // showLoadError.
    PlayerDataManager.getInstance().loadAsset(this.context, getFragmentManager());
  }

  public void showLoadError() {
    // Recording the failure makes the retry button reload the whole asset rather than only the
    // interaction data.
    this.assetLoadFailed = true;
    this.errorView.setVisibility(View.VISIBLE);
  }

  public void showErrorHint() {
    this.errorView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.btn_retry:
        // Retry hides the error overlay and shows the loading overlay before reissuing the request
        // that failed.
        this.errorView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        if (this.assetLoadFailed) {
          PlayerDataManager.getInstance().loadAsset(this.context, this.getFragmentManager());
        } else {
          loadInteractionData(this.context, PlayerDataManager.getInstance().getVideoInfo().id);
        }
        break;
      case R.id.iv_player_tab01_share:
        ApMobileSDK.newInstance().clickEvent("60000104");
        PlayerDataManager.getInstance().share();
        break;
      case R.id.iv_player_tab01_flower:
        ApMobileSDK.newInstance().clickEvent("60000105");
        PlayerDataManager.getInstance().sendFlower();
        break;
      case R.id.iv_player_tab01_reward:
        ApMobileSDK.newInstance().clickEvent("60000106");
        PlayerDataManager.getInstance().sendReward();
        break;
      case R.id.iv_player_tab01_gift:
        ApMobileSDK.newInstance().clickEvent("60000107");
        PlayerDataManager.getInstance().sendGift();
        break;
      case R.id.iv_player_tab01_cache:
         ApMobileSDK.newInstance().clickEvent("60000108");
        PlayerDataManager.getInstance().cacheVideo();
        break;
      case R.id.iv_player_tab01_avatr:
        ApMobileSDK.newInstance().clickEvent("60000111");
        PlayerAssetEntity avatarAsset = PlayerDataManager.getInstance().getAssetInfo();
        if (avatarAsset != null) {
            this.onAvatarClick(avatarAsset.bid);
        }
        break;
      case R.id.iv_player_tab01_avatr_01:
        // 217 is the request code that onActivityResult maps back to startImChat once login
        // returns result 100.
        if(!isLogin(217)) {
          break;
        }
        startImChat();
        break;
      case R.id.iv_player_tab01_fen:
        // 202 pairs with the onActivityResult branch that resumes followAuthor after login.
        if (!isLogin(202)) {
          break;
        } else if (!NetworkUtils.isConnected(this.context)) {
          DialogManager.showNetworkErrorDialog(this.context);
          break;
        }
        // The button toggles: a current fan gets the unfollow confirmation, anyone else sends a
        // follow request.
        if(PlayerDataManager.getInstance().isFans()) {//取消关注
          this.showUnfollowDialog();
        }else {//关注
          ApMobileSDK.newInstance().clickEvent("60000116");
          followAuthor();
        }
        break;
      case R.id.tv_player_tab01_paidashi:
        ApMobileSDK.newInstance().clickEvent("60000117");
        PrivetixApplication.openPaidashi(context);
        break;
      case R.id.tv_player_tab01_nick:
        ApMobileSDK.newInstance().clickEvent("60000112");
        PlayerAssetEntity nickAsset = PlayerDataManager.getInstance().getAssetInfo();
        if(nickAsset != null)
          onAvatarClick(nickAsset.bid);
        break;
      case R.id.tv_player_tab01_fen_count:
        ApMobileSDK.newInstance().clickEvent("60000113");
        PlayerAssetEntity fansAsset = PlayerDataManager.getInstance().getAssetInfo();
        if(fansAsset == null) break;
        Intent intent = new Intent(this.context, ZoneRelationShipActivity.class);
        // The extra names the fans tab by the radio-button id, and the author's bid is passed
        // under from_myself.
        intent.putExtra("relationship_type", R.id.rb_relationship_fans);
        intent.putExtra("from_myself", fansAsset.bid);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  private void startImChat()
  {
    PlayerAssetEntity asset = PlayerDataManager.getInstance().getAssetInfo();
    if (asset == null) return;

    // Chatting with yourself is refused; this compares the logged-in bid with the asset author's
    // bid.
    if ((AccountManager.getInstance().getBid().equals(asset.bid)))
    {
      ToastUtils2.show(this.context, getString(R.string.can_not_add_im_friend_self), 0);
    } else {
      ImFriend imFriend = ImManger.getInstance().getFriend(asset.bid);

      // A known IM friend opens the chat at once; otherwise a friend record is built from the
      // asset and an add-friend flow runs, with a loading dialog that the ImFriendActionListener
      // callbacks dismiss.
      if (imFriend != null) {
        ImChatOpener.open(getActivity(), getActivity(), imFriend);
      } else {
        ImFriend newFriend = new ImFriend();
        newFriend.setBid(asset.bid);
        newFriend.setNickname(asset.nickName);
        newFriend.setPortrait(asset.userAvatr);
        newFriend.setUserType(ImFriend.TYPE_NORMAL);

        showLoadingDialog(getString(R.string.on_send_searching), false);
        ImFriendActions.addFriend(this, getActivity(), newFriend, this);
      }
    }
  }

  // Weighted sum of plays, flowers, rewards, comments and shares
  private int computeHeat(int clickTotal, int flowers, int rewards, int commentTotal, int shareNum, int shareSucNum)
  {
    // Each term is computed in float and the sum is truncated toward zero. For example, 50000
    // plays, 40 flowers, 10 rewards, 8 comments, 3 shares and 1 successful share give 5 + 2 + 1 +
    // 2 + 3 + 1 = 14.
    int heat = (int)(clickTotal / 10000.0F + flowers / 20.0F + rewards / 10.0F + commentTotal / 4.0F + shareNum + shareSucNum);

    return heat;
  }

  private void showUnfollowDialog() {
    // Reads the nickname straight from getAssetInfo with no null check, so it relies on the asset
    // already being loaded, as the fans button path does.
    DialogManager.showConfirmDialog(this.context, "你已是" + PlayerDataManager.getInstance().getAssetInfo().nickName + "的粉丝了哦！", "取消粉TA", "我知道了", new UnfollowDialogListener(this));
  }

  void parseCommentInfo(String response, String assetId) throws JSONException {
    JSONObject result = new JSONObject(response);
    // Only code 0 counts as success; a missing code defaults to -1 and shows the error hint.
    if (result.optInt("code", -1) == 0) {
      JSONObject data = result.optJSONObject("data");
      boolean isFans = data.optBoolean("isFans");
      PlayerClickEntity clickEntity = PlayerClickEntity.parsePlayerClickEntity(data.optJSONObject("click"));
      // Flower and reward totals are stored on the fields before the release check below, so they
      // change even when the view update is skipped.
      this.flowerCount = PlayerFlowerEntity.parsePlayerFlowerCount(data.optJSONObject("flower"));
      this.rewardCount = PlayerRewardEntity.parsePlayerRewardCount(data.optJSONObject("reward"));
      PlayerGiftEntity giftEntity = PlayerGiftEntity.parsePlayerGiftEntity(data.optJSONObject("gift"));
      if (giftEntity == null) {
        giftEntity = new PlayerGiftEntity();
      }
      // Skips all view work if the data manager has been released or the hosting activity is
      // finishing.
      if ((PlayerDataManager.getInstance().isReleased()) || (((this.context instanceof Activity)) && (((Activity)this.context).isFinishing())))
      {
        return;
      }
      int clickTotal = clickEntity != null ? clickEntity.total : 0;
      JSONObject commentObject = data.optJSONObject("comment");
      int commentTotal = commentObject != null ? commentObject.optInt("total") : 0;
      int shareNum = data.optInt("shareNum");
      int shareSucNum = data.optInt("shareSucNum");
      // The heat value is stored in shareCount and drawn by resetCounters below.
      this.shareCount = computeHeat(clickTotal, this.flowerCount, this.rewardCount, commentTotal, shareNum, shareSucNum);
      setFansState(isFans);
      updatePlayCount(clickEntity);
      this.giftCount = giftEntity.total;
      // Adding a delta of 0 redraws each counter view from the freshly parsed totals and sets its
      // visibility.
      resetCounters();
      this.loadingView.setVisibility(View.GONE);
      this.commentHeaderView.setBroadcasts(data.optJSONArray("broadcast"));
      // Chains a second request for the asset's counts once the interaction data has been applied.
      loadAssetCount(this.context, assetId);
      PlayerDataManager.getInstance().setShowGiftList(giftEntity.showGiftList);
      // The raw data object is handed to PlayerDataManager for other consumers before the fans
      // count is redrawn.
      PlayerDataManager.getInstance().setInteractionData(data);
      updateFansCount();
    } else {
      showErrorHint();
    }
  }

  final void updateFansCount()
  {
    int fansCount = PlayerDataManager.getInstance().getAssetInfo().fansNum;
    // A count of zero or less hides the view instead of showing a zero.
    if (fansCount > 0) {
      this.fansCountView.setVisibility(View.VISIBLE);
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(-88320);
      SpannableString fansText;
      // Above 100000 fans the count is shown in whole units of ten thousand by integer division,
      // so 256000 shows as 25 followed by the unit; 100000 itself goes through formatNumber.
      if (fansCount > 100000)
        fansText = new SpannableString("粉丝: " + String.valueOf(fansCount / 10000) + "万");
      else {
        fansText = new SpannableString("粉丝: " + formatNumber(fansCount, 10000.0D));
      }
      // The color span starts at index 3, the space after the label's colon, so the number and its
      // unit are colored; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
      fansText.setSpan(colorSpan, 3, fansText.length(), 33);
      this.fansCountView.setText(fansText);
    } else {
      this.fansCountView.setVisibility(View.GONE);
    }
  }

  private void updatePlayCount(PlayerClickEntity clickEntity) {
    // With no click data the play count view is hidden rather than showing zero.
    if (clickEntity != null) {
      setPlayCountText(clickEntity.total);
    } else {
      this.playCountView.setVisibility(View.GONE);
    }
  }

  final void setPlayCountText(int playCount)
  {
    this.playCountView.setText(formatNumber(playCount, 10000.0D) + "播放");
  }

  private void resetCounters() {
    addFlowerCount(0);
    addRewardCount(0);
    addGiftCount(0);
    addShareCount(0);
  }

  public void setFansState(boolean isFans) {
      // The fan state is stored in PlayerDataManager so the fans button click can read it through
      // isFans.
      PlayerDataManager.getInstance().setFans(isFans);
      if (isFans)
        this.fansButton.setImageResource(R.drawable.ic_fen_yes);
      else
      this.fansButton.setImageResource(R.drawable.ic_fen_no);
  }

  public void showLoading()
  {
    this.loadingView.setVisibility(View.VISIBLE);
  }

  public void bindAssetInfo(PlayerAssetEntity asset) {
      // The interaction request starts first; its callback fills the counters while the header is
      // filled below.
      loadInteractionData(this.context, PlayerDataManager.getInstance().getVideoInfo().id);
      // Resets the comment selection and empties the list so no rows from a previous asset remain.
      this.selectedPosition = -1;
      ((CommentAdapter)this.adapter).setCheckable(false);
      this.dataList.clear();
      this.adapter.notifyDataSetChanged();
      this.assetLoadFailed = false;
      displayImageUserDefault(asset.userAvatr, this.avatarView);
      String nickName = asset.nickName;
      int status = asset.status;
      int type = asset.type;
      int typeIcon = 0;
      // Badge choice: status 1 with type 1 gives ic_user_type_3, status 1 with another type gives
      // ic_user_type_2, any other status gives ic_user_type_1 for type 1 and ic_user_type_0
      // otherwise.
      if (status == 1) {
          typeIcon = type == 1 ? R.drawable.ic_user_type_3 : R.drawable.ic_user_type_2;
      }else{
        typeIcon = type == 1 ? R.drawable.ic_user_type_1 : R.drawable.ic_user_type_0;
      }

      if (status != 1)
      this.nickView.setTextColor(-12303292);
      else {
      // -65536 is 0xFFFF0000, opaque red, used for status 1 accounts.
      this.nickView.setTextColor(-65536);
      }
      // Two leading spaces give the badge span a character to replace, leaving one space before
      // the nickname.
      String nickText = "  " + nickName;
      SpannableString nickSpannable = new SpannableString(nickText);
      ImageSpan typeSpan = createStatusSpan(typeIcon, 1);

      // The badge image replaces index 0 with baseline alignment; 34 is SPAN_EXCLUSIVE_INCLUSIVE.
      nickSpannable.setSpan(typeSpan, 0, 1, 34);
      this.nickView.setText(nickSpannable);
      this.timeView.setText(TimeFormatter.format(asset.saveTime));
      // The intro always starts collapsed for a newly bound asset.
      setIntroText(asset, false);
      // HeaderRefreshRunnable is posted 500 ms later; onDestroy removes anything still pending on
      // this handler.
      this.handler.postDelayed(HeaderRefreshRunnable.create(this), 500L);
  }

  final void scrollToTop()
  {
    // Jumps the list back to its first row before triggering the first comment page.
    this.listView.setSelection(0);
    PlayerDataManager dataManager = PlayerDataManager.getInstance();
    if ((dataManager == null) || (dataManager.isReleased())) {
      return;
    }
    // Passing page 0 loads the first comment page if it has not been requested yet.
    onPageSelected(0, true);
    PlayerDataManager.getInstance().onScrollToTop();
  }

  void setIntroText(PlayerAssetEntity asset, boolean expanded) {
    StringBuilder builder = new StringBuilder();

    // The game name, when present, is wrapped in brackets at the front so GameTitleSpan can cover
    // it.
    boolean noGame = (TextUtils.isEmpty(asset.game))? true: false;
    if (!noGame)
      builder.append("[").append(asset.game).append("]");
		String fullText = builder.append(asset.title).append("：").
      append(asset.adwords).toString();

    // StringUtils2.truncate shortens the text against a limit of 45; the arrow and ExpandSpan are
    // added only when that shortened the text.
    String shownText = StringUtils2.truncate(fullText, 45.0);
    SpannableString spannable = null;

    if (fullText.length() > shownText.length()){
      if (expanded) {
        // Expanded shows the full text with four trailing spaces, and the last space becomes the
        // arrow image.
        shownText = fullText + "    ";
        ImageSpan downArrowIcon = createStatusSpan(R.drawable.ic_player_arrow_down_1, 1);
        spannable = new SpannableString(shownText);
        spannable.setSpan(downArrowIcon, shownText.length() - 1, shownText.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      }else {
        // Collapsed appends an ellipsis and four spaces, and the last space becomes the arrow
        // image.
        shownText = shownText + "...    ";
        ImageSpan upArrowIcon = createStatusSpan(R.drawable.ic_player_arrow_up_1, 1);
        spannable = new SpannableString(shownText);
        spannable.setSpan(upArrowIcon, shownText.length() - 1, shownText.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
      }

      // ExpandSpan sits on the same final character as the arrow; it is given the asset and the
      // current expanded flag.
      spannable.setSpan(new ExpandSpan(this, asset, expanded), shownText.length() - 1, shownText.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);


      // A movement method is needed for the spans to receive touches.
      this.introView.setMovementMethod(LinkMovementHelper.getInstance());
    }
    if (!noGame){//判断是否有游戏名字
      if(spannable == null) {
        spannable = new SpannableString(shownText);

        this.introView.setMovementMethod(LinkMovementHelper.getInstance());
      }

        // The span length is the game name plus its two brackets; for a game named ABC it covers
        // indices 0 to 5, which is "[ABC]".
        spannable.setSpan(new GameTitleSpan(this), 0, asset.game.length() + 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        this.introView.setText(spannable);
    }else {
      // Plain text is used only when there is neither a game title nor truncation.
      if(spannable == null)
        this.introView.setText(shownText);
      else {
        this.introView.setText(spannable);
      }
    }
  }

  private ImageSpan createStatusSpan(int resourceId, int type)
  {
    Drawable drawable = this.context.getResources().getDrawable(resourceId);
    // The drawable needs explicit bounds before an ImageSpan can measure and draw it.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    // A type of -1 uses ImageSpan's default alignment; any other value is passed through as the
    // alignment, and callers here pass 1, ALIGN_BASELINE.
    if (type == -1) {
      return new ImageSpan(drawable);
    }

    return new ImageSpan(drawable, type);
  }

  public ImageView getAvatarView()
  {
    return this.avatarView;
  }
  public ImageView getAvatarSecondView() {
    return this.avatarSecondView;
  }
  public void hideAvatarsIfTop() {
    // Both avatars are hidden only while the list view's top edge is at zero.
    if (this.listView.getTop() == 0) {
      this.avatarView.setVisibility(View.INVISIBLE);
      this.avatarSecondView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
  }

  @Override
  public void onPageSelected(int page, boolean selected) {
    // requestedPages makes each page's request happen at most once until something clears the
    // flag.
    if (this.requestedPages[page] == false) {
      this.pageNo += 1;
      if (page == 0) {
        this.requestedPages[0] = true;
        // Page 0 overrides the increment above and restarts paging at 1.
        this.pageNo = 1;
        loadComments();
      } else {
        // Every page other than 0 marks slot 1 and asks the loader for the next batch.
        this.requestedPages[1] = true;
        ApMobileSDK.newInstance().clickEvent("60000127");
        this.commentLoader.requestMore(true);
      }
    }
  }

  @Override
  protected BaseAdapter createAdapter() {
    CommentAdapter commentAdapter = new CommentAdapter(this, this.context, this.dataList, this);
    commentAdapter.setCallback(new CommentAdapterCallback(this));
    commentAdapter.setListView(this.listView);
    // Rows start unselectable; bindAssetInfo turns this off again for each new asset.
    commentAdapter.setCheckable(false);
    return commentAdapter;
  }

  private void setInputLocked(boolean locked) {
    if (locked) {
      PlayerDataManager.getInstance().getKeyBoardBar().setInputEnabled(false);
      PlayerDataManager.getInstance().getKeyBoardBar().getEditText().setEnabled(false);
    } else {
      // Unlocking does not re-enable input directly; EditFocusRunnable runs after a 100 ms delay.
      this.handler.postDelayed(new EditFocusRunnable(this), 100L);
    }
  }

  @Override
  protected List<CommentInfo> getDataList(String response) {
  	return this.comments;
  }

  private void loadComments(){
    // Same endpoint as initCommentLoader but with mobile=1, set on the existing loader before a
    // fresh request.
    String url = changeUrlToStaticUrl("http://m.videoportal.example/api/videoApp.php?action=getComment&key=YOUR_API_KEY&mobile=1&type=2&cid=" + PlayerDataManager.getInstance().getVideoInfo().id);


  	this.commentLoader.setUrl(url);
    this.commentLoader.request(true);
  }

  @Override
  protected void onRefresh()
  {
    ((CommentAdapter)this.adapter).onRefresh();
    super.onRefresh();
  }

  @Override
  public void onDataLoaded(String response, int page)
  {
    ((CommentAdapter)this.adapter).onDataLoaded();
    super.onDataLoaded(response, page);
    // A reply target set before the comments arrived is applied now that dataList holds the loaded
    // rows, then cleared so it applies once.
    if (this.pendingReply) {
      applyReplyTarget(this.pendingReplyId);
      this.pendingReply = false;
    }
  }



  ArrayList<CommentInfo> parseComments(JSONArray array)
    throws JSONException
  {
    ArrayList<CommentInfo> list = new ArrayList<>();
    if ((array != null) && (array.length() > 0)) {
      for (int i = 0; i < array.length(); i++) {
        // Entries whose parse returns null are dropped; an empty or null array gives an empty
        // list.
        CommentInfo info = new CommentInfo().setParseJson(array.getJSONObject(i));
        if (info != null) {
          list.add(info);
        }
      }
    }
    return list;
  }

  public void setReplyTarget(String commentId) {
    this.pendingReply = true;
    this.pendingReplyId = commentId;
  }

  private void applyReplyTarget(String commentId) {

    EditText editText = PlayerDataManager.getInstance().getKeyBoardBar().getEditText();

    String replyText = null;
    replyText = getString(R.string.video_detail_activity_reply);
    // An empty id restores top-level comment mode: default hint, comment button text and no reply
    // target.
    if(StringUtils2.isEmpty((CharSequence) commentId)){
      editText.setHint(getString(R.string.video_detail_activity_comment_hint));
      PlayerDataManager.getInstance().getKeyBoardBar().setSendBtnText(getString(R.string.video_detail_activity_btn_comment));
      this.replyCommentId = "";
    } else {
      // The typed text is cleared even when no comment with that id is found.
      editText.setText("");
      CommentInfo target;
      if ((this.dataList != null) && (this.dataList.size() > 0)) {
        int index = 0;

        target = null;
        // Scans every row without stopping, so if ids repeat the last match wins.
        while (index < this.dataList.size()) {
          if (commentId.equals(((CommentInfo)this.dataList.get(index)).id)) {
            target = (CommentInfo)this.dataList.get(index);
          }
          index++;
        }

      }else {
        target = null;
      }

      // With no matching comment the hint and button stay as they were and replyCommentId is not
      // changed.
      if (target != null) {
        editText.setHint(replyText + target.nick + ":");
        PlayerDataManager.getInstance().getKeyBoardBar().setSendBtnText(replyText);
        this.replyCommentId = target.id;
      }
    }

    // HintResetRunnable runs 700 ms later whether or not a target was found.
    this.handler.postDelayed(new HintResetRunnable(this), 700L);
  }

  void onKeyboardStateChanged(boolean shown) {
    // Acts only on a change from the recorded keyboardShown value.
    if (shown && !this.keyboardShown) {
      showKeyboard();
    }
    if (!shown && this.keyboardShown) {
      PlayerDataManager.getInstance().getKeyBoardBar().getKeyBroadBarState();
    }
  }

  @Override
  public void onCommentChecked(CheckedTextView view, int position)
  {
    EditText editText = PlayerDataManager.getInstance().getKeyBoardBar().getEditText();
    String replyText = getString(R.string.video_detail_activity_reply);
    editText.setText("");
    // Checking a row makes it the reply target and opens the keyboard; unchecking returns to
    // top-level comment mode.
    if (view.isChecked()) {
      ApMobileSDK.newInstance().clickEvent("60000115");
      // The position indexes dataList directly, as the adapter reports it.
      CommentInfo info = this.dataList.get(position);
      editText.setHint(replyText + info.nick + ":");
      PlayerDataManager.getInstance().getKeyBoardBar().setSendBtnText(replyText);
      this.replyCommentId = info.id;
      showKeyboard();
    } else {
      editText.setHint(getString(R.string.video_detail_activity_comment_hint));
      PlayerDataManager.getInstance().getKeyBoardBar().setSendBtnText(getString(R.string.video_detail_activity_btn_comment));
      this.replyCommentId = "";
    }
    // Relayout makes the edit field measure the changed hint.
    editText.requestLayout();
  }

  private void setReplyToComment(String commentId, String nick)
  {
    // An empty id is logged and ignored, so the current reply target stays.
    if (TextUtils.isEmpty(commentId)) {
      Log.i("comment", "commentId is empty");
      return;
    }


    EditText editText = PlayerDataManager.getInstance().getKeyBoardBar().getEditText();

    String replyText = getString(R.string.video_detail_activity_reply);
    editText.setHint(replyText + nick + ":");
    PlayerDataManager.getInstance().getKeyBoardBar().setSendBtnText(replyText);
    this.replyCommentId = commentId;
    showKeyboard();

  }

  @Override
  public void showKeyboard()
  {
    PlayerDataManager.getInstance().getKeyBoardBar().showKeyboard();
  }

  public void resetReplyState()
  {
    EditText editText = PlayerDataManager.getInstance().getKeyBoardBar().getEditText();

    editText.setHint(getString(R.string.video_detail_activity_comment_hint));
    // Clearing replyCommentId makes the next post a top-level comment.
    this.replyCommentId = "";
    PlayerDataManager.getInstance().getKeyBoardBar().setSendBtnText(getString(R.string.video_detail_activity_btn_comment));
    editText.requestLayout();
  }

  @Override
  public Object callFragment(Object... args)
  {
    // Returns the list view whatever arguments are passed.
    return this.listView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
  	super.onActivityResult(requestCode, resultCode, data);
    // IM friend results are forwarded before the request-code switch, for any result code.
    ImFriendActions.onActivityResult(requestCode, resultCode, data, this.context);

    // Only a result code of 100 resumes the action that asked for login: 202 follows, 217 opens
    // the chat, 4369 sends the text still in the edit field.
    if (resultCode == 100)
    switch (requestCode) {

      case 202:
        followAuthor();
        break;
      case 217:
        startImChat();
        break;
      case 4369:
          String comment = PlayerDataManager.getInstance().getKeyBoardBar().getEditText().getText().toString();
          sendComment(comment);
        break;
      default:
        break;
    }
  }

  protected void followAuthor()
  {
    // Re-checks login, so calls from onActivityResult also pass through this gate.
    if (!isLogin(202)) return;
    PlayerAssetEntity asset = PlayerDataManager.getInstance().getAssetInfo();
    if (asset == null) return;
    String bid = asset.bid;
    // Following yourself is refused with a toast; this reads PrivetixApplication.userInfo.bid
    // directly.
    if (PrivetixApplication.userInfo.bid.equals(bid)) {
        Toast.makeText(this.context, "不能粉自己哦", Toast.LENGTH_SHORT).show();
    } else if (this.subscribing) {  // 已发送请求  不再重复发送
    } else {
      // Set before the request so repeated taps do nothing while it is set.
      this.subscribing = true;
      subscribeAuthor(this.context, asset.bid, asset.nickName);
    }
  }

  private void subscribeAuthor(Context context, String bid, String nickName) {
    RequestParams params = new RequestParams();
    params.put("action", "addSubscribe");
    // atoken is the signature from PrivetixHttp.buildSignature for this context.
    params.put("atoken", PrivetixHttp.buildSignature(context));

    params.put("bid", bid);
    // SubscribeCallback is given this fragment, the context and the author bid for handling the
    // response.
    PrivetixHttp.getWithParams(context, "http://m.videoportal.example/apps/subscribe.php", params, new SubscribeCallback(this, context, bid));
  }

  protected void showAddFansHint(Context context, boolean isAdd) {
    // The cast requires a context that is an Activity.
    AddFansHintPopup hintPopup = new AddFansHintPopup((Activity)context);
    View hintView = View.inflate(context, R.layout.view_player_add_adol_hint, null);
    ImageView giftImageView = (ImageView)hintView.findViewById(R.id.iv_gift_img);
    TextView giftCountTextView = (TextView)hintView.findViewById(R.id.tv_gift_count);
    // The label shows the stored fan count with +1 or -1 appended as text, for example 120+1,
    // without changing the stored number.
    if (isAdd)
      giftCountTextView.setText(PlayerDataManager.getInstance().getAssetInfo().fansNum + "+1");
    else
      giftCountTextView.setText(PlayerDataManager.getInstance().getAssetInfo().fansNum + "-1");

    // The popup is set to a duration of 3000, then shown at offset 0, 0.
    hintPopup.setDuration(3000);
    giftImageView.setImageResource(R.drawable.ic_player_add_adol_new);
    hintPopup.show(hintView, 0, 0);
  }

  void sendComment(String comment) {
    // 4369 is the request code that onActivityResult maps back to this send once login returns
    // 100.
    if (!isLogin(4369)) return;

    VideoInfo videoInfo = PlayerDataManager.getInstance().getVideoInfo();
    // The current replyCommentId decides whether the post is a reply.
    postComment(this.context, comment, videoInfo, PrivetixApplication.userInfo, this.replyCommentId);
  }

  private void postComment(Context context, String comment, VideoInfo videoInfo, UserInfo userInfo, String replyId) {
    // The click is counted before validation, so rejected attempts are counted too.
    MobclickAgent.onEvent(context, "comment_btn_click_count");
    if (TextUtils.isEmpty(comment)) {
        Toast.makeText(context, getString(R.string.video_detail_activity_comment_empty), Toast.LENGTH_SHORT).show();
      return;
    }
    // Checks run in order: empty, then under 4 characters, then over 500 characters, each with its
    // own toast and no request.
    if (comment.length() < 4) {
      Toast.makeText(context, getString(R.string.video_detail_activity_comment_too_short), Toast.LENGTH_SHORT).show();
      return;
    }
    if (comment.length() > 500) {
      Toast.makeText(context, getString(R.string.video_detail_activity_comment_too_long), Toast.LENGTH_SHORT).show();
      return;
    }

    JSONObject metadata = new JSONObject();
    try {
      metadata.put("cid", videoInfo.id);
      metadata.put("type", "2");
      metadata.put("word_class", videoInfo.isClass);
      metadata.put("bid", userInfo.bid);
      metadata.put("sid", userInfo.sid);
      metadata.put("comment", comment);
      metadata.put("asset_bid", videoInfo.bid);
      metadata.put("asset_gameid", videoInfo.gameid);
      metadata.put("nick", userInfo.nickname);
      // replyID is added only for replies; top-level comments omit the key.
      if (!TextUtils.isEmpty(replyId)) {
          metadata.put("replyID", replyId);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String atoken = PrivetixHttp.buildSignature(context);

    RequestParams params = new RequestParams();
    params.put("atoken", atoken);
    params.put("metadata", metadata.toString());
    params.put("mobile", "1");
    // The app version is prefixed with the letter a.
    params.put("appver", "a" + AppUtils.getVersionName(context));
    // CommentInsertCallback receives the reply id and the context for handling the insert
    // response.
    PrivetixHttp.postWithParams(context, "http://m.videoportal.example/bus/comment/insert.php", params, new CommentInsertCallback(this, replyId, context));

  }


  final void onCommentPosted()
  {
    // After a post the input returns to top-level mode, the text is cleared and PlayerDataManager
    // is told a comment was sent.
    resetReplyState();
    PlayerDataManager.getInstance().getKeyBoardBar().getEditText().setText("");
    PlayerDataManager.getInstance().onCommentSent();

  }

  private void loadInteractionData(Context context, String assetId)
  {
    // The asset id and a signed atoken are put into the URL path and query;
    // InteractionDataCallback receives the same asset id.
    PrivetixHttp.getWithoutParams(context, "http://m.videoportal.example/mobile/apps/apps_module-auxplayer_func-interactionData_os-1_assetId-" + assetId + ".html?atoken=" + PrivetixHttp.buildSignature(context), new InteractionDataCallback(this, assetId));
  }

  private void loadAssetCount(Context context, String assetId) {
    // AssetCountCallback handles the response; this request is started from parseCommentInfo.
    PrivetixHttp.getWithoutParams(context, "http://m.videoportal.example/mobile/apps/apps.php?module=auxplayer&func=assetCount&assetId=" + assetId, new AssetCountCallback(this));
  }

  private static String formatTenThousand(int value)
  {
    // Same formatting as formatNumber with the unit fixed at ten thousand.
    return StringUtils2.formatCount(value, 10000.0D, 1);
  }

  public int addFlowerCount(int delta) {
    // The delta is added before the check, so a total of zero or below hides the view while the
    // text is still updated.
    this.flowerCount += delta;
    if (this.flowerCount <= 0)
      this.flowerCountView.setVisibility(View.GONE);
    else {
      this.flowerCountView.setVisibility(View.VISIBLE);
    }
    this.flowerCountView.setText(formatTenThousand(this.flowerCount));
    return this.flowerCount;
  }

  public int addRewardCount(int delta) {
    this.rewardCount += delta;
    if (this.rewardCount <= 0)
      this.rewardCountView.setVisibility(View.GONE);
    else {
      this.rewardCountView.setVisibility(View.VISIBLE);
    }
    this.rewardCountView.setText(formatTenThousand(this.rewardCount));
    return this.rewardCount;
  }

  public int addGiftCount(int delta) {
    this.giftCount += delta;
    if (this.giftCount <= 0)
      this.giftCountView.setVisibility(View.GONE);
    else {
      this.giftCountView.setVisibility(View.VISIBLE);
    }
    this.giftCountView.setText(formatTenThousand(this.giftCount));
    return this.giftCount;
  }

  public int addShareCount(int delta) {
    this.shareCount += delta;
    if (this.shareCount <= 0)
      this.shareCountView.setVisibility(View.GONE);
    else {
      this.shareCountView.setVisibility(View.VISIBLE);
    }
    this.shareCountView.setText(formatTenThousand(this.shareCount));
    return this.shareCount;
  }

  @Override
  public void onDestroy() {
    // The header manager is destroyed and pending handler callbacks are removed before the base
    // class tears down.
    this.commentHeaderView.destroy();
    this.handler.removeCallbacksAndMessages(null);
    dismissLoadingDialog();
    super.onDestroy();
  }

  @Override
  public void onStop() {
    // The header manager is paused with the fragment's stop and resumed in onResume.
    this.commentHeaderView.stop();
    super.onStop();
  }

  @Override
  public void onResume() {
    this.commentHeaderView.resume();
    super.onResume();
  }

  @Override
  public void onSearchFinished() {
    // Each IM listener callback ends by dismissing the loading dialog, except those that open one.
    dismissLoadingDialog();
  }

  @Override
  public void onSendingGift()
  {
    showLoadingDialog(getString(R.string.on_sending_gift), false);
  }

  @Override
  public void onFriendAdded(ImFriend friend)
  {
    dismissLoadingDialog();
  }

  @Override
  public void onSendingMessage()
  {
    showLoadingDialog(getString(R.string.on_sending_message), false);
  }

  @Override
  public void onFriendFound(ImFriend friend)
  {
    dismissLoadingDialog();
  }

  @Override
  public void onFailure(String message)
  {
    dismissLoadingDialog();
  }

  protected void showLoadingDialog(String message, boolean cancelable) {
  	// No dialog is shown once the activity is finishing; the previous dialog is dismissed first so
  	// only one is held at a time.
  	if (getActivity().isFinishing()){
    	return;
    }
  	dismissLoadingDialog();
    this.loadingDialog = DialogFactory.createLoadingDialog(this.context, message, cancelable);
  }

  protected void dismissLoadingDialog() {
    // Safe to call repeatedly, since the field is nulled after dismissing.
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
      this.loadingDialog = null;
    }
  }

  final void updateCommentCountView()
  {
    // The count text is built from selectedPosition, and the view shows only when that is above 0,
    // the keyboard is hidden, the field is empty and the hint is still the default comment hint.
    if (this.selectedPosition > 0) {
      if (this.keyboardShown) {
        this.commentCountView.setVisibility(View.GONE);
      } else {
        this.commentCountView.setText(this.selectedPosition + "条评论");
        String text = PlayerDataManager.getInstance().getKeyBoardBar().getEditText().getText().toString();

        // getHint is converted with toString and no null check, so the edit field must have a hint
        // set.
        String hint = PlayerDataManager.getInstance().getKeyBoardBar().getEditText().getHint().toString();

        if (isEmpty(text)){
          // Any reply hint differs from commentHint, so the count view hides while a reply target
          // is shown.
          if (this.commentHint.equals(hint))
            this.commentCountView.setVisibility(View.VISIBLE);
          else
            this.commentCountView.setVisibility(View.GONE);
        }else {
          this.commentCountView.setVisibility(View.GONE);
        }
      }
    }
    else
      this.commentCountView.setVisibility(View.GONE);
  }
}
