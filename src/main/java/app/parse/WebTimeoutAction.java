/*
 * Handles one expiry of the timeout armed by WebParser.startTimeout: it counts the attempt on the
 * source, then either reloads the page and arms a new timeout, or reports failure.
 */
package app.parse;

import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.webkit.WebView;

import app.analysis.ParseCallback;
import com.video.common.db.entity.SourceUrlModel;


import java.lang.ref.WeakReference;



public final class WebTimeoutAction extends Lambda implements Function1 {
    public final SourceUrlModel.Source source;
    public final WebParser parser;
    public final ParseCallback callback;

    public WebTimeoutAction(SourceUrlModel.Source source, WebParser parser, ParseCallback callback) {
        super(1);
        this.source = source;
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        ((Number) o).longValue();
        SourceUrlModel.Source source = this.source;
        // The counter lives on the source, so it accumulates across expiries: from 0, the first
        // expiry makes it 1 and reloads, the second makes it 2 and fails. A source arriving with 1
        // or more fails on its first expiry.
        source.setRetry(source.getRetry() + 1);
        String retryMessage = "parse -> web解析超时，进行尝试 " + this.source.getRetry();
        Logger.e(retryMessage);
        // 超时后最多重新加载一次
        if (this.source.getRetry() < 2) {
            WeakReference<WebView> weakReference = this.parser.webViewRef;
            if (weakReference != null) {
                WebView webView = weakReference.get();
                // A collected WebView is simply not reloaded, but the timeout is still re-armed
                // below.
                if (webView != null) {
                    webView.reload();
                }
            }
            // Re-arming disposes this expired handle and stores a new one in the parser.
            this.parser.startTimeout(this.source, this.callback);
        } else {
            String failMessage = "parse -> web解析超时，" + this.source.getSourceName() + ", " + this.source.getUrl();
            Logger.e(failMessage);
            this.callback.onFailure(this.source.getSourceName());
        }
        return Unit.INSTANCE;
    }
}
