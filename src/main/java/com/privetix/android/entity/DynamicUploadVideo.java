/*
 * An uploaded video: DynamicVideoBase fields only, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicUploadVideo extends DynamicVideoBase {
}
