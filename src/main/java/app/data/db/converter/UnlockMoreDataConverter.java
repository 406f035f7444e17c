package app.data.db.converter;

/**
 * Room 数据库的 DebLockingMoreEntity 列表字段 JSON 转义器。The DAO reads the data column with Gson
 * directly, so no member here is called.
 */
public final class UnlockMoreDataConverter {
}
