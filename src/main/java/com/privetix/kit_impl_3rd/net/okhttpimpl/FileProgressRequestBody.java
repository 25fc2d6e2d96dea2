/*
 * Streams a file as an OkHttp request body and reports cumulative upload progress to an
 * IResponseHandler. RequestParams2 builds one for each file part only when a handler is given, so
 * listener is never null there.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.welretra.kit.net.IResponseHandler;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

final class FileProgressRequestBody extends RequestBody {

    final MediaType contentType;
    final File file;
    final IResponseHandler listener;

    FileProgressRequestBody(MediaType contentType, File file, IResponseHandler listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Reads the file in chunks of at most 2048 bytes, writes each chunk to the sink, then
        // calls onProgress with the running total and file.length(). A 5000-byte file gives at
        // least three calls, the last one 5000 of 5000. Any non-IO exception is wrapped in an
        // IOException so OkHttp treats it as a failed write. The source is closed in finally.
        Source in = null;
        try {
            in = Okio.source(file);
            Long total = 0L;
            Long read;
            Buffer buffer = new Buffer();

            while ((read = in.read(buffer, 2048L)) != -1) {
                sink.write(buffer, read);
                total += read;
                listener.onProgress(total, contentLength());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
