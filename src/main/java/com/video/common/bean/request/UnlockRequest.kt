/*
 * Immutable request holding an integer navVersion alongside appId, timestamp and sign.
 */
package com.video.common.bean.request

data class UnlockRequest(
    val navVersion: Int,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
