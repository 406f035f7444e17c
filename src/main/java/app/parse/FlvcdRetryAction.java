/*
 * Ignores its numeric argument and saves the utid held in utidRef to AppSettings, together with
 * the current time. It then starts the second FlvcdParser round with that utid. utidRef must be
 * filled before invocation; the parser, URL, headers, first-round model and callback are captured
 * at construction and passed through unchanged.
 */
package app.parse;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.video.common.bean.FLVCDModel;

import app.callbacks.AppSettings;


import java.util.HashMap;
import java.util.Objects;

import ref.MutableRef;


public final class FlvcdRetryAction extends Lambda implements Function1 {
    public final HashMap<String, String> headers;
    public final FLVCDModel model;
    public final FlvcdParser.Callback callback;
    public final String url;
    public final FlvcdParser parser;
    public final MutableRef<String> utidRef;

    public FlvcdRetryAction(MutableRef<String> utidRef, FlvcdParser parser, String url, HashMap<String, String> headers, FLVCDModel model, FlvcdParser.Callback callback) {
        super(1);
        this.utidRef = utidRef;
        this.parser = parser;
        this.url = url;
        this.headers = headers;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        ((Number) o).longValue();
        AppSettings.Companion companion = AppSettings.Companion;
        AppSettings instance = companion.getInstance();
        String utid = this.utidRef.value;
        // Throws NullPointerException if utidRef is still empty, before anything is saved.
        Objects.requireNonNull(utid);
        instance.utidDelegate.setValue(instance, AppSettings.properties[5], utid);
        AppSettings instance2 = companion.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Wall-clock milliseconds, stored as the creation time of the utid saved just above.
        instance2.utidCreateTimeDelegate.setValue(instance2, AppSettings.properties[6], currentTimeMillis);
        String newUtid = this.utidRef.value;
        // The ref is read again here; it must still be non-null or the request is never sent.
        Objects.requireNonNull(newUtid);
        this.parser.requestParse(newUtid, this.url, this.headers, this.model, this.callback);
        return Unit.INSTANCE;
    }
}
