/*
 * Click handler for two dialogs, chosen by $kind. Kinds 0 and 1 belong to the certificate error
 * dialog of VideoWebActivity: the click either continues or cancels the pending SSL request
 * through the stored SslErrorHandler, then dismisses the dialog the activity keeps in sslDialog.
 * Kind 2 belongs to a VideoRecommendView retry button: it shows the view's loading state and runs
 * the retry function it was given. owner holds either the activity or the function, depending on
 * the kind.
 */
package app.listeners;

import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.video.VideoWebActivity;
import com.video.base.LoadingView;
import com.video.widget.VideoRecommendView;


public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final Object owner;
    public final int $kind;

    /**
     * i must be 0 (continue) or 1 (cancel); VideoWebViewClient builds one of each for the same
     * handler.
     */
    public DialogClickListener(SslErrorHandler sslErrorHandler, VideoWebActivity videoWebActivity, int i) {
        this.$kind = i;
        this.target = sslErrorHandler;
        this.owner = videoWebActivity;
    }

    /**
     * Always kind 2, the retry branch.
     */
    public DialogClickListener(VideoRecommendView videoRecommendView, Function0 zeroArgFunction) {
        this.$kind = 2;
        this.target = videoRecommendView;
        this.owner = zeroArgFunction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.$kind) {
            case 0: {
                SslErrorHandler handler = (SslErrorHandler) this.target;
                VideoWebActivity webActivity = (VideoWebActivity) this.owner;
                // The handler answers the WebView before the dialog closes; a null handler is
                // skipped, but the dialog is still dismissed.
                if (handler != null) {
                    handler.proceed();
                }
                // Read from the activity at click time, because the dialog is stored in sslDialog
                // only after these listeners are created.
                Dialog dialog = webActivity.sslDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                SslErrorHandler handler = (SslErrorHandler) this.target;
                VideoWebActivity webActivity = (VideoWebActivity) this.owner;
                if (handler != null) {
                    handler.cancel();
                }
                Dialog dialog = webActivity.sslDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                VideoRecommendView recommendView = (VideoRecommendView) this.target;
                // The loading state is shown before the retry runs, so it is visible while the
                // reload is in progress.
                Function0 retry = (Function0) this.owner;
                ((LoadingView) recommendView.binding.loadingView).showLoading();
                retry.invoke();
                return;
            }
        }
    }
}
