package app.data.db.converter;

import com.google.gson.Gson;
import com.video.common.db.entity.PlayInfoResponse;

import java.util.ArrayList;

/**
 * Room 数据库的 PlayInfoResponse 列表字段 JSON 转义器
 */
@SuppressWarnings("WeakerAccess")
public final class PlayInfoListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<PlayInfoResponse> list) {
    // Same rule as the other list converters: a null or empty list gives null.
    return (list == null || list.isEmpty()) ? null : new Gson().toJson(list);
  }
}
