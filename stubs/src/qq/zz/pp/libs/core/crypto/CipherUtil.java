/* Stand-in for the ad SDK's string cipher (qq.zz.pp.libs.core.crypto.CipherUtil). The SDK's hidden strings stay hidden:
 * this stand-in holds no key material and decodes nothing; it hands the text back as given. */
package qq.zz.pp.libs.core.crypto;

public class CipherUtil {

    public static String decrypt(String text, String key, byte[] salt) {
        return text;
    }
}
