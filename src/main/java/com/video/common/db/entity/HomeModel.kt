/*
 * Database entity for home-screen data: genre list, source URL models, check-in flag (default 0)
 * and share URL, built on BaseModel.
 */
package com.video.common.db.entity

import com.video.common.bean.Genre

data class HomeModel(
    var _id: Long?,
    var aoe: String? = null,
    var isOpenCheckIn: Int = 0,
    var genres: ArrayList<Genre>?,
    var analysis: ArrayList<SourceUrlModel>?,
    var shareUrl: String? = null
) : BaseModel()
