/* Stand-in for the IM SDK (io.rong.message): a plain text message. */
package io.rong.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {

    private final String content;

    public TextMessage(byte[] data) {
        content = new String(data, StandardCharsets.UTF_8);
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text.getBytes(StandardCharsets.UTF_8));
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        // The raw text goes out as UTF-8 bytes, where the SDK's TextMessage encodes JSON with a
        // content field.
        return content.getBytes(StandardCharsets.UTF_8);
    }
}
