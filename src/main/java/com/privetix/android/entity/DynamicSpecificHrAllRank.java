/*
 * A rank entry: DynamicHrBase fields only, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicSpecificHrAllRank extends DynamicHrBase {
}
