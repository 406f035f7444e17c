package app.data.db.converter;

import com.google.gson.Gson;
import com.video.common.db.entity.SourceUrlModel;

import java.util.ArrayList;

/**
 * Room 数据库的 SourceUrlModel 列表字段 JSON 转义器
 */
@SuppressWarnings("WeakerAccess")
public final class SourceUrlListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<SourceUrlModel> list) {
    // A null or empty list returns null; otherwise Gson writes the list as JSON.
    return (list != null && !list.isEmpty()) ? new Gson().toJson(list) : null;
  }
}
