/*
 * Official activity card: the same fields and getters as DynamicSpecificActivity, with nothing
 * added.
 */
package com.privetix.android.entity;

public class DynamicOfficialActivity extends DynamicSpecificActivity {
}
