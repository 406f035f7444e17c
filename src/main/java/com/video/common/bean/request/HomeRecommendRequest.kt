/*
 * Immutable payload of a page number and Long version plus app id, timestamp, sign.
 */
package com.video.common.bean.request

data class HomeRecommendRequest(
    val page: Int,
    val version: Long,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
