package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.db.entity.HotSearchItem;

import java.util.ArrayList;

/** List泛型<HotSearchItem>的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
public final class HotSearchItemListType extends TypeToken<ArrayList<HotSearchItem>> {}
