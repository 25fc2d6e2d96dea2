/* Stand-in for the ad SDK's version base class (qq.zz.pp.libs.core); SdkVersion extends it. */
package qq.zz.pp.libs.core;

public class VersionBase {
}
