/*
 * A recommended video: DynamicVideoBase fields only, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicSpecificVideoRecommend extends DynamicVideoBase {
}
