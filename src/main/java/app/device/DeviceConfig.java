/*
 * Static volatile fields share device identifiers and a byte state, starting at -1, across
 * threads.
 */
package app.device;

public class DeviceConfig {
    public static volatile String deviceKey;
    public static volatile String imsi;
    public static volatile String macAddress;
    public static volatile String tid;

    public static volatile byte state = -1;
}
