/* Stand-in for the ad SDK's ad request (qq.zz.pp.libs.adsbase.request); JsAdSlot holds one. */
package qq.zz.pp.libs.adsbase.request;

public class AdRequest {
}
