/*
 * Finds a media address by loading the source page in a WebView and watching every resource it
 * requests. A URL that looks like a video stream is reported as the result, and the WebView is
 * then torn down. startParse creates or reuses the WebView and arms a timeout whose handle lives
 * in the shared disposable field, so a sniffed URL, cancel() or a new timeout each dispose the
 * pending one. SSL errors either proceed silently or leave their handler in sslHandler for onRetry
 * or onStop.
 */
package app.parse;

import kotlin.text.StringsKt;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analysis.AnalysisManager;
import app.analysis.BaseSourceParser;
import app.analysis.ParseCallback;
import app.analysis.RetryClickListener;
import app.analysis.StopClickListener;
import com.video.common.db.entity.SourceUrlModel;
import app.callbacks.AppSettings;
import app.callbacks.ContextUtils;
import app.callbacks.ResultCallback;
import app.dialog.ProgressDialog;
import textutil.UrlResolver;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class WebParser extends BaseSourceParser {
    /**
     * Set only when an SSL error dialog path is taken; cancel() nulls it, so onRetry and onStop
     * act only on a still-pending error.
     */
    public SslErrorHandler sslHandler;
    /**
     * Weak, so a collected WebView is rebuilt on the next startParse.
     */
    public WeakReference<WebView> webViewRef;

    @Override
    public void onRetry() {
        SslErrorHandler sslHandler = this.sslHandler;
        if (sslHandler != null) {
            // Cancelling the handler rejects the certificate and stops the blocked load.
            sslHandler.cancel();
        }
    }

    @Override
    public void startParse(Context context, String referer, SourceUrlModel.Source source, ParseCallback callback) {
        super.startParse(context, referer, source, callback);

        String sourceName = source.getSourceName();
        if (sourceName == null) {
            sourceName = "unknown";
        }
        String targetUrl = UrlResolver.resolve(source.getUrl(), referer);
        Logger.e("parse -> web解析 准备加载targetUrl=" + targetUrl);

        try {
            WeakReference<WebView> weakReference = this.webViewRef;
            WebView webView = weakReference == null ? null : weakReference.get();
            // The client is installed only when the view is created, so a reused WebView keeps the
            // callback and source name from the startParse call that built it.
            if (webView == null) {
                Logger.e("parse -> 创建webView，准备解析...");
                webView = new WebView(context);
                this.webViewRef = new WeakReference<>(webView);
                setupWebView(webView, callback, sourceName);
            }
            // 加载URL
            webView.loadUrl(targetUrl);

            // 记下开始时间
            this.startTime = System.currentTimeMillis();

        } catch (Exception e) {
            e.printStackTrace();
            // 如果webview出现异常，直接判断错误
            Logger.e("parse -> webview解析过程出现异常...");
            // Any exception while creating or loading the WebView fails this source at once, and
            // cancel() disposes and destroys whatever was built.
            callback.onFailure(sourceName);
            cancel();
        }

        // Reached on both paths, including after the failure above; startTimeout first disposes
        // the previous handle.
        startTimeout(source, callback);
    }

    @Override
    public void onStop() {
        SslErrorHandler sslHandler = this.sslHandler;
        if (sslHandler != null) {
            // Proceeding accepts the invalid certificate and lets the page keep loading.
            sslHandler.proceed();
        }
    }

    @Override
    public void cancel() {
        this.sslHandler = null;
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Any exception from the teardown is only printed, so this block never throws out of
        // cancel().
        try {
            WeakReference<WebView> weakReference = this.webViewRef;
            WebView webView = weakReference == null ? null : weakReference.get();
            if (webView != null) {
                // 停止加载
                webView.stopLoading();

                // 清除历史
                webView.clearHistory();

                // 删除缓存文件
                webView.clearCache(true);

                // 销毁内部Webview
                webView.destroy();
            }
            // 清空弱引用
            WeakReference<WebView> weakReference2 = this.webViewRef;
            if (weakReference2 != null) {
                // After clear(), get() returns null, so the next startParse builds a fresh
                // WebView.
                weakReference2.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupWebView(WebView webView, ParseCallback parseCallback, String sourceName) {
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 监听资源地址，把需要的播放地址拦截
             * */
            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                Logger.e("webview -> onLoadResource..." + url);
                boolean z2 = false;
                //如果资源地址符合条件，直接尝试播放
                if (url != null) {
                    // The suffix test is case-sensitive and covers the whole string, so "v.MP4" or
                    // "v.m3u8?t=1" do not qualify.
                    boolean z = StringsKt.endsWith(url, ".mp4", false) || StringsKt.endsWith(url, ".m3u8", false) ||
                            StringsKt.endsWith(url, ".m3u", false) || StringsKt.endsWith(url, ".flv", false);
                    if (z && StringsKt.indexOf(url, "http", 6, true) == -1) {
                        z2 = true;
                    }
                    if (z2) {
                        // Disposing the pending timeout first keeps WebTimeoutAction from firing
                        // after success.
                        io.reactivex.disposables.Disposable disposable = WebParser.this.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        // Calls ParseCallback's default-argument helper with mask 4, leaving the
                        // headers argument at its default.
                        ParseCallback.ParseCallbackDefaults.onSuccess(parseCallback, sourceName, url, null, 4, null);
                        cancel();
                        reportDuration(sourceName);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                AppSettings settings = AppSettings.Companion.getInstance();
                // With this setting on, the error is accepted without a dialog and sslHandler is
                // left untouched.
                if ((Boolean) settings.notDisplaySSLDelegate.getValue(settings, AppSettings.properties[7])) {
                    if (sslErrorHandler != null) {
                        sslErrorHandler.proceed();
                        return;
                    }
                    return;
                }
                sslHandler = sslErrorHandler;
                Logger.e("webview -> onReceivedSslError...");
                ProgressDialog shownDialog = null;
                Context context = webView == null ? null : webView.getContext();
                // 同一时间只弹出一次证书错误提示
                if (!AnalysisManager.dialogShowing) {
                    StopClickListener stopListener = StopClickListener.INSTANCE;
                    RetryClickListener retryListener = RetryClickListener.INSTANCE;
                    if (context != null) {
                        ProgressDialog dialog = new ProgressDialog(context, 0, 2);
                        dialog.message = "视频地址ssl证书验证失败";
                        dialog.cancelListener = stopListener;
                        dialog.confirmListener = retryListener;
                        dialog.getBinding().tvMessage.setText("视频地址ssl证书验证失败");
                        dialog.getBinding().btnConfirm.setOnClickListener(retryListener);
                        dialog.getBinding().btnCancel.setOnClickListener(stopListener);
                        Activity activity = ContextUtils.findActivity(context);
                        // A dialog can only be shown for a live Activity, so a finishing or
                        // missing one skips the show.
                        if (activity != null && !activity.isFinishing()) {
                            dialog.show();
                            shownDialog = dialog;
                        }
                    }
                    AnalysisManager.dialog = shownDialog;
                    AnalysisManager.dialogShowing = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                String url = null;
                if (request != null) {
                    Uri url2 = request.getUrl();
                    if (url2 != null) {
                        url = url2.toString();
                    }
                }
                // Below API 26 the target is loaded explicitly and true is returned; from 26 on,
                // returning false lets the WebView load it itself. Either way navigation stays in
                // this WebView, where onLoadResource sees it.
                if (url != null && !TextUtils.isEmpty(url) && Build.VERSION.SDK_INT < 26) {
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                    return true;
                }
                return false;
            }
        });
        webView.setBackgroundColor(-16777216);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // No cache, so each parse fetches the page and its resources again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
    }

    /**
     * 页面重载超时设置
     */
    public final void startTimeout(SourceUrlModel.Source source, ParseCallback parseCallback) {
        // Keeps at most one timeout pending: the previous handle is disposed before a new one is
        // stored.
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        WebTimeoutAction success = new WebTimeoutAction(source, this, parseCallback);
        // WebTimeoutAction, wrapped in ResultCallback, runs when this fires; the handle replaces
        // disposable so cancel() or a sniffed URL can dispose it.
        this.disposable = zb.f_2.j(30000L, TimeUnit.MILLISECONDS).i(Schedulers.io()).d(AndroidSchedulers.mainThread()).e(new ResultCallback(success, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
