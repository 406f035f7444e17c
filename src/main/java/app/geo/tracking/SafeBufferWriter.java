package app.geo.tracking;

import com.loc.fc;

import java.nio.ByteBuffer;

// Builder that writes an empty string when a string can't be encoded.
public class SafeBufferWriter extends fc {
  public SafeBufferWriter(ByteBuffer byteBuffer) {
    super(byteBuffer);
  }

  /**
   * Any Throwable from encoding is replaced by an empty string, so callers always receive an
   * offset.
   */
  @Override
  public int a(CharSequence str) {
    try {
      return super.a(str);
    } catch (Throwable e) {
      return super.a("");
    }
  }
}
