/*
 * Shows a video's title, director, actors and synopsis, with each info line split into a
 * three-character head in the default colour and a grey tail. The four public string fields are
 * read only in onFinishInflate, so values assigned after that call never reach the text views. The
 * constructor inflates the layout, adds it as a child and throws a NullPointerException naming the
 * first view that is not found. The back button gets a DesViewHideClickListener bound to this
 * view.
 */
package com.video.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.findtv.xmys.R;

import app.banner.DesViewHideClickListener;

import desbinding.VideoDesViewBinding;

import androidx.viewbinding.ViewBindings;

import textutil.UrlResolver;

public final class VideoDesView extends RelativeLayout {
    public static final int DEFAULT_FLAG = 0;
    public String actors;
    public final VideoDesViewBinding binding;
    public String director;
    public String infoTitle;
    public String intro;

    public VideoDesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The inflated root is cast to RelativeLayout for the binding, so the layout's root must
        // be one.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_des, this, false);
        addView(inflate);
        // Bind the description views; a missing one is reported by its resource name
        int viewId = R.id.btnBack;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnBack);
        if (btnBack != null) {
            viewId = R.id.tv_des;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_des);
            if (tvDes != null) {
                viewId = R.id.tv_info1;
                TextView tvInfo1 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_info1);
                if (tvInfo1 != null) {
                    viewId = R.id.tv_info2;
                    TextView tvInfo2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_info2);
                    if (tvInfo2 != null) {
                        viewId = R.id.tv_info_title;
                        TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_info_title);
                        if (tvInfoTitle != null) {
                            this.binding = new VideoDesViewBinding((RelativeLayout) inflate, btnBack, tvDes, tvInfo1, tvInfo2, tvInfoTitle);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null for null or empty text, and the plain text when start is greater than end;
     * otherwise it greys the range from start to end, so "ABCDE" with 3 and 5 greys "DE".
     */
    public final SpannableString buildSpanableText(String str, int start, int end) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(str);
        if (start > end) {
            return spannableString;
        }
        Resources resources = getContext().getResources();
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; when resources are null the colour falls back to 0,
        // which is fully transparent.
        spannableString.setSpan(new ForegroundColorSpan(resources == null ? 0 : resources.getColor(R.color.c9C9C9C)), start, end, 17);
        return spannableString;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.binding.btnBack.setOnClickListener(new DesViewHideClickListener(this));
        String directorText = UrlResolver.resolve("导演：", this.director);
        String actorsText = UrlResolver.resolve("演员：", this.actors);
        String introText = UrlResolver.resolve("简介：", this.intro);
        this.binding.tvInfoTitle.setText(this.infoTitle);
        // Start 3 leaves the first three characters of each resolved line in the default colour
        // and greys everything after them.
        this.binding.tvInfo1.setText(buildSpanableText(directorText, 3, directorText.length()));
        this.binding.tvInfo2.setText(buildSpanableText(actorsText, 3, actorsText.length()));
        this.binding.tvDes.setText(buildSpanableText(introText, 3, introText.length()));
    }
}
