/*
 * Groups a list of FeedbackInfo entries with a message, a success string and one SysMsg, and
 * returns each through a plain getter.
 */
package com.video.common.bean;

import java.util.List;

public final class FeedbackInfoResponse {

    /**
     * The list reference is stored and returned as is, so a caller that changes the returned list
     * changes this object's contents.
     */
    private List<FeedbackInfo> feedbacks;

    private String msg;

    /**
     * success is a String rather than a boolean, so callers test its text.
     */
    private String success;

    private SysMsg sysmsg;

    public final List<FeedbackInfo> getFeedbacks() {
        return this.feedbacks;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getSuccess() {
        return this.success;
    }

    public final SysMsg getSysmsg() {
        return this.sysmsg;
    }

    public final void setFeedbacks(List<FeedbackInfo> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }

    public final void setSysmsg(SysMsg sysMsg) {
        this.sysmsg = sysMsg;
    }
}
