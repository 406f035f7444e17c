package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.bean.Notice;

/** Notice的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
public final class NoticeType extends TypeToken<Notice> {}
