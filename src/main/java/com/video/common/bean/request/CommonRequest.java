/*
 * Holds two public, mutable string fields, body and ticket, with no logic.
 */
package com.video.common.bean.request;

public class CommonRequest {
    public String body;
    public String ticket;
}
