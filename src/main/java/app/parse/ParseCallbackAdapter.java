/*
 * Routes the outcome of an RxJava request into a FlvcdParser.Callback, with the kind given at
 * construction deciding what the received value means. Kinds 0 to 6 and any kind above 7 treat the
 * value as an error and end in onFailure; kind 2 and the default skip printing the stack trace.
 * Kind 7 treats the value as the JSON body of a final request and reports the first variant URL it
 * holds.
 */
package app.parse;

import io.reactivex.functions.Consumer;
import com.google.gson.Gson;
import com.video.common.bean.FLVCDModel;

import java.lang.reflect.Type;
import java.util.List;

import collections.CollectionUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.internal.Primitives;

public final class ParseCallbackAdapter implements Consumer {

    public final FlvcdParser.Callback callback;

    public final int kind;

    public ParseCallbackAdapter(FlvcdParser.Callback callback, int kind) {
       this.kind = kind;
       this.callback = callback;
    }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            // The null check lets a null error still reach onFailure without a
            // NullPointerException.
            if (error != null) {
               error.printStackTrace();
            }

            callback.onFailure();
            return;
         }
         case 1: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            if (error != null) {
               error.printStackTrace();
            }

            callback.onFailure();
            return;
         }
         case 2: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            callback.onFailure();
            return;
         }
         case 3: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            if (error != null) {
               error.printStackTrace();
            }

            callback.onFailure();
            return;
         }
         case 4: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            if (error != null) {
               error.printStackTrace();
            }

            callback.onFailure();
            return;
         }
         case 5: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            if (error != null) {
               error.printStackTrace();
            }

            callback.onFailure();
            return;
         }
         case 6: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            if (error != null) {
               error.printStackTrace();
            }

            callback.onFailure();
            return;
         }
         case 7: {
            FlvcdParser.Callback callback = this.callback;
            String resultStr = (String)value;
            if (resultStr == null) {
               callback.onFailure();
            } else {
               try {
                  // Gson returns null for an empty body, which then falls through to onFailure;
                  // malformed JSON throws and is caught below.
                  Object parsed = new Gson().fromJson(resultStr, (Type)FLVCDModel.class);
                  // Primitives.wrap leaves a non-primitive class as it is, so this is a plain
                  // checked cast to FLVCDModel.
                  FLVCDModel flvcdModel = (FLVCDModel)Primitives.wrap(FLVCDModel.class).cast(parsed);
                  String objectToLog = "parse -> finalPostRequest -> " + flvcdModel;
                  String message = objectToLog.toString();
                  String finalUrl = null;
                  Logger.d(message);
                  // The URL is the u field of the first entry in v; a null model, null or empty v,
                  // null first entry or null u all leave finalUrl null. An empty u is not rejected
                  // and goes to onSuccess.
                  if (flvcdModel != null) {
                     List<FLVCDModel.vdto> v = flvcdModel.v;
                     if (v != null) {
                        FLVCDModel.vdto first = CollectionUtils.firstOrNull(v);
                        if (first != null) {
                           finalUrl = first.u;
                        }
                     }
                  }

                  if (finalUrl == null) {
                     callback.onFailure();
                  } else {
                     callback.onSuccess(finalUrl);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  callback.onFailure();
               }
            }

            return;
         }
         default: {
            FlvcdParser.Callback callback = this.callback;
            Throwable error = (Throwable)value;
            callback.onFailure();
            return;
         }
      }
   }
}
