/*
 * Mutable holder for login data: eleven private fields, each read by its own final getter and
 * written by its own final setter. Nothing is checked or derived, so the strings stay null and
 * checkedIn stays 0 until their setters are called.
 */
package com.video.common.bean.request;

public final class LoginRequest {

    private String avatar;
    private String channel;
    /**
     * Kept as an int, not a boolean, and no range is enforced: setCheckedIn stores any value,
     * negatives included.
     */
    private int checkedIn;
    private String email;
    private String mobile;
    private String nickName;
    private String openId;
    private String platform;
    private String sign;
    private String thirdName;
    private String token;


    public final String getAvatar() {
        return avatar;
    }

    public final String getChannel() {
        return channel;
    }

    public final int getCheckedIn() {
        return checkedIn;
    }

    public final String getEmail() {
        return email;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getNickName() {
        return nickName;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getSign() {
        return sign;
    }

    public final String getThirdName() {
        return thirdName;
    }

    public final String getToken() {
        return token;
    }

    /**
     * Each setter stores the reference it is given, so null or empty strings are kept as they are,
     * and no setter touches any other field.
     */
    public final void setAvatar(String str) {
        this.avatar = str;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    public final void setCheckedIn(int checkedIn) {
        this.checkedIn = checkedIn;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setNickName(String str) {
        this.nickName = str;
    }

    public final void setOpenId(String str) {
        this.openId = str;
    }

    public final void setPlatform(String str) {
        this.platform = str;
    }

    public final void setSign(String str) {
        this.sign = str;
    }

    public final void setThirdName(String str) {
        this.thirdName = str;
    }

    public final void setToken(String str) {
        this.token = str;
    }
}
