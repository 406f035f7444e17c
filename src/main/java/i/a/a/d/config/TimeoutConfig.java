/*
 * Default limits and intervals, as counts, bytes or milliseconds; retention is 10 days, or
 * 864,000,000 ms, and the upload and report intervals are each one minute.
 */
package i.a.a.d.config;

public class TimeoutConfig {
    /**
     * 事务数量
     */
    public long batchSize = 100L;

    /**
     * 事务写入大小
     */
    public long maxStorageBytes = 100 * 1000L;

    /**
     * 事务存活时间
     */
    public long retentionMillis = 10 * 24 * 60 * 60 * 1000L;

    /**
     * 上传检查间隔
     */
    public long uploadIntervalMillis = 60 * 1000L;

    public long reportIntervalMillis = 60 * 1000L;

    public long pollIntervalMillis = 1000L;

    public long timeoutMillis = 5000L;

}
