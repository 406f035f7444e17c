/*
 * Allocates a 1000-byte ByteBuffer, sets little-endian byte order, and wraps that buffer in a
 * SafeBufferWriter kept alongside it.
 */
package app.geo.tracking;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Stores byte buffer with encoded data
public class EncodingBuffer {
  public ByteBuffer buffer;
  public SafeBufferWriter writer;

  public EncodingBuffer() {
    this.buffer = ByteBuffer.allocate(1000);
    this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    this.writer = new SafeBufferWriter(this.buffer);
  }
}
