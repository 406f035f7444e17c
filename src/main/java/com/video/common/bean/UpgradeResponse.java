/*
 * Holds a single UpdategradeBean payload on top of BaseModel, with a plain getter and setter.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

public final class UpgradeResponse extends BaseModel {

    private UpdategradeBean data;

    public final UpdategradeBean getData() {
        return this.data;
    }

    public final void setData(UpdategradeBean updategradeBean) {
        this.data = updategradeBean;
    }
}
