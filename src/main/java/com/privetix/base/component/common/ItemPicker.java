package com.privetix.base.component.common;

/**
 * The item picker a screen can keep beside its picker view; the screens make no calls on it.
 */
public class ItemPicker {
}
