/*
 * Describes one update entry under BaseModel: a file string, an id, log text, a short log string,
 * an integer version number and a force-update flag. Each value is stored and returned unchanged.
 */
package com.video.common.bean;

import com.video.common.db.entity.BaseModel;

public final class UpdategradeBean extends BaseModel {

    private String file;

    /**
     * id is a boxed Integer that reads null when unset, while version_number is a primitive int
     * that reads 0.
     */
    private Integer id;

    private String log;

    /**
     * The getter for this flag is is_force_update() and the setter is set_force_update(), so both
     * must change together with the field if it is renamed.
     */
    private boolean is_force_update;

    private String log_shot;

    private int version_number;

    public final String getFile() {
        return this.file;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLog() {
        return this.log;
    }

    public final String getLog_shot() {
        return this.log_shot;
    }

    public final int getVersion_number() {
        return this.version_number;
    }

    public final boolean is_force_update() {
        return this.is_force_update;
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLog(String log) {
        this.log = log;
    }

    public final void setLog_shot(String log_shot) {
        this.log_shot = log_shot;
    }

    public final void setVersion_number(int version_number) {
        this.version_number = version_number;
    }

    public final void set_force_update(boolean is_force_update) {
        this.is_force_update = is_force_update;
    }
}
