/*
 * Tags cell data of any type with type, main, interface and freshness values; toString always
 * prints firstBuildTime=0.
 */
package app.geo.tracking;

public class CellPart<T> {
   public byte type;
   public byte main;
   public byte interfaceType;
   public short freshness = 0;
   public T cellData;

   @Override
   public String toString() {
      return "CellPart{type=" + this.type + ", isMain=" + this.main + ", interfaceType=" + this.interfaceType + ", freshness=" + this.freshness + ", firstBuildTime=0, cellData=" + this.cellData + "}";
   }
}
