/*
 * Holds request parameters and turns them into OkHttp requests. GET gets them as a URL query
 * string. POST becomes a multipart body when any value is an existing regular File, and a
 * url-encoded form otherwise. Only parameter values are stored here, so one instance can build
 * several requests.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.welretra.kit.net.IRequestParams;
import com.welretra.kit.net.IResponseHandler;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestParams2 implements IRequestParams {
    /**
     * Concurrent map, so iteration order is not insertion order and parameters may be sent in any
     * order.
     */
    protected final ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();
    public RequestParams2() { }
    
    public RequestParams2(Map<String, Object> source) {
        if (source != null) {
            for (Map.Entry<String, Object> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
    /**
     * A null key or value is dropped silently. A repeated key replaces the earlier value.
     */
    @Override
    public void put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /**
     * Keys and values are URL-encoded and joined with "&", so {"q":"a b"} becomes "q=a+b".
     * Non-string values go through String.valueOf.
     */
    @Override
    public String toQueryString() {
        StringBuffer stringBuffer = new StringBuffer();
        for (ConcurrentHashMap.Entry<String, Object> entry : this.params.entrySet()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("&");
            }
            stringBuffer.append(URLEncoder.encode(entry.getKey()));
            stringBuffer.append("=");
            stringBuffer.append(URLEncoder.encode(String.valueOf(entry.getValue())));
        }
        return stringBuffer.toString();
    }

    Request buildGetRequest(String url, Request.Builder requestBuilder) {
        if (!url.contains("?")) {
            url += "?" + toQueryString();
        } else {
            url += "&" + toQueryString();
        }
        return requestBuilder.url(url)
                .build();
    }

    /**
     * Splits values into files and text pairs. names and files stay index-aligned for
     * buildMultipartRequest. A File that does not exist or is not a regular file is left out of
     * both.
     */
    Request buildRequest(Request.Builder requestBuilder, IResponseHandler callback) {
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<File> files = new ArrayList<File>();
        ArrayList<NameValuePair> otherParams = new ArrayList<NameValuePair>();

        for (ConcurrentHashMap.Entry<String, Object> entry : this.params.entrySet()) {
            if (entry.getValue() instanceof File) {
                File f = (File) entry.getValue();
                if (f.isFile() && f.exists()) {
                    names.add(entry.getKey());
                    files.add(f);
                }
            } else {
                otherParams.add(new NameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }

        if (files.size() > 0) {
            return buildMultipartRequest(requestBuilder, files, names, otherParams, callback);
        } else {
            return buildFormRequest(requestBuilder, otherParams);
        }
    }

    /**
     * Builds an application/x-www-form-urlencoded POST. With no pairs the body is an empty form.
     */
    private Request buildFormRequest(Request.Builder requestBuilder, List<NameValuePair> otherParams) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        for (NameValuePair nameValuePair : orEmpty(otherParams)) {
            formEncodingBuilder.add(nameValuePair.name, nameValuePair.value);
        }
        return requestBuilder.post(formEncodingBuilder.build()).build();
    }

    /**
     * File parts come first, then text parts. Each file part uses the map key as the field name
     * and the file's own name as filename. A non-null callback makes each file part report upload
     * progress.
     */
    private Request buildMultipartRequest(
            Request.Builder requestBuilder,
            List<File> files,
            List<String> names,
            List<NameValuePair> otherParams,
            IResponseHandler callback) {
        otherParams = orEmpty(otherParams);

        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                String fileName = f.getName();

                RequestBody body;
                if (callback != null) {
                    body = createProgressBody(MediaType.parse(guessMimeType(fileName)), f, callback);
                } else {
                    body = RequestBody.create(MediaType.parse(guessMimeType(fileName)), f);
                }

                multipartBuilder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + names.get(i) + "\"; filename=\"" + fileName + "\""),
                        body);
            }
        }

        for (NameValuePair nameValuePair : otherParams) {
            multipartBuilder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"" + nameValuePair.name + "\""),
                    RequestBody.create(null, nameValuePair.value));
        }

        return requestBuilder.post(multipartBuilder.build()).build();
    }

    private List<NameValuePair> orEmpty(List<NameValuePair> otherParams) {
        if (otherParams == null) {
            otherParams = new ArrayList<NameValuePair>();
        }
        return otherParams;
    }

    /**
     * Looks the name up in the JDK file name map. A name it does not know falls back to
     * application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * This uses FileProgressRequestBody to relay progress of the file upload to the caller.
     */
    public static RequestBody createProgressBody(MediaType mediaType, File file, IResponseHandler listener) {
        return new FileProgressRequestBody(mediaType, file, listener);
    }

    /**
     * Text parameter after String.valueOf. The builders above read its fields directly.
     */
    public static class NameValuePair {
        String name;
        String value;
        public NameValuePair() {}
        public NameValuePair (String n, String v) {
            name = n;
            value = v;
        }
    }

}
