/*
 * Holds one AlbumResponse page, made of a count, next and previous strings, and a list of
 * CommonModel results, all public and unchecked.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

import java.util.List;

public class CategorySearchResultModel extends BaseModel {
    public AlbumResponse album;

    public static class AlbumResponse {
        public int count;
        public String next;
        public String previous;
        public List<CommonModel> results;
    }
}
