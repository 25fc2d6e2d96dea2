/*
 * A selected creator entry: DynamicHrBase fields only, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicSpecificHrBase extends DynamicHrBase {
}
