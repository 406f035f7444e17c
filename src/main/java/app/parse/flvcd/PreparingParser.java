/*
 * Starts a parse by requesting the source's URL with the video URL appended. It uses the Retrofit
 * service from create rather than createScalars, and its fetchAnalysis call. VideoAnalysisHandler,
 * which also receives this task, handles the response on the Android main thread, and
 * ParseFailureHandler handles errors. Both get the source name read before the request, and the
 * subscription is kept in the inherited disposable field.
 */
package app.parse.flvcd;

import com.orhanobut.logger.Logger;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import app.api.VideoUrlApi;
import app.network.RetrofitUtils;
import app.parse.ParseCallback;
import app.parse.ParserTask;

import com.video.common.db.entity.SourceUrlModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class PreparingParser extends ParserTask {
    @Override
    public void start(Context context, String url, SourceUrlModel.Source source, ParseCallback callback) {
        super.start(context, url, source, callback);
        String sourceName = source.getSourceName();
        Logger.e("parse -> " + (Object) source.getSourceName() + "解析准备...");
        // stringPlus joins the two with no separator, e.g. prefix "P?u=" and video URL "V" give
        // "P?u=V".
        String finalUrl = Intrinsics.stringPlus(source.getUrl(), url);
        RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
        VideoUrlApi videoUrlApi = retrofitUtils.create(VideoUrlApi.class);
        disposable = videoUrlApi.fetchAnalysis(finalUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoAnalysisHandler(sourceName, callback, this), new ParseFailureHandler(sourceName, callback));
    }
}
