/*
 * Immutable payload of app id, timestamp and sign, with value-based equality.
 */
package com.video.common.bean.request

data class CheckAppRequest(
    val appId: String,
    val timestamp: Long,
    val sign: String
)
