/*
 * Groups a cell observation's radio type, operator, CellPart entries and history cells, and
 * renders them as text.
 */
package app.geo.tracking;

import app.device.location.CellKey;
import app.util.text.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class CellInfo {
   public byte radioType;
   public String operator;
   public ArrayList<CellPart> parts = new ArrayList();
   public List<CellKey.HistoryCell> history = new ArrayList();

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Cell{");
      builder.append("mRadioType=").append(this.radioType);
      builder.append(", mOperator='");
      // The operator's closing quote and the next label are handed to StringFormatter.appendField
      // rather than appended here.
      StringFormatter.appendField(builder, this.operator, '\'', ", mCellPart=");
      builder.append(this.parts);
      builder.append(", mHistoryCellList=").append(this.history);
      builder.append('}');
      return builder.toString();
   }
}
