/*
 * Extends BaseModel with a list of DebLockingMoreEntity entries and an _id starting at 0.
 */
package com.video.common.db.entity;

import java.util.List;

public class UnlockMoreModel extends BaseModel {
    public long _id = 0;
    public List<DebLockingMoreEntity> data;
}
