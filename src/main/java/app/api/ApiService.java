/*
 * Declares the Retrofit calls to the content server. Most post a CommonRequest and get a
 * CommonResponse, with any id or page number put into the path, while the two feedback calls are
 * GETs with query parameters. Several paths have a /genuine twin that takes the same body as its
 * /ctaid form, and several names share one path. A change to a path has to be made on each
 * declaration that uses it.
 */
package app.api;

import com.video.common.bean.CommonResponse;
import com.video.common.bean.FeedbackInfoResponse;
import com.video.common.bean.request.CheckAppRequest;
import com.video.common.bean.request.CommonRequest;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The content server's calls as the screens make them; the paths are those of CommonApi and
 * FeedbackApi. The suspend forms take a Continuation, the others answer an Observable.
 */
public interface ApiService {

    // 登录，获取 token（明文请求）
    @POST("/ctaid/user/login.do")
    Object checkApp(@Body CheckAppRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * The Observable form of the login above. The one-argument checkApp overload logs in, while
     * the checkApp that also takes an id checks for an upgrade.
     */
    @POST("/ctaid/user/login.do")
    Observable<CommonResponse> getToken(@Body CheckAppRequest body);

    // 版本升级
    @POST("/ctaid/user/upgrade/{id}.do")
    Object checkApp(@Path("id") String appId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * checkAppUpgrade and checkUpgrade send the same request as the two-argument checkApp for the
     * same id and body.
     */
    @POST("/ctaid/user/upgrade/{id}.do")
    Object checkAppUpgrade(@Path("id") String appId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/upgrade/{id}.do")
    Object checkUpgrade(@Path("id") String appId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * checkUpdate and checkAppWithTicket are the Observable forms of that upgrade request; appId
     * is URL-encoded into the path.
     */
    @POST("/ctaid/user/upgrade/{id}.do")
    Observable<CommonResponse> checkUpdate(@Path("id") String appId, @Body CommonRequest body);

    @POST("/ctaid/user/upgrade/{id}.do")
    Observable<CommonResponse> checkAppWithTicket(@Path("id") String appId, @Body CommonRequest body);

    // 接口版本
    @POST("/ctaid/user/doApiVersion.do")
    Object checkVersion(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * getLimit and getLimitModel post to the same limit path.
     */
    @POST("/ctaid/user/limit.do")
    Object getLimit(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/limit.do")
    Object getLimitModel(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 首页分类
    @POST("/ctaid/user/genres.do")
    Object homeCommon(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * The /genuine twin of homeCommon; getHomeNav below posts to homeCommon's own path.
     */
    @POST("/genuine/user/genres.do")
    Object homeCommonSecure(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/genres.do")
    Object getHomeNav(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 首页列表
    @POST("/ctaid/user/index/{page}.do")
    Object getHomeRecommend(@Path("page") int page, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * page is written into the path in decimal, e.g. page 2 posts to /genuine/user/index/2.do.
     */
    @POST("/genuine/user/index/{page}.do")
    Object getHomeRecommendDirect(@Path("page") int page, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/viewAll/{id}.do")
    Object getAlbumList(@Path("id") int albumId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 分类
    @POST("/ctaid/user/category/{genreId}.do")
    Object searchTags(@Path("genreId") int genreId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * Differs from searchTags only in the path segment, albums_page instead of category, for the
     * same genreId.
     */
    @POST("/ctaid/user/albums_page/{genreId}.do")
    Object categoryContent(@Path("genreId") int genreId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * The /genuine twin of categoryContent.
     */
    @POST("/genuine/user/albums_page/{genreId}.do")
    Object categoryContentDebug(@Path("genreId") int genreId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 搜索
    @POST("/ctaid/user/search_page.do")
    Object search(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/genuine/user/search_page.do")
    Object searchDebug(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * Takes the app id as a String, unlike the numeric ids of the other content paths.
     */
    @POST("/ctaid/user/hots/{id}.do")
    Object getHotSearch(@Path("id") String appId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 详情与相关推荐
    @POST("/ctaid/user/related/{id}.do")
    Object videoRecommend(@Path("id") int typeId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * recommend posts to detail/{id} with a long video id, while videoRecommend above is the one
     * that posts to related.
     */
    @POST("/ctaid/user/detail/{id}.do")
    Object recommend(@Path("id") long videoId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * getVideoDetail is overloaded: with an id it fetches this /genuine detail, and with only a
     * body it posts to doUpdateVodVersion below.
     */
    @POST("/genuine/user/detail/{id}.do")
    Object getVideoDetail(@Path("id") long videoId, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * The Observable form of the /genuine detail call.
     */
    @POST("/genuine/user/detail/{id}.do")
    Observable<CommonResponse> fetchRecommend(@Path("id") long videoId, @Body CommonRequest body);

    @POST("/ctaid/user/doUpdateVodVersion.do")
    Object getVideoDetail(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/doUnlockNav.do")
    Object getUnlockList(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 广告
    @POST("/ctaid/user/getNewAd/{version}.do")
    Object getAdList(@Path("version") String version, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    // 反馈
    @GET("/feedbackInfo")
    Observable<FeedbackInfoResponse> fetchFeedbacks(@Query("device_id") String deviceId, @Query("platform") String platform, @Query("random") long random, @Query("channel") String channel);

    /**
     * Each map entry becomes one query parameter, so unlike fetchFeedbacks the keys are whatever
     * the caller puts in the map. This path ends in a slash.
     */
    @GET("/feedbacks/")
    Observable<FeedbackInfoResponse> postFeedback(@QueryMap Map<String, String> params);
}
