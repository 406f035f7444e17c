// Stand-in: the ids that the code reads as com.tapjoy.sdk.R.id, which are the app's own
// (com.findtv.xmys.R.id)
package com.tapjoy.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int controller = com.findtv.xmys.R.id.controller;
        public static final int icon = com.findtv.xmys.R.id.icon;

        private id() {
        }
    }
}
