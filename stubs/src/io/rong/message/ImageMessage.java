/* Stand-in for the IM SDK (io.rong.message): a picture message, by the picture's uri. */
package io.rong.message;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {

    private final String uri;

    public ImageMessage(byte[] data) {
        uri = new String(data, StandardCharsets.UTF_8);
    }

    public static ImageMessage obtain(String uri) {
        return new ImageMessage(uri.getBytes(StandardCharsets.UTF_8));
    }

    public String getUri() {
        return uri;
    }

    @Override
    public byte[] encode() {
        // The bare uri goes out as UTF-8 bytes, where the SDK's ImageMessage encodes JSON.
        return uri.getBytes(StandardCharsets.UTF_8);
    }
}
