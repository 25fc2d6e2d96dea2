package io.galvafen.privetix.entity;

/**
 * A ranking of people (达人).
 */
public class HrInfo extends RankMenuItem {
}
