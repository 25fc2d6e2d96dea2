/*
 * Installs a plugin APK into the app's private storage and builds a PackageContext over it.
 * update() first makes sure the optimized directory exists. It then copies a newer APK from
 * external storage when needsCacheCopy agrees, and overwrites the private copy with the bundled
 * asset APK when needsUpgrade finds it missing, unparsable or older than the asset JSON's
 * versionCode. Last it calls loadPackageContext. All steps share the private APK path derived from
 * apkFileName, and getPackageContext returns null until update has run. installed is set only by a
 * copy that finished without error.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import com.privetix.protocols.util.FileUtils;
import com.privetix.protocols.util.StorageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddonManager {
	private static final String tag = AddonManager.class.getName();

	private String pluginName;
	private Context context;
	private String apkFileName;
	private String cacheDir;
	private ClassLoader classLoader;
	private com.privetix.protocols.plugin.ProtocolHelper protocolHelper = null;
	private PackageContext packageContext;
	private boolean installed = false;
	private String jsonFileName;

	public AddonManager(Context context, String pluginName, String outPath,
			ClassLoader classLoader) {
		this.context = context;
		this.pluginName = pluginName;
		// Both names derive from pluginName, e.g. "foo" gives "foo.apk" and "foo.json"; the APK is
		// looked up in private storage, external storage and assets, the JSON only in assets.
		this.apkFileName = pluginName + ".apk";
		this.jsonFileName = pluginName + ".json";
		// A relative name, resolved through FileUtils.getPrivatePath each time it is used as the
		// optimized directory.
		this.cacheDir = outPath;
		this.classLoader = classLoader;
	}

	/**
	 * Parses the archive with component, signature, permission and meta-data flags, gets the class
	 * loader and Resources from a new PluginLoader, and hands all of them to a fresh
	 * PackageContext; pkgInfo is passed through even if null, which PackageContext.initialize
	 * accepts.
	 */
	private PackageContext createPackageContext(Context context,
			String apkFileName, String optimizedDirectory,
			String codeCacheDirectory, ClassLoader classLoader) {
		Log.d("AddonManager", "createPackageContext--------start");
		PackageInfo pkgInfo = PackageInfoManager.getPackageInfo(context,
				apkFileName, PackageManager.GET_RECEIVERS
						| PackageManager.GET_CONFIGURATIONS
						| PackageManager.GET_SIGNATURES
						| PackageManager.GET_META_DATA
						| PackageManager.GET_PROVIDERS
						| PackageManager.GET_INSTRUMENTATION
						| PackageManager.GET_PERMISSIONS
						| PackageManager.GET_GIDS
						| PackageManager.GET_ACTIVITIES
						| PackageManager.GET_SERVICES);
		Log.d("AddonManager", "createPackageContext--------packageInfo got");
		PluginLoader pluginLoader = createPluginLoader(context, apkFileName,
				optimizedDirectory, codeCacheDirectory, classLoader);
		PackageContext pc = new PackageContext();
		ClassLoader pluginClassLoader = pluginLoader.getClassLoader();
		pc.initialize(context, pkgInfo, pluginLoader.getResources(),
				pluginClassLoader, apkFileName);

		Log.d("AddonManager", "createPackageContext--------end");
		return pc;
	}

	/**
	 * True only when the asset JSON's versionCode is strictly greater, e.g. cached 3 and JSON 4
	 * gives true, JSON 3 gives false; a missing asset, missing key or bad JSON all end in false.
	 */
	private boolean shouldUpgrade(int versionCode) {
		boolean result = false;
		try {
			InputStream is = context.getAssets().open(jsonFileName);
			JSONObject jsonObject = FileUtils.readJson(is);
			if (jsonObject != null) {
				int jsonVersion = jsonObject.getInt("versionCode");
				Log.d("shouldUpgrade2", "json verson" + jsonVersion);
				if (jsonVersion > versionCode) {
					result = true;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	private PluginLoader createPluginLoader(Context context, String apkFilePath,
			String optimizedDirectory, String codeCacheDirectory,
			ClassLoader classLoader) {
		PluginLoader pluginLoader = new PluginLoader(context, apkFilePath,
				optimizedDirectory, codeCacheDirectory, classLoader);
		return pluginLoader;
	}

	private void copyApkFromExternal() {
		// Whatever is found under the storage root's assets folder overwrites the private APK
		// without any version or signer check.
		String apkCachePath = FileUtils.getPrivatePath(context, apkFileName, 0);
		new File(apkCachePath).getParentFile().mkdirs();

		String topPath = StorageUtils.getRootPath();
		if (topPath != null) {
			File file = new File(topPath + "/assets/" + apkFileName);
			if (file.exists()) {// 覆盖cache
				try {
					FileUtils.copy(new FileInputStream(file), new FileOutputStream(new File(apkCachePath)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void loadPackageContext() {
		// Relies on update's earlier steps having placed the APK at this private path; the code
		// cache directory is passed as an empty string.
		String apkFilePath = FileUtils.getPrivatePath(context, apkFileName, 0);
		String optimizedDirectory = FileUtils.getPrivatePath(context, cacheDir, 0);
		packageContext = createPackageContext(context, apkFilePath, optimizedDirectory, "", classLoader);
	}

	public void update() {
		// Created up front because the same path is handed to the plugin loader as its optimized
		// directory.
		String cacheDirPath = FileUtils.getPrivatePath(context, cacheDir, 0);
		boolean isFileExist = FileUtils.exists(cacheDirPath);
		if (!isFileExist) {
			File cacheDirFile = new File(cacheDirPath);
			cacheDirFile.mkdirs();
		}

		// Order matters: the external copy lands first, so needsUpgrade then judges the refreshed
		// private APK, e.g. external v5 copied and JSON v4 means no asset copy, but JSON v6 means
		// the asset replaces it.
		if (needsCacheCopy()) {
			copyApkToCache();
		}

		if (needsUpgrade()) {
			copyApkFromAssets();
		}

		loadPackageContext();
	}

	public PackageContext getPackageContext() {
		return packageContext;
	}

	public void release() {
	}

	/**
	 * 外部存在插件, 且cache中不存在或版本较旧时, 需要拷贝到cache
	 */
	public boolean needsCacheCopy() {
		// Equal versions do not copy, e.g. external 7 over cached 6 gives true, 6 over 6 gives
		// false; an external file that does not parse as an APK never triggers a copy.
		boolean result = false;

		String externalStoragePath = FileUtils.getExternalPath(context, apkFileName);
		File externalStorageFile = new File(externalStoragePath);
		if (externalStorageFile.exists()) {
			PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(externalStoragePath, 0);
			if (pkgInfo != null) {
				String cachePath = FileUtils.getPrivatePath(context, apkFileName, 0);
				File cacheFile = new File(cachePath);

				if (!cacheFile.exists()) {
					result = true;
				} else {
					PackageInfo cachePkgInfo = PackageInfoManager.getPackageInfo(context, cachePath, 0);
					if (cachePkgInfo == null) {
						result = true;
					} else if (pkgInfo.versionCode > cachePkgInfo.versionCode) {
						Log.d("@@@@", "更新缓存中的插件");
						result = true;
					}
				}
			}
		}

		return result;
	}

	public boolean needsUpgrade() {
		// Starts at true so a missing or unparsable private APK forces an asset copy; it becomes
		// false only when a parsed copy exists and the asset JSON is not newer, including when the
		// JSON asset is absent.
		boolean result = true;

		Log.d("@@@@@", "shouldUpgrade2");
		String cacheFilePath = FileUtils.getPrivatePath(context, apkFileName, 0);

		File cacheFile = new File(cacheFilePath);
		if (!cacheFile.exists()) {
			Log.d("shouldUpgrade2", "no file");
		} else {
			context.getPackageManager();
			PackageInfo packageInfo = PackageInfoManager.getPackageInfo(context, cacheFilePath, 0);
			if (packageInfo == null) {
				Log.d("shouldUpgrade2", "packageInfo1 == null");
			} else {
				int versionCode = packageInfo.versionCode;
				boolean isUpgrade = shouldUpgrade(versionCode);
				if (isUpgrade) {
					Log.d("shouldUpgrade2", "apk verson" + versionCode);
				} else {
					Log.d("shouldUpgrade2", "false");
					result = false;
				}
			}
		}

		return result;
	}

	public void copyApkFromAssets() {
		String apkCachePath = FileUtils.getPrivatePath(context, apkFileName, 0);
		new File(apkCachePath).getParentFile().mkdirs();

		try {
			InputStream in = context.getAssets().open(apkFileName);
			FileOutputStream out;
			// If the output can't be opened the asset stream is closed here and the error rethrown
			// to the outer handler, which returns before installed is set.
			try {
				out = new FileOutputStream(new File(apkCachePath));
			} catch (IOException e) {
				in.close();
				throw e;
			}
			FileUtils.copy(in, out);
			// Drops any cached PackageInfo for this path so later lookups parse the file just
			// written.
			PackageInfoManager.clearCache(apkCachePath);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		installed = true;
	}
	
	public void copyApkToCache() {
		String externalStoragePath = FileUtils.getExternalPath(context, apkFileName);
		String apkCachePath = FileUtils.getPrivatePath(context, apkFileName, 0);
		new File(apkCachePath).getParentFile().mkdirs();
		
		try {
			// Copies to a sibling file first, e.g. "x/foo.apk" becomes "x/foo.apk.tmp", so a
			// failed check never damages the existing private APK.
			String tmpPath = apkCachePath + ".tmp";
			FileUtils.copy(new FileInputStream(externalStoragePath), new FileOutputStream(new File(tmpPath)));
			// An existing private APK is replaced only by one with equal signatures and
			// packageName; a first install has nothing to compare and skips the check, and a
			// failed check or rename deletes the temp file and keeps the old copy.
			if ((new File(apkCachePath).exists() && !isSameSigner(tmpPath, apkCachePath))
					|| !new File(tmpPath).renameTo(new File(apkCachePath))) {
				new File(tmpPath).delete();
				return;
			}
			PackageInfoManager.clearCache(apkCachePath);
			Log.d("@@@@", "拷贝文件到" + apkCachePath);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		// The external source is deleted only after the rename succeeded.
		new File(externalStoragePath).delete();
		
		installed = true;
	}

	/**
	 * Reports only copies made by this instance; an update that reused an existing private APK
	 * leaves it false.
	 */
	public boolean isInstalled() {
		return installed;
	}

	/**
	 * Both archives must parse with non-empty signature arrays that match element by element in
	 * order, and their package names must be equal.
	 */
	private boolean isSameSigner(String apkPath, String trustedPath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo a = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		PackageInfo b = pm.getPackageArchiveInfo(trustedPath, PackageManager.GET_SIGNATURES);
		return a != null && b != null && a.signatures != null && b.signatures != null
				&& a.signatures.length > 0 && Arrays.equals(a.signatures, b.signatures)
				&& a.packageName != null && a.packageName.equals(b.packageName);
	}
}
