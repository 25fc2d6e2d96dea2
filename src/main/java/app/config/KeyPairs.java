/*
 * Builds three values, each by calling two SecretStrings getters on every call and passing their
 * results in a fixed order to the combine method inherited through AdsBase.
 */
package app.config;

import app.ads.libs.adsbase.AdsBase;

/**
 * 由两个解密串组合而成的值
 */
public final class KeyPairs extends AdsBase {
    public static String getKeyPairOne() {
        return combine(SecretStrings.getSecret46(), SecretStrings.getSecret65());
    }


    public static String getKeyPairTwo() {
        return combine(SecretStrings.getSecret23(), SecretStrings.getSecret79());
    }


    public static String getKeyPairThree() {
        return combine(SecretStrings.getSecret7(), SecretStrings.getSecret45());
    }


}
