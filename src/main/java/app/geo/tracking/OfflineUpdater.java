/*
 * Builds a binary request listing cached Wi-Fi and cell ids, posts it, and writes the returned
 * records into the local cache databases. requestUpdate drives the flow. buildRequest queries the
 * secondary database for frequent records older than a day (type 1 only), encodes device fields
 * and the id lists, then transforms and compresses the body. handleResponse checks the code
 * header, updates preference counters, parses the body and hands it to processFirstOfflineData for
 * type 0 or to processNonWifiOfflineData otherwise. The busy flag is set when an update starts and
 * cleared on every exit path; the listener is called from handleResponse or finishRequest under
 * type-dependent rules.
 */
package app.geo.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.geo.base.config.CallbackHolder;
import app.geo.base.config.ClientConfig;
import app.device.DeviceInfo;
import app.geo.base.device.net.HttpRequest;
import app.geo.base.device.net.HttpResponse;
import com.amap.location.security.Core;
import com.loc.fc;
import common.bytes.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The offline updater is responsible for downloading offline data from the map
 * service and storing it in the local cache database.
 */
public class OfflineUpdater {
    // The cache database helper.
    public CacheDatabase dbHelper;

    // Whether an update is in progress.
    public boolean busy;

    // The application context.
    public Context context;

    // The client configuration.
    public ClientConfig config;

    // The offline settings (training threshold and request size).
    public CallbackHolder settings;

    // The listener for update results.
    public UpdateListener listener;

    // The Encoding Buffer for building offline request protos
    public EncodingBuffer encoder;

    /**
     * Updates the local cache with the offline data from the map service.
     * @param type the request type
     */
    public void requestUpdate(byte type, int timeout) {
        // processed stays false on any early return or throw, so the finally block clears busy;
        // once handleResponse has returned normally, it has already cleared busy itself.
        boolean processed = false;
        busy = true;
        try {
            final OfflineRequest requestX = buildRequest(type, timeout);
            // A null request means fewer than five ids were found or encoding failed; nothing is
            // sent and the finally block clears busy.
            if (requestX == null || config.httpClient == null) {
                return;
            }
            HttpRequest pairRequest = new HttpRequest();
            pairRequest.url = "https://offline.aps.amap.com/LoadOfflineData/repeatData";
            pairRequest.headers = requestX.headers;
            pairRequest.body = requestX.body;
            // A null response from post is passed on too, and handleResponse treats it as a failed
            // request.
            handleResponse(requestX, config.httpClient.post(pairRequest));
            processed = true;
        } catch (Throwable t) {
            // Any failure, including one inside handleResponse, is only logged; the update is
            // abandoned without calling the listener.
            Log.getStackTraceString(t);
        } finally {
            if (!processed) {
                busy = false;
            }
        }
    }

    /**
     * Handles the response of an offline request and stores its data in the cache database.
     */
    public final void handleResponse(OfflineRequest requestX, HttpResponse pairResponse) {
        if (pairResponse == null) {
            finishRequest(requestX);
            return;
        }
        List<String> codes = pairResponse.headers.get("code");
        // Only the last value of a repeated code header counts; a missing header gives null, which
        // fails the check below.
        String code = codes != null ? codes.get(codes.size() - 1) : null;
        if (!"260".equals(code)) {
            finishRequest(requestX);
            return;
        }
        boolean success = false;
        if (requestX.type == 1) {
            PrefsStore.init(context);
        }
        // Counts the non-Wi-Fi downloads.
        if (requestX.type == 1 && requestX.timeout == 0) {
            try {
                PrefsStore.ensurePrefs(context);
                // A count of -1 means the value has not been read yet, so it is loaded from
                // preferences before the increment; e.g. a stored 3 becomes 4 and is written back.
                if (PrefsStore.nonWifiDownloadedCount == -1) {
                    PrefsStore.nonWifiDownloadedCount = PrefsStore.prefs.getInt("nonwifi_downloaded_count", 0);
                }
                PrefsStore.nonWifiDownloadedCount++;
                SharedPreferences.Editor editor = PrefsStore.prefs.edit();
                editor.putInt("nonwifi_downloaded_count", PrefsStore.nonWifiDownloadedCount);
                editor.apply();
            } catch (Throwable t) {
            }
        }
        // 首次定位下载数据，修改首次定位标记为已下载
        if (requestX.type == 0) {
            try {
                PrefsStore.ensurePrefs(context);
                PrefsStore.firstDownloaded = 1;
                SharedPreferences.Editor editor = PrefsStore.prefs.edit();
                editor.putInt("first_downloaded", PrefsStore.firstDownloaded);
                editor.apply();
            } catch (Throwable t) {
            }
        }
        // offlineData stays null when the body is empty or parsing throws; then nothing is stored
        // and success stays false.
        FlatBufferReader offlineData = null;
        try {
            List<String> encodings = pairResponse.headers.get("Content-Encoding");
            String encoding = null;
            // Only the first Content-Encoding value is passed on, and parseReader unzips only when
            // it equals gzip.
            if (encodings != null && encodings.size() > 0) {
                encoding = encodings.get(0);
            }
            offlineData = parseReader(encoding, pairResponse.body);
        } catch (Exception ex) {}
        if (offlineData == null) {
        } else {
            if (dbHelper == null) {
                // The cache database helper is obtained lazily on first use.
                dbHelper = CacheDatabase.getInstance(context);
            }
            // Update database.
            if (requestX.type == 0) {
                processFirstOfflineData(offlineData);
            } else {
                processNonWifiOfflineData(requestX, offlineData);
            }
            success = true;
        }
        // busy is cleared before the listener runs, so the flag already reads false inside the
        // callback.
        busy = false;
        // Type 0 requests notify the listener even when no data was parsed; other types notify
        // only after a store.
        if (success || requestX.type == 0) {
            if (listener != null) {
                ((OfflineManager.UpdateCallback) listener).onFinished();
            }
        }
    }

    private void processFirstOfflineData(FlatBufferReader offlineData) {
        SQLiteDatabase primaryDb = null;
        try {
            // A failure to open the database is swallowed and ends the method without storing
            // anything.
            primaryDb = dbHelper.primaryHelper.getWritableDatabase();
        } catch (Throwable t) {
        }
        if (primaryDb == null) {
            return;
        }
        ContentValues values = new ContentValues();
        try {
            // All AP and CL rows go into one transaction; a failing replace is ignored so it does
            // not stop the rest, while any other throw skips setTransactionSuccessful and the
            // batch is rolled back.
            primaryDb.beginTransaction();
            int apVector = offlineData.c(6);
            // A zero vector offset from c(6) is treated as an empty list, so the loop reads no
            // record.
            int apSize = apVector != 0 ? offlineData.e(apVector) : 0;
            for (int index = 0; index < apSize; ++index) {
                final WifiRecord recordX = offlineData.getAp(index);
                if (recordX == null) {
                    continue;
                }
                // The same ContentValues object is reused for every record and filled by
                // fillValues before each replace.
                dbHelper.fillValues(values, recordX);
                try {
                    primaryDb.replace("AP", null, values);
                } catch (Throwable e) {
                }
            }
            int clVector = offlineData.c(4);
            int clSize = clVector != 0 ? offlineData.e(clVector) : 0;
            for (int index = 0; index < clSize; ++index) {
                WifiRecord recordX = offlineData.getCl(index);
                if (recordX == null) {
                    continue;
                }
                dbHelper.fillValues(values, recordX);
                try {
                    primaryDb.replace("CL", null, values);
                } catch (Throwable e) {
                }
            }
            primaryDb.setTransactionSuccessful();
        } catch (Throwable ex) {
            Log.getStackTraceString(ex);
        } finally {
            try {
                primaryDb.endTransaction();
            } catch (Throwable exx) {
            }
        }
    }

    private void processNonWifiOfflineData(OfflineRequest requestX, FlatBufferReader offlineData) {
        final List<Long> wifiList = requestX.wifiList;
        final List<String> cellList = requestX.cellList;
        SQLiteDatabase primaryDb = null;
        SQLiteDatabase secondaryDb;
        try {
            // If either open throws, secondaryDb is set to null and the method returns before
            // writing anything.
            primaryDb = dbHelper.primaryHelper.getWritableDatabase();
            secondaryDb = dbHelper.secondaryHelper.getWritableDatabase();
        } catch (Throwable t) {
            secondaryDb = null;
        }
        if (primaryDb == null || secondaryDb == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The write lock is taken before the transactions begin and released in finally, whether
        // the batch commits or not.
        dbHelper.primaryLock.writeLock().lock();
        try {
            primaryDb.beginTransaction();
            secondaryDb.beginTransaction();
            // The requested ids are collected here; each id the response returns is removed, so
            // what remains are requested ids missing from the response.
            HashSet<Long> primaryWifiSet = new HashSet<>();
            // Ids of the requested Wi-Fi records; -1 stands for one that could not be encoded.
            if (wifiList != null) {
                for (Long mac : wifiList) {
                    String macText = ByteUtil.formatMac(mac.longValue());
                    long encMac = -1;
                    try {
                        encMac = Core.encMac(macText);
                    } catch (Throwable ex) {}
                    // An id that failed to encode is kept as -1, so several failures collapse into
                    // one entry.
                    primaryWifiSet.add(encMac);
                }
            }
            // The copy is made before any removal and loses only ids of returned records whose
            // flags are at most 60.
            HashSet<Long> secondaryWifiSet = (HashSet<Long>) primaryWifiSet.clone();

            int index;
            // The vector size is re-read on each pass and the loop stops once index reaches it; a
            // zero offset gives size 0, so no record is read.
            for (index = 0; ; ++index) {
                int apVector = offlineData.c(6);
                int apSize = apVector != 0 ? offlineData.e(apVector) : 0;
                if (index >= apSize) {
                    break;
                }
                final WifiRecord recordX = offlineData.getAp(index);
                if (recordX == null) {
                    continue;
                }
                // Requested ids are matched against getTimestamp of each returned record.
                primaryWifiSet.remove(recordX.getTimestamp());
                dbHelper.fillValues(values, recordX);
                try {
                    primaryDb.replace("AP", null, values);
                } catch (Throwable e) {
                }
                // Records with flags of at most 60 are also marked in the secondary db.
                if (recordX.getFlags() <= 60) {
                    // Example: ids A, B and C are requested and the response returns A with flags
                    // 30 and B with flags 90; primaryWifiSet ends as {C} and secondaryWifiSet as
                    // {B, C}.
                    secondaryWifiSet.remove(recordX.getTimestamp());
                    dbHelper.markOffline(secondaryDb, "AP", recordX.getTimestamp(), values);
                }
            }
            // Handles the requested Wi-Fi ids that the response did not return.
            dbHelper.replaceAll(primaryDb, "AP", primaryWifiSet, values);

            HashSet<Long> primaryCellSet = new HashSet<>();
            // Ids of the requested cells that could be encoded.
            if (cellList != null) {
                for (String cell : cellList) {
                    long id = -1;
                    if (!TextUtils.isEmpty(cell)) {
                        try {
                            id = Core.encMac(cell);
                        } catch (Throwable ex) {}
                        // Unlike Wi-Fi ids, empty cell strings and ids that fail to encode (-1)
                        // are left out of the set.
                        if (id != -1) {
                            primaryCellSet.add(id);
                        }
                    }
                }
            }
            HashSet<Long> secondaryCellSet = (HashSet<Long>) primaryCellSet.clone();
            for (index = 0; ; ++index) {
                int clVector = offlineData.c(4);
                int clSize = clVector != 0 ? offlineData.e(clVector) : 0;
                if (index >= clSize) {
                    break;
                }
                WifiRecord recordX = offlineData.getCl(index);
                if (recordX == null) {
                    continue;
                }
                // Cells follow the same matching on getTimestamp as Wi-Fi records.
                primaryCellSet.remove(recordX.getTimestamp());
                dbHelper.fillValues(values, recordX);
                try {
                    primaryDb.replace("CL", null, values);
                } catch (Throwable e) {
                }
                // Same threshold as for AP: cells with flags of at most 60 are marked in the
                // secondary database and dropped from secondaryCellSet.
                if (recordX.getFlags() <= 60) {
                    secondaryCellSet.remove(recordX.getTimestamp());
                    dbHelper.markOffline(secondaryDb, "CL", recordX.getTimestamp(), values);
                }
            }

            // Handles the requested cell ids that the response did not return.
            dbHelper.replaceAll(primaryDb, "CL", primaryCellSet, values);
            // The ids left in both secondary sets, requested but not returned with flags of at
            // most 60, go to pruneStale together.
            dbHelper.pruneStale(secondaryDb, secondaryCellSet, secondaryWifiSet);
            dbHelper.finish();
            // Both transactions are committed only after every step above has completed; an
            // exception skips these lines, so both end uncommitted.
            primaryDb.setTransactionSuccessful();
            secondaryDb.setTransactionSuccessful();
        } catch (Throwable ex) {
            Log.getStackTraceString(ex);
        } finally {
            try {
                primaryDb.endTransaction();
                secondaryDb.endTransaction();
            } catch (Throwable exx) {
            }
            // Unlocking in finally keeps an exception during the batch from leaving the lock held.
            dbHelper.primaryLock.writeLock().unlock();
        }
    }

    public final void finishRequest(OfflineRequest requestX) {
        // busy is cleared first, even for a null request, which then ends without a callback.
        busy = false;
        if (requestX == null) {
            return;
        }
        // Type 1 requests end after PrefsStore.init without a callback; any other type notifies
        // the listener of the finished attempt.
        if (requestX.type == 1) {
            PrefsStore.init(context);
            return;
        }
        if (listener != null) {
            ((OfflineManager.UpdateCallback) listener).onFinished();
        }
    }

    /**
     * Parse raw response data to FlatBufferReader.
     * @return the reader, or null if there is no data
     */
    private FlatBufferReader parseReader(String encoding, byte[] rawData) {
        // Null or empty bodies yield null, which handleResponse treats as no data.
        if (rawData == null || rawData.length <= 0) {
            return null;
        }

        if ("gzip".equals(encoding)) {
            rawData = ByteUtil.unzip(rawData);
        }

        final ByteBuffer buffer = ByteBuffer.wrap(rawData);
        FlatBufferReader offlineData = new FlatBufferReader();
        // The order is set before the first getInt, so the leading offset is read little-endian.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // For a freshly wrapped array the position is 0, so the first four bytes give the root
        // offset directly.
        int offset = buffer.getInt(buffer.position());
        // The root table offset is relative to the buffer position.
        offset += buffer.position();
        // The computed offset is stored in b and the buffer in c of the new reader.
        offlineData.b = offset;
        offlineData.c = buffer;
        return offlineData;
    }

    /**
     * Builds an offline request with a list of known access points.
     * @param type the request type
     * @return an offline request, or null if there is nothing to request
     */
    public final OfflineRequest buildRequest(byte type, int timeout) throws Exception {
        if (dbHelper == null) {
            dbHelper = CacheDatabase.getInstance(context);
        }

        List<Long> newWifiList = null;
        List<String> newCellList = null;
        // Wifi list.
        List<Long> wifiList = null;
        // Cell list.
        List<String> cellList = null;
        // Only type 1 gathers ids from the database; any other type sends a request with null
        // lists and skips the five-id minimum.
        if (type == 1) {
            // Minimum frequency of a record to be requested.
            int wifiCntThreshold = settings.getTrainingThreshold();
            // The maximum number of offline data in a single request.
            int maxNumPerRequest = settings.getMaxNumPerRequest();

            // Wifi list, only records older than one day.
            ArrayList<Long> offlineWifi = new ArrayList<>();
            wifiList = offlineWifi;
            Cursor cursor = null;
            try {
                // Rows need at least the training threshold frequency and a time more than 86400
                // seconds before now; the most frequent come first, capped at maxNumPerRequest.
                cursor = dbHelper.secondaryHelper.getReadableDatabase()
                        .query("AP", CacheDatabase.COLUMNS,
                        "frequency>=" + wifiCntThreshold + " AND time<"
                        + (System.currentTimeMillis() / 1000L - 86400L), null, null, null, "frequency DESC",
                        String.valueOf(maxNumPerRequest));
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // Column 1 of each row is taken as the Wi-Fi id.
                        offlineWifi.add(Long.valueOf(cursor.getLong(1)));
                        cursor.moveToNext();
                    }
                }
            } catch (Throwable t) {
                // A query failure is logged and the list keeps whatever rows were read before it.
                Log.getStackTraceString(t);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable t) {
                    }
                }
            }
            int wifiCount = offlineWifi.size();
            int cellLimit;
            // Cells get the slots Wi-Fi left, or a fifth of the limit when Wi-Fi filled it; e.g.
            // with a limit of 100, 40 Wi-Fi ids leave 60 cell slots, while 100 Wi-Fi ids leave 100
            // * 2 / 10 = 20.
            if (wifiCount < maxNumPerRequest) {
                cellLimit = maxNumPerRequest - wifiCount;
            } else {
                cellLimit = maxNumPerRequest * 2 / 10;
            }
            // Cell list, only records older than one day.
            ArrayList<String> offlineCell = new ArrayList<>();
            cellList = offlineCell;
            Cursor cellCursor = null;
            try {
                cellCursor = dbHelper.secondaryHelper.getReadableDatabase()
                        .query("CL", CacheDatabase.COLUMNS,
                        "frequency>=" + wifiCntThreshold + " AND time<"
                        + (System.currentTimeMillis() / 1000L - 86400L), null, null, null, "frequency DESC",
                        String.valueOf(cellLimit));
                if (cellCursor != null && cellCursor.moveToFirst()) {
                    while (!cellCursor.isAfterLast()) {
                        // Column 1 of each row is read as the cell string.
                        offlineCell.add(cellCursor.getString(1));
                        cellCursor.moveToNext();
                    }
                }
            } catch (Throwable t) {
                Log.getStackTraceString(t);
            } finally {
                if (cellCursor != null) {
                    try {
                        cellCursor.close();
                    } catch (Throwable t) {
                    }
                }
            }
            // When Wi-Fi filled the limit and cells were found, the Wi-Fi list is cut to make
            // room; e.g. a limit of 100 with 15 cells keeps the first 85, most frequent, Wi-Fi
            // ids.
            if (cellList.size() > 0 && wifiCount == maxNumPerRequest) {
                wifiList = offlineWifi.subList(0, maxNumPerRequest - cellList.size());
            }

            // Fewer than five ids in total yields null, so no request is sent.
            if (wifiList.size() + cellList.size() < 5) {
                return null;
            }

        }
        if (wifiList != null) {
            newWifiList = wifiList;
        }
        if (cellList != null) {
            newCellList = cellList;
        }
        final OfflineRequest requestX = new OfflineRequest(type, newWifiList, newCellList);
        // handleResponse counts a non-Wi-Fi download only for type 1 requests whose timeout is 0.
        requestX.timeout = timeout;
        // HTTP headers.
        HashMap<String, String> headers = new HashMap<String, String>();
        // The body is sent as an octet stream and a gzip response is accepted; the gzipped header
        // goes with the zipped body built below.
        headers.put("Content-Type", "application/octet-stream");
        headers.put("Accept-Encoding", "gzip");
        headers.put("gzipped", "1");
        headers.put("v", "1.4.0");
        headers.put("et", "110");
        requestX.headers = headers;

        // Request body.
        byte[] data = null;

        byte channel = config.channel;
        String fourthApiLevel = config.appKey;
        String fifthApiLevel = config.appSecret;
        // The SDK level is narrowed to a byte for the device table.
        byte thirdApiLevel = (byte) Build.VERSION.SDK_INT;
        String model = config.deviceId;
        String device = DeviceInfo.getDeviceKey();
        long wifi = DeviceInfo.getMacHash(context);
        String googleSDKVersion = DeviceInfo.getManufacturer();
        String release = DeviceInfo.getModel();
        String version = config.packageName;
        String deviceVersion = config.sdkName;
        String secondApiLevel = "1.4.0";
        // The empty nmea string is written twice and fills both reserved fields of the device
        // table.
        String nmea = "";
        fc builder = encoder.builder;
        builder.a(encoder.buffer);
        try {
            // All string offsets are taken before the device table is begun, and each is then
            // passed to the matching DeviceTable setter.
            final int secondApiLevelOffset = builder.a(secondApiLevel);
            final int fourthApiLevelOffset = builder.a(fourthApiLevel);
            final int fifthApiLevelOffset = builder.a(fifthApiLevel);
            final int nmeaOffset = builder.a(nmea);
            final int nmeaExtraOffset = builder.a(nmea);
            final int modelOffset = builder.a(model);
            final int deviceOffset = builder.a(device);
            final int googleSDKVersionOffset = builder.a(googleSDKVersion);
            final int releaseOffset = builder.a(release);
            final int versionOffset = builder.a(version);
            final int deviceVersionOffset = builder.a(deviceVersion);
            // Device table.
            builder.f(13);
            // Field 0 of the device table holds the channel byte.
            builder.a(0, channel, 0);
            DeviceTable.addAppKey(builder, fourthApiLevelOffset);
            DeviceTable.addAppSecret(builder, fifthApiLevelOffset);
            DeviceTable.addSdkInt(builder, thirdApiLevel);
            DeviceTable.addReserved(builder, nmeaOffset);
            DeviceTable.addReservedExtra(builder, nmeaExtraOffset);
            DeviceTable.addDeviceId(builder, modelOffset);
            DeviceTable.addDeviceKey(builder, deviceOffset);
            DeviceTable.addMacHash(builder, wifi);
            DeviceTable.addManufacturer(builder, googleSDKVersionOffset);
            DeviceTable.addModel(builder, releaseOffset);
            DeviceTable.addPackageName(builder, versionOffset);
            DeviceTable.addSdkName(builder, deviceVersionOffset);
            final int fnOffset1 = builder.e();

            int rssiOffset;
            if (wifiList != null && wifiList.size() > 0) {
                int size = wifiList.size();
                long[] rssi = new long[size];
                // Null entries in the Wi-Fi list are written as 0, keeping the array the same
                // length as the list.
                for (int index = 0; index < wifiList.size(); ++index) {
                    final Long wifiId = wifiList.get(index);
                    if (wifiId != null) {
                        rssi[index] = wifiId;
                    } else {
                        rssi[index] = 0;
                    }
                }
                builder.a(8, size, 8);
                // Elements are passed from last to first.
                while (--size >= 0) {
                    builder.b(rssi[size]);
                }
                rssiOffset = builder.b();
            } else {
                rssiOffset = 0;
            }
            int btsOffset;
            if (cellList != null && cellList.size() > 0) {
                int size = cellList.size();
                int[] bts = new int[size];
                for (int index = 0; index < cellList.size(); ++index) {
                    // Each cell string is written first and its offset kept, then the offsets are
                    // passed in reverse order like the Wi-Fi ids.
                    bts[index] = builder.a(cellList.get(index));
                }
                builder.a(4, size, 4);
                while (--size >= 0) {
                    builder.e(bts[size]);
                }
                btsOffset = builder.b();
            } else {
                btsOffset = 0;
            }

            // Root table.
            builder.f(6);
            // Root field 0 is the type, 1 the version string, 2 the current time in seconds and 3
            // the device table; fields 4 and 5 are set only when their lists were non-empty, since
            // an offset of 0 marks an absent list.
            builder.a(0, type, 0);
            builder.c(1, secondApiLevelOffset, 0);
            builder.a(2, System.currentTimeMillis() / 1000L, 0L);
            builder.c(3, fnOffset1, 0);
            if (rssiOffset > 0) {
                builder.c(4, rssiOffset, 0);
            }
            if (btsOffset > 0) {
                builder.c(5, btsOffset, 0);
            }

            final int offset = builder.e();
            builder.h(offset);
            data = builder.f();
        } catch (Throwable throwable) {
        }
        // Any throw while encoding leaves data null and the request is dropped.
        if (data == null) {
            return null;
        }
        // The encoded bytes are transformed by Core.xxt and then zipped; a null or empty result at
        // either step also drops the request.
        data = Core.xxt(data, 1);
        if (data == null || data.length == 0) {
            return null;
        }
        data = ByteUtil.zip(data);
        if (data == null || data.length == 0) {
            return null;
        }

        // Set body of request.
        requestX.body = data;
        return requestX;
    }

    /**
     * Creates a new offline updater.
     * @param context the application context
     * @param config the client configuration
     * @param settings the offline settings
     * @param listener the listener for update results
     */
    public OfflineUpdater(Context context, ClientConfig config, CallbackHolder settings, UpdateListener listener) {
        this.context = context;
        this.config = config;
        this.settings = settings;
        this.listener = listener;
        // One EncodingBuffer is created per updater, and its builder is reused for every request.
        this.encoder = new EncodingBuffer();
    }

    /**
     * Implementations must be OfflineManager.UpdateCallback, since both notification paths cast
     * the listener to that type before calling onFinished.
     */
    public interface UpdateListener {}
}
