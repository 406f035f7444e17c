/*
 * Wraps a list of download entities only to print them: toString joins each entity's text with no
 * separator and puts a newline before the first and after the last.
 */
package app.download;

import com.video.common.db.entity.DownloadEntity;

import java.util.Iterator;
import java.util.List;

public final class DownloadEntityList {
   public List<DownloadEntity> entities;

   public DownloadEntityList(List<DownloadEntity> entities) {
      this.entities = entities;
   }

   @Override
   public String toString() {
      StringBuilder stringBuilder = new StringBuilder();
      Iterator<DownloadEntity> iterator = this.entities.iterator();
      int index = 0;

      while (iterator.hasNext()) {
         DownloadEntity it = iterator.next();
         // A one-element list gets only the leading newline, because index 0 is matched before the
         // last-element check. An empty list gives "".
         if (index == 0) {
            stringBuilder.append("\n");
            stringBuilder.append(it);
         } else if (index == this.entities.size() - 1) {
            stringBuilder.append(it);
            stringBuilder.append("\n");
         } else {
            stringBuilder.append(it);
         }
         index++;
      }

      return stringBuilder.toString();
   }
}
