package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.bean.CommonModel;

import java.util.ArrayList;

/** List泛型<CommonModel>的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
public final class CommonModelListType extends TypeToken<ArrayList<CommonModel>> {}
