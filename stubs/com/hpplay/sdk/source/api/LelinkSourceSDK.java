// Stand-in: the Lebo (hpplay) cast SDK's LelinkSourceSDK, which can't run here; it only keeps the
// cast listener handed to it and never casts
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.easycast.IEasyCastListener;

public final class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private IEasyCastListener easyCastListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setEasyCastListener(IEasyCastListener listener) {
        this.easyCastListener = listener;
    }
}
