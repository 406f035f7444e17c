/*
 * Plain data holder for advertising settings. It carries a list of AdvertisingResponse entries,
 * and each of those holds a list of AdvertisesResponse entries; all fields are public and set
 * directly.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

import java.util.ArrayList;

public class AdModel extends BaseModel {
    public int plan = 0;

    public ArrayList<AdvertisingResponse> advertising;
    public String advertising_version;
    /**
     * The field initializers give plan 0 and interval 5 until something assigns them, while
     * adInterval and countDown start at Java's default of 0.
     */
    public int interval = 5;
    public int adInterval;
    public int countDown;

    public static class AdvertisingResponse {

        public int template;
        public long ad_id;
        public ArrayList<AdvertisesResponse> advertises;

        public static class AdvertisesResponse {
            public String advertising_id;
            public int manual_close;
            public int req_timeout;
            public int auto_close;
            public int advertisers;
            public boolean cache_next;

        }
    }
}
