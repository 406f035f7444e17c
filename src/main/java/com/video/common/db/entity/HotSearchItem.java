/*
 * Pairs an int id with a name; both are public and mutable.
 */
package com.video.common.db.entity;

public class HotSearchItem {
    public int id;
    public String name;
}
