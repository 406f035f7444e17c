/*
 * Request body asking for recommendations for one video, with app id, timestamp and signature.
 */
package com.video.common.bean.request

data class VideoRecommendRequest(
    val id: Long, //对应视频的id
    val appId: String,
    val timestamp: Long,
    val sign: String
)
