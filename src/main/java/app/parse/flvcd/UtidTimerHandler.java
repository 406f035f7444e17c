/*
 * Handles the utid request's response. It extracts the utid between the model's ts2 and te2
 * markers, writes it into a shared Ref.ObjectRef, and, when the value is non-empty, schedules
 * TokenRefreshAction behind a delay of 30000 milliseconds. TokenRefreshAction receives the same
 * ref, so the value written here is what it reads later. An empty or missing utid reports
 * onFailure and schedules nothing. The delayed subscription ends up in the parser's disposable
 * field.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import android.text.TextUtils;

import app.misc.SuccessCallbackConsumer;
import app.util.StringFormatter;
import com.video.common.bean.FLVCDModel;
import rxjava.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import uc.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Ref;

public final class UtidTimerHandler implements Consumer {
    
    public final Ref.ObjectRef $utid;
    public final FLVCDModel $firstParseResult;
    public final VideoParser.UrlCallback $callback;
    public final VideoParser $this_refreshToken;
    public final String $targetUrl;
    public final HashMap $header;
    
    public UtidTimerHandler(Ref.ObjectRef utid, FLVCDModel firstParseResult, VideoParser.UrlCallback callback, VideoParser this_refreshToken, String targetUrl, HashMap header) {
        this.$utid = utid;
        this.$firstParseResult = firstParseResult;
        this.$callback = callback;
        this.$this_refreshToken = this_refreshToken;
        this.$targetUrl = targetUrl;
        this.$header = header;
    }
    
    @Override
    public final void accept(Object response) {
        Ref.ObjectRef utid = this.$utid;
        FLVCDModel firstParseResult = this.$firstParseResult;
        VideoParser.UrlCallback callback = this.$callback;
        VideoParser this_refreshToken = this.$this_refreshToken;
        String targetUrl = this.$targetUrl;
        HashMap header = this.$header;
        String secondContent = (String) response;
        
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utid, "$utid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstParseResult, "$firstParseResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_refreshToken, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetUrl, "$targetUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(header, "$header");
        
        // A null body is logged as "null" and skips extraction, leaving the utid null and leading
        // to onFailure.
        String requestUtidMsg = "parse -> requestUtid -> " + (secondContent == null ? "null" : secondContent);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestUtidMsg, "obj");
        String utidStr = requestUtidMsg.toString();
        Object[] logArray = new Object[0];
        Logger.d(utidStr, logArray);
        
        String extractedUtid = null;
        
        if (secondContent != null) {
            String ts2 = firstParseResult.ts2;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ts2, "firstParseResult.ts2");
            // The split is case-sensitive and unlimited. For "x<ts2>abc<te2>y", index 1 of this
            // list is "abc<te2>y"; without ts2 the list has one element.
            List<String> tsSplit = StringsKt.split(secondContent, new String[]{ts2}, false, 0);
            
            String splitResult = (String) CollectionsKt.getOrNull(tsSplit, 1);
            
            if (splitResult != null) {
                String te2 = firstParseResult.te2;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(te2, "firstParseResult.te2");
                List<String> teSplit = StringsKt.split(splitResult, new String[]{te2}, false, 0);
                // Index 0 is the text before the first te2, so "abc<te2>y" gives "abc". If te2
                // never appears, everything after ts2 up to any second ts2 becomes the utid.
                extractedUtid = (String) CollectionsKt.getOrNull(teSplit, 0);
            }
        }
        
        // The ref is written before the emptiness check, so on failure it still holds null or the
        // empty result rather than an older value.
        utid.element = extractedUtid;
        
        String extractedUtidStr = StringFormatter.format("parse -> utid -> ", extractedUtid, "obj");
        Object[] logArray2 = new Object[0];
        Logger.d(extractedUtidStr, logArray2);
        
        // isEmpty catches both a missing marker (null) and adjacent ts2 and te2 markers ("").
        if (TextUtils.isEmpty((CharSequence) utid.element)) {
            callback.onFailure();
            return;
        }
        
        // Wait 30 seconds before refreshing with the stored utid
        String timerMsg = "parse -> 等待30s，存储utid";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerMsg, "obj");
        String timerMsgStr = timerMsg.toString();
        Object[] logArray3 = new Object[0];
        Logger.d(timerMsgStr, logArray3);
        
        // Carries the same ref, parser, target url, headers, model and callback, so the refresh
        // continues this parse and reports to the same UrlCallback.
        TokenRefreshAction success = new TokenRefreshAction(utid, this_refreshToken, targetUrl, header, firstParseResult, callback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(success, "success");
        // The delay is 30000 with TimeUnit.MILLISECONDS. Results are observed on the Android main
        // thread, so TokenRefreshAction runs there, wrapped in SuccessCallbackConsumer.
        Disposable timerDisposable = Flowable.j(30000L, TimeUnit.MILLISECONDS)
                .i(Schedulers.b)
                .d(AndroidSchedulers.mainThread())
                .subscribe(
                    new SuccessCallbackConsumer(success),
                    io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    FlowableInternalHelper.RequestMax.INSTANCE
                );
        
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timerDisposable, "timer(delay, TimeUnit.MILLISECONDS)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe {\n                success(it)\n            }");
        // Storing the result in the parser's disposable field replaces the reference it held
        // before.
        this_refreshToken.disposable = j.a.y.b.of(timerDisposable);
    }
}
