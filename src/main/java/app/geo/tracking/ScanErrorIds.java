/*
 * Declares one static int constant, set to zero in the static initializer.
 */
package app.geo.tracking;

import com.loc.fd;

final public class ScanErrorIds extends fd {
  public static final int value;

  static {
    value = 0;
  }
}
