package com.privetix.hostsdk.example;

import android.os.Bundle;

import com.privetix.hostsdk.ContainerActivity;
import com.privetix.hostsdk.api.PrivetixBusService;

import java.util.HashMap;

/**
 * The example host's bus service: its add-ons are the APKs in assets/plugins/, shown in
 * ContainerActivity.
 */
public class ExampleBusService extends PrivetixBusService {
    public static HashMap<String, Bundle> mainParams;

    @Override
    public String getAddonApkDirName() {
        return "plugins";
    }

    @Override
    public String[] getContainerActivityNames() {
        return new String[] { ContainerActivity.class.getName() };
    }

    @Override
    protected void main(HashMap<String, Bundle> params) {
        mainParams = params;
    }
}
