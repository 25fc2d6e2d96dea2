/*
 * Official subject card: the same fields and getters as DynamicSpecificSubject, with nothing
 * added.
 */
package com.privetix.android.entity;

public class DynamicOfficialSubject extends DynamicSpecificSubject {
}
