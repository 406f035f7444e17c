package com.video.common.db.entity;

/**
 * Fields every answer of the content server may carry: code 444 means the token has expired,
 * success "false" means failure and msg holds the error text.
 */
public class BaseModel {
    private int code;
    private String success;
    private String msg;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
