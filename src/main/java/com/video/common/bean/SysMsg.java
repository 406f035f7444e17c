/*
 * Pairs an int id with a content string, each stored and returned without checks; id is 0 and
 * content null until set.
 */
package com.video.common.bean;

public final class SysMsg {

    private String content;

    private int id;

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
