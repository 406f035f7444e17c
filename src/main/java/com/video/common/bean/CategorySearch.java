/*
 * Wraps a list of CategorySearchTagModel groups under BaseModel; data is null until assigned.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

import java.util.ArrayList;

public class CategorySearch extends BaseModel {
    public ArrayList<CategorySearchTagModel> data;
}
