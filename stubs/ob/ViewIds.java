// Stand-in: id values of the app's R (com.findtv.xmys.R) under the holder name ob.ViewIds
package ob;

import com.findtv.xmys.R;

public final class ViewIds {
    public static final int adView = R.id.adView;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_media = R.id.ad_media;
    public static final int tvTime = R.id.tvTime;
    public static final int layoutClose = R.id.layoutClose;
    public static final int ad_logo = R.id.ad_logo;
    public static final int ad_choices_container = R.id.ad_choices_container;
    public static final int ad_call_to_action = R.id.ad_call_to_action;

    private ViewIds() {
    }
}
