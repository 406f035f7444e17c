/*
 * Turns a text response from a later parse step into a playable URL and reports it through a
 * FlvcdParser.Callback. The kind given at construction selects the branch, and the two-argument
 * constructor fixes kind 3, which lands in the default branch. Every branch cuts the text between
 * the ts and te markers of the first parse result: it splits on ts, keeps the piece after the
 * first occurrence, then splits that on te and keeps the piece before the first occurrence. In
 * branch 1 the cut piece is a key put into the variants' URL templates; the default branch
 * unescapes slashes in it.
 */
package app.parse;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.video.common.bean.FLVCDModel;

import collections.CollectionUtils;

public final class KeyParseCallback implements Consumer {

    public final FlvcdParser.Callback callback;

    /**
     * Supplies the ts and te markers for every branch and, in branch 1, the variant URL templates
     * in v.
     */
    public final FLVCDModel firstParseResult;

    /**
     * 0, 1 and 2 pick their own branches; 3 and any other value take the default branch.
     */
    public final int kind;

    public KeyParseCallback(FLVCDModel firstParseResult, FlvcdParser.Callback callback) {
       this.kind = 3;
       this.firstParseResult = firstParseResult;
       this.callback = callback;
    }

    public KeyParseCallback(FlvcdParser.Callback callback, FLVCDModel firstParseResult, int kind) {
       this.kind = kind;
       this.callback = callback;
       this.firstParseResult = firstParseResult;
    }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      String finalUrl = null;
      switch(kind) {
         case 0: {
            FlvcdParser.Callback callback = this.callback;
            FLVCDModel firstParseResult = this.firstParseResult;
            String keyContent = (String)value;
            // Branches 0, 1 and 2 fail early on a null value; the default branch has no such
            // check.
            if (keyContent == null) {
               String message = "parse -> keyContent == null".toString();
               Object[] args = new Object[0];
               Logger.d(message, args);
               callback.onFailure();
            } else {
               String objectToLog = "parse -> keyContent -> " + keyContent;
               String message = objectToLog.toString();
               Object[] args = new Object[0];
               Logger.d(message, args);
               String[] startMarkers = new String[1];
               String ts = firstParseResult.ts;
               startMarkers[0] = ts;
               String afterStart = (String)CollectionUtils.getOrNull(StringsKt.split(keyContent, startMarkers, false, 0), 1);
               String url;
               if (afterStart == null) {
                  url = null;
               } else {
                  String[] endMarkers = new String[1];
                  String te = firstParseResult.te;
                  endMarkers[0] = te;
                  url = (String)CollectionUtils.getOrNull(StringsKt.split(afterStart, endMarkers, false, 0), 0);
               }

               String urlLog = "parse -> finalUrl -> " + url;
               String urlMessage = urlLog.toString();
               Object[] urlArgs = new Object[0];
               Logger.d(urlMessage, urlArgs);
               // TextUtils.isEmpty treats both null and "" as failure, so markers with nothing
               // between them end in onFailure.
               if (TextUtils.isEmpty(url)) {
                  callback.onFailure();
               } else {
                  callback.onSuccess(url);
               }
            }
            return;
         }
         // This branch takes a key rather than a full URL from the same marker cut and splices it
         // into the variant URL templates.
         case 1: {
            FlvcdParser.Callback callback = this.callback;
            FLVCDModel firstParseResult = this.firstParseResult;
            String keyContent = (String)value;
            if (keyContent == null) {
               String message = "parse -> keyContent == null".toString();
               Object[] args = new Object[0];
               Logger.d(message, args);
               callback.onFailure();
            } else {
               String[] startMarkers = new String[1];
               String ts = firstParseResult.ts;
               startMarkers[0] = ts;
               String afterStart = (String)CollectionUtils.getOrNull(StringsKt.split(keyContent, startMarkers, false, 0), 1);
               String vkey;
               if (afterStart == null) {
                  vkey = null;
               } else {
                  String[] endMarkers = new String[1];
                  String te = firstParseResult.te;
                  endMarkers[0] = te;
                  vkey = (String)CollectionUtils.firstOrNull(StringsKt.split(afterStart, endMarkers, false, 0));
               }

               // Only null is rejected here; an empty vkey goes on and replaces the placeholder
               // with nothing.
               if (vkey == null) {
                  callback.onFailure();
               } else {
                  String objectToLog = "parse -> vkey -> " + vkey;
                  String message = objectToLog.toString();
                  Object[] args = new Object[0];
                  Logger.d(message, args);
                  // A null v leaves finalUrl null, which ends in onFailure below.
                  Iterable variants = firstParseResult.v;
                  if (variants != null) {
                     finalUrl = null;
                     // each variant's url carries a placeholder that is swapped for the vkey; the last one wins
                     for (FLVCDModel.vdto variant : (Iterable<FLVCDModel.vdto>)variants) {
                        String uTemp;
                        // A null variant or null u resets finalUrl to null, so a null entry at the
                        // end of the list makes the branch fail even when earlier entries gave a
                        // URL. The replace is case-sensitive and swaps every occurrence of the
                        // placeholder.
                        if (variant != null && (uTemp = variant.u) != null) {
                           finalUrl = StringsKt.replace(uTemp, "vvvkk123", vkey, false);
                        } else {
                           finalUrl = null;
                        }

                        // The log shows the template before substitution, not finalUrl.
                        String urlLog = "parse -> finalUrl -> " + (variant == null ? null : variant.u);
                        String urlMessage = urlLog.toString();
                        Object[] urlArgs = new Object[0];
                        Logger.d(urlMessage, urlArgs);
                     }
                  }

                  if (TextUtils.isEmpty(finalUrl)) {
                     callback.onFailure();
                  } else {
                     callback.onSuccess(finalUrl);
                  }
               }
            }

            return;
         }
         // This branch runs the same steps as branch 0.
         case 2: {
            FlvcdParser.Callback callback = this.callback;
            FLVCDModel firstParseResult = this.firstParseResult;
            String keyContent = (String)value;
            if (keyContent == null) {
               String message = "parse -> keyContent == null".toString();
               Object[] args = new Object[0];
               Logger.d(message, args);
               callback.onFailure();
            } else {
               String objectToLog = "parse -> keyContent -> " + keyContent;
               String message = objectToLog.toString();
               Object[] args = new Object[0];
               Logger.d(message, args);
               String[] startMarkers = new String[1];
               String ts = firstParseResult.ts;
               startMarkers[0] = ts;
               String afterStart = (String)CollectionUtils.getOrNull(StringsKt.split(keyContent, startMarkers, false, 0), 1);
               String url;
               if (afterStart == null) {
                  url = null;
               } else {
                  String[] endMarkers = new String[1];
                  String te = firstParseResult.te;
                  endMarkers[0] = te;
                  url = (String)CollectionUtils.getOrNull(StringsKt.split(afterStart, endMarkers, false, 0), 0);
               }

               String f4Url = "parse -> finalUrl -> " + url;
               String urlMessage = f4Url.toString();
               Object[] urlArgs = new Object[0];
               Logger.d(urlMessage, urlArgs);
               if (TextUtils.isEmpty(url)) {
                  callback.onFailure();
               } else {
                  callback.onSuccess(url);
               }
            }

            return;
         }
         default: {
            FLVCDModel firstParseResult = this.firstParseResult;
            FlvcdParser.Callback callback = this.callback;
            String thirdParseResult = (String)value;
            String objectToLog = "parse -> thirdParseResult -> " + thirdParseResult;
            String message = objectToLog.toString();
            Object[] args = new Object[0];
            Logger.d(message, args);
            String[] startMarkers = new String[1];
            String ts = firstParseResult.ts;
            startMarkers[0] = ts;
            String afterStart = (String)CollectionUtils.getOrNull(StringsKt.split(thirdParseResult, startMarkers, false, 0), 1);
            String url;
            if (afterStart != null) {
               String[] endMarkers = new String[1];
               String te = firstParseResult.te;
               endMarkers[0] = te;
               String escaped = (String)CollectionUtils.getOrNull(StringsKt.split(afterStart, endMarkers, false, 0), 0);
               if (escaped != null) {
                  url = StringsKt.replace(escaped, "\\/", "/", false);
               } else {
                  url = null;
               }
            } else {
               url = null;
            }

            String urlLog = "parse -> cToFinal -> " + url;
            String urlMessage = urlLog.toString();
            Object[] urlArgs = new Object[0];
            Logger.d(urlMessage, urlArgs);
            // Only null fails in this branch; an empty string between the markers reaches
            // onSuccess, unlike branches 0 and 2.
            if (url == null) {
               callback.onFailure();
            } else {
               callback.onSuccess(url);
            }
            return;
         }
      }
   }
}
