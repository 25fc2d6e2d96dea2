package com.privetix.android.entity;

/** A game suggested to the new user during the guide, kept by the application. */
public class GuideAlsoPlayGameInfo {
}
