/*
 * Immutable request holding mv and lv strings alongside appId, timestamp and sign.
 */
package com.video.common.bean.request

data class LimitRequest(
    val mv: String,
    val lv: String,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
