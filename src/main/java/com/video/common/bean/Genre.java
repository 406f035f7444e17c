/*
 * Carries a category's name, id and genre_id between screens by writing them to a Parcel and
 * reading them back in the same order.
 */
package com.video.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类：名称、编号和所属类型。作为 Intent 的 "genre" 参数传给 CategoryActivity，所以是 Parcelable
 */
public final class Genre implements Parcelable {
    public String name;
    public int id;
    public int genre_id;

    public Genre(String name, int id, int genre_id) {
        this.name = name;
        this.id = id;
        this.genre_id = genre_id;
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order of
            // name, id, then genre_id; reordering either side mixes up the fields.
            return new Genre(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeInt(genre_id);
    }
}
