package com.privetix.android.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import org.json.JSONArray;

public class InstalledPackageLister {

	public static String getInstalledPackagesJson(Context context){
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		JSONArray array = new JSONArray();
		for (PackageInfo packageInfo : packages) { 	
			array.put(packageInfo.packageName);
		}
		return array.toString();
	}
}
