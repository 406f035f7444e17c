/*
 * Immutable payload of a genre id with app id, timestamp and sign.
 */
package com.video.common.bean.request

data class CategoryTagRequest(
    val genreId: Int,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
