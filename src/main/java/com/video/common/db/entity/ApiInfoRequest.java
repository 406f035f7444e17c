/*
 * Pairs an int apiType with a version held as a string.
 */
package com.video.common.db.entity;

public class ApiInfoRequest {
    public int apiType;

    public String version;
}
