/*
 * Decodes the buffered body with the platform default charset and passes the string to onText.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

public abstract class TextResponseHandler extends AbstractResponseHandler {
    @Override
    public void onBytes(byte[] data) {
        String text = new String(data);
        onText(text);
    }

    public abstract void onText(String text);
}
