/*
 * Describes one home-page section: template, id and version numbers, titles, more/refresh strings
 * and its CommonModel items.
 */
package com.video.common.bean

import java.util.ArrayList

data class HomeListModel(
    val template: Int,
    val id: Int,
    val version: Int,
    val name: String?,
    val sub_name: String?,
    val more: String?,
    val refresh: String?,
    val data: ArrayList<CommonModel>?
)
