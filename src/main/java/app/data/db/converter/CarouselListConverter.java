package app.data.db.converter;

import com.google.gson.Gson;
import com.video.common.bean.Carousel;

import java.util.ArrayList;

/**
 * Room 数据库的 Carousel 列表字段 JSON 转义器
 */
@SuppressWarnings("WeakerAccess")
public final class CarouselListConverter {
  /** 列表转 JSON */
  public String toJson(ArrayList<Carousel> list) {
    // Null and an empty list both give null; any other list becomes a JSON array.
    return (list != null && !list.isEmpty()) ? new Gson().toJson(list) : null;
  }
}
