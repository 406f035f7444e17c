/*
 * Immutable request carrying only appId, timestamp and sign, with no other parameters.
 */
package com.video.common.bean.request

data class HotSearchRequest(
    val appId: String,
    val timestamp: Long,
    val sign: String
)
