/*
 * Extends BaseModel with flags, counters, an ApiInfoRequest list, a LimitModel, a key and news.
 */
package com.video.common.db.entity;

import com.video.common.bean.LimitModel;

import java.util.ArrayList;

public class LimitModelV2 extends BaseModel {

    public boolean ip;
    public int abc;
    public int mv;
    public int cc;
    public ArrayList<ApiInfoRequest> av;
    public LimitModel limit;
    public long _id;//关键字
    /**
     * news starts at -1 rather than 0.
     */
    public int news = -1;
}
