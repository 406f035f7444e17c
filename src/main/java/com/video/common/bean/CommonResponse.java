/*
 * Extends BaseModel with two strings, body and ticket, each stored and returned as given and null
 * until set.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

public final class CommonResponse extends BaseModel {
    private String body;
    private String ticket;

    public final String getBody() {
        return this.body;
    }

    public final String getTicket() {
        return this.ticket;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
