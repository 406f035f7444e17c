/*
 * Reads cached cell and Wi-Fi access point rows from the CL and AP tables of CacheDatabase, turns
 * them into a location, and writes scan data back. fetchLocation and correctLocation both start
 * from the same two loaders. loadCellRecord looks up the Core.encMac value of the cell key.
 * loadWifiRecords looks up the encMac values of at most the 30 strongest MACs. fetchLocation hands
 * both records to ByteUtil.buildResult and saves them, while correctLocation compares a reported
 * fix with the cached positions and rewrites rows that disagree. Rows past their age limits are
 * deleted while being read, and database failures are caught inside each method, so the loaders
 * return a placeholder or partly filled set and fetchLocation returns null. releaseHandler tears
 * down the handler of the WifiScanScheduler built in the constructor.
 */
package app.geo.tracking;

import kotlin.Lazy;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.amap.location.security.Core;

import app.client.CallbackHolder;
import app.client.ClientConfig;
import app.device.location.CellKey;
import app.device.location.CellQuery;
import app.device.location.LocationResult;
import app.device.location.WifiItem;
import app.device.location.WifiScan;
import app.device.log.LogWriter;
import app.util.ByteUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CellCache {
   public Context context;
   public ClientConfig config;
   /**
    * Created in the constructor and used in this class only by releaseHandler, which clears its
    * handler under its lock.
    */
   public WifiScanScheduler worker;
   /**
    * Shared by every loadWifiRecords call to sort scan items in place.
    */
   public StrengthComparator comparator;
   /**
    * Counts fetchLocation calls that reach the save step; when it passes 20 the cleanup runs and
    * it restarts at 0, so cleanup runs once every 21 such calls.
    */
   public int cacheCounter;

   public CellCache(Context context, ClientConfig config, CallbackHolder callbacks) {
      this.comparator = new StrengthComparator();
      this.cacheCounter = 0;
      this.context = context;
      this.config = config;
      this.worker = new WifiScanScheduler(context, config, callbacks);
   }

   /**
    * The records are saved whether or not a result was built; with skipCache true no result is
    * built, so null is returned. With a positive mode a result whose providerTag is "file" is also
    * discarded, while mode 0 or below keeps it: mode 1 with tag "file" yields null, and mode 0
    * with the same result returns it. Any Throwable, including one from the save step, makes the
    * whole call return null.
    */
   public LocationResult fetchLocation(CellQuery query, int mode, boolean skipCache) {
      try {
         CellRecord cell = this.loadCellRecord(query.cellKey);
         WifiRecordSet wifi = this.loadWifiRecords(query.wifiScan);
         LocationResult result = null;
         if (!skipCache) {
            result = ByteUtil.buildResult(cell, wifi, mode);
            if (result != null) {
               LogWriter.wrapWithMarkers(cell.toString() + "," + wifi.toString() + "," + mode);
            } else {
               SimpleDateFormat format = LogWriter.dateFormat;
            }
         }

         ByteUtil.saveCellRecord(this.context, cell);
         ByteUtil.saveWifiRecords(this.context, wifi);
         WifiCollector.getInstance().cacheRecord(this.context, cell);
         ++this.cacheCounter;
         if (this.cacheCounter > 20) {
            CacheDatabase.getInstance(this.context).cleanup();
            this.cacheCounter = 0;
         }

         boolean positive = mode > 0;
         // A kept result is reported through WifiBridge.sendFlag, with one flag for positive mode
         // and another otherwise; every other outcome is forced to null.
         if (result != null && (!positive || !"file".equals(result.providerTag))) {
            WifiBridge.sendFlag(positive ? 100035 : 100036);
         } else {
            result = null;
         }

         return result;
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Never returns null. When the key is empty, encMac fails, no row matches, the row is 180 days
    * old or older, or the query throws, it returns an invalid record with zero fields, score -1
    * and the id computed so far.
    */
   private CellRecord loadCellRecord(CellKey cellKey) {
      String key = ByteUtil.keyToString(cellKey);
      // Stays -1 when the key is empty or hashing throws; the query still runs with -1.
      long id = -1L;
      if (!TextUtils.isEmpty(key)) {
         try {
            id = Core.encMac(key);
         } catch (Throwable e) {
            ;
         }
      }

      CacheDatabase database = CacheDatabase.getInstance(this.context);
      CellRecord record = null;
      Cursor cursor = null;

      try {
         SQLiteDatabase readable = database.helper.getReadableDatabase();
         cursor = readable.query("CL", CacheDatabase.COLUMNS, "id=?", new String[]{String.valueOf(id)}, (String)null, (String)null, (String)null);
         if (cursor != null && cursor.moveToFirst()) {
            // Column 5 is read as a time in seconds and compared with the current time in seconds;
            // because the test uses <=, a row exactly 180 days old is deleted too.
            long time = cursor.getLong(5);
            long now = System.currentTimeMillis() / 1000L;
            // entries older than 180 days are dropped
            if (time + 15552000L <= now) {
               readable.delete("CL", "id=?", new String[]{String.valueOf(id)});
            } else {
               int level = cursor.getInt(1);
               int quality = cursor.getInt(2);
               int count = cursor.getInt(3);
               int score = cursor.getInt(4);
               // Columns 1 to 4 fill level, quality, count and score in that order, and the key
               // comes from the caller rather than the row.
               record = new CellRecord(true, key, id, level, quality, count, score);
               // older than 7 days
               if (time + 604800L < now) {
                  // A row 8 days old is thus returned but flagged stale, while one 200 days old
                  // was deleted above and yields the invalid placeholder.
                  record.stale = true;
               }
            }
         }
      } catch (Throwable e) {
         record = null;
         Log.getStackTraceString(e);
         SimpleDateFormat format = LogWriter.dateFormat;
      } finally {
         if (cursor != null) {
            try {
               cursor.close();
            } catch (Throwable e) {
               ;
            }
         }
      }

      if (record != null) {
         return record;
      } else {
         return new CellRecord(false, key, id, 0, 0, 0, -1);
      }
   }

   /**
    * Builds one WifiRecord per hashed MAC from the strongest scan items, then fills those records
    * with cached AP rows using a single IN query. Sorting reorders the caller's scan.items list in
    * place.
    */
   private WifiRecordSet loadWifiRecords(WifiScan scan) {
      WifiRecordSet records = new WifiRecordSet();
      StringBuilder ids = new StringBuilder();
      if (scan != null && scan.size() > 0) {
         List items = scan.items;
         Collections.sort(items, this.comparator);
         // A 45-item scan uses only its 30 strongest entries; size counts them all, even those
         // whose hash later fails and are left out of the map.
         int count = Math.min(items.size(), 30);
         records.size = count;
         boolean first = true;

         for(int i = 0; i < count; ++i) {
            WifiItem item = (WifiItem)items.get(i);
            String mac = ByteUtil.normalizeMac(item.rawMac);
            long id = -1L;

            try {
               id = Core.encMac(mac);
            } catch (Throwable e) {
               ;
            }

            // Items whose encMac throws keep id -1 and are skipped, so they appear neither in the
            // IN list nor in the map.
            if (id != -1L) {
               if (first) {
                  first = false;
               } else {
                  // The comma goes before every id but the first, giving a list such as "11,22,33"
                  // for the IN clause.
                  ids.append(',');
               }

               ids.append(id);
               WifiRecord record = new WifiRecord();
               record.id = id;
               record.rawMac = item.rawMac;
               record.strength = item.rssi;
               // Two items hashing to the same id share one map entry; the later, weaker item's
               // MAC and strength replace the earlier ones.
               records.records.put(id, record);
            }
         }
      }

      String idList = ids.toString();
      CacheDatabase database = CacheDatabase.getInstance(this.context);
      Cursor cursor = null;

      try {
         SQLiteDatabase readable = database.helper.getReadableDatabase();
         // With no usable ids the map is empty, so no record can be filled from whatever this
         // query returns.
         cursor = readable.query("AP", CacheDatabase.COLUMNS, "id IN (" + idList + ")", (String[])null, (String)null, (String)null, (String)null);
         if (cursor != null && cursor.moveToFirst()) {
            while(!cursor.isAfterLast()) {
               long id = cursor.getLong(0);
               long time = cursor.getLong(5);
               long now = System.currentTimeMillis() / 1000L;
               // entries older than 90 days are dropped
               if (time + 7776000L < now) {
                  readable.delete("AP", "id=?", new String[]{String.valueOf(id)});
               } else {
                  int level = cursor.getInt(1);
                  int quality = cursor.getInt(2);
                  int accuracy = cursor.getInt(3);
                  int score = cursor.getInt(4);
                  WifiRecord record = records.records.get(id);
                  if (record != null) {
                     record.valid = true;
                     record.score = score;
                     record.level = level;
                     record.quality = quality;
                     // Only a score above 60 and an accuracy strictly between 0 and 2000 count
                     // toward validCount, macList and detailBuilder: score 70 with accuracy 150
                     // qualifies, while score 60 or accuracy 2000 does not. detailBuilder gets
                     // "quality,level,accuracy,strength;", where strength is the scan rssi.
                     if (score > 60 && accuracy > 0 && accuracy < 2000) {
                        ++records.validCount;
                        records.macList.append(record.rawMac).append(";");
                        records.detailBuilder.append(quality).append(",").append(level).append(",").append(accuracy).append(",").append(record.strength).append(";");
                     }

                     // older than 7 days
                     if (time + 604800L < System.currentTimeMillis() / 1000L) {
                        record.stale = true;
                     }
                  }
               }

               cursor.moveToNext();
            }

            if (records.detailBuilder.length() > 0) {
               // Only detailBuilder loses its trailing semicolon, so two qualifying points give
               // "q1,l1,a1,s1;q2,l2,a2,s2" while macList keeps "m1;m2;".
               records.detailBuilder.deleteCharAt(records.detailBuilder.length() - 1);
            }
         }
      } catch (Throwable e) {
         Log.getStackTraceString(e);
         SimpleDateFormat format = LogWriter.dateFormat;
      } finally {
         if (cursor != null) {
            try {
               cursor.close();
            } catch (Throwable e) {
               ;
            }
         }
      }

      return records;
   }

   /**
    * Compares a reported result with the cached cell or Wi-Fi position and, when they disagree,
    * writes replacement rows to the backup database and reports the distance through
    * WifiBridge.sendData. Result types "3", "4" and "9" are checked against the cell record with a
    * threshold of 300; every other type is checked against the Wi-Fi set with 100. Nothing is
    * written for a null or invalid result.
    */
   public void correctLocation(CellQuery query, LocationResult result) {
      CellRecord cell = this.loadCellRecord(query.cellKey);
      WifiRecordSet wifi = this.loadWifiRecords(query.wifiScan);
      // The mode 0 build here only decides whether to log; it does not affect the corrections
      // below.
      if (ByteUtil.buildResult(cell, wifi, 0) != null && result != null) {
         LogWriter.wrapWithMarkers(cell.toString() + "," + wifi.toString() + ",(" + result.latitude + "," + result.longitude + ")");
      } else {
         SimpleDateFormat format = LogWriter.dateFormat;
      }

      Context appContext = this.context;
      ClientConfig clientConfig = this.config;
      if (result != null && result.isValid()) {
         String type = result.type;
         boolean isCell = "3".equals(type) || "4".equals(type) || "9".equals(type);
         if (isCell && cell.location != null) {
            LocationResult cellLocation = ByteUtil.convertLocation(clientConfig, cell.location);
            if (cellLocation != null) {
               double distance = ByteUtil.distance(result, cellLocation);
               // For a type "4" result 350 away from the converted cell position, the cell row is
               // rewritten and "cellCorrect:350.0" is sent; at 250 nothing happens.
               if (distance > 300.0) {
                  SimpleDateFormat format = LogWriter.dateFormat;
                  CacheDatabase database = CacheDatabase.getInstance(appContext);
                  long id = cell.id;
                  String key = cell.key;
                  ContentValues values = new ContentValues();
                  try {
                     // The row goes through backupHelper only, with the cell key and the fixed
                     // values 0 and 100000 passed to putRecord.
                     database.putId("CL", values, id);
                     database.putRecord(values, id, key, 0L, 100000);
                     database.backupHelper.getWritableDatabase().insertWithOnConflict("CL", (String)null, values, 5);
                  } catch (Throwable e) {
                     Log.getStackTraceString(e);
                     SimpleDateFormat errorFormat = LogWriter.dateFormat;
                  }

                  // Sent even if the write above failed, since the catch does not return.
                  WifiBridge.sendData(100038, ("cellCorrect:" + distance).getBytes());
               }
            }
         }

         if (!isCell && wifi.location != null) {
            LocationResult wifiLocation = ByteUtil.convertLocation(clientConfig, wifi.location);
            if (wifiLocation != null) {
               double distance = ByteUtil.distance(result, wifiLocation);
               if (distance > 100.0) {
                  SimpleDateFormat format = LogWriter.dateFormat;
                  CacheDatabase database = CacheDatabase.getInstance(appContext);
                  SQLiteDatabase mainDb = null;
                  SQLiteDatabase backupDb = null;

                  try {
                     mainDb = database.helper.getWritableDatabase();
                     backupDb = database.backupHelper.getWritableDatabase();
                  } catch (Throwable e) {
                     ;
                  }

                  // If either database could not be opened, no access point row is written, but
                  // the wifiCorrect report below is still sent.
                  if (mainDb != null && backupDb != null) {
                     Iterator<Map.Entry<Long, WifiRecord>> iterator = wifi.records.entrySet().iterator();
                     // One ContentValues instance is reused for every access point written in the
                     // loop.
                     ContentValues values = new ContentValues();

                     try {
                        // Both transactions are opened although inserts go only to backupDb. They
                        // are marked successful only if the whole loop finishes, so a Throwable
                        // mid-loop leaves the finally block to end them without committing.
                        mainDb.beginTransaction();
                        backupDb.beginTransaction();

                        while(iterator.hasNext()) {
                           WifiRecord record = iterator.next().getValue();
                           // Only records that matched a cached row and score above 60 are
                           // candidates. Each is rewritten only when the value Core.gd returns for
                           // its level, its quality and the result coordinates exceeds 100.
                           if (record != null && record.valid && record.score > 60) {
                              double offset = Core.gd(record.level, record.quality, result.latitude, result.longitude);
                              if (offset > 100.0) {
                                 database.putId("AP", values, record.id);
                                 database.putRecord(values, record.id, (String)null, record.rawMac, 100000);
                                 backupDb.insertWithOnConflict("AP", (String)null, values, 5);
                              }
                           }
                        }

                        mainDb.setTransactionSuccessful();
                        backupDb.setTransactionSuccessful();
                     } catch (Throwable e) {
                        Log.getStackTraceString(e);
                        SimpleDateFormat errorFormat = LogWriter.dateFormat;
                     } finally {
                        try {
                           mainDb.endTransaction();
                           backupDb.endTransaction();
                        } catch (Throwable e) {
                           ;
                        }
                     }
                  }

                  WifiBridge.sendData(100038, ("wifiCorrect:" + distance).getBytes());
               }
            }
         }
      }
   }

   /**
    * Detaches the scheduler's handler under its write lock so other users of the lock see null.
    * Then, outside the lock, it drops the handler's pending callbacks and messages and sends it
    * message 4. A second call finds null and does nothing.
    */
   public void releaseHandler() {
      WifiScanScheduler scheduler = this.worker;
      scheduler.lock.writeLock().lock();

      Handler handler;
      try {
         handler = scheduler.handler;
         scheduler.handler = null;
      } finally {
         scheduler.lock.writeLock().unlock();
      }

      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
         handler.sendEmptyMessage(4);
      }

   }

   // orders scan items by signal strength, strongest first
   public static class StrengthComparator implements Comparator {
      @Override
      public int compare(Object first, Object second) {
         WifiItem firstItem = (WifiItem)first;
         WifiItem secondItem = (WifiItem)second;
         // Subtracting first from second puts the higher rssi first: compare(-40, -70) gives -30,
         // so the -40 item sorts ahead.
         return secondItem.rssi - firstItem.rssi;
      }
   }
}
