/*
 * A selected video card: DynamicVideoBase fields only, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicSpecificVideo extends DynamicVideoBase {
}
