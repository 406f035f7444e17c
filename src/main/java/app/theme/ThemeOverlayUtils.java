/*
 * Returns a context themed with the materialThemeOverlay found in the view's attributes or default
 * style, or the given context when there is none or it already uses that theme.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.findtv.xmys.R;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {
   public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
   public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

   public static Context applyOverlayTheme(Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayAttr = baseContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
      // defStyleRes is reused to hold the overlay id, where 0 means no overlay.
      defStyleRes = overlayAttr.getResourceId(0, 0);
      overlayAttr.recycle();
      if (baseContext instanceof ContextThemeWrapper) {
         if (((ContextThemeWrapper)baseContext).getThemeResId() == defStyleRes) {
            return baseContext;
         }
      }

      if (defStyleRes != 0) {
         ContextThemeWrapper context = new ContextThemeWrapper(baseContext, defStyleRes);
         // This read passes no default style, so only attributes set on the view itself are seen.
         TypedArray baseAttrs = baseContext.obtainStyledAttributes(attrs, themeAttrs);
         defStyleRes = baseAttrs.getResourceId(0, 0);
         int resMaterialThemeOverlay = baseAttrs.getResourceId(1, 0);
         baseAttrs.recycle();
         // android:theme wins over the app's theme attribute
         if (defStyleRes == 0) {
            defStyleRes = resMaterialThemeOverlay;
         }

         if (defStyleRes != 0) {
            // Passing true as force lets the view's own theme attribute override values set by the
            // overlay.
            context.getTheme().applyStyle(defStyleRes, true);
         }

         return context;
      } else {
         return baseContext;
      }
   }
}
