/*
 * Converts CommonModel lists to and from JSON text with Gson, for storage in a database column.
 */
package app.data.db.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.common.bean.CommonModel;

import java.util.ArrayList;

/**
 * Room 数据库的 CommonModel 列表字段 JSON 转义器
 */
public final class CommonModelListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<CommonModel> list) {
    // Null and empty lists both map to null, so an empty list is never stored as "[]".
    return (list != null && !list.isEmpty()) ? new Gson().toJson(list) : null;
  }

  /** JSON 转列表 */
  public ArrayList<CommonModel> fromJson(String json) {
    // Null or empty text gives null, not an empty list.
    return TextUtils.isEmpty(json)
        ? null
        : new Gson().fromJson(json, new CommonModelListType().getType());
  }
}
