// Stand-in (no Audience Network counterpart): what the stand-in ads share, a placement id and the
// loaded flag that a stand-in load sets after its short delay.
package com.facebook.ads;

import android.content.Context;

abstract class StandInAd implements Ad {
    protected final Context context;
    private final String placementId;
    protected boolean loaded;

    StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    void load(AdListener listener) {
        AdStandIn.load(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
