/*
 * Handles the response of the utid request during a FlvcdParser run. It cuts the utid out of the
 * response between the first parse result's ts2 and te2 markers, stores it in the shared
 * MutableRef, and on success schedules a FlvcdRetryAction after a delay. That action is handed the
 * same MutableRef, so it shares the value written here.
 */
package app.parse;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.video.common.bean.FLVCDModel;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.callbacks.ResultCallback;
import collections.CollectionUtils;
import io.reactivex.internal.functions.Functions;
import handles.SubscriptionHandle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ref.MutableRef;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import streams.EventStream;
import io.reactivex.schedulers.Schedulers;

public final class UtidParseCallback implements Consumer {

    /**
     * Shared with FlvcdRetryAction; this class writes it, including null when extraction fails.
     */
    public final MutableRef utid;

    public final FLVCDModel firstParseResult;

    public final FlvcdParser.Callback callback;

    public final FlvcdParser parser;

    public final String targetUrl;

    public final HashMap header;

    public UtidParseCallback(MutableRef utid, FLVCDModel firstParseResult, FlvcdParser.Callback callback, FlvcdParser parser, String targetUrl, HashMap header) {
       this.utid = utid;
       this.firstParseResult = firstParseResult;
       this.callback = callback;
       this.parser = parser;
       this.targetUrl = targetUrl;
       this.header = header;
    }

   @Override
   public final void accept(Object value) {
      MutableRef utid = this.utid;
      FLVCDModel firstParseResult = this.firstParseResult;
      FlvcdParser.Callback callback = this.callback;
      FlvcdParser parser = this.parser;
      String targetUrl = this.targetUrl;
      HashMap header = this.header;
      String response = (String)value;
      String objectToLog = "parse -> requestUtid -> " + response;
      String message = objectToLog.toString();
      Object[] args = new Object[0];
      Logger.d(message, args);
      String utidValue;
      // Extraction follows the same cut as the key parsing: split on ts2, keep the piece after its
      // first occurrence, then keep what comes before the first te2. Example: with ts2 "[" and te2
      // "]", "id=[abc]" yields "abc"; a response without ts2 yields null.
      if (response != null) {
         String[] ts = new String[1];
         String ts2 = firstParseResult.ts2;
         ts[0] = ts2;
         String afterStart = (String)CollectionUtils.getOrNull(StringsKt.split(response, ts, false, 0), 1);
         if (afterStart != null) {
            String[] te = new String[1];
            String te2 = firstParseResult.te2;
            te[0] = te2;
            utidValue = (String)CollectionUtils.getOrNull(StringsKt.split(afterStart, te, false, 0), 0);
         } else {
            utidValue = null;
         }
      } else {
         utidValue = null;
      }

      // The ref is written before the emptiness check, so a failed extraction clears any earlier
      // utid.
      utid.value = utidValue;
      String utidLog = "parse -> utid -> " + utidValue;
      String utidMessage = utidLog.toString();
      Object[] utidArgs = new Object[0];
      Logger.d(utidMessage, utidArgs);
      if (TextUtils.isEmpty((CharSequence)utid.value)) {
         callback.onFailure();
      } else {
         String msg = "parse -> \u7b49\u5f8530s\uff0c\u5b58\u50a8utid".toString();
         Object[] msgArgs = new Object[0];
         Logger.d(msg, msgArgs);
         // The delayed step receives the same utid ref, parser, target URL, headers, first result
         // and callback that this object holds.
         FlvcdRetryAction retryAction = new FlvcdRetryAction(utid, parser, targetUrl, header, firstParseResult, callback);
         // continue after a 30 second delay
         SubscriptionHandle handle = EventStream.timer(30000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ResultCallback(retryAction, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
         // The timer's handle replaces parser.disposable, so disposing that field cancels the
         // pending step; errors from the timer go to RxJava's ON_ERROR_MISSING handler.
         parser.disposable = handle;
      }
   }
}
