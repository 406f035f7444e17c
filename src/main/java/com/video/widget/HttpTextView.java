/*
 * setUrlText shows text either as given or with web addresses turned into tappable spans,
 * depending on the openRegionUrl flag at the time of the call.
 */
package com.video.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for feedback replies. With openRegionUrl set, web addresses in the text become links
 * that open on tap; otherwise the text is shown as it is.
 */
public final class HttpTextView extends AppCompatTextView {
    /**
     * False by default, so text is plain unless setOpenRegionUrl(true) came first; changing the
     * flag does not redraw text already set.
     */
    private boolean openRegionUrl;

    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setOpenRegionUrl(boolean openRegionUrl) {
        this.openRegionUrl = openRegionUrl;
    }

    public final void setUrlText(String text) {
        // Null becomes empty text, so SpannableString and setText never receive null.
        if (text == null) {
            text = "";
        }
        if (!this.openRegionUrl) {
            setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        setText(spannable);
        // Without LinkMovementMethod the link spans would be drawn, but taps would not open them.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
