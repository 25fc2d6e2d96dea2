/* Stand-in for the IM SDK (io.rong.imlib.model): one message of a conversation. */
package io.rong.imlib.model;

public class Message {

    /**
     * These are public final fields here, while the SDK's Message is read through getters such as
     * getContent().
     */
    public final Conversation.ConversationType conversationType;
    public final String targetId;
    public final String senderUserId;
    public final MessageContent content;
    public final long sentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageContent content, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
    }
}
