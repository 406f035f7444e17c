/*
 * Links a long video id to a version held as a string rather than a number.
 */
package com.video.common.db.entity;

public class VideoVersionEntity {
    public long videoId;
    public String version;
}
