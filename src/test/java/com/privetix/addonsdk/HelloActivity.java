/*
 * Draws the example add-on's only screen: a TextView with a fixed greeting, built on the add-on's
 * context inside the host's container.
 */
package com.privetix.addonsdk;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The example add-on's screen, shown in the host's ContainerActivity.
 */
public class HelloActivity extends AddonActivity {
    public static final String TEXT = "Hello from the add-on";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(addonContext);
        text.setText(TEXT);
        setContentView(text);
    }
}
