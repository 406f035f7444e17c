package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.db.entity.ApiInfoRequest;

import java.util.ArrayList;

/** List泛型<ApiInfoRequest>的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
@SuppressWarnings("WeakerAccess")
public final class ApiInfoListType extends TypeToken<ArrayList<ApiInfoRequest>> {}
