/*
 * Official video card: the same fields and getters as DynamicVideoBase, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicOfficialVideo extends DynamicVideoBase {
}
