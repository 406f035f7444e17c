/*
 * Holds one search keyword string and a long timestamp behind final getters and setters; until set
 * they stay null and 0.
 */
package com.video.common.db.entity;

public final class SearchKeywords {

    private String keywords;
    private long timestamp;

    public final String getKeywords() {
        return keywords;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
