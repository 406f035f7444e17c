package app.data.db.converter;

/**
 * Room 数据库的 ApiInfoRequest 列表字段 JSON 转义器。The DAO writes and reads the av column with
 * Gson directly, so no member here is called.
 */
public final class ApiInfoListConverter {
}
