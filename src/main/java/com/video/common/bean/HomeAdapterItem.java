/*
 * Carries one home-list entry's display data and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle all sixteen fields in one fixed
 * order, and CREATOR relies on that order to rebuild items. Nullable Integer and Boolean fields go
 * through writeValue and readValue so that null survives the trip. The three int fields go through
 * writeInt and readInt.
 */
package com.video.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class HomeAdapterItem implements Parcelable {

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR; here the field
     * and its nested class share that name.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private int adapterType;
    private String content;
    private Integer contentIndex;
    private Integer direction;
    private Integer id;
    /**
     * False only for items built with the no-arg constructor; the Parcel constructor overwrites
     * it, with null if null was written.
     */
    private Boolean isMovie = false;
    private String more;
    private String name;
    private int notifyPosStart;
    private String pic;
    private String quality;
    private String refresh;
    private String sub_name;
    private Integer template;
    private String url;
    private int version;

    public HomeAdapterItem() {
    }

    public final int getAdapterType() {
        return this.adapterType;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getContentIndex() {
        return this.contentIndex;
    }

    public final Integer getDirection() {
        return this.direction;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getMore() {
        return this.more;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNotifyPosStart() {
        return this.notifyPosStart;
    }

    public final String getPic() {
        return this.pic;
    }

    public final String getQuality() {
        return this.quality;
    }

    public final String getRefresh() {
        return this.refresh;
    }

    public final String getSub_name() {
        return this.sub_name;
    }

    public final Integer getTemplate() {
        return this.template;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getVersion() {
        return this.version;
    }

    public final Boolean isMovie() {
        return this.isMovie;
    }

    public final void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setContentIndex(Integer contentIndex) {
        this.contentIndex = contentIndex;
    }

    public final void setDirection(Integer direction) {
        this.direction = direction;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setMore(String more) {
        this.more = more;
    }

    public final void setMovie(Boolean isMovie) {
        this.isMovie = isMovie;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNotifyPosStart(int notifyPosStart) {
        this.notifyPosStart = notifyPosStart;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final void setQuality(String quality) {
        this.quality = quality;
    }

    public final void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public final void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public final void setTemplate(Integer template) {
        this.template = template;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public static final class CREATOR implements Creator<HomeAdapterItem> {
        private CREATOR() {
        }

        @Override
        public HomeAdapterItem createFromParcel(Parcel parcel) {
            return new HomeAdapterItem(parcel);
        }

        @Override
        public HomeAdapterItem[] newArray(int size) {
            return new HomeAdapterItem[size];
        }

    }

    /**
     * Must read in exactly the order writeToParcel writes. Moving or adding a field on only one
     * side shifts every later read onto the wrong value.
     */
    public HomeAdapterItem(Parcel parcel) {
        this();
        // Integer.TYPE.getClassLoader() returns null, which boxed Integers do not need. The
        // instanceof check maps a written null, or any value that is not an Integer, to null.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer num = null;
        this.id = readValue instanceof Integer ? (Integer) readValue : null;
        this.adapterType = parcel.readInt();
        this.notifyPosStart = parcel.readInt();
        this.name = parcel.readString();
        this.sub_name = parcel.readString();
        this.more = parcel.readString();
        this.refresh = parcel.readString();
        this.pic = parcel.readString();
        this.quality = parcel.readString();
        // Example: a direction of 3 written with writeValue reads back as Integer 3, while a null
        // direction reads back as null.
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.direction = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.template = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        this.content = parcel.readString();
        Object readValue4 = parcel.readValue(Boolean.TYPE.getClassLoader());
        this.isMovie = readValue4 instanceof Boolean ? (Boolean) readValue4 : null;
        Object readValue5 = parcel.readValue(Integer.TYPE.getClassLoader());
        // num is still null here, so a null contentIndex reads back as null like the other boxed
        // fields.
        this.contentIndex = readValue5 instanceof Integer ? (Integer) readValue5 : num;
        this.url = parcel.readString();
        // version is the last value written, so this read must stay last too.
        this.version = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the contract the Parcel constructor reads by: id, the two ints, six
        // strings, direction, template, content, isMovie, contentIndex, url and version.
        parcel.writeValue(this.id);
        parcel.writeInt(this.adapterType);
        parcel.writeInt(this.notifyPosStart);
        parcel.writeString(this.name);
        parcel.writeString(this.sub_name);
        parcel.writeString(this.more);
        parcel.writeString(this.refresh);
        parcel.writeString(this.pic);
        parcel.writeString(this.quality);
        parcel.writeValue(this.direction);
        parcel.writeValue(this.template);
        parcel.writeString(this.content);
        parcel.writeValue(this.isMovie);
        parcel.writeValue(this.contentIndex);
        parcel.writeString(this.url);
        parcel.writeInt(this.version);
    }
}
