/*
 * Official user entry: the same fields and getters as DynamicHrBase, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicOfficialHrBase extends DynamicHrBase {
}
