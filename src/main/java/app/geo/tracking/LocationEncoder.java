/*
 * Turns wifi scan records, cell requests and location records into calls on the inherited writer.
 * Each method returns the int from the writer's last call for the outermost structure, or -1 when
 * nothing can be encoded. Before encoding, encodeBatch and encodeRequest overwrite an age field on
 * each input item with a value looked up from CategoryViewModel, so the caller's objects are
 * changed. Strings, nested records and lists are produced first, and their returned ints are then
 * passed into the record that contains them.
 */
package app.geo.tracking;

import android.os.SystemClock;

import com.loc.fc;

import app.device.location.CellKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes wifi scans, cell data and location records with the shared buffer builder.
 */
public class LocationEncoder extends ByteWriter {

  /**
   * A connectedBssid of -1 means no network is connected. An empty list returns -1 after the age
   * pass, which then has nothing to do.
   */
  public final int encodeBatch(final long connectedBssid, final List<ScanRecord> records) {
    // Attach the cached age of each access point
    for (ScanRecord record : records) {
      long bssid = record.bssid;
      short age;
      synchronized (CategoryViewModel.class) {
        AgeIndex index = CategoryViewModel.ageIndex;
        age = index.find(index.slots, bssid);
      }
      // The age replaces channel on the caller's record, and that replaced value is what is passed
      // below with first argument 4.
      record.channel = age;
    }

    int count = records.size();
    if (count > 0) {
      int[] offsets = new int[count];
      for (int i = 0; i < count; i++) {
        ScanRecord record = records.get(i);
        // The SSID is written before the record's own call sequence starts, so its result can be
        // passed with first argument 3.
        int ssidOffset = this.writer.a(record.ssid);

        // Only the access point we are connected to is marked as active
        boolean isConnectedNetwork = record.bssid == connectedBssid && connectedBssid != -1;

        // Example: connectedBssid 42 marks only records whose bssid is 42; connectedBssid -1 marks
        // none, even a record whose bssid is also -1.
        fc bw = this.writer;
        int recordSize = ProtoConstantsB.value;
        bw.f(6);
        bw.a(1, record.bssid, 0L);
        bw.c(3, ssidOffset, 0);
        bw.a(5, record.frequency, 0);
        bw.a(4, record.channel, 0);
        bw.a(2, record.rssi, 0);
        bw.a(0, isConnectedNetwork, false);
        offsets[i] = bw.e();
      }

      fc bw = this.writer;
      int recordSize = ProtoConstantsE.value;
      bw.a(4, count, 4);

      // Results are passed from the last record back to the first, so records.get(0) is passed
      // last.
      for (int i = count - 1; i >= 0; i--) {
        bw.e(offsets[i]);
      }

      int listVector = bw.b();

      // Encode root object
      bw = this.writer;
      bw.f(1);
      bw.c(0, listVector, 0);
      return bw.e();
    }
    return -1;
  }

  // Encodes a request
  public final int encodeRequest(final CellInfo request) {

    ArrayList<CellPart> parts = request.parts;

    // Attach the cached age of each cell
    if (parts != null && parts.size() != 0) {
      for (CellPart p : parts) {
        int firstId;
        int secondId;

        // Each radio type picks two ids for the age key: CDMA uses mnc then cellId, while GSM,
        // WCDMA and LTE use cellId then lac. Example: a GSM cell with cellId 1234 and lac 56 is
        // looked up with makeKey(1234, 56). Unknown types keep their existing freshness.
        switch (p.type) {
          case 2: {
            CdmaCellData d = (CdmaCellData) p.cellData;
            firstId = d.mnc;
            secondId = d.cellId;
            break;
          }
          case 4: {
            LteCellData d = (LteCellData) p.cellData;
            firstId = d.cellId;
            secondId = d.lac;
            break;
          }
          case 1: {
            GsmCellData d = (GsmCellData) p.cellData;
            firstId = d.cellId;
            secondId = d.lac;
            break;
          }
          case 3: {
            WcdmaCellData d = (WcdmaCellData) p.cellData;
            firstId = d.cellId;
            secondId = d.lac;
            break;
          }
          default:
            continue;
        }

        p.freshness = CategoryViewModel.lookupAge(CategoryViewModel.makeKey(firstId, secondId));
      }
    }

    int result;

    // Array of cell towers
    int cellCount = parts.size();
    if (cellCount > 0) {
      fc bw = this.writer;
      int[] cellOffsets = new int[cellCount];
      for (int i = 0; i < cellCount; i++) {
        CellPart part = parts.get(i);

        // Encode cell tower
        int poff = -1;
        // poff stays -1 only for types outside 1 to 4; every handled branch assigns it.
        switch (part.type) {
          case 2: {
            CdmaCellData p = (CdmaCellData) part.cellData;
            // With interfaceType 0 a CDMA cell omits ber and passes indices 0 to 5; otherwise ber
            // is added at index 6.
            if (part.interfaceType == 0) {
              int l = p.mcc;
              int m = p.mnc;
              int csize = ErrorCodes.value;
              bw.f(7);
              bw.b(5, p.rssi, 0);
              bw.b(4, p.psc, 0);
              bw.b(3, p.lac, 0);
              bw.b(2, p.cellId, 0);
              bw.b(1, m, 0);
              bw.b(0, l, 0);
              poff = bw.e();
            } else {
              int l = p.mcc;
              int m = p.mnc;
              int csize = ErrorCodes.value;
              bw.f(7);
              bw.b(6, p.ber, 0);
              bw.b(5, p.rssi, 0);
              bw.b(4, p.psc, 0);
              bw.b(3, p.lac, 0);
              bw.b(2, p.cellId, 0);
              bw.b(1, m, 0);
              bw.b(0, l, 0);
              poff = bw.e();
            }
            break;
          }
          case 1: {
            GsmCellData p = (GsmCellData) part.cellData;
            // With interfaceType 0 a GSM cell passes only cellId, lac, psc and signal, at indices
            // 2, 3, 4 and 8; otherwise all nine values go to indices 0 to 8.
            if (part.interfaceType == 0) {
              int vector = p.cellId;
              int aid = p.lac;
              int bid = p.psc;
              int cid = p.signal;
              int size = AdRepository.value;
              bw.f(9);
              bw.b(4, bid, 0);
              bw.b(3, aid, 0);
              bw.b(2, vector, 0);
              bw.b(8, cid, 0);
              poff = bw.e();
            } else {
              int m = p.mcc;
              int n = p.mnc;
              int q = p.cellId;
              int r = p.lac;
              int s = p.psc;
              int t = p.rssi;
              int u = p.ber;
              int ta = p.timing;
              int v = p.signal;
              int csize = AdRepository.value;
              bw.f(9);
              bw.b(8, v, 0);
              bw.b(7, ta, 0);
              bw.b(6, u, 0);
              bw.b(5, t, 0);
              bw.b(4, s, 0);
              bw.b(3, r, 0);
              bw.b(2, q, 0);
              bw.b(1, n, 0);
              bw.b(0, m, 0);
              poff = bw.e();
            }
            break;
          }
          // WCDMA, like LTE below, has no interfaceType branch and passes the same eight values at
          // indices 0 to 7.
          case 3: {
            WcdmaCellData p = (WcdmaCellData) part.cellData;
            int l = p.mcc;
            int m = p.mnc;
            int q = p.cellId;
            int r = p.lac;
            int s = p.psc;
            int t = p.rssi;
            int u = p.ber;
            int ta = p.timing;
            int csize = DefaultFlags.value;
            bw.f(8);
            bw.b(7, ta, 0);
            bw.b(6, u, 0);
            bw.b(5, t, 0);
            bw.b(4, s, 0);
            bw.b(3, r, 0);
            bw.b(2, q, 0);
            bw.b(1, m, 0);
            bw.b(0, l, 0);
            poff = bw.e();
            break;
          }
          case 4: {
            LteCellData p = (LteCellData) part.cellData;
            int l = p.mcc;
            int m = p.mnc;
            int q = p.cellId;
            int r = p.lac;
            int s = p.psc;
            int t = p.rssi;
            int u = p.ber;
            int ta = p.timing;
            int csize = ProtoConstantsF.value;
            bw.f(8);
            bw.b(7, ta, 0);
            bw.b(6, u, 0);
            bw.b(5, t, 0);
            bw.b(4, s, 0);
            bw.b(3, r, 0);
            bw.b(2, q, 0);
            bw.b(1, m, 0);
            bw.b(0, l, 0);
            poff = bw.e();
            break;
          }
        }
        if (poff == -1) {
          // a cell that could not be encoded aborts the whole request
          return -1;
        }

        // Each cell's outer entry passes poff at index 4 together with freshness, type,
        // interfaceType and main, so the inner sequence above is always completed first.
        int csize = ProtoConstantsA.value;
        bw.f(5);
        bw.c(4, poff, 0);
        bw.a(2, part.freshness, 0);
        bw.a(3, part.type, 0);
        bw.a(1, part.interfaceType, 0);
        bw.a(0, part.main, 0);
        cellOffsets[i] = bw.e();
      }

      // Encode "operator"
      int operatorPointer = this.writer.a(request.operator);

      // Encode cells
      bw = this.writer;
      // The cell list is built from cellOffsets in reverse order after the operator string, so
      // both results are ready for the final request record.
      int csize = ResultCodes.value;
      bw.a(4, cellCount, 4);
      for (int i = cellCount - 1; i >= 0; i--) {
        bw.e(cellOffsets[i]);
      }
      int listPointer = bw.b();

      // Encode cell history
      List<CellKey.HistoryCell> history = request.history;
      // An empty history still produces a list with zero entries, and the final record always
      // receives radioPointer.
      int historyCount = history.size();
      int[] historyOffsets = new int[historyCount];
      for (int i = 0; i < historyCount; i++) {
        CellKey.HistoryCell c = history.get(i);
        // Age in whole seconds since the history entry's timestamp, clamped to Short.MAX_VALUE
        // when above 32767 or negative. Example: 12,500 ms ago gives 12; ten hours ago gives
        // 36000, which is clamped to 32767; a timestamp in the future also gives 32767.
        long elapsed = (SystemClock.elapsedRealtime() - c.timestamp) / 1000;
        short secondsPast = (elapsed > Short.MAX_VALUE || elapsed < 0) ? Short.MAX_VALUE : (short) elapsed;

        int carrierInfoOffset;
        int carrierType;
        // History type 2 passes psc, mnc, mcc and the age with carrier type 2; every other type
        // passes lac, cellId and the age with carrier type 1.
        if (c.type == 2) {
          int tableSize = DefaultFlagsTwo.value;
          bw.f(5);
          bw.b(3, c.psc, 0);
          bw.b(2, c.mnc, 0);
          bw.b(1, c.mcc, 0);
          bw.a(4, secondsPast, 0);
          bw.a(0, (byte) 2, 0);
          carrierInfoOffset = bw.e();
          carrierType = 2;
        } else {
          int tableSize = ProtoConstantsG.value;
          bw.f(4);
          bw.b(2, c.lac, 0);
          bw.b(1, c.cellId, 0);
          bw.a(3, secondsPast, 0);
          bw.a(0, (byte) 1, 0);
          carrierInfoOffset = bw.e();
          carrierType = 1;
        }

        int wrapperSize = ProtoConstantsH.value;
        bw.f(2);
        bw.c(1, carrierInfoOffset, 0);
        bw.a(0, (byte) carrierType, 0);
        historyOffsets[i] = bw.e();
      }
      bw = this.writer;
      bw.a(4, historyCount, 4);
      for (int i = historyCount - 1; i >= 0; i--) {
        bw.e(historyOffsets[i]);
      }
      int radioPointer = bw.b();

      // Place cell info
      bw = this.writer;
      // The request record combines the history list (index 3), the cell list (index 2), the
      // operator string (index 0) and radioType (index 1).
      byte rtech = request.radioType;
      bw.f(4);
      bw.c(3, radioPointer, 0);
      bw.c(2, listPointer, 0);
      bw.c(0, operatorPointer, 0);
      bw.a(1, rtech, 0);
      result = bw.e();
    } else {
      result = -1;
    }
    return result;
  }

  /**
   * Writes one location record with no nested parts. ScanListEncoder.encodeExtended passes the
   * same values and adds extraFlags at index 9.
   */
  public final int encodeLocation(final LocationRecord record) {
    fc bw = this.writer;
    int tableSize = ProtoConstantsC.value;
    bw.f(10);
    bw.a(1, record.elapsedTime, 0L);
    bw.a(0, record.timestamp, 0L);
    bw.b(6, record.satellites, 0);
    bw.b(5, record.altitude, 0);
    bw.b(4, record.bearing, 0);
    bw.b(3, record.speed, 0);
    bw.b(2, record.accuracy, 0);
    bw.a(7, record.provider, 0);
    bw.a(8, record.flags, 0);
    return bw.e();
  }

  public LocationEncoder() {
    super(2048);
  }
}
