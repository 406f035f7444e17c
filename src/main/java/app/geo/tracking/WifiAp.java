/*
 * Holds one access point's readings; toString prints mac, rssi, name and frequency, but not
 * channel or timestamp.
 */
package app.geo.tracking;

public class WifiAp {
    public long mac;
    public short rssi;
    public String name = "";
    public short frequency;
    public short channel;
    public long timestamp;

    @Override
    public String toString() {
        return "Wifi{" +
                "mac=" + mac +
                ", rssi=" + rssi +
                ", name=" + name +
                ", frequency=" + frequency +
                '}';
    }
}
