package com.video.common.db.entity;

import java.util.ArrayList;

/**
 * play_info holds a list while playInfo is a separate String; nothing here keeps the two in step.
 */
public class VideoDetailModel extends BaseModel {
    public long id ;
    public int type_id ;
    public String name ;
    public String pic;
    public String director;//导演
    public String actor;//主演
    /**
     * Explicitly 0, the same as the int default.
     */
    public int category = 0;
    public String update_progress;
    public ArrayList<PlayInfoResponse> play_info;
    public String playInfo;
    public int eps ;
    public int lockEps ;
    public boolean isFavorite ;
    public float score;
    public String share_links;
    public String version;
    public String description;
    public String attributes;
    public String subtitle;
    /**
     * Text bytes of the CDN play-info file names that VideoDetailViewModel's play form reads;
     * null when the answer carries play_info itself.
     */
    public byte[] bb120;
    public byte[] bb60;
}
