/*
 * Carries one VideoDetailModel with an int error code and a version string; the getters return the
 * stored values as is.
 */
package com.video.common.bean;

import com.video.common.db.entity.VideoDetailModel;

public final class VideoVersionModel {
    private VideoDetailModel data;
    /**
     * errCode reads 0 when never set, which is the same as an explicit 0.
     */
    private int errCode;
    private String vodVersion;

    public final VideoDetailModel getData() {
        return this.data;
    }

    public final int getErrCode() {
        return this.errCode;
    }

    public final String getVodVersion() {
        return this.vodVersion;
    }

    public final void setData(VideoDetailModel videoDetailModel) {
        this.data = videoDetailModel;
    }

    public final void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public final void setVodVersion(String vodVersion) {
        this.vodVersion = vodVersion;
    }
}
