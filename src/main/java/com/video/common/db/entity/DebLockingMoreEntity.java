/*
 * Mutable holder for one unlock entry: an id, a name, a genre id, a count and a signInTime value,
 * each with a final getter and setter and no validation.
 */
package com.video.common.db.entity;

/**
 * 更多解锁信息
 */

public final class DebLockingMoreEntity {

    private int id;
    /**
     * 名称
     */
    private String name;
    /**
     * 所属类型
     */
    private int genre_id;
    /**
     * 次数
     */
    private int times;
    /**
     * Held as a long, unlike the other numeric fields; it stays 0 until setSignInTime is called,
     * and no unit is enforced here.
     */
    private long signInTime;

    public final int getGenre_id() {
        return this.genre_id;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSignInTime() {
        return this.signInTime;
    }

    public final int getTimes() {
        return this.times;
    }

    public final void setGenre_id(int genre_id) {
        this.genre_id = genre_id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSignInTime(long signInTime) {
        this.signInTime = signInTime;
    }

    /**
     * Accepts any int, negatives included; nothing keeps the count at zero or above.
     */
    public final void setTimes(int times) {
        this.times = times;
    }
}
