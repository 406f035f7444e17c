/*
 * Pulls a final media url out of a response body handed to this RxJava Consumer and reports it
 * through the stored UrlCallback. The url is the text after the model's ts marker, up to the next
 * te marker. A null body, a missing ts marker or an empty result each end in onFailure, so a
 * normal accept call ends in exactly one of onSuccess or onFailure. If a captured value or a
 * marker is null, the call throws before any callback fires.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import android.text.TextUtils;

import app.util.StringFormatter;
import com.video.common.bean.FLVCDModel;
import io.reactivex.functions.Consumer;

public final class KeyContentFinalParser implements Consumer {
    
    public final VideoParser.UrlCallback $callback;
    public final FLVCDModel $firstParseResult;
    
    public KeyContentFinalParser(VideoParser.UrlCallback callback, FLVCDModel firstParseResult) {
        this.$callback = callback;
        this.$firstParseResult = firstParseResult;
    }
    
    @Override
    public final void accept(Object keyContent) {
        VideoParser.UrlCallback callback = this.$callback;
        FLVCDModel firstParseResult = this.$firstParseResult;
        String content = (String) keyContent;
        
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstParseResult, "$firstParseResult");
        
        if (content == null) {
            String msg = "parse -> keyContent == null";
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "obj");
            String logMsg = "parse -> keyContent == null".toString();
            Object[] logArray = new Object[0];
            Logger.d(logMsg, logArray);
            callback.onFailure();
            return;
        }
        
        String keyIndexStr = StringFormatter.format("parse -> keyContent -> ", content, "obj");
        Object[] logArray = new Object[0];
        Logger.d(keyIndexStr, logArray);
        
        String tsValue = firstParseResult.ts;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tsValue, "firstParseResult.ts");
        
        // The split is case-sensitive and has no limit. Index 1 is the text after the first ts, up
        // to any second ts: for "a<ts>xyz<te>b" it is "xyz<te>b". A body without ts gives a
        // one-element list, so the result is null.
        String tsSplit = (String) CollectionsKt.getOrNull(StringsKt.split(content, new String[]{tsValue}, false, 0), 1);
        
        String finalUrl = null;
        if (tsSplit != null) {
            String teValue = firstParseResult.te;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(teValue, "firstParseResult.te");
            // Index 0 is the text before the first te, so "xyz<te>b" becomes "xyz". If te never
            // appears, the whole remainder is kept.
            finalUrl = (String) CollectionsKt.getOrNull(StringsKt.split(tsSplit, new String[]{teValue}, false, 0), 0);
        }
        
        String finalStr = StringFormatter.format("parse -> finalUrl -> ", finalUrl, "obj");
        Object[] logArray2 = new Object[0];
        Logger.d(finalStr, logArray2);
        
        // Covers both a missing ts (null) and a te that directly follows ts, which leaves an empty
        // string.
        if (TextUtils.isEmpty(finalUrl)) {
            callback.onFailure();
            return;
        }
        
        kotlin.jvm.internal.Intrinsics.checkNotNull(finalUrl);
        callback.onSuccess(finalUrl);
    }
}
