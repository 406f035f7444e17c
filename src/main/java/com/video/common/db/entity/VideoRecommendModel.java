/*
 * Extends BaseModel with a list of CommonModel items, plus a genreId and _id that both start at 0.
 */
package com.video.common.db.entity;

import com.video.common.bean.CommonModel;

import java.util.ArrayList;

public class VideoRecommendModel extends BaseModel {

    public long genreId = 0;
    public long _id;
    public ArrayList<CommonModel> data;

}
