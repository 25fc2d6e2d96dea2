package com.privetix.hostsdk.example;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.protocols.util.ReflectUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The example's host app: at its start it hands PrivetixBus its bus service and the add-on's init
 * parameters. A real host ships its add-ons inside its APK's assets; this one builds its add-on
 * (AddonApkBuilder) and adds the asset pack holding it to its assets.
 */
public class ExampleHostApp extends Application {
    private AssetManager assets;

    @Override
    public void onCreate() {
        super.onCreate();
        File pack = AddonApkBuilder.build(new File(getCacheDir(), "example-build"));
        assets = (AssetManager) ReflectUtils.newInstance("android.content.res.AssetManager");
        for (String path : (String[]) ReflectUtils.invokeMethod(super.getAssets(), "getApkPaths")) {
            ReflectUtils.invokeMethod(assets, "addAssetPath", new Class<?>[] { String.class }, path);
        }
        ReflectUtils.invokeMethod(assets, "addAssetPath", new Class<?>[] { String.class }, pack.getPath());

        Bundle hello = new Bundle();
        hello.putString("greeting", "hi");
        Map<String, Bundle> params = new HashMap<String, Bundle>();
        params.put("hello.apk", hello);
        PrivetixBus.init(this, ExampleBusService.class, params);
    }

    @Override
    public AssetManager getAssets() {
        return assets != null ? assets : super.getAssets();
    }
}
