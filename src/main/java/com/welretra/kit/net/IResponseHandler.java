package com.welretra.kit.net;

/**
 * Receives the stages of one HTTP exchange: start, each chunk read, the whole body, or a failure.
 */
public interface IResponseHandler {

    void onStart(long totalBytes);

    void onData(long progress, byte[] buf, int offset, long totalBytes);

    void onProgress(long progress, long totalBytes);

    /**
     * The whole body when shouldBuffer() is true, else null.
     */
    void onBytes(byte[] data);

    void onFailure(int statusCode, String message);

    void onFinish();

    boolean shouldBuffer();
}
