/*
 * Immutable request holding two integer/string fields plus appId, timestamp and sign.
 */
package com.video.common.bean.request

data class HomeRequest(
    val abc: Int,
    val aoe: String,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
