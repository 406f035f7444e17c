/*
 * Holds mutable version, platform, channel and id values in one data class.
 */
package com.video.common.bean

data class VideoVersionRequest(
   var version: String,
   var platform: String,
   var channel:String,
   var id: Long
)
