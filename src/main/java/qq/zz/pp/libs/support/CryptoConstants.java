package qq.zz.pp.libs.support;

import qq.zz.pp.libs.core.crypto.CipherUtil;

public class CryptoConstants {

    private static String decrypt(String cipher) {
        return CipherUtil.decrypt(cipher, "android", "02345678".getBytes());
    }

    public static String getConfigValue00() {
        return decrypt("");
    }

    public static String getConfigValue01() {
        return decrypt("");
    }

    public static String getConfigValue02() {
        return decrypt("");
    }

    public static String getConfigValue03() {
        return decrypt("");
    }

    public static String getConfigValue04() {
        return decrypt("");
    }

    public static String getConfigValue05() {
        return decrypt("");
    }

    public static String getConfigValue06() {
        return decrypt("");
    }

    public static String getConfigValue07() {
        return decrypt("");
    }

    public static String getConfigValue08() {
        return decrypt("");
    }

    public static String getConfigValue09() {
        return decrypt("");
    }

    public static String getConfigValue10() {
        return decrypt("");
    }

    public static String getConfigValue11() {
        return decrypt("");
    }

    public static String getConfigValue12() {
        return decrypt("");
    }

    public static String getConfigValue13() {
        return decrypt("");
    }

    public static String getConfigValue14() {
        return decrypt("");
    }

    public static String getConfigValue15() {
        return decrypt("");
    }

    public static String getConfigValue16() {
        return decrypt("");
    }

    public static String getConfigValue17() {
        return decrypt("");
    }

    public static String getConfigValue18() {
        return decrypt("");
    }

    public static String getConfigValue19() {
        return decrypt("");
    }

    public static String getConfigValue20() {
        return decrypt("");
    }
}
