/*
 * Extends fd with a single public constant, DEFAULT_VALUE, fixed at zero.
 */
package app.geo.tracking;

import com.loc.fd;

public final class DefaultFlagsTwo extends fd {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }
}
