/*
 * Holds one cached cell row. CellCache sets valid only when a row younger than its limit is found
 * and stale when that row is over seven days old; the constructor leaves location null.
 */
package app.geo.tracking;

import app.device.location.LocationResult;

public class CellRecord {
   public boolean valid;
   public boolean stale = false;
   public String key;
   public long id;
   public int level;
   public int quality;
   public int count;
   public int score;
   public LocationResult location;

   public CellRecord(boolean valid, String key, long id, int level, int quality, int count, int score) {
      this.valid = valid;
      this.key = key;
      this.id = id;
      this.level = level;
      this.quality = quality;
      this.count = count;
      this.score = score;
   }

   @Override
   public String toString() {
      // Joins fields with '@', leaving out id and count; a missing location prints 0.0 for both
      // coordinates.
      return (new StringBuilder("{")).append(this.valid).append("@").append(this.key).append("@").append(this.level).append("@").append(this.quality).append("@").append(this.score).append("@").append(this.stale).append("@").append(this.location != null ? this.location.latitude : 0.0D).append("@").append(this.location != null ? this.location.longitude : 0.0D).append('}').toString();
   }
}
