/*
 * Parcelable favourite record holding a video id, a long timestamp, a name and a cover.
 * writeToParcel writes videoId, data, name and pic in that order, and the Parcel constructor reads
 * them in the same order. CREATOR builds instances and arrays from that constructor.
 */
package com.video.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteEntity implements Parcelable {

    /**
     * 视频id
     */

    public long videoId;
    /**
     * 更新时间戳
     */
    public long data;
    /**
     * 视频名称
     */
    public String name;
    /**
     * 视频封面
     */
    public String pic;
    /**
     * isSelect is neither written nor read by the Parcel code, so a copy rebuilt through CREATOR
     * always has it false.
     */
    public boolean isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.videoId);
        dest.writeLong(this.data);
        dest.writeString(this.name);
        dest.writeString(this.pic);
    }

    public FavoriteEntity() {

    }

    /**
     * The order must mirror writeToParcel: two longs, then two strings. A new field has to be
     * added at the same position on both sides.
     */
    public FavoriteEntity(Parcel in) {
        this.videoId = in.readLong();
        this.data = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
    }

    public static final Parcelable.Creator<FavoriteEntity> CREATOR = new Parcelable.Creator<FavoriteEntity>() {
        @Override
        public FavoriteEntity createFromParcel(Parcel source) {
            return new FavoriteEntity(source);
        }

        @Override
        public FavoriteEntity[] newArray(int size) {
            // The new array holds only nulls; the Parcel machinery fills it.
            return new FavoriteEntity[size];
        }
    };
}
