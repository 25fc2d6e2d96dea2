package qq.zz.pp.libs.support;

import qq.zz.pp.libs.core.VersionBase;

public class SdkVersion extends VersionBase {

	public static final int getVersionCode() {
		return 533;
	}

}
