/*
 * Mutable holder for a numeric code, a message, a source name, a URL and an HTTP flag. Each field
 * has a plain getter and setter with no checks, so unset fields read as null, 0 or false.
 */
package com.video.common.bean;

public final class AnalysisVideoModel {

    private int code;

    /**
     * The getter for this flag is isHttp() and the setter is setHttp(), so tools that derive
     * property names from accessors see a property named http.
     */
    private boolean isHttp;

    private String msg;

    private String sourceName;

    private String url;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isHttp() {
        return this.isHttp;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setHttp(boolean isHttp) {
        this.isHttp = isHttp;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
