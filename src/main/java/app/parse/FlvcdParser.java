/*
 * Fetches a playable address in two network rounds through ParseApi. startParse resolves the
 * source URL against the given name and sends it; the response goes to SourceParseCallback, which
 * is given this parser so it can drive the second round. requestParse then sends the address held
 * in the first result's c field, with headers, after swapping its utid for a fresh one. Both calls
 * store their subscription in the shared disposable field, so a later call replaces the earlier
 * handle.
 */
package app.parse;

import kotlin.text.StringsKt;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.net.Uri;

import app.analysis.BaseSourceParser;
import app.analysis.ParseCallback;
import api.ParseApi;
import com.video.common.bean.FLVCDModel;
import com.video.common.db.entity.SourceUrlModel;
import errors.ParseErrorConsumer;
import app.video.parse.SourceParseCallback;
import app.net.ApiClient;
import textutil.UrlResolver;

import java.util.HashMap;

public final class FlvcdParser extends BaseSourceParser {

    public interface Callback {
        void onSuccess(String url);
        void onFailure();
    }

    @Override
    public void startParse(Context context, String name, SourceUrlModel.Source source, ParseCallback callback) {
        super.startParse(context, name, source, callback);
        String url = UrlResolver.resolve(source.getUrl(), name);
        // Network work runs on the io scheduler and results arrive on the Android main thread;
        // errors go to ParseErrorConsumer under the source's name.
        disposable = ApiClient.getInstance().createScalarService(ParseApi.class)
                .parse(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SourceParseCallback(source, callback, this, url), new ParseErrorConsumer(source.getSourceName(), callback));
    }

    public final void requestParse(String utid, String url, HashMap<String, String> headers, FLVCDModel firstParseResult, Callback callback) {
        String queryParameter = Uri.parse(firstParseResult.c).getQueryParameter("utid");
        Logger.d("parse -> 替换之前得到的utdid -> " + queryParameter);
        if (queryParameter != null) {
            // 用新的utid替换链接中的旧值
            firstParseResult.c = firstParseResult.c == null ? null : StringsKt.replace(firstParseResult.c, queryParameter, utid, false);
        }

        // The headers go with this request, and failures are routed to ParseCallbackAdapter
        // wrapping the same Callback.
        disposable = ApiClient.getInstance().createScalarService(ParseApi.class)
                .parseWithHeaders(headers, firstParseResult.c)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SourceParseCallback(callback, this, headers, url),
                        new ParseCallbackAdapter(callback, 5)
                );
    }
}
