/*
 * Groups a sourceId with a list of Source entries, each holding an id, url, sourceName and retry
 * value, all reached through unchecked getters and setters.
 */
package com.video.common.db.entity;

import java.util.ArrayList;

public final class SourceUrlModel {
    private ArrayList<Source> analysisUrl;
    private int sourceId;

    public final ArrayList<Source> getAnalysisUrl() {
        return this.analysisUrl;
    }

    public final void setAnalysisUrl(ArrayList<Source> analysisUrl) {
        this.analysisUrl = analysisUrl;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public static final class Source {
        private int id;
        private String url;
        private String sourceName;
        /**
         * A plain int stored as given; nothing in this class reads, counts or limits it.
         */
        private int retry;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final String getSourceName() {
            return this.sourceName;
        }

        public final void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public final int getRetry() {
            return this.retry;
        }

        public final void setRetry(int retry) {
            this.retry = retry;
        }
    }

    public SourceUrlModel() {
        super();
        // Starts the list empty, so getAnalysisUrl returns a non-null list unless setAnalysisUrl
        // is given null; the setter keeps the caller's own list, so later changes to that list
        // show through here.
        this.analysisUrl = new ArrayList<>();
    }
}
