package com.video;

import com.video.adapter.TubeEpisodeListAdapter;

import java.util.ArrayList;

import id.ZeroArgFunction;

import lambdas.LambdaBase;

/**
 * Supplies the episode list adapter, starting from an empty list. Each invoke builds a new
 * adapter.
 */
public final class EpisodeAdapterProvider extends LambdaBase implements ZeroArgFunction {
   public static final EpisodeAdapterProvider INSTANCE = new EpisodeAdapterProvider();

   @Override
   public Object invoke()
   {
      return new TubeEpisodeListAdapter(new ArrayList<>());
   }

   public EpisodeAdapterProvider() {
      super(0);
   }
}
