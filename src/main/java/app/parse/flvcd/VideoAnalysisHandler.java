/*
 * Judges an AnalysisVideoModel response for one source url. When the response holds a usable http
 * url with code 200, it reports success through ByteUtil.notifySuccess and records the source with
 * the owning parser's logSuccess. Otherwise it logs an error naming the source and calls onFailure
 * with that url.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import android.text.TextUtils;

import app.parse.ParseCallback;
import app.parse.ParserTask;
import app.util.ByteUtil;
import com.video.common.bean.AnalysisVideoModel;
import io.reactivex.functions.Consumer;

public final class VideoAnalysisHandler implements Consumer {
    public final String $requestUrl;
    public final ParseCallback $callback;
    public final PreparingParser this$0;

    public VideoAnalysisHandler(String requestUrl, ParseCallback callback, PreparingParser owner) {
        this.$requestUrl = requestUrl;
        this.$callback = callback;
        this.this$0 = owner;
    }

    @Override
    public final void accept(Object response) {
        String sourceUrl = this.$requestUrl;
        ParseCallback callback = this.$callback;
        ParserTask owner = this.this$0;
        AnalysisVideoModel model = (AnalysisVideoModel) response;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Success needs a non-empty url starting with "http" (ignoring case) and code 200
        boolean isSuccess = !TextUtils.isEmpty(model == null ? null : model.getUrl()) && StringsKt.startsWith(model.getUrl(), "http", true) && model.getCode() == 200;
        if (isSuccess) {
            String videoUrl = model.getUrl();
            kotlin.jvm.internal.Intrinsics.checkNotNull(videoUrl);
            // The callback is notified before logSuccess runs.
            ByteUtil.notifySuccess(callback, sourceUrl, videoUrl, null, 4, null);
            owner.logSuccess(sourceUrl);
        } else {
            String message = "parse -> " + sourceUrl + "源 -> http解析失败...";
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "obj");
            Logger.e(message.toString());
            callback.onFailure(sourceUrl);
        }
    }
}
