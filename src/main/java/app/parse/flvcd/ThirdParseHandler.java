/*
 * Takes key content from an earlier response and posts it as a form body to the target url, with
 * the captured headers. The reply goes to FinalParseConsumer and errors go to ThirdFailureHandler,
 * both bound to the same UrlCallback. Null or empty content ends at onFailure without sending a
 * request.
 */
package app.parse.flvcd;

import com.orhanobut.logger.Logger;
import android.text.TextUtils;

import app.api.VideoUrlApi;
import app.network.RetrofitUtils;
import app.parse.ParserTask;
import app.util.StringFormatter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import uc.Schedulers;
import java.util.HashMap;

public final class ThirdParseHandler implements Consumer {
    public final VideoParser.UrlCallback $callback;
    public final VideoParser this$0;
    public final HashMap $header;
    public final String $targetUrl;

    public ThirdParseHandler(VideoParser.UrlCallback callback, VideoParser own, HashMap header, String targetUrl) {
        this.$callback = callback;
        this.this$0 = own;
        this.$header = header;
        this.$targetUrl = targetUrl;
    }

    @Override
    public final void accept(Object object) {
        VideoParser.UrlCallback callback = this.$callback;
        ParserTask own = this.this$0;
        HashMap header = this.$header;
        String targetUrl = this.$targetUrl;
        String keyContent = (String) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(own, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(header, "$header");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetUrl, "$targetUrl");
        // isEmpty treats null and "" alike, so neither reaches the post below.
        if (TextUtils.isEmpty(keyContent)) {
            callback.onFailure();
            return;
        }

        String keyMessage = StringFormatter.format("parse -> keyContent -> ", keyContent, "obj");
        Object[] keyArgs = new Object[0];
        Logger.d(keyMessage, keyArgs);

        VideoUrlApi api = RetrofitUtils.Companion.getInstance().createScalars(VideoUrlApi.class);
        // This check cannot fail here, because the isEmpty test above already returned on null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(keyContent);
        // The subscription replaces the parser's disposable reference. The reply is observed on
        // the Android main thread, so the callback runs there.
        own.disposable = api.postForm(header, targetUrl, keyContent).subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinalParseConsumer(callback), new ThirdFailureHandler(callback));
    }
}
