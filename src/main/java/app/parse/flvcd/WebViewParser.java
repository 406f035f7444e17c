/*
 * Loads a source page in a WebView and watches every resource the page requests, taking the first
 * video-like URL as the parse result. start reuses or creates the WebView, loads the page and arms
 * a 30-second timer. When configureWebView's client sees a hit, it stops the timer, delivers the
 * URL and tears everything down through cancel. If the timer fires first, TimeoutTask reloads the
 * page or reports failure. A pending SSL error is parked in sslHandler until onStopped or
 * onAborted answers it.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.video.common.db.entity.SourceUrlModel;

import app.parse.ParseCallback;
import app.parse.ParseCallbackWrapper;
import app.parse.ParseCloseClickListener;
import app.parse.ParseStopClickListener;
import app.parse.ParserTask;
import app.parse.SourceParser;
import app.dialog.ConfirmDialog;
import app.misc.ActivityUtils;
import app.misc.SPUtil;
import app.misc.SuccessCallbackConsumer;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class WebViewParser extends ParserTask {
    /**
     * The WebView is held weakly so the parser does not keep it alive; once it is collected or
     * cleared, the next start builds and configures a new one.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Set when an SSL error is left for the user to decide, and cleared by cancel.
     */
    public SslErrorHandler sslHandler;

    /**
     * Lets the load continue past the parked certificate error, if one is waiting.
     */
    @Override
    public void onStopped() {
        SslErrorHandler handler = sslHandler;
        if (handler != null) {
            handler.proceed();
        }
    }

    /**
     * Refuses the parked certificate, which ends that load.
     */
    @Override
    public void onAborted() {
        SslErrorHandler handler = sslHandler;
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void start(Context context, String url, SourceUrlModel.Source source, ParseCallback callback) {
        super.start(context, url, source, callback);
        final String tag = source.getSourceName() == null ? "unknown" : source.getSourceName();
        // The request URL is a plain concatenation: a source URL P and a parse input X load P
        // followed by X, with no separator or encoding added.
        final String targetUrl = source.getUrl() + url;
        Logger.e("parse -> web解析 准备加载targetUrl=" + targetUrl);
        try {
            WebView webView = webViewRef == null ? null : webViewRef.get();
            // Configuration runs only for a new WebView, so a reused one keeps the client and
            // callback it was first set up with.
            if (webView == null) {
                Logger.e("parse -> 创建webView，准备解析...");
                webView = new WebView(context);
                webViewRef = new WeakReference<>(webView);
                configureWebView(webView, callback, tag);
            }
            webView.loadUrl(targetUrl);
            // Taken after loadUrl returns, so startTime marks when the load was issued.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("parse -> webview解析过程出现异常...");
            ((ParseCallbackWrapper) callback).onFailure(tag);
            // cancel destroys the WebView and clears the reference, so a later start begins with a
            // new one.
            cancel();
        }

        // scheduleTimeout first disposes any earlier timer, so at most one is pending per parser.
        scheduleTimeout(source, callback);
    }


    @Override
    public void cancel() {
        // The handler is dropped without proceed or cancel, so onStopped and onAborted do nothing
        // after this.
        sslHandler = null;
        Disposable d = disposable;
        if (d != null) d.dispose();
        // Loading is stopped before history and cache are cleared and the view destroyed. The try
        // keeps an exception here from escaping cancel.
        try {
            WebView webView = webViewRef == null ? null : webViewRef.get();
            if (webView != null) webView.stopLoading();
            if (webView != null) webView.clearHistory();
            if (webView != null) webView.clearCache(true);
            if (webView != null) webView.destroy();
            if (webViewRef != null) webViewRef.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void configureWebView(WebView webView, final ParseCallback callback, String tag) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.e("webview -> onLoadResource..." + url);
                // The extension test is case-sensitive and needs the suffix at the very end, so
                // ".MP4" or ".m3u8?x=1" do not count.
                boolean isVideo = url != null
                        && (StringsKt.endsWith(url, ".mp4", false)
                        || StringsKt.endsWith(url, ".m3u8", false)
                        || StringsKt.endsWith(url, ".m3u", false)
                        || StringsKt.endsWith(url, ".flv", false));
                // the search starts past the scheme, so a hit means another URL is nested inside this one
                boolean hasHttp = url != null && StringsKt.indexOf(url, "http", 6, true) != -1;

                // A hit first disposes the timer so TimeoutTask cannot fire afterward, then
                // delivers the URL. cancel then destroys the WebView so no later resource reports
                // a second result.
                if (isVideo && !hasHttp) {
                    Disposable d = disposable;
                    if (d != null) d.dispose();
                    h.x.t.u1(callback, tag, url, null, 4, null);
                    cancel();
                    logSuccess(tag);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // If the user chose to skip SSL prompts, every certificate error is accepted at
                // once and no dialog appears.
                if (SPUtil.Companion.getInstance().getNotDisplaySsl()) {
                    if (handler != null) handler.proceed();
                } else {
                    sslHandler = handler;
                    Logger.e("webview -> onReceivedSslError...");
                    Context context = view == null ? null : view.getContext();
                    // While a prompt is already active, later errors only replace the parked
                    // handler and open no new dialog.
                    if (SourceParser.active) return;
                    ConfirmDialog shownDialog = null;
                    if (context != null) {
                        ConfirmDialog dialog = new ConfirmDialog(context, 0, 2);
                        dialog.message = "视频地址ssl证书验证失败";
                        dialog.closeListener = ParseCloseClickListener.INSTANCE;
                        dialog.stopListener = ParseStopClickListener.INSTANCE;
                        dialog.getBinding().messageText.setText("视频地址ssl证书验证失败");
                        dialog.getBinding().stopButton.setOnClickListener(ParseStopClickListener.INSTANCE);
                        dialog.getBinding().closeButton.setOnClickListener(ParseCloseClickListener.INSTANCE);
                        Activity activity = ActivityUtils.findActivity(context);
                        // The dialog shows only when an Activity is found and is not finishing.
                        // Otherwise sslDialog becomes null while active is still set, so later
                        // errors show no dialog either.
                        if (activity != null && !activity.isFinishing()) {
                            dialog.show();
                            shownDialog = dialog;
                        }
                    }
                    SourceParser.sslDialog = shownDialog;
                    SourceParser.active = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request == null ? null : request.getUrl();
                String url = uri == null ? null : uri.toString();
                // An empty or missing URL is left to the WebView.
                if (url == null || TextUtils.isEmpty(url)) return false;
                // From Android 8.0 on, the WebView follows the navigation itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return false;
                else {
                    // below Android 8.0 the redirect is loaded into the same WebView
                    if (view != null) view.loadUrl(url);
                    return true;
                }
            }

        });
        webView.setBackgroundColor(Color.BLACK);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on so script-built pages can run and request their media,
        // which onLoadResource then sees.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Every load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
    }


    public final void scheduleTimeout(SourceUrlModel.Source source, ParseCallback callback) {
        Disposable d = disposable;
        if (d != null) d.dispose();
        // after 30 seconds without a result the task retries or reports failure
        TimeoutTask timeoutTask = new TimeoutTask(source, this, callback);
        // The timer runs on an io thread but delivers on the main thread, where TimeoutTask may
        // reload the WebView.
        disposable = Flowable.timer(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallbackConsumer(timeoutTask));
    }

}
