package app.media.cache;

import com.video.base.BaseApplication;

import functions.ZeroArgFunction;
import lambdas.LambdaBase;

/**
 * This is the supplier for the lazy context. It runs on first access, so BaseApplication's
 * instance must exist by then.
 */
public final class AppContextGetter extends LambdaBase implements ZeroArgFunction {
   public static final AppContextGetter INSTANCE = new AppContextGetter();

   public AppContextGetter() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseApplication.getInstance().getApplicationContext();
   }
}
