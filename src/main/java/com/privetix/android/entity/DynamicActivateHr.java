package com.privetix.android.entity;

/** "Became a featured creator": the title and the apply and strategy pages, as in DynamicActivateAuth. */
public class DynamicActivateHr extends DynamicActivateAuth {
}
