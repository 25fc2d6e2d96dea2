/*
 * Official group card: the same fields and getters as DynamicSpecificGroup, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicOfficialGroup extends DynamicSpecificGroup {
}
