/*
 * Pairs an int type with a long version number, both 0 until assigned.
 */
package com.video.common.db.entity;

public class VersionEntity {
    public int type;
    public long version;
}
