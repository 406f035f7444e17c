// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads).
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean muted) {
            // Ignores muted; stores no settings.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
