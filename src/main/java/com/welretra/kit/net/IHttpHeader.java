package com.welretra.kit.net;

/**
 * One request header; an overwriting header replaces earlier ones of the same name.
 */
public interface IHttpHeader {

    String getName();

    String getValue();

    boolean isOverwrite();
}
