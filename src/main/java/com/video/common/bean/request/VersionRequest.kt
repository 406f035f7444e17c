/*
 * Immutable request; unlike the other requests here, timestamp is a String, not Long.
 */
package com.video.common.bean.request

data class VersionRequest(
    val apiType: String,
    val version: String,
    val appId: String,
    val timestamp: String,
    val sign: String
)
