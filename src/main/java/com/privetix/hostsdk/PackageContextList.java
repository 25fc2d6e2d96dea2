/*
 * Static registry of plugin Contexts by key, plus reflective lookup of resource ids in each
 * plugin's R inner classes. Both getResId overloads walk from a start package through names from
 * FileUtils.getParentName until an R$<type> class loads through the plugin's class loader. They
 * cache the package where it was found and read the named static int field. put only fills the
 * context map, while remove clears both maps. Both are plain static HashMaps shared by all
 * callers.
 */
package com.privetix.hostsdk;

import android.content.Context;

import com.privetix.protocols.util.FileUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 按key存放插件的Context, 并缓存各插件R类所在的包名.
 */
public class PackageContextList {
	private static HashMap<String, Context> sMapPackageContext = new HashMap<String, Context>();
	/*
	 * 缓存每个key对应的R类所在的包名
	 */
	private static HashMap<String, String> sMapRPackageName = new HashMap<String, String>();

	public static Context get(String key) {
		return sMapPackageContext.get(key);
	}
	
	/**
	 * 加载 com.privetix.hostsdk.R$key 类, 找不到时返回null
	 */
	private static Class<?> getRClass(ClassLoader loader, String pkgname, String key) {
		// Class name is pkgname + ".R$" + key, e.g. "a.b" and "string" give "a.b.R$string"; null
		// when it cannot be loaded.
		Class<?> R = null;
		try {
			R = loader.loadClass(pkgname + ".R$" + key);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return R;
	}
	
	/**
	 * Starts the search at rootPackageName and caches under cachePackageName; returns 0 when no
	 * context is stored, no R class loads, or the field is missing or unreadable.
	 */
	public static int getResId(String rootPackageName, String cachePackageName, String key, String name) {
		Context context = sMapPackageContext.get(cachePackageName);
		if (context != null) {
			ClassLoader loader = context.getClassLoader();
			Class<?> R = null;
			String rPackageName = sMapRPackageName.get(cachePackageName);
			if (rPackageName == null) {
				String packageName = rootPackageName;
				R = getRClass(loader, packageName, key);
				while (R == null) {
					String upPackageName = FileUtils.getParentName(packageName);
					/*
					 * 有的时候, 获取到的上级包名和自己是一样的
					 */
					if (upPackageName.equals(packageName)) {
						// Stops the walk when no shorter name comes back, leaving R null.
						break;
					}
					R = getRClass(loader, upPackageName, key);
					packageName = upPackageName;
				} 
				if (R != null) {
					// Cached only on success, so a failed search is repeated on the next call; the
					// cache is per key, not per R type, so after R$string is found, R$drawable is
					// looked up in the same package without walking.
					sMapRPackageName.put(cachePackageName, packageName);
				} 
			} else {
				R = getRClass(loader, rPackageName, key);
			}
			if (R != null) {
				try {
					Field f = R.getField(name);
					int value =  f.getInt(null);
					return value;
				} catch (NoSuchFieldException e1) {
					e1.printStackTrace();
				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
				} catch (IllegalArgumentException e1) {
					e1.printStackTrace();
				}
			}
		}
		return 0;
	}
	
	/**
	 * Same search as above, but starting from the stored context's getPackageName(), which for a
	 * PackageContext is the host's name.
	 */
	public static int getResId(String key, String rClazz, String name) {
		Context context = sMapPackageContext.get(key);
		if (context != null) {
			ClassLoader loader = context.getClassLoader();
			Class<?> R = null;
			String rPackageName = sMapRPackageName.get(key);
			if (rPackageName == null) {
				String packageName = context.getPackageName();
				R = getRClass(loader, packageName, rClazz);
				while (R == null) {
					String upPackageName = FileUtils.getParentName(packageName);
					/*
					 * 有的时候, 获取到的上级包名就是自己, 防止死循环
					 */
					if (upPackageName.equals(packageName)) {
						break;
					}
					R = getRClass(loader, upPackageName, rClazz);
					packageName = upPackageName;
				} 
				if (R != null) {
					sMapRPackageName.put(key, packageName);
				}
			} else {
				R = getRClass(loader, rPackageName, rClazz);
			}
			if (R != null) {
				try {
					Field f = R.getField(name);
					int value =  f.getInt(null);
					return value;
				} catch (NoSuchFieldException e1) {
					e1.printStackTrace();
				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
				} catch (IllegalArgumentException e1) {
					e1.printStackTrace();
				}
			}
		}
		return 0;
	}
	
	public static void put(String key, Context context) {
		sMapPackageContext.put(key, context);
	}
	
	public static void remove(String key) {
		// Both maps are cleared so a later put under the same key doesn't reuse a stale R package.
		sMapPackageContext.remove(key);
		sMapRPackageName.remove(key);
	}
}
