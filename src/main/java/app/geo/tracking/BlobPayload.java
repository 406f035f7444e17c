/*
 * Holds a kind code and bytes; getSize, its SizedBuffer weight, is the byte length plus 17.
 */
package app.geo.tracking;

public class BlobPayload implements SizedBuffer.Weighted {
   public int kind;
   public byte[] data;

   public BlobPayload(int kind, byte[] data) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public long getSize() {
      return (long)(17 + this.data.length);
   }
}
