/*
 * Local backend stand-in: the login sessions ("sessions", made by the login endpoints) and the
 * request signature (atoken) the other endpoints check against them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class Sessions {

    private Sessions() {
    }

    /** MD5 of the UTF-8 bytes of s, in 32 lower-case hex digits. */
    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 of the bytes, in 32 lower-case hex digits. */
    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user whose session (b, at, t) signs to the atoken, or null. */
    static String signer(Store store, String atoken) {
        if (atoken == null) {
            return null;
        }
        for (JsonElement e : store.array("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if ((md5(str(s, "b") + str(s, "at") + str(s, "t") + "SIGN_SALT_PLACEHOLDER") + "@V2").equals(atoken)) {
                return str(s, "b");
            }
        }
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
