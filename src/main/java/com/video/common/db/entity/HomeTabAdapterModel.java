/*
 * Mutable holder for one home tab page: current and next version numbers, a refreshs string, a
 * notice, carousel and data lists, a page number and a long _id. Every field has a final getter
 * and setter that only read or assign it, with no copying or checks. The fields are not parcelled
 * or linked to one another, so the values stay consistent only if callers keep them so.
 */
package com.video.common.db.entity;

import com.video.common.bean.Carousel;
import com.video.common.bean.HomeAdapterItem;
import com.video.common.bean.Notice;

import java.util.ArrayList;

public final class HomeTabAdapterModel {

    /**
     * 当前版本号
     */
    private long version;

    /**
     * 下一版本号
     */
    private long nextVersion;

    /**
     * Stored as a plain string; nothing here parses it or relates it to version or nextVersion.
     */
    private String refreshs;

    /**
     * 公告
     */

    private Notice notice;

    /**
     * 轮播图
     */
    private ArrayList<Carousel> carousel;


    /**
     * 数据
     */
    private ArrayList<HomeAdapterItem> datas;

    /**
     * The getter returns the stored list itself rather than a copy, so a caller that changes it
     * changes this model; it is null until setCarousel is called.
     */
    public final ArrayList<Carousel> getCarousel() {
        return this.carousel;
    }

    public final ArrayList<HomeAdapterItem> getDatas() {
        return this.datas;
    }

    public final long getNextVersion() {
        return this.nextVersion;
    }

    public final Notice getNotice() {
        return this.notice;
    }

    /**
     * Returns 1 on a new instance because page is initialised to 1, not 0.
     */
    public final int getPage() {
        return this.page;
    }

    public final String getRefreshs() {
        return this.refreshs;
    }

    public final long getVersion() {
        return this.version;
    }

    public final long get_id() {
        return this._id;
    }

    public final void setCarousel(ArrayList<Carousel> carousel) {
        this.carousel = carousel;
    }

    public final void setDatas(ArrayList<HomeAdapterItem> datas) {
        this.datas = datas;
    }

    public final void setNextVersion(long nextVersion) {
        this.nextVersion = nextVersion;
    }

    public final void setNotice(Notice notice) {
        this.notice = notice;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setRefreshs(String refreshs) {
        this.refreshs = refreshs;
    }

    public final void setVersion(long version) {
        this.version = version;
    }

    public final void set_id(long id) {
        this._id = id;
    }

    /**
     * Field initialisers run at construction wherever they are declared, so page is already 1
     * before any getter or setter call; setPage accepts any int.
     */
    private int page = 1;

    /**
     * Defaults to 0 until set_id is called.
     */
    private long _id;
}
