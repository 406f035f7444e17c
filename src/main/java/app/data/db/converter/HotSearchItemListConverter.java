package app.data.db.converter;

import com.google.gson.Gson;
import com.video.common.db.entity.HotSearchItem;

import java.util.ArrayList;

/**
 * Room 数据库的 HotSearchItem 列表字段 JSON 转义器
 */
@SuppressWarnings("WeakerAccess")
public final class HotSearchItemListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<HotSearchItem> list) {
    // Returns null for a null or empty list, otherwise the list as JSON.
    return (list != null && !list.isEmpty()) ? new Gson().toJson(list) : null;
  }
}
