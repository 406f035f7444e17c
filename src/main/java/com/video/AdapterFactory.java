/*
 * Kotlin-style zero-argument function whose shared INSTANCE builds a new DlRunningAdapter over an
 * empty ArrayList each time it is invoked, serving as a lazy initializer.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.adapter.DlRunningAdapter;


import java.util.ArrayList;


public final class AdapterFactory extends Lambda implements Function0 {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DlRunningAdapter(new ArrayList());
   }
}
