/*
 * Shows a loading spinner, an error icon with a message, or that error plus a retry button, by
 * switching four child views between VISIBLE and GONE. The constructor inflates the layout into
 * this view and binds the children, and it throws if any child is missing. showLoading and both
 * showError methods also make the container visible. hideAll and showErrorWithRetry leave the
 * container's own visibility as it is.
 */
package com.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;

import databinding.LoadingViewBinding;

public final class LoadingView extends RelativeLayout {
    /**
     * Assigned only on the constructor's success path, because a missing child throws first; so
     * every constructed view has all four children bound for the methods below.
     */
    public final LoadingViewBinding binding;

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the layout that was just added to it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        // Bind the child views; the id of the first missing one is reported below
        int id = R.id.btn_retry;
        TextView btnRetry = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_retry);
        if (btnRetry != null) {
            id = R.id.iv_error;
            ImageView ivError = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_error);
            if (ivError != null) {
                id = R.id.loading;
                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading);
                if (loading != null) {
                    id = R.id.tv_error;
                    TextView tvError = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_error);
                    if (tvError != null) {
                        this.binding = new LoadingViewBinding(inflate, btnRetry, ivError, loading, tvError);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that child's id; for
        // example, if iv_error is absent, the message ends with iv_error's full resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the four children but not the container.
     */
    public final void hideAll() {
        ((ProgressBar) this.binding.loading).setVisibility(View.GONE);
        ((ImageView) this.binding.ivError).setVisibility(View.GONE);
        ((TextView) this.binding.tvError).setVisibility(View.GONE);
        ((TextView) this.binding.btnRetry).setVisibility(View.GONE);
    }

    /**
     * Unlike the retry variant, this leaves tvError's background as it was and hides the retry
     * button.
     */
    public final void showError(String message) {
        ((ProgressBar) this.binding.loading).setVisibility(View.GONE);
        ((TextView) this.binding.tvError).setVisibility(View.VISIBLE);
        ((TextView) this.binding.btnRetry).setVisibility(View.GONE);
        ((ImageView) this.binding.ivError).setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        ((TextView) this.binding.tvError).setText(message);
    }

    /**
     * Hides the spinner and shows the icon, the message and the retry button, but does not touch
     * the container's own visibility. It clears the message's background with resource 0, and the
     * given listener replaces any earlier one on the button.
     */
    public final void showErrorWithRetry(String message, String retryText, View.OnClickListener onClickListener) {
        ((ProgressBar) this.binding.loading).setVisibility(View.GONE);

        ((ImageView) this.binding.ivError).setVisibility(View.VISIBLE);

        ((TextView) this.binding.tvError).setVisibility(View.VISIBLE);
        ((TextView) this.binding.tvError).setText(message);
        ((TextView) this.binding.tvError).setBackgroundResource(0);

        ((TextView) this.binding.btnRetry).setVisibility(View.VISIBLE);
        ((TextView) this.binding.btnRetry).setText(retryText);
        ((TextView) this.binding.btnRetry).setOnClickListener(onClickListener);
    }

    /**
     * The error with a retry button. Like showError it makes the container visible.
     */
    public final void showError(String message, String retryText, View.OnClickListener onClickListener) {
        setVisibility(View.VISIBLE);
        // The container is shown first, then the children; calling showErrorWithRetry alone on a
        // hidden view would change only its children.
        showErrorWithRetry(message, retryText, onClickListener);
    }

    /**
     * The last error text is only hidden here, not cleared, until a later showError call
     * overwrites it.
     */
    public final void showLoading() {
        setVisibility(View.VISIBLE);
        ((ProgressBar) this.binding.loading).setVisibility(View.VISIBLE);
        ((ImageView) this.binding.ivError).setVisibility(View.GONE);
        ((TextView) this.binding.tvError).setVisibility(View.GONE);
        ((TextView) this.binding.btnRetry).setVisibility(View.GONE);
    }
}
