/*
 * Plain holder for three reply fields with no behaviour; success is text rather than a boolean,
 * and code defaults to 0.
 */
package com.video.common.db.entity;

/**
 * Common part of every server reply: success is "false" on a failed call, msg then says why,
 * and code 444 means the token has expired.
 */
public class BaseModel {
    public String success;
    public String msg;
    public int code;
}
