package api;

import com.video.common.bean.AnalysisVideoModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/**
 * Requests of the video-address parsers; each goes to the full address the parser built.
 */
public interface ParseApi {
    @GET
    Observable<AnalysisVideoModel> fetch(@Url String url);

    @GET
    Observable<String> parse(@Url String url);

    @GET
    Observable<String> parseWithHeaders(@HeaderMap Map<String, String> headers, @Url String url);
}
