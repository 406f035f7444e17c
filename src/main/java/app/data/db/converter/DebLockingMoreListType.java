package app.data.db.converter;

import com.google.gson.reflect.TypeToken;
import com.video.common.db.entity.DebLockingMoreEntity;

import java.util.List;

/** DebLockingMoreEntity列表的Type，用以{@link com.google.gson.Gson}转换JSON字符串 */
public final class DebLockingMoreListType extends TypeToken<List<? extends DebLockingMoreEntity>> {}
