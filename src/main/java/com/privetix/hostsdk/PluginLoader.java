/*
 * Loads a plugin APK's code and resources. load builds a DexClassLoader over the APK and, through
 * AssetResourceLoader, a Resources object that reads the APK's assets using the host's display
 * metrics and configuration. Both stay null until load runs, either from the full constructor or
 * from a later direct call.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.privetix.protocols.util.ReflectUtils;

import dalvik.system.DexClassLoader;

/**
 * 
 * Class: PluginLoader
 * Description: 插件加载器 提供classLoader、resources
 *
 */
public class PluginLoader {

    private final static String TAG = PluginLoader.class.getName();

    private Context context = null;
    private Resources resources = null;

    private DexClassLoader classLoader;

    public PluginLoader() {

    }

    public PluginLoader(Context context, String apkPath, String libPath, String cachePath, ClassLoader parentClassLoader) {
        this.context = context;
        resources = null;
        load(context, apkPath, libPath, cachePath, parentClassLoader);
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void load(Context context, String apkPath, String libPath, String cachePath, ClassLoader parentClassLoader) {
        // Calling load again replaces both the class loader and the resources; the context field
        // is set only by the constructor, not here.
        classLoader = new DexClassLoader(apkPath, libPath, cachePath, parentClassLoader);
        resources = new AssetResourceLoader(context, apkPath).getResources();
    }

    public Resources getResources() {
        return resources;
    }
    
    public static class AssetResourceLoader {

        private Context context;
        private String apkPath;
        private Resources resources;

        public AssetResourceLoader(Context context, String apkPath) {
            this.context = context;
            this.apkPath = apkPath;
            resources = null;
            initResources();
        }

        /**
         * 创建Resources
         */
        public void initResources() {
            Resources hostResources = context.getResources();
            
            // The AssetManager is created and given the APK path by reflection, so it reads the
            // plugin's packaged resources.
            AssetManager newAssetManager = (AssetManager) ReflectUtils.newInstance("android.content.res.AssetManager");
            ReflectUtils.invokeMethod(newAssetManager, "addAssetPath", new Class<?>[] { String.class }, apkPath);
            
            // Display metrics and configuration come from the host, so plugin resources are
            // selected for the host's current screen and settings.
            resources = new Resources(newAssetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        }

        public Resources getResources() {
            return resources;
        }
    }
}
