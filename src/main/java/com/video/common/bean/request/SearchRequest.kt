/*
 * Immutable search request; appId follows defaulted pageSize, so positional calls must pass
 * pageSize.
 */
package com.video.common.bean.request

data class SearchRequest(
    val keyword: String,
    val genreId: Int,
    val page: Int,
    val pageSize: Int = 10,
    val appId: String,
    val timestamp: Long,
    val sign: String,
    val sourceType: Int = 2
)
