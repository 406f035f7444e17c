/*
 * A Kotlin lambda with no arguments, shared as INSTANCE, whose invoke returns the application
 * context of the BaseApplication singleton. DownloadCacheManager uses it as its lazy initializer.
 */
package app.media.cache;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.base.BaseApplication;


public final class AppContextGetter extends Lambda implements Function0 {
   public static final AppContextGetter INSTANCE = new AppContextGetter();

   public AppContextGetter() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseApplication.getInstance().getApplicationContext();
   }
}
