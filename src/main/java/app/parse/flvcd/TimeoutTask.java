/*
 * Runs when a web parse's 30-second timer fires. It counts the timeout on the source, then either
 * reloads the parser's WebView and arms a new timer, or reports failure through the callback.
 */
package app.parse.flvcd;

import com.orhanobut.logger.Logger;
import android.webkit.WebView;

import com.video.common.db.entity.SourceUrlModel;

import app.parse.ParseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the page when parsing times out and gives up after the second attempt.
 */
public final class TimeoutTask extends Lambda<Unit> implements Function1<Long, Unit> {
    /**
     * The retry count lives on this source, so it carries across every timer scheduled for it.
     */
    public final SourceUrlModel.Source source;
    public final WebViewParser parser;
    public final ParseCallback callback;


    public TimeoutTask(SourceUrlModel.Source source, WebViewParser parser, ParseCallback callback) {
        super(1);
        this.source = source;
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Long it) {
        source.setRetry(source.getRetry() + 1);
        Logger.e("parse -> web解析超时，进行尝试 " + source.getRetry());
        // With a count starting at 0, the first timeout makes it 1 and reloads, and the second
        // makes it 2 and fails. A source already at 1 fails on its first timeout.
        if (source.getRetry() < 2) {
            WebView webView = parser.webViewRef == null ? null : parser.webViewRef.get();
            if (webView != null) webView.reload();
            parser.scheduleTimeout(source, callback);
        } else {
            Logger.e("parse -> web解析超时，" + source.getSourceName() + ", " + source.getUrl());
            callback.onFailure(source.getSourceName());
        }
        return Unit.INSTANCE;
    }
}
