/*
 * Plain holder grouping one timed, one counted and one cell source.
 */
package app.geo.tracking;

import app.device.source.CellSource;

public class ScanComponents {
  public TimedSource primary;
  public CountedSource secondary;
  public CellSource tertiary;
}
