/*
 * Handles the body of the second parse request. It cuts a url out of it between the cpreTs and
 * cpreTe markers, unescapes "\/" to "/", rewrites cpreFrom to cpreTo, and puts the result into the
 * model's c template in place of cFrom. That composed url is fetched with the captured headers:
 * the response goes to ThirdResultHandler and errors go to KeyRequestErrorHandler, both bound to
 * the same UrlCallback. Every early exit calls onFailure on that callback. The new subscription is
 * stored in the owning parser's disposable field.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import app.api.VideoUrlApi;
import app.network.RetrofitUtils;
import app.parse.ParserTask;
import app.util.StringFormatter;
import com.video.common.bean.FLVCDModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import uc.Schedulers;
import java.util.HashMap;

public final class SecondParseHandler implements Consumer {
    public final VideoParser.UrlCallback $callback;
    public final FLVCDModel $firstParseResult;
    public final VideoParser this$0;
    public final HashMap $header;

    public SecondParseHandler(VideoParser.UrlCallback callback, FLVCDModel firstParseResult, VideoParser own, HashMap header) {
        this.$callback = callback;
        this.$firstParseResult = firstParseResult;
        this.this$0 = own;
        this.$header = header;
    }

    @Override
    public final void accept(Object object) {
        VideoParser.UrlCallback callback = this.$callback;
        FLVCDModel model = this.$firstParseResult;
        ParserTask own = this.this$0;
        HashMap header = this.$header;
        String secondParseResult = (String) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$firstParseResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(own, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(header, "$header");
        // Stays null unless the model has a c template, which sends a missing template to
        // onFailure below.
        String requestUrl = null;

        if (secondParseResult == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("parse -> secondParseResult == null", "obj");
            String nullMessage = "parse -> secondParseResult == null".toString();
            Object[] nullArgs = new Object[0];
            Logger.d(nullMessage, nullArgs);
            callback.onFailure();
            return;
        }

        String resultMessage = StringFormatter.format("parse -> secondParseResult -> ", secondParseResult, "obj");
        Object[] resultArgs = new Object[0];
        Logger.d(resultMessage, resultArgs);

        String cpre_ts = model.cpreTs;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpre_ts, "firstParseResult.cpreTs");
        // Without this check the split below would also produce null and fail. This branch instead
        // logs a distinct message saying the start marker was absent.
        if (!StringsKt.contains(secondParseResult, cpre_ts, false)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("parse -> 未找到 cpre_ts", "obj");
            String missingMessage = "parse -> 未找到 cpre_ts".toString();
            Object[] missingArgs = new Object[0];
            Logger.d(missingMessage, missingArgs);
            callback.onFailure();
            return;
        }

        String cpre_ts2 = model.cpreTs;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpre_ts2, "firstParseResult.cpreTs");
        // For `x"url":"http:\/\/a.com\/v"y` with cpreTs `"url":"`, index 1 is
        // `http:\/\/a.com\/v"y`. With cpreTe `"`, the next split leaves `http:\/\/a.com\/v`.
        String afterStart = (String) CollectionsKt.getOrNull(StringsKt.split(secondParseResult, new String[]{cpre_ts2}, false, 0), 1);

        String thirdRequestUrl = null;
        if (afterStart != null) {
            String cpre_te = model.cpreTe;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpre_te, "firstParseResult.cpreTe");
            String urlPart = (String) CollectionsKt.getOrNull(StringsKt.split(afterStart, new String[]{cpre_te}, false, 0), 0);
            if (urlPart != null) {
                String connectUrl = StringsKt.replace(urlPart, "\\/", "/", false);
                String cpre_from = model.cpreFrom;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpre_from, "firstParseResult.cpreFrom");
                String cpre_to = model.cpreTo;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpre_to, "firstParseResult.cpreTo");
                thirdRequestUrl = StringsKt.replace(connectUrl, cpre_from, cpre_to, false);
            }
        }

        if (thirdRequestUrl == null) {
            callback.onFailure();
            return;
        }
        String thirdMessage = StringFormatter.format("parse -> thirdRequestUrl -> ", thirdRequestUrl, "obj");
        Object[] thirdArgs = new Object[0];
        Logger.d(thirdMessage, thirdArgs);
        String template = model.c;
        if (template != null) {
            String cFrom2 = model.cFrom;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cFrom2, "firstParseResult.cFrom");
            requestUrl = StringsKt.replace(template, cFrom2, thirdRequestUrl, false);
        }

        // The substituted url is checked for null; the request below uses it
        if (requestUrl == null) {
            callback.onFailure();
            return;
        }

        VideoUrlApi api = RetrofitUtils.Companion.getInstance().createScalars(VideoUrlApi.class);
        String cdnUrl = requestUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cdnUrl, "firstParseResult.c");
        // Assigning to the parser's disposable field replaces the reference it held before.
        // Results are observed on the Android main thread, so ThirdResultHandler and the error
        // handler call back there.
        own.disposable = api.fetchWithHeaders(header, cdnUrl).subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThirdResultHandler(model, callback), new KeyRequestErrorHandler(callback));
    }
}
