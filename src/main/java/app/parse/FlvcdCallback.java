/*
 * Hands the second-round result from FlvcdParser to the app-wide ParseCallback, labelling every
 * outcome with the source's name. The stored headers go along with the found URL, so the consumer
 * gets the same headers the request used. The parser's duration report follows only a successful
 * hand-off.
 */
package app.parse;

import com.orhanobut.logger.Logger;
import app.analysis.ParseCallback;
import com.video.common.bean.FLVCDModel;
import com.video.common.db.entity.SourceUrlModel;

import java.util.HashMap;

public final class FlvcdCallback implements FlvcdParser.Callback {
    public final FLVCDModel model;
    public final HashMap<String, String> headers;
    public final ParseCallback callback;
    public final SourceUrlModel.Source urlSource;
    public final FlvcdParser parser;

    public FlvcdCallback(FLVCDModel model, HashMap<String, String> headers, ParseCallback callback, SourceUrlModel.Source urlSource, FlvcdParser parser) {
        this.model = model;
        this.headers = headers;
        this.callback = callback;
        this.urlSource = urlSource;
        this.parser = parser;
    }

    @Override
    public void onFailure() {
        this.callback.onFailure(this.urlSource.getSourceName());
    }

    @Override
    public void onSuccess(String url) {
        String source = this.model.source;
        HashMap<String, String> headers = this.headers;
        // Only header names are logged, never their values; a null map prints as "null" instead of
        // throwing.
        String message = "parse -> " + source + " header: " + (headers == null ? null : headers.keySet()) + " 获取到视频地址..." + url;
        Logger.e(message);
        this.callback.onSuccess(this.urlSource.getSourceName(), url, this.headers);
        // Runs after the callback, so the duration is reported only once the URL has been
        // delivered.
        this.parser.reportDuration(this.urlSource.getSourceName());
    }
}
