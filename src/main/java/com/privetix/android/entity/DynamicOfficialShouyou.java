/*
 * Official mobile game: the same fields and getters as DynamicSpecificShouyou, with nothing added.
 */
package com.privetix.android.entity;

public class DynamicOfficialShouyou extends DynamicSpecificShouyou {
}
