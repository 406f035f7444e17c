// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network): only the test ad types.
package com.facebook.ads;

public class AdSettings {
    public enum TestAdType {
        DEFAULT("DEFAULT"),
        IMG_16_9_APP_INSTALL("IMG_16_9_APP_INSTALL"),
        IMG_16_9_LINK("IMG_16_9_LINK"),
        VIDEO_HD_16_9_46S_APP_INSTALL("VID_HD_16_9_46S_APP_INSTALL"),
        VIDEO_HD_16_9_15S_APP_INSTALL("VID_HD_16_9_15S_APP_INSTALL"),
        CAROUSEL_IMG_SQUARE_APP_INSTALL("CAROUSEL_IMG_SQUARE_APP_INSTALL"),
        CAROUSEL_IMG_SQUARE_LINK("CAROUSEL_IMG_SQUARE_LINK");

        private final String adTypeString;

        TestAdType(String adTypeString) {
            this.adTypeString = adTypeString;
        }

        public String getAdTypeString() {
            return adTypeString;
        }
    }
}
