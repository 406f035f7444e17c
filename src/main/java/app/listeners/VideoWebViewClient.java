/*
 * WebViewClient for VideoWebActivity that ties page loading to the activity's UI. Each loaded
 * resource URL is logged, and the loading view is hidden when a page finishes. A certificate error
 * opens a dialog whose two buttons are DialogClickListener kinds 0 (continue) and 1 (cancel) for
 * the same SslErrorHandler. The dialog is stored in the activity's sslDialog so those listeners
 * can close it later. URL overrides load the request in this same view on API levels below 26 and
 * leave it to the WebView from 26 on.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.video.VideoWebActivity;

import app.callbacks.ContextUtils;
import app.dialog.ProgressDialog;
import app.download.callbacks.LogFormat;

public final class VideoWebViewClient extends WebViewClient {
    public final VideoWebActivity activity;

    public VideoWebViewClient(VideoWebActivity videoWebActivity) {
        this.activity = videoWebActivity;
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // The URL is joined into the message with LogFormat.concat and logged with an empty
        // argument array.
        String message = LogFormat.concat("webview -> onLoadResource...", url, "obj");
        Object[] args = new Object[0];
        Logger.d(message, args);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Loading is hidden only when the page finishes, not as each resource loads.
        this.activity.hideLoading();
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        VideoWebActivity videoWebActivity = this.activity;
        // Both listeners are created before the dialog, and they read sslDialog only when clicked.
        DialogClickListener proceedListener = new DialogClickListener(handler, videoWebActivity, 0);
        DialogClickListener cancelListener = new DialogClickListener(handler, videoWebActivity, 1);
        // Let the user decide whether to continue despite the certificate error
        ProgressDialog dialog;
        if (videoWebActivity != null) {
            dialog = new ProgressDialog(videoWebActivity, 0, 2);
            dialog.message = "\u89c6\u9891\u5730\u5740ssl\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25";
            dialog.confirmListener = proceedListener;
            dialog.cancelListener = cancelListener;
            // The same fixed message is stored in the dialog's message field and also set on
            // tvMessage directly.
            dialog.getBinding().tvMessage.setText("\u89c6\u9891\u5730\u5740ssl\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25");
            // The button listeners are set on the binding views as well as the dialog's listener
            // fields.
            dialog.getBinding().btnCancel.setOnClickListener(cancelListener);
            dialog.getBinding().btnConfirm.setOnClickListener(proceedListener);
            Activity hostActivity = ContextUtils.findActivity(videoWebActivity);
            // The dialog is shown only when an Activity can be found for the context and it is not
            // finishing. Otherwise it is dropped and sslDialog becomes null.
            if (hostActivity != null && !hostActivity.isFinishing()) {
                dialog.show();
            } else {
                dialog = null;
            }
        } else {
            dialog = null;
        }
        // sslDialog holds the dialog only when it was shown, so the click listeners dismiss it
        // only in that case.
        videoWebActivity.sslDialog = dialog;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url;
        String uri = (request == null || (url = request.getUrl()) == null) ? null : url.toString();
        // Returning false lets the WebView load the URL itself. That happens when the request has
        // no URL and on API 26 and above. This overload is only called from API 24, so the manual
        // load runs on API 24 and 25.
        if (uri == null || TextUtils.isEmpty(uri) || Build.VERSION.SDK_INT >= 26) {
            return false;
        }
        if (view != null) {
            view.loadUrl(uri);
        }
        // true tells the WebView the load was handled here, after the URL was loaded into the same
        // view.
        return true;
    }
}
