/*
 * Acts as an RxJava Consumer for the successive responses of a multi-step video URL resolution,
 * and the constructor used sets one of three roles in kind. Role 1 takes the first JSON response
 * for a source and decodes its two header maps. It then either returns a direct URL or starts a
 * second request chosen by the model's source field. Role 2 cuts a value out of a later response,
 * builds a further URL from it and requests it, while role 3 posts fetched key content to a target
 * URL. Every follow-up request runs on the io scheduler, delivers on the Android main thread and
 * stores its subscription in the parser's disposable field.
 */
package app.video.parse;

import kotlin.text.StringsKt;
import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.common.bean.FLVCDModel;
import com.video.common.db.entity.SourceUrlModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.ParseApi;
import app.analysis.BaseSourceParser;
import app.analysis.ParseCallback;
import app.callbacks.AppSettings;
import app.callbacks.Base64Util;
import app.net.ApiClient;
import app.parse.FlvcdCallback;
import app.parse.FlvcdParser;
import app.parse.KeyParseCallback;
import app.parse.ParseCallbackAdapter;
import app.parse.UtidParseCallback;
import io.reactivex.schedulers.Schedulers;
import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import ref.MutableRef;
import text.Concat;
import com.google.gson.internal.Primitives;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SourceParseCallback implements Consumer {
    // Selects which of the callbacks this instance acts as (1, 2 or 3).
    public final int kind;
    /**
     * Holds the SourceUrlModel.Source for kind 1 and the FlvcdParser.Callback for kinds 2 and 3;
     * accept casts each field back by kind, so constructors and switch cases must agree.
     */
    public final Object source;
    /**
     * Holds the ParseCallback for kind 1 and the FlvcdParser for kinds 2 and 3.
     */
    public final Object callback;
    /**
     * Holds the FlvcdParser for kind 1 and the request header map for kinds 2 and 3.
     */
    public final Object owner;
    /**
     * Holds the target URL string for kinds 1 and 3, but the first-response FLVCDModel for kind 2.
     */
    public final Object targetUrl;

    /**
     * Builds a kind 1 instance that handles the first response for one source and reports the
     * outcome to callback under that source's name.
     */
    public SourceParseCallback(final SourceUrlModel.Source source, final ParseCallback callback, final FlvcdParser owner, final String targetUrl) {
        this.kind = 1;
        this.source = source;
        this.callback = callback;
        this.owner = owner;
        this.targetUrl = targetUrl;
    }

    @Override
    public void accept(Object obj) throws JSONException {
        int i = this.kind;
        // Set only by the kind 2 branch, once both markers yield a value.
        String thirdRequestUrl = null;
        // Any kind other than 1 or 2 falls to the default branch, which is where kind 3 instances
        // are handled.
        switch (i) {
            case 1:
                SourceUrlModel.Source source = (SourceUrlModel.Source) this.source;
                ParseCallback parseCallback = (ParseCallback) this.callback;
                FlvcdParser flvcdParser = (FlvcdParser) this.owner;
                String targetUrl = (String) this.targetUrl;

                String response = (String) obj;
                if (response == null) {
                    Logger.e("parse -> " + source.getSourceName() + " 第一次请求，返回结果==null");
                    parseCallback.onFailure(source.getSourceName());
                    return;
                }
                // The same response is read twice: here as raw JSON for the header objects, and
                // below by Gson into FLVCDModel; malformed JSON throws JSONException out of
                // accept.
                JSONObject json = new JSONObject(response);
                // Each value under HEADER_C is Base64-decoded into headerC with its key kept as
                // is; a missing HEADER_C leaves the map empty rather than null.
                HashMap<String, String> headerC = new HashMap<>();
                if (json.has("HEADER_C")) {
                    JSONObject headerJsonObject = json.getJSONObject("HEADER_C");
                    Iterator<String> keys = headerJsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key != null) {
                            String decoded = Base64Util.decodeString(headerJsonObject.optString(key));
                            headerC.put(key, decoded);
                        }
                    }
                }
                // HEADER is handled the same way into headerMap; which of the two maps is used
                // later depends on the model's source.
                HashMap<String, String> headerMap = new HashMap<>();
                if (json.has("HEADER")) {
                    JSONObject headerJsonObject = json.getJSONObject("HEADER");
                    Iterator<String> keys = headerJsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key != null) {
                            String decoded = Base64Util.decodeString(headerJsonObject.optString(key));
                            headerMap.put(key, decoded);
                        }
                    }
                }
                // Primitives.wrap returns FLVCDModel.class unchanged because it is not a primitive
                // type, so the cast only narrows the Gson result.
                FLVCDModel firstParseResult = (FLVCDModel) Primitives.wrap(FLVCDModel.class).cast(new Gson().fromJson(response, FLVCDModel.class));
                if (firstParseResult == null) {
                    parseCallback.onFailure(source.getSourceName());
                    return;
                }
                // An error field equal to "1" ends the first step as a failure.
                if (Intrinsics.areEqual(firstParseResult.error, "1")) {
                    parseCallback.onFailure(source.getSourceName());
                    return;
                }
                // Any type other than CUSTOM carries the final URL directly: the u of the first v
                // entry is delivered with a null third argument and the duration is reported; a
                // missing list, entry or URL fails instead.
                if (!Intrinsics.areEqual(firstParseResult.type, "CUSTOM")) {
                    Logger.e("parse -> " + source.getSourceName() + " 直接返回，无需二次运算");
                    List<FLVCDModel.vdto> list = firstParseResult.v;
                    FLVCDModel.vdto first = list != null ? CollectionUtils.firstOrNull(list) : null;
                    String url = first != null ? first.u : null;
                    if (TextUtils.isEmpty(url)) {
                        parseCallback.onFailure(source.getSourceName());
                        return;
                    } else {
                        parseCallback.onSuccess(source.getSourceName(), url, null);
                        flvcdParser.reportDuration(source.getSourceName());
                        return;
                    }
                }
                String modelSource = firstParseResult.source;
                // The header handed to FlvcdCallback: headerMap for two source names, headerC for
                // two others, and null for the rest, including a null source.
                HashMap<String, String> selectedHeader;
                if (modelSource == null) {
                    selectedHeader = null;
                } else {
                    // Each hash is matched first and then confirmed with equals, since different
                    // strings can share a hash; a hash match with a different string still yields
                    // null.
                    int hashCode = modelSource.hashCode();
                    if (hashCode == 20645330) {
                        selectedHeader = modelSource.equals("优酷网") ? headerMap : null;
                    } else if (hashCode == 20392091) {
                        selectedHeader = modelSource.equals("乐视网") ? headerC : null;
                    } else if (hashCode == 28834820) {
                        modelSource.equals("爱奇艺");
                        selectedHeader = null;
                    } else if (hashCode == 2592) {
                        selectedHeader = modelSource.equals("QQ") ? headerC : null;
                    } else if (hashCode != 668525546) {
                        selectedHeader = null;
                    } else {
                        selectedHeader = modelSource.equals("哔哩哔哩") ? headerMap : null;
                    }
                }
                // This FlvcdCallback wraps the original ParseCallback and is what every follow-up
                // step reports to.
                FlvcdCallback flvcdCallback = new FlvcdCallback(firstParseResult, selectedHeader, parseCallback, source, flvcdParser);
                String requestSource = firstParseResult.source;
                if (requestSource != null) {
                    // Each matching branch returns; a source that matches none of these names
                    // falls through to the failure below.
                    switch (requestSource.hashCode()) {
                        case 20392091:
                            if (requestSource.equals("乐视网")) {
                                Logger.d(Concat.of("parse -> cpre -> ", firstParseResult.cpre, "obj"));
                                ApiClient apiClient = ApiClient.getInstance();
                                ParseApi parseApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                                String clipUrl = firstParseResult.c;
                                // This source needs a further cut-and-substitute step, so its
                                // response goes to a kind 2 instance carrying headerC; assigning
                                // flvcdParser.disposable replaces whatever subscription it held.
                                flvcdParser.disposable = parseApi.requestWithHeaders(headerC, clipUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SourceParseCallback(flvcdCallback, firstParseResult, flvcdParser, headerC), new ParseCallbackAdapter(flvcdCallback, 4));
                                return;
                            }
                            break;
                        case 2592:
                            if (requestSource.equals("QQ")) {
                                ApiClient apiClient = ApiClient.getInstance();
                                ParseApi parseApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                                String clipUrl = firstParseResult.c;
                                // The response goes to KeyParseCallback in mode 1; across these
                                // branches the error adapters carry distinct tags (4, 1, 2, 0, 3).
                                flvcdParser.disposable = parseApi.requestWithHeaders(headerC, clipUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeyParseCallback(flvcdCallback, firstParseResult, 1), new ParseCallbackAdapter(flvcdCallback, 1));
                                return;
                            }
                            break;
                        case 20645330:
                            if (requestSource.equals("优酷网")) {
                                // The same holder object is passed to UtidParseCallback below, so
                                // both refer to one utid reference.
                                MutableRef utidRef = new MutableRef<>();
                                AppSettings.Companion companion = AppSettings.Companion;
                                AppSettings settings = companion.getInstance();
                                // The stored utid and its creation time come from AppSettings
                                // properties 5 and 6.
                                utidRef.value = (String) settings.utidDelegate.getValue(settings, AppSettings.properties[5]);
                                AppSettings timeSettings = companion.getInstance();
                                long longValue = ((Number) timeSettings.utidCreateTimeDelegate.getValue(timeSettings, AppSettings.properties[6])).longValue();
                                // A stored utid is reused for at most three hours.
                                boolean expired = System.currentTimeMillis() - longValue >= 10800000L;
                                // Example: a utid created 2 hours ago gives 7,200,000 ms, under
                                // 10,800,000, so it is reused; at 3 hours or more, or when none is
                                // stored, a new one is fetched from c2 and UtidParseCallback
                                // continues with the target URL and headerMap.
                                if (TextUtils.isEmpty((String) utidRef.value) || expired) {
                                    ApiClient apiClient = ApiClient.getInstance();
                                    ParseApi parseApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                                    String utidUrl = firstParseResult.c2;
                                    flvcdParser.disposable = parseApi.request(utidUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UtidParseCallback(utidRef, firstParseResult, flvcdCallback, flvcdParser, targetUrl, headerMap), new ParseCallbackAdapter(flvcdCallback, 2));
                                    return;
                                }
                                if (TextUtils.isEmpty((String) utidRef.value)) {
                                    flvcdCallback.onFailure();
                                    return;
                                }
                                String utid = (String) utidRef.value;
                                // A reusable utid skips the extra request and goes straight to the
                                // parser's parse request with headerMap.
                                flvcdParser.requestParse(utid, targetUrl, headerMap, firstParseResult, flvcdCallback);
                                return;
                            }
                            break;
                        case 28834820:
                            if (requestSource.equals("爱奇艺")) {
                                // This branch needs a c on the first v entry, and fails through
                                // flvcdCallback without one; its request is sent without headers.
                                List<FLVCDModel.vdto> videos = firstParseResult.v;
                                FLVCDModel.vdto firstVideo = CollectionUtils.firstOrNull(videos);
                                String firstClip = firstVideo != null ? firstVideo.c : null;
                                if (firstClip == null) {
                                    flvcdCallback.onFailure();
                                    return;
                                }
                                ApiClient apiClient = ApiClient.getInstance();
                                ParseApi parseApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                                String clipUrl = firstParseResult.v.get(0).c;
                                flvcdParser.disposable = parseApi.request(clipUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeyParseCallback(flvcdCallback, firstParseResult, 0), new ParseCallbackAdapter(flvcdCallback, 0));
                                return;
                            }
                            break;
                        case 668525546:
                            if (requestSource.equals("哔哩哔哩")) {
                                ApiClient apiClient = ApiClient.getInstance();
                                ParseApi parseApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                                String clipUrl = firstParseResult.c;
                                // KeyParseCallback handles this response in mode 2; the request is
                                // sent with headerC.
                                flvcdParser.disposable = parseApi.requestWithHeaders(headerC, clipUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeyParseCallback(flvcdCallback, firstParseResult, 2), new ParseCallbackAdapter(flvcdCallback, 3));
                                return;
                            }
                            break;
                    }
                }
                // Reached for a CUSTOM result whose source is null or matches none of the names
                // above.
                parseCallback.onFailure(source.getSourceName());
                return;
            case 2:
                // Kind 2: the first-response model supplies the markers cpreTs and cpreTe, the
                // replacement pair cpreFrom and cpreTo, and the template c with its placeholder
                // cFrom.
                FlvcdParser.Callback keyCallback = (FlvcdParser.Callback) this.source;
                FLVCDModel cpreModel = (FLVCDModel) this.targetUrl;
                BaseSourceParser secondParser = (FlvcdParser) this.callback;
                HashMap requestHeader = (HashMap) this.owner;
                String secondParseResult = (String) obj;

                if (secondParseResult == null) {
                    Logger.d("parse -> secondParseResult == null");
                    keyCallback.onFailure();
                    return;
                }
                Logger.d(Concat.of("parse -> secondParseResult -> ", secondParseResult, "obj"));
                String cpreTs = cpreModel.cpreTs;
                if (StringsKt.contains(secondParseResult, cpreTs, false)) {
                    String[] tsDelimiters = new String[1];
                    String startMarker = cpreModel.cpreTs;
                    tsDelimiters[0] = startMarker;
                    // Element 1 is the text between the first and second start markers, since a
                    // limit of 0 splits at every occurrence.
                    String afterStart = (String) CollectionUtils.getOrNull(StringsKt.split(secondParseResult, tsDelimiters, false, 0), 1);
                    if (afterStart != null) {
                        String[] teDelimiters = new String[1];
                        String endMarker = cpreModel.cpreTe;
                        teDelimiters[0] = endMarker;
                        // If the end marker is absent, element 0 is the whole remainder, so the
                        // value runs to the end of that text.
                        String betweenMarkers = (String) CollectionUtils.getOrNull(StringsKt.split(afterStart, teDelimiters, false, 0), 0);
                        if (betweenMarkers != null) {
                            // Escaped slashes are turned back into plain slashes before the
                            // cpreFrom to cpreTo replacement.
                            String unescaped = StringsKt.replace(betweenMarkers, "\\/", "/", false);
                            String cpreFrom = cpreModel.cpreFrom;
                            String cpreTo = cpreModel.cpreTo;
                            thirdRequestUrl = StringsKt.replace(unescaped, cpreFrom, cpreTo, false);
                        }
                    }
                } else {
                    Logger.d("parse -> 未找到 cpre_ts");
                    keyCallback.onFailure();
                    return;
                }
                if (thirdRequestUrl == null) {
                    keyCallback.onFailure();
                    return;
                }
                Logger.d(Concat.of("parse -> thirdRequestUrl -> ", thirdRequestUrl, "obj"));
                String templateUrl = cpreModel.c;
                // The extracted value replaces every occurrence of cFrom in the template c; a null
                // template fails.
                String replacedUrl = templateUrl != null ? StringsKt.replace(templateUrl, cpreModel.cFrom, thirdRequestUrl, false) : null;
                if (replacedUrl == null) {
                    keyCallback.onFailure();
                    return;
                }
                ApiClient secondClient = ApiClient.getInstance();
                ParseApi secondApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                String secondClipUrl = replacedUrl;
                // The final request sends the kind 2 header map; KeyParseCallback receives the
                // model and callback, and errors go to an adapter tagged 6.
                secondParser.disposable = secondApi.requestWithHeaders(requestHeader, secondClipUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeyParseCallback(cpreModel, keyCallback), new ParseCallbackAdapter(keyCallback, 6));
                return;
            default:
                // Kind 3: the fetched key content is posted with the stored header map to the
                // stored target URL.
                FlvcdParser.Callback contentCallback = (FlvcdParser.Callback) this.source;
                BaseSourceParser keyParser = (FlvcdParser) this.callback;
                HashMap keyHeader = (HashMap) this.owner;
                String keyTargetUrl = (String) this.targetUrl;
                String keyContent = (String) obj;

                // Null or empty content fails before any request is made.
                if (TextUtils.isEmpty(keyContent)) {
                    contentCallback.onFailure();
                    return;
                }
                Logger.d(Concat.of("parse -> keyContent -> ", keyContent, "obj"));
                ApiClient keyClient = ApiClient.getInstance();
                ParseApi keyApi = ApiClient.getInstance().createScalarService(ParseApi.class);
                // Both the result and the error go to ParseCallbackAdapter on the same callback,
                // tagged 7 and 8.
                keyParser.disposable = keyApi.requestWithKey(keyHeader, keyTargetUrl, keyContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ParseCallbackAdapter(contentCallback, 7), new ParseCallbackAdapter(contentCallback, 8));
                return;
        }
    }

    /**
     * Runs the stored SQL with no bind arguments on the given database. The cursor from rawQuery
     * goes straight to withCursor, which maps it through CursorMapper.
     *
     * Left out of the build: this piece was merged in from a database query class (CancelAction's
     * DbSourceListener, withCursor, CursorMapper, QueryResult) that the tree does not hold, and no
     * constructor here builds an instance of it.
     */
    /*
    @Override
    public Object apply(Object obj) {
        CancelAction cancelAction = (CancelAction) this.source;
        String sql = (String) this.targetUrl;
        Map map = (Map) this.callback;
        QueryResult.QueryResultSource resultSource = (QueryResult.QueryResultSource) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) obj;

        return (QueryResult) CancelAction.withCursor(database.rawQuery(sql, new String[0]), new CursorMapper(cancelAction, map, resultSource));
    }
    */

    public SourceParseCallback(final FlvcdParser.Callback parseCallback, final FLVCDModel firstParseResult, final FlvcdParser flvcdParser, final HashMap header) {
        // The FLVCDModel is stored in targetUrl and the header in owner, matching the casts in the
        // kind 2 branch of accept.
        this.kind = 2;
        this.source = parseCallback;
        this.targetUrl = firstParseResult;
        this.callback = flvcdParser;
        this.owner = header;
    }

    public SourceParseCallback(final FlvcdParser.Callback parseCallback, final FlvcdParser flvcdParser, final HashMap header, final String targetUrl) {
        // Kind 3 keeps the callback, the parser whose disposable is set, the header map and the
        // URL the key content is posted to.
        this.kind = 3;
        this.source = parseCallback;
        this.callback = flvcdParser;
        this.owner = header;
        this.targetUrl = targetUrl;
    }
}
