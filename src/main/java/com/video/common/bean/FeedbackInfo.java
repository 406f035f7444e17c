/*
 * Holds one feedback entry with a date, a message and a role id, each stored and returned
 * unchanged.
 */
package com.video.common.bean;

public final class FeedbackInfo {

    /**
     * actionDate is a boxed Long, so it can be null, while roleId reads 0 when unset; unboxing a
     * null result from getActionDate() throws NullPointerException.
     */
    private Long actionDate;

    private String msg;

    private int roleId;

    public final Long getActionDate() {
        return this.actionDate;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getRoleId() {
        return this.roleId;
    }

    public final void setActionDate(Long actionDate) {
        this.actionDate = actionDate;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
