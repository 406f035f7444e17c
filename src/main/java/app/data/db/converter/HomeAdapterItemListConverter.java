package app.data.db.converter;

import com.google.gson.Gson;
import com.video.common.bean.HomeAdapterItem;

import java.util.ArrayList;

/**
 * Room 数据库的 HomeAdapterItem 列表字段 JSON 转义器
 */
public final class HomeAdapterItemListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<HomeAdapterItem> list) {
    // An empty list is stored the same as null: the method returns null.
    return (list != null && !list.isEmpty()) ? new Gson().toJson(list) : null;
  }
}
