/*
 * Bundles a home tab's carousel entries, sections, notice and version into one BaseModel subclass.
 */
package com.video.common.bean

import com.video.common.db.entity.BaseModel
import java.util.ArrayList

public data class HomeTabModel(
    var carousel:ArrayList<Carousel>?,
    var data:ArrayList<HomeListModel>?,
    var notice:Notice?,
    var version:Long?,

): BaseModel()
