/*
 * A recommended idol or creator: DynamicHrBase fields only, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicSpecificIdolRecommend extends DynamicHrBase {
}
