/*
 * Plain mutable holder pairing a name with an int priority and a long timestamp, all set through
 * the constructor.
 */
package app.config.w1;

public class LogEntry {
    public String name;
    public int priority;
    public long timestamp;

    public LogEntry(String name, int priority, long timestamp) {
        this.name = name;
        this.priority = priority;
        this.timestamp = timestamp;
    }
}
