/*
 * Holds a data string plus a duration and an ap flag, with plain getters and setters. Until their
 * setters run, getDuration returns 86400 and getAp returns true.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

public final class CheckResponse extends BaseModel {

    private String data;
    private int duration = 86400;
    private boolean ap = true;

    public final boolean getAp() {
        return this.ap;
    }

    public final String getData() {
        return this.data;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setAp(boolean ap) {
        this.ap = ap;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }
}
