package com.privetix.android.entity;

/** A game the new user says they already play, kept by the application during the guide. */
public class GuideAlreadyPlayGameInfo {
}
