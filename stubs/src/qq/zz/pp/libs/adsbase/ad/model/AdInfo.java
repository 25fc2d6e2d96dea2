/* Stand-in for the ad SDK's ad description (qq.zz.pp.libs.adsbase.ad.model); JsAdContext holds one. */
package qq.zz.pp.libs.adsbase.ad.model;

public class AdInfo {
}
