/*
 * Supplies the lazy factory for the episode list adapter: the shared INSTANCE, when invoked,
 * returns a new TubeEpisodeListAdapter over an empty ArrayList.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.adapter.TubeEpisodeListAdapter;

import java.util.ArrayList;



public final class EpisodeAdapterProvider extends Lambda implements Function0 {
   public static final EpisodeAdapterProvider INSTANCE = new EpisodeAdapterProvider();

   @Override
   public Object invoke()
   {
      return new TubeEpisodeListAdapter(new ArrayList<>());
   }

   public EpisodeAdapterProvider() {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
   }
}
