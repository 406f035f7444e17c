package app.data.db.converter;

import com.google.gson.Gson;
import com.video.common.bean.Genre;

import java.util.ArrayList;

/**
 * Room 数据库的 Genre 列表字段 JSON 转义器
 */
public final class GenreListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<Genre> list) {
    // A null or empty list returns null; otherwise Gson serializes the whole list.
    return (list != null && !list.isEmpty()) ? new Gson().toJson(list) : null;
  }
}
