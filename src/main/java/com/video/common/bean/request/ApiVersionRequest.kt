/*
 * Mutable payload of an integer API type, Long version, platform and channel.
 */
package com.video.common.bean.request

data class ApiVersionRequest(
   var apiType: Int,
   var version: Long,
   var platform: String,
   var channel:String,
)
