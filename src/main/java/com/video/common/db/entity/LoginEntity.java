/*
 * Mutable holder for a user's account and session values: _id, display name, photo URL, email,
 * phone number, uid and token, plus check-in data (checkInTime, unlockDays, daysNeeded, signIn)
 * and thirdLoginType. Every member is a plain getter or setter with no validation, so null strings
 * and any int or long values are stored as given.
 */
package com.video.common.db.entity;

public final class LoginEntity {

    public final long getCheckInTime() {
        return this.checkInTime;
    }

    public final int getDaysNeeded() {
        return this.daysNeeded;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final boolean getSignIn() {
        return this.signIn;
    }

    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    public final int getThirdLoginType() {
        return this.thirdLoginType;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUid() {
        return this.uid;
    }

    public final int getUnlockDays() {
        return this.unlockDays;
    }

    public final long get_id() {
        return this._id;
    }

    public final void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public final void setDaysNeeded(int daysNeeded) {
        this.daysNeeded = daysNeeded;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public final void setThirdLoginType(int thirdLoginType) {
        this.thirdLoginType = thirdLoginType;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setUnlockDays(int unlockDays) {
        this.unlockDays = unlockDays;
    }

    public final void set_id(long _id) {
        this._id = _id;
    }

    /**
     * A long that stays 0 until set_id is called.
     */
    private long _id;
    private String displayName;
    private String photoUrl;
    private int thirdLoginType;
    private int unlockDays;
    private int daysNeeded;
    private boolean signIn;
    private String token;
    private String uid;
    private String email;
    private String phoneNumber;
    /**
     * A raw long; this class fixes no unit or epoch for it.
     */
    private long checkInTime;

    @Override
    public String toString() {
        // Prints only _id, displayName, photoUrl, thirdLoginType, unlockDays, daysNeeded, signIn
        // and token; uid, email, phoneNumber and checkInTime are left out, and signIn is quoted
        // like a string.
        return "LoginEntity{" +
                "_id=" + _id +
                ", displayName='" + displayName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", thirdLoginType=" + thirdLoginType +
                ", unlockDays=" + unlockDays +
                ", daysNeeded=" + daysNeeded +
                ", signIn='" + signIn + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
