/*
 * Returns parsed package info for an APK file, checking three sources in turn. It first looks in
 * an in-memory map keyed by file path and then by flag value, then in a serialized file next to
 * the APK, and finally asks the PackageManager to parse the archive. Results parsed from the
 * archive are stored in both the map and the file by saveToCache, and clearCache removes both for
 * one path.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.privetix.protocols.util.FileUtils;
import com.privetix.protocols.util.ObjectSerializer;

import java.io.File;
import java.util.HashMap;

public class PackageInfoManager {
    private static final String CACHE_SUFFIX = ".pki";
    /**
     * The outer key is the APK path and the inner key is the flags passed to
     * getPackageArchiveInfo, since different flags fill the info differently.
     */
    private static final HashMap<String, HashMap<Integer, PackageInfo>> cache = new HashMap<String, HashMap<Integer, PackageInfo>>();

    public static PackageInfo getPackageInfo(Context context, String filepath, int flags) {

        HashMap<Integer, PackageInfo> suf = cache.get(filepath);
        PackageInfo info = null;
        if (suf != null)
            info = suf.get(flags);

        if (info == null) {
            // The disk copy sits beside the APK; for example, /data/p/x.apk with flags 1 becomes
            // /data/p/x.apk1.pki.
            File fp = new File(filepath + String.valueOf(flags) + CACHE_SUFFIX);
            Log.d("PackageInfoManager", "判断从本地读取地址:" + String.valueOf(flags) + "=" + fp.getPath());
            if (fp.exists()) {
                Log.d("PackageInfoManager", "开始从本地读取:" + String.valueOf(flags));
                byte[] bytes = FileUtils.readBytes(filepath + String.valueOf(flags) + CACHE_SUFFIX);
                if (bytes != null) {
                    // Info read from disk is returned without being put into the in-memory map, so
                    // the next call reads the file again.
                    info = (PackageInfo) ObjectSerializer.fromBytes(bytes);
                    Log.d("PackageInfoManager", "从本地读取到了" + String.valueOf(flags));
                }
            }
        }

        if (info == null) {
            PackageManager pm = context.getPackageManager();

            // Any exception leaves info null, and null is returned to the caller; a null result is
            // not cached, because saveToCache ignores it.
            try {
                info = pm.getPackageArchiveInfo(filepath, flags);
                Log.d("PackageInfoManager", "从apk里去读取了" + String.valueOf(flags));
                saveToCache(filepath, flags, info);
            } catch (Exception e) {
                // 读apk进程中出异常了一切交给外面吧
            }
        }

        return info;
    }
    
    public static void clearCache(String filepath) {
       
        cache.remove(filepath);
        
        // Files are removed only when the APK itself still exists, because its parent directory is
        // listed to find them.
        File fp = new File(filepath);
        if (fp.exists()) {
            File[] files = fp.getParentFile().listFiles();
            if (files != null) {
                for(int i = files.length - 1;i >= 0;--i) {
                    String name = files[i].getName();
                    // Matches names made of the APK name, an integer that may be negative, and
                    // then .pki, which is the pattern saveToCache writes. x.apk64.pki matches,
                    // while x.apk.pki does not because it is too short.
                    if (name.startsWith(fp.getName()) && name.endsWith(CACHE_SUFFIX)
                            && name.length() > fp.getName().length() + CACHE_SUFFIX.length()
                            && name.substring(fp.getName().length(), name.length() - CACHE_SUFFIX.length()).matches("-?\\d+")) {
                        files[i].delete();
                        Log.d("PackageInfoManager", "清理本地:" + files[i].getPath());
                    }
                }
            }
        }
    }

    private static void saveToCache(String filepath, int flags, PackageInfo info) {
        if (info != null) {
            HashMap<Integer, PackageInfo> hm = cache.get(filepath);
            if (hm == null) {
                hm = new HashMap<Integer, PackageInfo>();
                cache.put(filepath, hm);
            }
            hm.put(flags, info);
            // The file is written after the map entry; the existence check afterwards only logs
            // the outcome.
            FileUtils.write(ObjectSerializer.toBytes(info), filepath + String.valueOf(flags) + CACHE_SUFFIX);
            File fp = new File(filepath + String.valueOf(flags) + CACHE_SUFFIX);
            if (fp.exists()) {
                Log.d("PackageInfoManager", "保存到本地了:" + String.valueOf(flags) + "=" + fp.getPath());
            } else {
                Log.d("PackageInfoManager", "保存到本地失败----:" + String.valueOf(flags));
            }

        }
    }
}
