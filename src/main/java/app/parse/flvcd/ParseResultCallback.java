/*
 * Adapts the single-argument UrlCallback used by the later parse stages to the outer
 * ParseCallback. A failure is reported under the source name. A success logs the model's source,
 * the header names and the URL, forwards the URL with the stored header map, then calls logSuccess
 * on the parser. The header map is the one FirstParseConsumer chose for the source and may be
 * null.
 */
package app.parse.flvcd;

import com.orhanobut.logger.Logger;
import app.parse.ParseCallback;

import com.video.common.bean.FLVCDModel;
import com.video.common.db.entity.SourceUrlModel;

import java.util.HashMap;

public final class ParseResultCallback implements VideoParser.UrlCallback {

    public final FLVCDModel model;

    public final HashMap<String, String> headers;

    public final ParseCallback callback;

    public final SourceUrlModel.Source source;

    public final VideoParser parser;

    public ParseResultCallback(FLVCDModel model, HashMap<String, String> headers, ParseCallback callback, SourceUrlModel.Source source, VideoParser parser) {
        this.model = model;
        this.headers = headers;
        this.callback = callback;
        this.source = source;
        this.parser = parser;
    }

    @Override
    public void onFailure() {
        callback.onFailure(source.getSourceName());
    }

    @Override
    public void onSuccess(String url) {
        StringBuilder builder = new StringBuilder().append("parse -> ").append((Object) model.source).append(" header: ");
        HashMap<String, String> headers = this.headers;
        // Only the header names are logged, not their values; with no map the builder appends the
        // text "null".
        String msg = builder.append(headers == null ? null : headers.keySet()).append(" 获取到视频地址...").append(url).toString();

        // 日志
        Logger.e(msg);

        // 通知成功
        callback.onSuccess(source.getSourceName(), url, this.headers);
        parser.logSuccess(source.getSourceName());
    }
}
