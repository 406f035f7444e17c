package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.db.entity.SourceUrlModel;

import java.util.ArrayList;

/** List泛型<SourceUrlModel>的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
@SuppressWarnings("WeakerAccess")
public final class SourceUrlListType extends TypeToken<ArrayList<SourceUrlModel>> {}
