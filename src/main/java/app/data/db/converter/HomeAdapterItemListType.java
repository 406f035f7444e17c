package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.bean.HomeAdapterItem;

import java.util.ArrayList;

/** List泛型<HomeAdapterItem>的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
public final class HomeAdapterItemListType extends TypeToken<ArrayList<HomeAdapterItem>> {}
