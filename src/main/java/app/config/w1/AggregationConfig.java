/*
 * Gson-bound configuration object: each field takes the JSON key named in its @SerializedName, and
 * view_limit nests a ViewLimit object with device, wifi and mobile counts. Keys absent from the
 * JSON leave the fields at false, null or 0.
 */
package app.config.w1;

import com.google.gson.annotations.SerializedName;

public class AggregationConfig {
    /**
     * 是否启用日志聚合
     */
    @SerializedName("enabled")
    public boolean enabled;

    /**
     * 聚合过滤条件
     */
    @SerializedName("aggregation_filters")
    public String[] aggregationFilters;

    /**
     * 聚合时间窗口
     */
    @SerializedName("aggregation_time_windows")
    public int[] aggregationTimeWindows;

    /**
     * 按网络类型区分的数量上限
     */
    @SerializedName("view_limit")
    public ViewLimit viewLimit;

    public static class ViewLimit {
        @SerializedName("device")
        public int device;
        @SerializedName("wifi")
        public int wifi;
        @SerializedName("mobile")
        public int mobile;
    }
}
