/*
 * Starts the first network step of parsing one source: it resolves the source URL with the tag,
 * fetches it through ParseApi, and hands the outcome to FirstParseConsumer or ParseErrorConsumer.
 */
package app.parse;

import com.orhanobut.logger.Logger;
import android.content.Context;

import com.video.common.db.entity.SourceUrlModel;

import app.analysis.BaseSourceParser;
import app.analysis.ParseCallback;
import api.ParseApi;
import errors.ParseErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.net.ApiClient;
import results.FirstParseConsumer;
import textutil.UrlResolver;
import io.reactivex.schedulers.Schedulers;

public final class SourceParser extends BaseSourceParser {
   @Override
   public void startParse(Context context, String tag, SourceUrlModel.Source source, ParseCallback callback) {
      super.startParse(context, tag, source, callback);
      // The consumers get the source name as their tag, not the tag argument.
      String tag1 = source.getSourceName();
      String objectToLog = "parse -> " + source.getSourceName() + "\u89e3\u6790\u51c6\u5907...";
      String message = objectToLog.toString();
      Object[] args = new Object[0];
      Logger.e(message, args);
      String realUrl = UrlResolver.resolve(source.getUrl(), tag);
      ApiClient shared = ApiClient.getInstance();
      // The fetch runs on the io scheduler, results arrive on the main thread, and the
      // subscription is stored in the inherited disposable field.
      disposable = ApiClient.getInstance().createService(ParseApi.class).fetch(realUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FirstParseConsumer(tag1, callback, this), new ParseErrorConsumer(tag1, callback));
   }
}
