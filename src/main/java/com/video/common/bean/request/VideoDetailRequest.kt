/*
 * Immutable request identifying an item by Long id and integer version, signed.
 */
package com.video.common.bean.request

data class VideoDetailRequest(
    val id: Long,
    val version: Int,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
