package app.geo.tracking;

import java.util.List;

/**
 * Encodes scan item lists and location records with the shared buffer builder.
 */
public class ScanListEncoder extends ByteWriter {

  public ScanListEncoder() {
    super(500);
  }

  /**
   * Encodes a list of scan items as a vector of tables.
   *
   * @param items Scan items to encode
   *
   * @return offset of the encoded vector
   */
  public final int encodeItems(final List<ScanItem> items) {

    int count = items.size();
    int[] offsets = new int[count];
    // for each item
    for (int i = 0; i < count; i++) {
      ScanItem item = items.get(i);
      // start object
      int size = ProtoConstantsD.value;
      writer.f(6);
      writer.a(3, item.signal, 0);
      writer.a(4, item.flags, 0);
      writer.a(2, item.source, 0);
      writer.a(1, item.subtype, 0);
      writer.a(0, item.type, 0);

      // add object offset to list
      offsets[i] = writer.e();
    }
    // end object list

    // write object offsets
    int size = ScanResultIds.value;
    writer.a(4, count, 4);
    // Offsets are passed from last to first, the reverse of encoding order.
    while (--count >= 0) {
      writer.e(offsets[count]);
    }

    // grep list offset
    return writer.b();
  }

  // Encodes an extended record
  public final int encodeExtended(final LocationRecord r) {

    // start object
    int recordSize = ProtoConstantsC.value;
    this.writer.f(10);
    this.writer.a(1, r.elapsedTime, 0);
    this.writer.a(0, r.timestamp, 0);
    this.writer.b(6, r.satellites, 0);
    this.writer.b(5, r.altitude, 0);
    this.writer.b(4, r.bearing, 0);
    this.writer.b(3, r.speed, 0);
    this.writer.b(2, r.accuracy, 0);

    this.writer.a(9, r.extraFlags, 0);

    this.writer.a(7, r.provider, 0);
    this.writer.a(8, r.flags, 0);

    return this.writer.e();
  }
}
