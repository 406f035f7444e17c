/*
 * Mutable record for one listed item: ids, name, description, picture, score, subtitle, update
 * progress, URL and an attributes string. Every field is private, with a final getter and setter
 * that store and return the value unchanged. There is no validation, copying or defaulting beyond
 * Java's nulls and zeros.
 */
package com.video.common.bean;

public final class CommonModel {

    private String attributes;

    /**
     * categoryId and id read 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int categoryId;

    private String description;

    private int id;

    private String name;

    private String pic;

    /**
     * score is kept as a String, so any numeric use must parse it first; a null or non-numeric
     * value is stored as given.
     */
    private String score;

    private String subtitle;

    /**
     * The underscored name is shared by the field and by getUpdate_progress and
     * setUpdate_progress, so a rename must change all three together.
     */
    private String update_progress;

    private String url;

    public final String getAttributes() {
        return this.attributes;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPic() {
        return this.pic;
    }

    public final String getScore() {
        return this.score;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getUpdate_progress() {
        return this.update_progress;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setUpdate_progress(String update_progress) {
        this.update_progress = update_progress;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
