/*
 * Builds its form in code: a single-line name field, two radio buttons and a search button. The
 * button trims the name and marks the field with an error when the name is empty. Otherwise it
 * closes the dialog and calls the listener with the name and the id of the checked radio button,
 * which is itself the game type.
 */
package com.privetix.android.widget.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Asks for a game name and its kind (mobile game 1, PC game 2) and hands both to the listener;
 * an empty name is not searched.
 */
public class SearchDialog extends Dialog {

    public interface GameSearchListener {
        void onSearchRequested(String name, int gameType);
    }

    private GameSearchListener searchListener;
    final EditText nameEdit;
    final RadioGroup typeGroup;

    public SearchDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        // 16 dp of padding converted to pixels; at density 2 this is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        nameEdit = new EditText(context);
        nameEdit.setHint("输入游戏名称");
        nameEdit.setSingleLine(true);
        layout.addView(nameEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        typeGroup = new RadioGroup(context);
        typeGroup.setOrientation(RadioGroup.HORIZONTAL);
        // The radio ids are the game types 1 and 2, so getCheckedRadioButtonId returns the type
        // directly; changing an id changes what the listener receives.
        typeGroup.addView(radio(context, 1, "手游"));
        typeGroup.addView(radio(context, 2, "端游"));
        // Preselects type 1 so a type is always checked when search is tapped.
        typeGroup.check(1);
        layout.addView(typeGroup);
        Button searchButton = new Button(context);
        searchButton.setText("搜索");
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString().trim();
                // Trimming first means a name of only spaces counts as empty and keeps the dialog
                // open.
                if (TextUtils.isEmpty(name)) {
                    nameEdit.setError("请输入游戏名称");
                    return;
                }
                // The dialog is dismissed before the listener is called, so it is already closing
                // whatever the listener does.
                dismiss();
                if (searchListener != null) {
                    searchListener.onSearchRequested(name, typeGroup.getCheckedRadioButtonId());
                }
            }
        });
        layout.addView(searchButton);
        setContentView(layout);
    }

    private static RadioButton radio(Context context, int id, String text) {
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(text);
        return button;
    }

    public void setSearchListener(GameSearchListener listener) {
        this.searchListener = listener;
    }
}
