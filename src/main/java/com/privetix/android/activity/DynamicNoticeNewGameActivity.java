/*
 * Shows a centered dialog-style window listing the games passed in the intent's data extra, with
 * their count in the tip line. Each row shows the game's icon URL, or, for non-type-1 games
 * without an icon, a palette image picked by the game id's last digit with the name drawn over it.
 * Both buttons and a row tap close this window; the second button opens the new-game list, and a
 * row tap opens that game's detail screen with the game as an extra. The window is sized before
 * the views are bound, and the static palette is set before any row is drawn.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.tools.ColorPalette;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicNoticeNewGameActivity extends Activity {
    private static String logTag = "DynamicNoticeNewGameActivity";
    private BaseAdapter adapter;
    /**
     * Cleared in onDestroy, so any queued posts are dropped.
     */
    private Handler handler = new Handler();

    /**
     * Backing list for the adapter, filled once by showNewGames.
     */
    List<DynamicGeneGame> games = new ArrayList<DynamicGeneGame>();
    ListView gameList;

    int itemIndex = 0;
    int itemCount = 0;

    private TextView knowButton;
    private TextView seeButton;
    private TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_notice_new_game);
        setupWindow();
        // Taps outside the window do not close it; only the buttons and rows do.
        this.setFinishOnTouchOutside(false);

        // Assigned before the adapter exists, so no row can be bound with a null palette.
        colorPalette = ColorPalette.ICON_COLORS;

        initViews();
        initAdapter();

        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
		List<DynamicGeneGame> data = (List<DynamicGeneGame>) intent
                .getSerializableExtra("data");
        // A missing or empty extra leaves the list empty and the tip blank.
        showNewGames(data);
    }
    
    private void initAdapter() {
    	adapter = new GameListAdapter();
    	gameList.setAdapter(adapter);
    }
    
    private void showNewGames(List<DynamicGeneGame> data) {
    	if (data != null && data.size() > 0) {
    		games.addAll(data);
    		// Example: three games make the tip report 3, then the list redraws.
    		tipView.setText("哇！你又开玩了" + games.size() + "个游戏！");
    		adapter.notifyDataSetChanged();
    	}
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class GameListAdapter extends BaseAdapter {
        boolean selectable = false;

        private GameListAdapter() {}

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Object getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private void bindGameItem(ViewHolder holder, DynamicGeneGame item) {
            // Skips binding for a missing holder or item, leaving the row as it was.
            if (holder == null || item == null)
                return;

            // Rows are recycled, so the name overlay is hidden first and only the fallback branch
            // shows it again.
            holder.findView(R.id.tv_pc_name).setVisibility(View.GONE);
            // Type 1 always uses the icon URL, even an empty one; other types use it only when it
            // is not empty.
            if (item.getGameType() == 1) {
            	holder.setImageUrl(R.id.iv_game_icon, item.getIcon(), iconOptions);
            } else {
                if (!StringUtils2.isEmpty(item.getIcon())) {
                    holder.setImageUrl(R.id.iv_game_icon, item.getIcon(),
                            iconOptions);
                } else {
                    // Picks a palette image from the id's last decimal digit: id 1234 gives digit
                    // 4 and index 4 % palette length. A negative id still ends in a digit, so
                    // parseInt succeeds.
                    String gameIdStr = "" + item.getGameId();
                    int lastNumber = Integer.parseInt(gameIdStr.substring(
                            gameIdStr.length() - 1, gameIdStr.length()));
                    ImageView gameIconView = (ImageView) holder.findView(R.id.iv_game_icon);
                    gameIconView.setImageResource(colorPalette[lastNumber
                            % colorPalette.length]);
                    holder.findView(R.id.tv_pc_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_pc_name, item.getGame());
                }
            }
            holder.setText(R.id.tv_game_name, item.getGame());
            holder.setText(R.id.tv_game_des_type, item.getGameTypeName());
            holder.setText(R.id.tv_game_des_count, item.getSourceName());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(
                    DynamicNoticeNewGameActivity.this, convertView, parent,
                    R.layout.item_dynamic_dlg_notice_new_game, position);
            
            final View contentView = holder.getConvertView();
            // Only freshly inflated rows get the layout listener; a recycled convertView keeps the
            // one added at its first binding.
            if (contentView != null && convertView == null) {
            	contentView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            		@Override
            		public void onGlobalLayout() {
            			// On each layout pass, the first visible row's height times the visible
            			// row count is compared with this row's measured height. If the sum is
            			// larger, the list height is set to that measured height; otherwise it is
            			// set to WRAP_CONTENT.
            			int height = contentView.getMeasuredHeight();
            			int itemHeight = gameList.getChildAt(0).getHeight();
            			int itemSum = itemHeight * gameList.getChildCount();
            			if (itemSum > height) {
            				((LinearLayout.LayoutParams)gameList.getLayoutParams()).height = height;
            			} else {
            				((LinearLayout.LayoutParams)gameList.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
            			}
            		}
				});

            }
                
            bindGameItem(holder, (DynamicGeneGame) getItem(position));

            return contentView != null ? contentView : null;
        }
    }

    /**
     * Static, so all instances share it; each onCreate sets it again.
     */
    private static int[] colorPalette;
    private ImageOptions iconOptions = new ImageOptions().useDefaults();

    private void initViews() {
        gameList = (ListView) findViewById(R.id.lv_new_game);
        knowButton = (TextView) findViewById(R.id.tv_know);
        knowButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	DynamicNoticeNewGameActivity.this.finish();
            }
        });
        seeButton = (TextView) findViewById(R.id.tv_to_see);
        seeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// finish only marks the window to close, so the next screen still starts after it.
            	DynamicNoticeNewGameActivity.this.finish();
                Intent intent = new Intent(DynamicNoticeNewGameActivity.this,
                        DynamicNewGameActivity.class);
                startActivity(intent);
            }
        });
        tipView = (TextView) findViewById(R.id.tv_new_game_tip);
        // Stays blank until showNewGames receives a non-empty list.
        tipView.setText("");
        
        gameList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// finish runs first, but the adapter is still readable because the activity is not
				// torn down until later.
				finish();
				DynamicGeneGame game = (DynamicGeneGame) gameList.getAdapter().getItem(position);
				Intent intent = new Intent(DynamicNoticeNewGameActivity.this,
                        DynamicGameDetailActivity.class);
                intent.putExtra("game", game);
                startActivity(intent);
			}
		});
    }

    private void setupWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        // Width is five sixths of the stored screen width (1080 px gives 900), and height follows
        // the content.
        params.width = PrivetixApplication.screenWidth * 5 / 6;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

}
