/*
 * Request body that carries an integer id and version, plus app id, timestamp and signature.
 */
package com.video.common.bean.request

data class ViewAllRequest(
    val id: Int,
    val version: Int,
    val appId: String,
    val timestamp: Long,
    val sign: String
)
