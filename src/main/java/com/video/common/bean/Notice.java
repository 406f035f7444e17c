/*
 * Holds a notice text together with boxed Integer id and type values, each with a plain getter and
 * setter.
 */
package com.video.common.bean;

public final class Notice {

    /**
     * id and type are Integer, so they stay null when unset, and unboxing either into an int
     * throws NullPointerException.
     */
    private Integer id;

    private String txt;

    private Integer type;

    public final Integer getId() {
        return this.id;
    }

    public final String getTxt() {
        return this.txt;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setTxt(String txt) {
        this.txt = txt;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
