/*
 * Immutable payload pairing an ad version with app id, timestamp and sign.
 */
package com.video.common.bean.request

data class AdRequest(
    val adVersion: String,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
