/*
 * Declares calls whose whole URL comes from the caller through @Url instead of a fixed path. One
 * parses the reply into an AnalysisVideoModel, and the others return it as a String.
 */
package app.api;

import com.video.common.bean.AnalysisVideoModel;

import j.a.l_2;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VideoUrlApi {
    @GET
    l_2<AnalysisVideoModel> fetchAnalysis(@Url String url);

    @GET
    l_2<String> fetchUrl(@Url String url);

    @GET
    l_2<String> fetchWithHeaders(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * FormUrlEncoded sends the single field as data=<value> in the request body, with the given
     * headers added.
     */
    @POST
    @FormUrlEncoded
    l_2<String> postForm(@HeaderMap Map<String, String> headers, @Url String url, @Field("data") String data);
}
