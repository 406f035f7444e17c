/*
 * Declares callbacks for scan start, progress, a result summary with entries, and stop.
 */
package app.geo.tracking;

import java.util.List;

public interface ScanCallback2 {
   void onStart();

   void onProgress(int progress);

   void onResult(int total, int used, float average, List<ScanEntry> entries);

   void onStop();
}
