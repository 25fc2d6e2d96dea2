package com.privetix.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.tools.DialogManager;

import java.util.Arrays;
import java.util.List;

/**
 * The guide's tag choice (three to eight character tags). In the guide it leads on to the game
 * choice; opened from the characters screen (from_characters) it saves the tags for the user and
 * returns them as my_tags. Tags 1–8 and 15–20 are offered; network_tags, when given, name them.
 */
public class NoviceGuideSelectTagActivity extends Activity {

    static final int[] TAG_NUMBERS = {1, 2, 3, 4, 5, 6, 7, 8, 15, 16, 17, 18, 19, 20};
    private static final int[] TAG_VIEW_IDS = {R.id.tv_tag_1, R.id.tv_tag_2, R.id.tv_tag_3, R.id.tv_tag_4,
            R.id.tv_tag_5, R.id.tv_tag_6, R.id.tv_tag_7, R.id.tv_tag_8, R.id.tv_tag_15, R.id.tv_tag_16,
            R.id.tv_tag_17, R.id.tv_tag_18, R.id.tv_tag_19, R.id.tv_tag_20};

    final boolean[] tagChecked = new boolean[21];
    final TextView[] tagViews = new TextView[21];
    Dialog loadingDialog;
    private TextView nextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_guide_select_tag);
        loadingDialog = DialogManager.createLoadingDialog(this, "正在保存...");
        String[] names = getIntent().getStringArrayExtra("network_tags");
        if (names == null || names.length < TAG_NUMBERS.length) {
            names = getResources().getStringArray(R.array.novice_guide_tags);
        }
        String[] myTags = getIntent().getStringArrayExtra("my_tags");
        List<String> mine = myTags == null ? Arrays.<String>asList() : Arrays.asList(myTags);
        View.OnClickListener[] toggles = {new TagToggleListener1(this), new TagToggleListener2(this),
                new TagToggleListener3(this), new TagToggleListener4(this), new TagToggleListener5(this),
                new TagToggleListener6(this), new TagToggleListener7(this), new TagToggleListener8(this),
                new TagToggleListener15(this), new TagToggleListener16(this), new TagToggleListener17(this),
                new TagToggleListener18(this), new TagToggleListener19(this), new TagToggleListener20(this)};
        for (int i = 0; i < TAG_NUMBERS.length; i++) {
            TextView tag = (TextView) findViewById(TAG_VIEW_IDS[i]);
            tag.setText(names[i]);
            tag.setOnClickListener(toggles[i]);
            tagViews[TAG_NUMBERS[i]] = tag;
            if (mine.contains(names[i])) {
                // A tag the user already has starts checked: one click through its own toggle.
                toggles[i].onClick(tag);
            }
        }
        nextView = (TextView) findViewById(R.id.tv_next_step);
        nextView.setOnClickListener(new NextStepClickListener(this));
        View myCharacters = findViewById(R.id.tv_my_characters);
        myCharacters.setOnClickListener(new LoginGateClickListener(this));
        myCharacters.setVisibility(getIntent().getBooleanExtra("from_characters", false) ? View.GONE : View.VISIBLE);
        refreshTagState();
    }

    int getSelectedTagCount() {
        int count = 0;
        for (boolean checked : tagChecked) {
            if (checked) {
                count++;
            }
        }
        return count;
    }

    /** The checked tags' names, joined with commas. */
    String getSelectedTags() {
        StringBuilder sb = new StringBuilder();
        for (int n : TAG_NUMBERS) {
            if (tagChecked[n]) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(tagViews[n].getText());
            }
        }
        return sb.toString();
    }

    /** A tag just checked is brought to the user's eye with a short pop. */
    void onTagChecked(TextView tag) {
        tag.setScaleX(1.1f);
        tag.setScaleY(1.1f);
        tag.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }

    /** The next step is offered as ready once three tags are checked. */
    void refreshTagState() {
        int count = getSelectedTagCount();
        nextView.setEnabled(true);
        nextView.setSelected(count >= 3);
        nextView.setText(count >= 3 ? "下一步" : "至少选择3个标签（已选" + count + "个）");
    }

    /** Saves the checked tags as the user's characters; TagSelectCallback returns them. */
    void openCharacterList() {
        PrivetixApi.updateGeneTags(Integer.parseInt(PrivetixApplication.userInfo.bid), getSelectedTags(),
                new TagSelectCallback(this));
    }

    /** The characters screen of the signed-in user. */
    void openCharacterFlow() {
        startActivity(new Intent(this, DynamicMyCharactersActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        String[] myTags = getIntent().getStringArrayExtra("my_tags");
        String before = myTags == null ? "" : TextUtils.join(",", myTags);
        if (getIntent().getBooleanExtra("from_characters", false) && getSelectedTagCount() >= 3
                && !before.equals(getSelectedTags()) && PrivetixApplication.userInfo != null) {
            new AlertDialog.Builder(this).setMessage("保存修改的标签吗？")
                    .setPositiveButton("保存", new DialogConfirmListener(this))
                    .setNegativeButton("不保存", new DismissAndFinishListener(this)).show();
        } else {
            super.onBackPressed();
        }
    }
}
