/*
 * Declares the Retrofit GET and POST calls of the parsers, each answered as an RxJava Observable.
 * fetch asks for the reply as an AnalysisVideoModel, and the others ask for it as a String.
 */
package api;

import com.video.common.bean.AnalysisVideoModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the video-address parsers; each goes to the full address the parser built.
 */
public interface ParseApi {
    @GET
    Observable<AnalysisVideoModel> fetch(@Url String url);

    @GET
    Observable<String> parse(@Url String url);

    /**
     * The same GET with the caller's headers added; Retrofit rejects a null header map.
     */
    @GET
    Observable<String> parseWithHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * request and parse build identical GETs, and only the name differs.
     */
    @GET
    Observable<String> request(@Url String url);

    @GET
    Observable<String> requestWithHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    // The key fetched before is sent on as the form field data.
    @POST
    @FormUrlEncoded
    Observable<String> requestWithKey(@HeaderMap Map<String, String> headers, @Url String url, @Field("data") String key);
}
