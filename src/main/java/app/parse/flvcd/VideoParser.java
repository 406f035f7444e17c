/*
 * Runs a two-step parse. start requests the source URL joined with the video URL and passes the
 * string response to FirstParseConsumer, which picks the next step by source.
 * replaceUtdidAndRequest is the 优酷网 step: it swaps the utid query value in the model's c URL for a
 * new token, then requests that URL with headers and hands the result to ThirdParseHandler.
 * UrlCallback is the single-URL callback shared by the later stages. Each request overwrites the
 * disposable field.
 */
package app.parse.flvcd;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.net.Uri;

import app.api.VideoUrlApi;
import app.network.RetrofitUtils;
import app.parse.ParseCallback;
import app.parse.ParserTask;

import com.video.common.bean.FLVCDModel;
import com.video.common.db.entity.SourceUrlModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class VideoParser extends ParserTask {

    @Override
    public void start(Context context, String url, SourceUrlModel.Source source, ParseCallback callback) {
        super.start(context, url, source, callback);
        String finalUrl = Intrinsics.stringPlus(source.getUrl(), url);
        RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
        VideoUrlApi videoUrlApi = retrofitUtils.createScalars(VideoUrlApi.class);
        // finalUrl is also passed on as the target URL that the 优酷网 branch forwards to
        // replaceUtdidAndRequest.
        disposable = videoUrlApi.fetchUrl(finalUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstParseConsumer(source, callback, this, finalUrl), new ParseErrorConsumer(callback, source));
    }

    /**
     * Mutates aModel.c in place, so anything holding the same model sees the new URL. Example: c
     * "x?utid=OLD" with newUtid "NEW" becomes "x?utid=NEW". The case-sensitive replace changes
     * every occurrence of the old value anywhere in the URL. When c has no utid parameter it is
     * requested unchanged.
     */
    public final void replaceUtdidAndRequest(String newUtid, String targetUrl, HashMap<String, String> aHeaders, FLVCDModel aModel, UrlCallback callback) {
        String utid = Uri.parse(aModel.c).getQueryParameter("utid");
        Logger.d("parse -> 替换之前得到的utdid -> " + (Object) utid);
        if (utid != null) {
            String cdnUrl2 = aModel.c;
            aModel.c = cdnUrl2 == null ? null : StringsKt.replace(cdnUrl2, utid, newUtid, false);
        }

        disposable = RetrofitUtils.Companion.getInstance().createScalars(VideoUrlApi.class)
                .fetchWithHeaders(aHeaders, aModel.c)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThirdParseHandler(callback, this, aHeaders, targetUrl), new RequestErrorHandler(callback));
    }

    /**
     * Callback for one resolved URL; the source name and header map are added by
     * ParseResultCallback before reaching ParseCallback.
     */
    public interface UrlCallback {
        void onSuccess(String url);

        void onFailure();
    }
}
