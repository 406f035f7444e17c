/*
 * Immutable genre, feature, year and paging payload with app id, timestamp and sign.
 */
package com.video.common.bean.request

data class CategoryContentRequest(
    val genreId: Int,
    val feature: Int,
    val year: Int,
    val page: Int,
    val pageSize: Int = 24,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
