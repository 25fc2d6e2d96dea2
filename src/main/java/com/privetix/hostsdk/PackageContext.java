/*
 * Context wrapper that makes a plugin APK behave like an ordinary context: resources, assets,
 * class loader, theme and application info come from the plugin, while package name, activity
 * launches and most system services go to the host base context. initialize must run first,
 * because getResources, getAssets and getClassLoader only return the fields it sets. Layout
 * inflaters are cloned onto this context so inflation can resolve plugin classes. clone copies the
 * plugin state onto a different base context, and changeResources swaps resources and forces the
 * theme to be rebuilt.
 */
package com.privetix.hostsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PackageContext extends ContextThemeWrapper {
	private static final String TAG = PackageContext.class.getName();
	
	/**
	 * Set in attachBaseContext; the host context that package name, activity launches and services
	 * are delegated to.
	 */
	private Context mBase;
	private PackageInfo mPackageInfo = null;
	private Resources  mResources = null;
	private Resources.Theme mTheme = null;
	private ClassLoader mClassLoader = null;
	private PackageManager mPackageManager;
	/**
	 * The plugin's own package name, saved before initialize overwrites packageInfo.packageName
	 * with the host's.
	 */
	private String mPackageName = "";
	
	
	public PackageContext(){
		
	}
	
	/**
	 * Neither mBase nor mPackageManager is copied; clone attaches a new base, and
	 * getPackageManager builds a wrapper on first call.
	 */
	public PackageContext(PackageContext src) {
        mPackageInfo = src.mPackageInfo;
        mResources = src.mResources;
        mClassLoader = src.mClassLoader;
        mTheme = src.mTheme;
        mPackageName = src.mPackageName;
    }
	
	public static int selectDefaultTheme(int curTheme, int targetSdkVersion) {
		return selectSystemTheme(curTheme, 
				targetSdkVersion, 
				Resources.getSystem().getIdentifier("Theme", "style", "android"),
				Resources.getSystem().getIdentifier("Theme_Holo", "style", "android"), 
				Resources.getSystem().getIdentifier("Theme_DeviceDefault", "style", "android"));
	}
	
	/**
	 * A nonzero curTheme is returned as is; for 0 the target SDK picks, e.g. 10 gives orig, 12
	 * gives holo (Honeycomb is 11) and 14 or more gives dark.
	 */
	public static int selectSystemTheme(int curTheme, int targetSdkVersion, int orig, int holo, int dark) {
        if (curTheme == 0) {
            if (targetSdkVersion < android.os.Build.VERSION_CODES.HONEYCOMB) {
                return orig;
            }
            if (targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return holo;
            }
            return dark;
        }
        return curTheme;
    }
	
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		this.mBase = newBase;
	}
	
	@Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}
	
	@Override
	public String getPackageCodePath() {
		return super.getPackageCodePath();
	}
	
	@Override
	public Context getBaseContext() {
		return super.getBaseContext();
	}
	
	@Override
	public ApplicationInfo getApplicationInfo() {
		// Falls back to the base when initialize was given no PackageInfo.
		if (mPackageInfo == null) {
			return super.getApplicationInfo();
		}
		return mPackageInfo.applicationInfo;
	}	
	
	@Override
	public String getPackageName() {
		// Comes from the host, which matches the packageName that initialize wrote into the
		// PackageInfo; getAddonPackageName gives the plugin's real name.
		return this.mBase.getPackageName();
	}
	
	@Override
	public ClassLoader getClassLoader() {
		return this.mClassLoader;
	}
	
	@Override
	public Object getSystemService(String name) {
		if (name.equals(LAYOUT_INFLATER_SERVICE)) {
			LayoutInflater localLayoutInflater = (LayoutInflater)this.mBase.getSystemService(LAYOUT_INFLATER_SERVICE);
			//必须使用当前的PackageContext作为baseContext去inflate，因为PackageContext中多存了mClassLoader
			LayoutInflater copy = localLayoutInflater.cloneInContext(this);
			return copy;
		}
		super.getSystemService(name);
		return super.getSystemService(name);
	}
	
	@Override
	public AssetManager getAssets() {
		return mResources.getAssets();
	}
	
	@Override
	public Resources getResources() {
		return mResources;
	}
	
	@Override
	public PackageManager getPackageManager() {
		if (this.mPackageManager == null) {
			this.mPackageManager = new PackageManagerWrapper(this.mBase.getPackageManager(), mPackageInfo, mPackageName);
		}
		return this.mPackageManager;
	}
	
	@Override
	public Resources.Theme getTheme() {
		// Built lazily from plugin resources: below API 13 the system "Theme" is used, otherwise
		// the base context's theme id is read by reflection; if that fails the id stays 0 and
		// selectDefaultTheme chooses by the plugin's targetSdkVersion.
		if (mTheme == null) {
			int themeId = 0;
			try {
				if (Build.VERSION.SDK_INT < 13) {
					themeId = Resources.getSystem().getIdentifier("Theme", "style", "android");
				} else {
					Method getThemeMethod = mBase.getClass().getMethod("getThemeResId");
					themeId = (Integer) getThemeMethod.invoke(mBase);
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			themeId = selectDefaultTheme(themeId, getApplicationInfo().targetSdkVersion);
			mTheme = mResources.newTheme();
			mTheme.applyStyle(themeId,true);
		}
		return mTheme;
	}
	
	public void initialize(Context baseContext, PackageInfo packageInfo,  
			Resources res, ClassLoader classLoader, String apkPath) {
		
		mPackageInfo = packageInfo;
		mResources = res;
		mClassLoader = classLoader;

		attachBaseContext(baseContext);
		
		// The PackageInfo object itself is changed, so anyone else holding it also sees the host's
		// package name.
		if (packageInfo != null) {
			mPackageName = packageInfo.packageName;
			// 与host的packageName保持相同
			packageInfo.packageName = baseContext.getPackageName();
		}
		
		// The wrapper receives the plugin's original name and the modified PackageInfo.
		mPackageManager = new PackageManagerWrapper(mBase.getPackageManager(), mPackageInfo, mPackageName);
	}
	
	public String getAddonPackageName() {
		return this.mPackageName;
	}
	
	public void changeResources(Resources resources) {
		// Cleared so the next getTheme builds a theme from the new resources instead of the old
		// ones.
		this.mTheme = null;
		this.mResources = resources;
	}
	
	public PackageContext clone(Context outerContext) {
		PackageContext ac = new PackageContext(this);
		ac.attachBaseContext(outerContext);
        return ac;
    }
	
	@Override
	public void startActivity(Intent intent) {
		// Launches go through the host base context, not the wrapper.
		mBase.startActivity(intent);
	}
	
	@Override
	@TargetApi(16)
	public void startActivities(Intent[] intents, Bundle options) {
		mBase.startActivities(intents, options);
	}
}
