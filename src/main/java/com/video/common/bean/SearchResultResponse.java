/*
 * One page of search results under BaseModel: a total count, next and previous strings, and a list
 * of VideoDetailModel results.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;
import com.video.common.db.entity.VideoDetailModel;

import java.util.List;

public final class SearchResultResponse extends BaseModel {
    private int count;
    private String next;
    private String previous;
    /**
     * The wildcard lets setResults accept a list of any VideoDetailModel subtype without copying
     * it.
     */
    private List<? extends VideoDetailModel> results;

    public final int getCount() {
        return this.count;
    }

    public final String getNext() {
        return this.next;
    }

    public final String getPrevious() {
        return this.previous;
    }

    /**
     * The unchecked cast returns the stored list itself, not a copy, viewed as
     * List<VideoDetailModel>, so every element read from it is a VideoDetailModel.
     */
    @SuppressWarnings("unchecked")
    public final List<VideoDetailModel> getResults() {
        return (List<VideoDetailModel>) this.results;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setNext(String next) {
        this.next = next;
    }

    public final void setPrevious(String previous) {
        this.previous = previous;
    }

    public final void setResults(List<? extends VideoDetailModel> results) {
        this.results = results;
    }
}
