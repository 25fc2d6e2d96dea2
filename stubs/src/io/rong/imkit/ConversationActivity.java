/*
 * Stand-in for the IM UI kit's conversation screen (io.rong.imkit): the conversation's title, its
 * messages drawn by the providers registered for their kinds (a tap goes to the provider), the
 * plugins of the conversation kind and the primary input. Built in code, without resources.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationActivity extends Activity {

    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET = "targetId";
    public static final String EXTRA_TITLE = "title";

    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout messageList;
    private InputProvider.ExtendProvider[] plugins = new InputProvider.ExtendProvider[0];

    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        targetId = getIntent().getStringExtra(EXTRA_TARGET);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(18);
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout pluginRow = new LinearLayout(this);
        InputProvider.ExtendProvider[] registered = RongIM.extensions.get(type);
        if (registered != null) {
            plugins = registered;
        }
        for (int i = 0; i < plugins.length; i++) {
            final InputProvider.ExtendProvider plugin = plugins[i];
            plugin.onAttached(this, type, targetId, (i + 1) * 1000);
            Button b = new Button(this);
            b.setText(plugin.obtainPluginTitle(this));
            b.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainPluginDrawable(this), null, null);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onPluginClick(v);
                }
            });
            pluginRow.addView(b);
        }
        root.addView(pluginRow);

        InputProvider.MainInputProvider input = RongIM.primaryInputProvider;
        if (input != null) {
            input.onAttached(this, type, targetId, 0);
            root.addView(input.onCreateView(getLayoutInflater(), root));
        }
        setContentView(root);
        RongIM.getInstance().watchConversations(refresher, true);
        showMessages();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showMessages() {
        messageList.removeAllViews();
        List<Message> messages = RongIM.getInstance().getMessages(type, targetId);
        for (int i = 0; i < messages.size(); i++) {
            final Message m = messages.get(i);
            final IContainerItemProvider.MessageProvider provider = RongIM.templates.get(m.content.getClass());
            if (provider == null) {
                continue;
            }
            final View v = provider.newView(this, messageList);
            final int position = i;
            provider.bindView(v, position, m.content, m);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    provider.onItemClick(view, position, m.content, m);
                }
            });
            messageList.addView(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode / 1000 - 1;
        if (index >= 0 && index < plugins.length) {
            plugins[index].onActivityResult(requestCode % 1000, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        RongIM.getInstance().watchConversations(refresher, false);
        super.onDestroy();
    }
}
