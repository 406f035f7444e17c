/*
 * Orders scan results by signal level with the strongest first, so a level of -40 sorts before
 * -70.
 */
package app.geo.tracking;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class RssiComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ScanResult result1 = (ScanResult) o1;
        ScanResult result2 = (ScanResult) o2;
        return result2.level - result1.level;
    }
}
