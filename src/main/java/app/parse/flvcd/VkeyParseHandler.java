/*
 * Builds a playable url from a key response. It extracts a vkey between the model's ts and te
 * markers, then substitutes it for the literal "vvvkk123" in the urls of the model's v segments. A
 * null body, a missing ts marker, or a null or empty result all end in onFailure; otherwise
 * onSuccess receives a single url.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import android.text.TextUtils;

import app.util.StringFormatter;
import com.video.common.bean.FLVCDModel;
import io.reactivex.functions.Consumer;
import java.util.Iterator;
import java.util.List;

public final class VkeyParseHandler implements Consumer {
    public final VideoParser.UrlCallback $callback;
    public final FLVCDModel $firstParseResult;

    public VkeyParseHandler(VideoParser.UrlCallback callback, FLVCDModel firstParseResult) {
        this.$callback = callback;
        this.$firstParseResult = firstParseResult;
    }

    @Override
    public final void accept(Object object) {
        VideoParser.UrlCallback callback = this.$callback;
        FLVCDModel model = this.$firstParseResult;
        String keyContent = (String) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$firstParseResult");

        if (keyContent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("parse -> keyContent == null", "obj");
            String nullMessage = "parse -> keyContent == null".toString();
            Object[] nullArgs = new Object[0];
            Logger.d(nullMessage, nullArgs);
            callback.onFailure();
            return;
        }

        String finalUrl = null;
        String ts = model.ts;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ts, "firstParseResult.ts");
        List<String> list = StringsKt.split(keyContent, new String[]{ts}, false, 0);
        // The split is case-sensitive and unlimited. For "a<ts>K1<te>b", index 1 is "K1<te>b"; a
        // body without ts gives null.
        String afterStart = (String) CollectionsKt.getOrNull(list, 1);
        String vkey;
        if (afterStart == null) {
            vkey = null;
        } else {
            String te = model.te;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(te, "firstParseResult.te");
            // Splitting always yields at least one element, so vkey is null only when ts was
            // missing. "K1<te>b" gives "K1", and without te the whole remainder is taken.
            vkey = (String) CollectionsKt.firstOrNull(StringsKt.split(afterStart, new String[]{te}, false, 0));
        }
        if (vkey == null) {
            callback.onFailure();
            return;
        }
        String vkeyFormat = StringFormatter.format("parse -> vkey -> ", vkey, "obj");
        Object[] vkeyArgs = new Object[0];
        Logger.d(vkeyFormat, vkeyArgs);

        // Each segment url has its "vvvkk123" placeholder replaced; the last segment's result is used
        Iterable segments = model.v;
        // A null or empty v list leaves finalUrl null, which ends in onFailure.
        if (segments != null) {
            Iterator it = segments.iterator();
            while (it.hasNext()) {
                FLVCDModel.vdto segment = (FLVCDModel.vdto) it.next();
                // A null segment or a null u makes finalUrl null for that pass. If that segment is
                // last, earlier good urls are discarded: segments [ok, null] fail.
                String tmpUrl = segment == null ? null : segment.u;
                String connectUrl = null;
                if (tmpUrl != null) {
                    connectUrl = StringsKt.replace(tmpUrl, "vvvkk123", vkey, false);
                }
                finalUrl = connectUrl;

                String logFormat = StringFormatter.format("parse -> finalUrl -> ", segment == null ? null : segment.u, "obj");
                Object[] segmentArgs = new Object[0];
                Logger.d(logFormat, segmentArgs);
            }
        }

        // Rejects both null and "", for example when the last segment's u is empty.
        if (TextUtils.isEmpty(finalUrl)) {
            callback.onFailure();
            return;
        }
        String url = finalUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNull(url);
        callback.onSuccess(url);
    }
}
