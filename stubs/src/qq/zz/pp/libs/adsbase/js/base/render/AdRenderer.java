/* Stand-in for the ad SDK's ad renderer (qq.zz.pp.libs.adsbase.js.base.render); JsAdSlot holds one. */
package qq.zz.pp.libs.adsbase.js.base.render;

public class AdRenderer {
}
