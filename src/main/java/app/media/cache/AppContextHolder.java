/*
 * Keeps the application context of the given context, never the given context itself.
 */
package app.media.cache;

import android.content.Context;

public class AppContextHolder {
   public final Context appContext;

   public AppContextHolder(Context appContext) {
      this.appContext = appContext.getApplicationContext();
   }
}
