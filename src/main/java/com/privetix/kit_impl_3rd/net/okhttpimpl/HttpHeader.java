/*
 * Immutable request header with an overwrite flag. OkHttpRequestClient.newRequestBuilder uses it
 * to choose between replacing earlier values of the same name and adding another value.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.welretra.kit.net.IHttpHeader;

public class HttpHeader implements IHttpHeader {
    private String name;
    private String value;

    public HttpHeader(String name, String value) {
        // Defaults to false, so the header is appended next to any existing value of the same
        // name.
        this(name, value, false);
    }
    public HttpHeader(String name, String value, boolean overwrite) {
        this.name = name;
        this.value = value;
        this.overwrite = overwrite;
    }

    private boolean overwrite;
    //是否覆盖掉已存在的
    @Override
    public boolean isOverwrite() {
        return overwrite;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
