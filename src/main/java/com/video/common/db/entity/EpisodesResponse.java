/*
 * Parcelable pair of a title and a video URL. writeToParcel writes title and then url, the Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.video.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodesResponse implements Parcelable {

    /**
     * 标题
     */
    public String title;
    /**
     * 视频路径
     */
    public String url;

    @Override
    public int describeContents() {
        // Returning 0 states that the parcelled content holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public EpisodesResponse() {
    }

    /**
     * The reads must follow writeToParcel's order exactly; swapping the two readString calls would
     * put the URL into title.
     */
    public EpisodesResponse(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<EpisodesResponse> CREATOR = new Parcelable.Creator<EpisodesResponse>() {
        @Override
        public EpisodesResponse createFromParcel(Parcel source) {
            return new EpisodesResponse(source);
        }

        @Override
        public EpisodesResponse[] newArray(int size) {
            return new EpisodesResponse[size];
        }
    };
}
