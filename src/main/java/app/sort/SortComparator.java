/*
 * One Comparator class covering four unrelated orderings chosen by kind; the static instances
 * cover kinds 1, 2 and 3, while kind 0 needs its own construction.
 */
package app.sort;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.common.collect.n_2;

import java.util.Comparator;

import download.DownloadTask;
import indexing.IndexedEntries;
import scoring.ScoreTable;

public final class SortComparator implements Comparator {
   public final static SortComparator offlineOrder;
   public final static SortComparator indexOrder;
   public final static SortComparator scoreOrder;
   public final int kind;

   static {
      offlineOrder = new SortComparator(1);
      indexOrder = new SortComparator(2);
      scoreOrder = new SortComparator(3);
   }

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object param1, Object param2) {
      switch(this.kind) {
         case 0:
            SlowMotionData.Segment segmentA = (SlowMotionData.Segment)param1;
            SlowMotionData.Segment segmentB = (SlowMotionData.Segment)param2;
            return n_2.a.b(segmentA.b, segmentB.b).b(segmentA.c, segmentB.c).a(segmentA.d, segmentB.d).f();
         case 1:
            return com.google.android.exoplayer2.offline.b_2.c_2.a((DownloadTask)param1, (DownloadTask)param2);
         case 2:
            IndexedEntries.Entry left = (IndexedEntries.Entry)param1;
            IndexedEntries.Entry right = (IndexedEntries.Entry)param2;
            // Ascending by item.index; Integer.compare avoids the overflow subtraction would give,
            // as for Integer.MIN_VALUE against 1.
            return Integer.compare(left.item.index, right.item.index);
         // Kind 3 and any unknown kind sort ScoreTable items ascending by score; Float.compare
         // puts NaN after every number and -0.0 before 0.0.
         default:
            ScoreTable.Item lb = (ScoreTable.Item)param1;
            ScoreTable.Item rb = (ScoreTable.Item)param2;
            Comparator<ScoreTable.Item> itemOrder = ScoreTable.itemOrder;
            return Float.compare(lb.score, rb.score);
      }
   }
}
