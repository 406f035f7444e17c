package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.bean.LimitModel;

/** LimitModel的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
public final class LimitType extends TypeToken<LimitModel> {}
