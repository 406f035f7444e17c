/*
 * Parcelable watch-history record: a video id, a long timestamp, a playback position, an episode
 * number, a name, a cover and a source URL. writeToParcel writes these seven fields in that order,
 * the Parcel constructor reads them back in the same order, and CREATOR rebuilds instances through
 * it.
 */
package com.video.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryVideoEntity implements Parcelable {
    /**
     * 视频id
     */
    public long videoId;
    /**
     * 更新时间戳
     */
    public long data;

    public long progress;//影片播放位置
    /**
     * An int that defaults to 0; no range or starting value is enforced here.
     */
    public int episode;
    /**
     * 视频名称
     */
    public String name;
    /**
     * 视频封面
     */
    public String pic;
    /**
     * 视频地址
     */
    public String sourceUrl;

    /**
     * Not included in the Parcel data, so an instance rebuilt through CREATOR always has isSelect
     * false.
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
        dest.writeLong(this.progress);
        dest.writeInt(this.episode);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.sourceUrl);
    }

    public HistoryVideoEntity() {
    }

    /**
     * Three longs, then one int, then three strings, matching writeToParcel. Any mismatch in order
     * or type would shift every later field.
     */
    public HistoryVideoEntity(Parcel in) {
        this.videoId = in.readLong();
        this.data = in.readLong();
        this.progress = in.readLong();
        this.episode = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
        this.sourceUrl = in.readString();
    }

    public static final Creator<HistoryVideoEntity> CREATOR = new Creator<HistoryVideoEntity>() {
        @Override
        public HistoryVideoEntity createFromParcel(Parcel source) {
            return new HistoryVideoEntity(source);
        }

        @Override
        public HistoryVideoEntity[] newArray(int size) {
            // Returns an array of nulls for the Parcel machinery to fill.
            return new HistoryVideoEntity[size];
        }
    };
}
