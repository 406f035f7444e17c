/*
 * Holds one carousel entry: a numeric id with nullable name, picture and link strings.
 */
package com.video.common.bean

data class Carousel(
    val id: Int,
    val name: String?,
    val pic: String?,
    val url: String?
)
