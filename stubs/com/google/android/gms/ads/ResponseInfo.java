// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads); no mediation here.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    public List<AdapterResponseInfo> getAdapterResponses() {
        return new ArrayList<>();
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
