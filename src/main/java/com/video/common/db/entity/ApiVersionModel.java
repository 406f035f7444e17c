/*
 * Wraps one long apiVersion behind a final getter and setter; the value is 0 until set.
 */
package com.video.common.db.entity;

public final class ApiVersionModel {

    /**
     * 接口版本号
     */
    private long apiVersion;

    public final long getApiVersion() {
        return this.apiVersion;
    }

    public final void setApiVersion(long apiVersion) {
        this.apiVersion = apiVersion;
    }
}
