/* Stand-in for the ad SDK's base of its key classes (app.ads.libs.adsbase.AdsBase). */
package app.ads.libs.adsbase;

public class AdsBase {

    /** The two parts joined in the order given; a null part counts as empty. */
    protected static String combine(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
