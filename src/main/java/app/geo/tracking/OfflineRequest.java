/*
 * Carries a type byte, a Long list and a String list set by the constructor. headers, body and
 * timeout are public fields assigned later, and toString prints every field except timeout.
 */
package app.geo.tracking;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OfflineRequest {
  public byte type;
  public List<Long> wifiList;
  public List<String> cellList;
  public HashMap<String, String> headers;
  public byte[] body;
  public int timeout;

  public OfflineRequest(byte type, List<Long> wifiList, List<String> cellList) {
    this.type = type;
    this.wifiList = wifiList;
    this.cellList = cellList;
  }

  @Override
  public String toString() {
    return "OfflineRequest{" +
        "mType=" + type +
        ", mWifiList=" + wifiList +
        ", mCellList=" + cellList +
        ", mHeaders=" + headers +
        ", mBody=" + Arrays.toString(body) +
        '}';
  }
}
