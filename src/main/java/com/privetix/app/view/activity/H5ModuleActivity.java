package com.privetix.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.privetix.android.R;
import com.privetix.app.view.fragment.WebPageFragment;

/**
 * Shows an H5 module's page or a web page in a WebPageFragment. Extras: "baseUrl", and "type"
 * ("loading" shows a loading view until the page has loaded).
 */
public class H5ModuleActivity extends FragmentActivity {
    private WebPageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_module);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            fragment = WebPageFragment.newInstance(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_h5_module, fragment, "H5ModuleFragment").commit();
        } else {
            fragment = (WebPageFragment) getSupportFragmentManager().findFragmentByTag("H5ModuleFragment");
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }
}
