/*
 * Holds an API version number and an upgrade flag, set through the constructors or the setters and
 * read back unchanged.
 */
package com.video.common.bean;

public final class VersionResponse {

    private long apiVersion;
    private boolean isUpgrade;

    // Defaults: apiVersion 1, isUpgrade true
    public VersionResponse() {
        this(1L, true);
    }

    /**
     * Any long version and either flag are stored as given, with no range check.
     */
    public VersionResponse(long apiVersion, boolean isUpgrade) {
        this.apiVersion = apiVersion;
        this.isUpgrade = isUpgrade;
    }

    public final long getApiVersion() {
        return this.apiVersion;
    }

    public final boolean isUpgrade() {
        return this.isUpgrade;
    }

    public final void setApiVersion(long apiVersion) {
        this.apiVersion = apiVersion;
    }

    public final void setUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

}
