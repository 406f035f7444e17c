// Stand-in: id values of the app's R (com.findtv.xmys.R) under the holder name app.adcore.ViewIds
package app.adcore;

import com.findtv.xmys.R;

public final class ViewIds {
    public static final int ad_choices_container = R.id.ad_choices_container;
    public static final int native_ad_icon = R.id.native_ad_icon;
    public static final int native_ad_title = R.id.native_ad_title;
    public static final int native_ad_body = R.id.native_ad_body;
    public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;
    public static final int native_ad_social_context = R.id.native_ad_social_context;
    public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
    public static final int native_ad_media = R.id.native_ad_media;
    public static final int adView = R.id.adView;
    public static final int layoutClose = R.id.layoutClose;
    public static final int fbRoot = R.id.fbRoot;

    private ViewIds() {
    }
}
