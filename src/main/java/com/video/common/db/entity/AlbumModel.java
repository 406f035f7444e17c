/*
 * Album record extending BaseModel: a numeric key, an album id, a version number and a list of
 * CommonModel entries.
 */
package com.video.common.db.entity;

import com.video.common.bean.CommonModel;

import java.util.ArrayList;

public class AlbumModel extends BaseModel{
    public long _id; //关键字
    public int id;   //专辑id
    public int version; //专辑版本号
    public ArrayList<CommonModel> data;
}
