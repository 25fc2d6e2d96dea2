package com.privetix.android.tools;

import android.content.Context;

import java.io.File;
import java.util.List;

public class OfflineStoragePaths {
	
	public static final String getStoragePathName(Context context){
		int pathIndex = SpUtils.get(context, "offline_data_path_index", 0);
		return pathIndex == 0 ? "手机存储" : "SD卡" + pathIndex + "存储";
	}
	
	public static final String getDownloadVideoDir(Context context){
		int pathIndex = SpUtils.get(context, "offline_data_path_index", 0);
		List<String> paths = SdCardPaths.getPaths();
		String downLoadVideoDir = "";
		if (paths != null && paths.size() > pathIndex){
			if (pathIndex == 0){
				downLoadVideoDir = paths.get(0) + File.separator + "privetix" + File.separator + "Download" + File.separator + "video";
			} else {
				downLoadVideoDir = paths.get(pathIndex) + File.separator + "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "Download" + File.separator + "video";
			}
		}
		return downLoadVideoDir;
	}
	
	public static String getStorageRoot(Context context){
		int pathIndex = SpUtils.get(context, "offline_data_path_index", 0);
		List<String> paths = SdCardPaths.getPaths();
		if (paths != null && paths.size() > pathIndex){
			return paths.get(pathIndex);
		}
		return "";
	}
}
