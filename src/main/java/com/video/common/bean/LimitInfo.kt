/*
 * Pairs a nullable mode with a status flag that defaults to false.
 */
package com.video.common.bean

data class LimitInfo(
    var mode: Int?,
    var status: Boolean = false
)
