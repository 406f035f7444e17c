/*
 * Base for writers that fill a little-endian heap buffer of the given starting capacity, then pass
 * that same buffer to a SafeWriter on flush.
 */
package app.geo.tracking;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteWriter {
    public ByteBuffer buffer;
    public SafeWriter writer;

    public ByteWriter(int initCapacity) {
        buffer = ByteBuffer.allocate(initCapacity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        writer = new SafeWriter(buffer);
    }

    public ByteWriter flush() {
        writer.write(buffer);
        return this;
    }

}
