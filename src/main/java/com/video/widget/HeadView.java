/*
 * Builds a header bar with a back area, a title and an optional action text, and lets callers set
 * the title, the action's click handler and the action label. The constructor inflates the layout
 * into itself and fails fast with a NullPointerException naming the first view that is not found.
 * setTitleAndActions is the only method that wires the back area, so a header that never receives
 * that call has no back behaviour.
 */
package com.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.findtv.xmys.R;

import app.banner.HeadBackClickListener;

import headbinding.HeadViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HeadView extends RelativeLayout {
    public static final int DEFAULT_FLAG = 0;
    public final HeadViewBinding binding;
    public View.OnClickListener menuClickListener;

    public HeadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is attached to this view, so the returned view is this HeadView and becomes
        // the binding root.
        View view = LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        // Bind the header views; a missing one is reported by its resource name
        int viewId = R.id.backLayout;
        FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.backLayout);
        if (backLayout != null) {
            viewId = R.id.tvEdit;
            TextView tvEdit = (TextView) ViewBindings.findChildViewById(view, R.id.tvEdit);
            if (tvEdit != null) {
                viewId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    this.binding = new HeadViewBinding(view, backLayout, tvEdit, tvTitle);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void hideMenuText() {
        TextView textView = (TextView) this.binding.tvEdit;
        textView.setVisibility(View.GONE);
    }

    public final void setTitleAndActions(String title, View.OnClickListener... menuClickListeners) {
        // Only the first listener is used and any extras are ignored; with none, the action text
        // keeps its current visibility and click handler.
        if (!(menuClickListeners.length == 0)) {
            View.OnClickListener menuClickListener = menuClickListeners[0];
            this.menuClickListener = menuClickListener;
            ((TextView) this.binding.tvEdit).setVisibility(View.VISIBLE);
            ((TextView) this.binding.tvEdit).setOnClickListener(menuClickListeners[0]);
        }
        ((FrameLayout) this.binding.backLayout).setOnClickListener(new HeadBackClickListener(this));
        ((TextView) this.binding.tvTitle).setText(title);
    }

    /**
     * Shows the action text without touching its click handler, so it is clickable only if
     * setTitleAndActions supplied one.
     */
    public final void setMenuText(String title) {
        TextView textView = (TextView) this.binding.tvEdit;
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
    }
}
