/*
 * Extends BaseModel with a key _id, explicitly 0, and a HotSearchItem list.
 */
package com.video.common.db.entity;

import java.util.ArrayList;

public class HotSearchModel extends BaseModel {
    public long _id = 0;//关键字
    public ArrayList<HotSearchItem> data;
}
