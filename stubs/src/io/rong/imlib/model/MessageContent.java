/*
 * Stand-in for the IM SDK (io.rong.imlib.model): the content of one message. Each kind carries a
 * MessageTag, turns itself into bytes with encode() and is rebuilt from them by its constructor
 * taking byte[].
 */
package io.rong.imlib.model;

public abstract class MessageContent {

    public abstract byte[] encode();
}
