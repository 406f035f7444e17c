/*
 * Gson maps a JSON object onto public fields through @SerializedName, whose keys mix cases and
 * underscores (C, HEADER_C, cpre_from). Every scalar is kept as a String, even total_duration and
 * each entry's duration, so any number parsing is left to callers. The V array becomes a list of
 * vdto entries, and each entry carries its own C, duration, post_key and U strings.
 */
package com.video.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FLVCDModel implements Serializable {
    @SerializedName("C")
    public String c;
    @SerializedName("C2")
    public String c2;
    @SerializedName("c_from")
    public String cFrom;
    @SerializedName("HEADER_C")
    public HeaderCDTO headerC;
    @SerializedName("code")
    public String code;
    @SerializedName("CPRE")
    public String cpre;
    @SerializedName("cpre_from")
    public String cpreFrom;
    @SerializedName("cpre_te")
    public String cpreTe;
    @SerializedName("cpre_to")
    public String cpreTo;
    @SerializedName("cpre_ts")
    public String cpreTs;
    @SerializedName("description")
    public String description;
    @SerializedName("error")
    public String error;
    @SerializedName("format")
    public String format;
    @SerializedName("formatCodeList")
    public String formatCodeList;
    @SerializedName("formatList")
    public String formatList;
    @SerializedName("source")
    public String source;
    @SerializedName("te")
    public String te;
    @SerializedName("te2")
    public String te2;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("title")
    public String title;
    @SerializedName("total_duration")
    public String totalDuration;
    @SerializedName("ts")
    public String ts;
    @SerializedName("ts2")
    public String ts2;
    @SerializedName("TYPE")
    public String type;
    @SerializedName("url")
    public String url;
    @SerializedName("V")
    public List<vdto> v;

    /**
     * Has no fields, so Gson ignores whatever the HEADER_C object contains and yields an empty
     * instance when that key holds an object.
     */
    public static class HeaderCDTO{
    }

    /**
     * One element of the V array.
     */
    public static class vdto {
        @SerializedName("C")
        public String c;
        @SerializedName("duration")
        public String duration;
        @SerializedName("post_key")
        public String postKey;
        @SerializedName("U")
        public String u;
    }

}
