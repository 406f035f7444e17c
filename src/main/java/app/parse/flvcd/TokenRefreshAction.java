/*
 * A one-argument Kotlin function. When invoked, it saves the token in tokenHolder as the cached
 * utid, stamps it with the current time, and then calls VideoParser.replaceUtdidAndRequest with
 * that token and the stored URL, headers, model and callback. Saving before the request lets the
 * 3-hour reuse check in FirstParseConsumer find a fresh token on the next parse. The argument is
 * only cast to Number and otherwise unused.
 */
package app.parse.flvcd;

import com.video.common.bean.FLVCDModel;

import app.misc.SPUtil;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class TokenRefreshAction extends Lambda implements Function1 {
    public final Ref.ObjectRef<String> tokenHolder;
    public final VideoParser parser;
    public final String targetUrl;
    public final HashMap<String, String> headers;
    public final FLVCDModel model;
    public final VideoParser.UrlCallback callback;

    public TokenRefreshAction(Ref.ObjectRef<String> tokenHolder, VideoParser parser, String targetUrl, HashMap<String, String> headers, FLVCDModel model, VideoParser.UrlCallback callback) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.tokenHolder = tokenHolder;
        this.parser = parser;
        this.targetUrl = targetUrl;
        this.headers = headers;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object time) {
        ((Number) time).longValue();
        SPUtil.Companion companion = SPUtil.Companion;
        SPUtil sPUtil = companion.getInstance();
        String token = tokenHolder.element;
        // checkNotNull throws if the holder is still empty, so it must be filled before invoke
        // runs; nothing is saved in that case.
        Intrinsics.checkNotNull(token);
        KProperty<Object>[] delegatedProperties = SPUtil.$$delegatedProperties;
        // Indices 4 and 5 are the same delegated properties FirstParseConsumer reads for the utid
        // and its creation time.
        sPUtil.utid.setValue(sPUtil, delegatedProperties[4], token);
        SPUtil sPUtil2 = companion.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        sPUtil2.utidCreateTime.setValue(sPUtil2, delegatedProperties[5], currentTimeMillis);
        VideoParser videoParser = parser;
        String token2 = tokenHolder.element;
        Intrinsics.checkNotNull(token2);
        videoParser.replaceUtdidAndRequest(token2, targetUrl, headers, model, callback);
        // Returns Unit.INSTANCE because a Function1 must return an Object even when it has no
        // result.
        return Unit.INSTANCE;
    }
}
