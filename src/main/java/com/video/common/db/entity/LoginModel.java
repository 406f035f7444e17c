/*
 * Carries a login response's fields as public mutable members and can pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, since Parcel reads are positional.
 */
package com.video.common.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginModel implements Parcelable {

    public String success;
    public String msg;
    public long _id;
    public int unlockDays;
    public int daysNeeded;
    public boolean signIn;
    public String avatar;
    public String token;
    public String username;
    public int status;
    public long checkInTime;
    public long diff;
    public int thirdLoginType;

    public String aoe;

    public LoginModel() {
    }

    @Override
    public String toString() {
        return "LoginModel{" +
                "_id=" + _id +
                ", success='" + success + '\'' +
                ", msg='" + msg + '\'' +
                ", unlockDays=" + unlockDays +
                ", daysNeeded=" + daysNeeded +
                ", signIn=" + signIn +
                ", avatar='" + avatar + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: _id, success, msg, unlockDays, daysNeeded,
     * signIn, avatar, token, username, diff, thirdLoginType; status, checkInTime and aoe are not
     * in the Parcel, so a copy made this way holds 0, 0 and null for them.
     */
    public LoginModel(Parcel in) {
        _id = in.readLong();
        success = in.readString();
        msg = in.readString();
        unlockDays = in.readInt();
        daysNeeded = in.readInt();
        // Any non-zero byte reads back as true; the writer only ever emits 1 or 0.
        signIn = in.readByte() != 0;
        avatar = in.readString();
        token = in.readString();
        username = in.readString();
        diff = in.readLong();
        thirdLoginType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeString(success);
        dest.writeString(msg);
        dest.writeInt(unlockDays);
        dest.writeInt(daysNeeded);
        dest.writeByte((byte) (signIn ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(token);
        dest.writeString(username);
        dest.writeLong(diff);
        dest.writeInt(thirdLoginType);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };
}
