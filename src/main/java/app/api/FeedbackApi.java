/*
 * Declares two GET calls that fetch a FeedbackInfoResponse, one with free-form query parameters
 * and one with four fixed ones.
 */
package app.api;

import com.video.common.bean.FeedbackInfoResponse;

import j.a.l_2;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FeedbackApi {
    /**
     * Every map entry becomes a query parameter, so {"page":"2"} gives /feedbacks/?page=2.
     */
    @GET("/feedbacks/")
    l_2<FeedbackInfoResponse> getFeedbacks(@QueryMap Map<String, String> queryMap);


    @GET("/feedbackInfo")
    l_2<FeedbackInfoResponse> getFeedbackInfo(@Query("device_id") String device_id, @Query("platform") String platform, @Query("random") long random, @Query("channel") String channel);
}
