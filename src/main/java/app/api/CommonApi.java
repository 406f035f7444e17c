/*
 * Declares the Retrofit endpoints the app posts to on its own server, each answering with a
 * CommonResponse. Every call is a POST whose body is a CommonRequest, except login, which sends a
 * CheckAppRequest. Two families of routes exist, /ctaid/user and /genuine/user, with parallel
 * genre, index, search, album, detail and unlock endpoints. Methods that take a Continuation are
 * awaited from Kotlin coroutines, and the ones returning l_2 serve callers that use that type
 * instead. A few routes appear in both forms.
 */
package app.api;

import com.video.common.bean.CommonResponse;
import com.video.common.bean.request.CheckAppRequest;
import com.video.common.bean.request.CommonRequest;

import j.a.l_2;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segment the base URL carries.
 */
public interface CommonApi {

    @POST("/ctaid/user/genres.do")
    Object fetchCtaidGenres(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * The int argument replaces {genreId}, so genre 7 posts to /ctaid/user/category/7.do.
     */
    @POST("/ctaid/user/category/{genreId}.do")
    Object fetchCtaidCategory(@Path("genreId") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/search_page.do")
    Object fetchCtaidSearchPage(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/index/{page}.do")
    Object fetchCtaidIndex(@Path("page") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/viewAll/{id}.do")
    Object fetchCtaidViewAll(@Path("id") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * Unlike the numeric ids elsewhere, this id is a String, and Retrofit URL-encodes it before
     * putting it into the path, so a slash or space inside it does not change the route.
     */
    @POST("/ctaid/user/hots/{id}.do")
    Object fetchCtaidHots(@Path("id") String param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/doApiVersion.do")
    Object fetchCtaidApiVersion(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/albums_page/{genreId}.do")
    Object fetchCtaidAlbums(@Path("genreId") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/doUpdateVodVersion.do")
    Object updateCtaidVodVersion(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/related/{id}.do")
    Object fetchCtaidRelated(@Path("id") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/doUnlockNav.do")
    Object unlockCtaidNav(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * Detail ids are long, here and in fetchGenuineDetail, so values past the int range are
     * accepted.
     */
    @POST("/ctaid/user/detail/{id}.do")
    Object fetchCtaidDetail(@Path("id") long param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/getNewAd/{version}.do")
    Object fetchCtaidNewAd(@Path("version") String param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * This is the same route as login below, for callers that need an l_2 instead of suspending.
     */
    @POST("/ctaid/user/login.do")
    l_2<CommonResponse> loginObservable(@Body CheckAppRequest body);

    @POST("/ctaid/user/login.do")
    Object login(@Body CheckAppRequest body, Continuation<? super CommonResponse> continuation);

    /**
     * The same route is also called by upgrade, which takes the same String id and body but
     * suspends.
     */
    @POST("/ctaid/user/upgrade/{id}.do")
    l_2<CommonResponse> upgradeObservable(@Path("id") String param0, @Body CommonRequest body);

    @POST("/ctaid/user/upgrade/{id}.do")
    Object upgrade(@Path("id") String param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/genuine/user/genres.do")
    l_2<CommonResponse> fetchGenuineGenresObservable(@Body CommonRequest body);

    @POST("/genuine/user/detail/{id}.do")
    Object fetchGenuineDetail(@Path("id") long param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/genuine/user/index/{page}.do")
    Object fetchGenuineIndex(@Path("page") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/genuine/user/search_page.do")
    Object fetchGenuineSearchPage(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/genuine/user/albums_page/{genreId}.do")
    Object fetchGenuineAlbums(@Path("genreId") int param0, @Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/genuine/user/doUnlockNav.do")
    Object unlockGenuineNav(@Body CommonRequest body, Continuation<? super CommonResponse> continuation);

    @POST("/ctaid/user/limit.do")
    l_2<CommonResponse> fetchCtaidLimitObservable(@Body CommonRequest body);

    /**
     * This posts to the same genres route as fetchCtaidGenres and differs only in its return form.
     */
    @POST("/ctaid/user/genres.do")
    l_2<CommonResponse> fetchCtaidGenresObservable(@Body CommonRequest body);
}
