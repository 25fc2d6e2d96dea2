/*
 * Stand-in for the IM UI kit's entry point (io.rong.imkit.RongIM). It keeps the registered
 * message kinds (by their MessageTag), the item providers drawing them (by their ProviderTag),
 * the input providers of each conversation kind, and each conversation's messages in memory.
 * connect() presents the token to the IM server (nav.im.example, answered by the backend
 * stand-in) on a background thread and reports on the main thread, as the client's joinGroup
 * does; the conversation screens are the stand-in's ConversationActivity.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public final class RongIM {

    static final String SERVER = "http://nav.im.example";

    private static final RongIM instance = new RongIM();

    static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    static final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> extensions =
            new EnumMap<>(Conversation.ConversationType.class);
    static InputProvider.MainInputProvider primaryInputProvider;

    private static RongIMClient.ConnectionStatusListener statusListener;
    private static RongIMClient.ConnectionStatus status = RongIMClient.ConnectionStatus.DISCONNECTED;
    private static String currentUserId;

    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final List<Runnable> conversationWatchers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private RongIM() {
    }

    /** Starts the kit afresh for the application: nothing registered, no user, off line. */
    public static void init(Context context) {
        // The real kit's init sets up its client SDK; this one opens nothing and only wipes the
        // in-memory registries, status, user and conversations, then re-registers the text and
        // image kinds. Calling it again therefore forgets every provider and message kind
        // registered before.
        messageTypes.clear();
        templates.clear();
        extensions.clear();
        primaryInputProvider = null;
        statusListener = null;
        status = RongIMClient.ConnectionStatus.DISCONNECTED;
        currentUserId = null;
        instance.conversations.clear();
        instance.conversationWatchers.clear();
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** Registers a message kind; it must name itself with MessageTag and rebuild from byte[]. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no constructor taking byte[]", e);
        }
        messageTypes.put(tag.value(), type);
    }

    /** Registers the provider that draws the message kind its ProviderTag names. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    public static void setPrimaryInputProvider(InputProvider.MainInputProvider provider) {
        primaryInputProvider = provider;
    }

    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        extensions.put(type, providers.clone());
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private static void setStatus(RongIMClient.ConnectionStatus s) {
        status = s;
        if (statusListener != null) {
            statusListener.onChanged(s);
        }
    }

    /** Connects with a token the app's server issued; the answer comes on the main thread. */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        setStatus(RongIMClient.ConnectionStatus.CONNECTING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String userId = null;
                try {
                    JSONObject reply = post("/connect", "token=" + URLEncoder.encode(token, "UTF-8"));
                    code = reply.optInt("code");
                    userId = reply.optString("userId", null);
                } catch (Exception e) {
                    code = -1;
                }
                final int result = code;
                final String id = userId;
                instance.main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 200) {
                            currentUserId = id;
                            setStatus(RongIMClient.ConnectionStatus.CONNECTED);
                            callback.onSuccess(id);
                        } else if (result == -1) {
                            setStatus(RongIMClient.ConnectionStatus.NETWORK_UNAVAILABLE);
                            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                        } else if (result == 31004) {
                            setStatus(RongIMClient.ConnectionStatus.DISCONNECTED);
                            callback.onTokenIncorrect();
                        } else {
                            setStatus(RongIMClient.ConnectionStatus.DISCONNECTED);
                            callback.onError(RongIMClient.ErrorCode.RC_CONN_REFUSED);
                        }
                    }
                });
            }
        }).start();
        return instance;
    }

    /** Posts the form to the IM server and reads its JSON answer. */
    private static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while (in != null && (n = in.read(buf)) > 0) {
            body.write(buf, 0, n);
        }
        return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    /** The client of the connected user: the IM server (code 200) adds the user to a group. */
    public RongIMClient getRongIMClient() {
        return client;
    }

    private final RongIMClient client = new RongIMClient() {
        @Override
        public void joinGroup(final String groupId, final String groupName, final OperationCallback callback) {
            if (status != RongIMClient.ConnectionStatus.CONNECTED) {
                callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            final String form = "userId=" + currentUserId + "&groupId=" + groupId;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int code;
                    try {
                        code = post("/group/join", form).optInt("code");
                    } catch (Exception e) {
                        code = -1;
                    }
                    final int result = code;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 200) {
                                callback.onSuccess();
                            } else {
                                callback.onError(result == -1 ? RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
                                        : RongIMClient.ErrorCode.RC_CONN_REFUSED);
                            }
                        }
                    });
                }
            }).start();
        }
    };

    public RongIMClient.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Leaves the connection; the user stays known, so the push channel could still notify. */
    public void disconnect() {
        setStatus(RongIMClient.ConnectionStatus.DISCONNECTED);
    }

    /** Leaves the connection and forgets the user and the conversations. */
    public void logout() {
        currentUserId = null;
        conversations.clear();
        setStatus(RongIMClient.ConnectionStatus.DISCONNECTED);
    }

    /** The stand-in posts no notifications, so there is nothing to switch. */
    public void setNotificationEnabled(boolean enabled) {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TYPE, type.name());
        intent.putExtra(ConversationActivity.EXTRA_TARGET, targetId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Adds a message from the current user to the conversation; refused while not connected. */
    public boolean sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        // The real kit delivers through its server and reports through callbacks. Here a send only
        // appends to the local list and runs the watchers on the calling thread, so nothing
        // reaches the other side and no message from another user ever arrives.
        if (status != RongIMClient.ConnectionStatus.CONNECTED || !messageTypes.containsValue(content.getClass())) {
            return false;
        }
        getMessages(type, targetId).add(new Message(type, targetId, currentUserId, content, System.currentTimeMillis()));
        for (Runnable r : new ArrayList<>(conversationWatchers)) {
            r.run();
        }
        return true;
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        // Messages live only in this map for the life of the process, under keys like
        // "private:42". The SDK keeps history in a local database; here it is lost on restart and
        // on logout.
        String key = type.getName() + ":" + targetId;
        List<Message> list = conversations.get(key);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(key, list);
        }
        return list;
    }

    void watchConversations(Runnable watcher, boolean on) {
        if (on) {
            conversationWatchers.add(watcher);
        } else {
            conversationWatchers.remove(watcher);
        }
    }
}
