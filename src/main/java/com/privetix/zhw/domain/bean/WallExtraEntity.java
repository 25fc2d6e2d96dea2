package com.privetix.zhw.domain.bean;

/**
 * A wall's own settings for one load: which of its offers the server asks for.
 */
public class WallExtraEntity {

    public int wallType;
    public String wallId;
}
