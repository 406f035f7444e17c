/*
 * Extracts the final url from the response to the request composed in SecondParseHandler. The text
 * between the model's ts and te markers, with "\/" unescaped to "/", goes to onSuccess. Any
 * extraction that produces nothing goes to onFailure. Both captured values are checked first, and
 * a null one throws.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import app.util.StringFormatter;
import com.video.common.bean.FLVCDModel;
import io.reactivex.functions.Consumer;

public final class ThirdResultHandler implements Consumer {
    public final FLVCDModel $firstParseResult;
    public final VideoParser.UrlCallback $callback;

    public ThirdResultHandler(FLVCDModel firstParseResult, VideoParser.UrlCallback callback) {
        this.$firstParseResult = firstParseResult;
        this.$callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        FLVCDModel firstParseResult = this.$firstParseResult;
        VideoParser.UrlCallback callback = this.$callback;
        String thirdParseResult = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstParseResult, "$firstParseResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        String resultMessage = kotlin.jvm.internal.Intrinsics.stringPlus("parse -> thirdParseResult -> ", thirdParseResult);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMessage, "obj");
        Object[] resultArgs = new Object[0];
        Logger.d(resultMessage.toString(), resultArgs);
        // A null response has already been logged as "null" above, and it throws here rather than
        // reaching onFailure.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thirdParseResult, "thirdParseResult");
        String ts = firstParseResult.ts;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ts, "firstParseResult.ts");
        // The split is case-sensitive and unlimited. For "a<ts>http:\/\/x<te>b", index 1 is
        // "http:\/\/x<te>b"; a response without ts gives null.
        String afterStart = (String) CollectionsKt.getOrNull(StringsKt.split(thirdParseResult, new String[]{ts}, false, 0), 1);
        String finalUrl = null;
        if (afterStart != null) {
            String te = firstParseResult.te;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(te, "firstParseResult.te");
            String urlPart = (String) CollectionsKt.getOrNull(StringsKt.split(afterStart, new String[]{te}, false, 0), 0);
            if (urlPart != null) {
                finalUrl = StringsKt.replace(urlPart, "\\/", "/", false);
            }
        }
        String finalMessage = StringFormatter.format("parse -> cToFinal -> ", finalUrl, "obj");
        Object[] finalArgs = new Object[0];
        Logger.d(finalMessage, finalArgs);
        // Only null is rejected, so adjacent ts and te markers pass an empty url to onSuccess.
        if (finalUrl == null) {
            callback.onFailure();
            return;
        }
        callback.onSuccess(finalUrl);
    }
}
