/*
 * Supplies a new TubeEpisodeListAdapter backed by an empty ArrayList each time the shared
 * zero-argument Function0 is invoked.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.adapter.TubeEpisodeListAdapter;



import java.util.ArrayList;

public final class VideoTubeActivity$AdapterFactory extends Lambda implements Function0 {
      public static final VideoTubeActivity$AdapterFactory INSTANCE = new VideoTubeActivity$AdapterFactory();

      public VideoTubeActivity$AdapterFactory() {
        super(0);
      }

      @Override
      public TubeEpisodeListAdapter invoke() {
        // Each call returns a separate adapter with its own empty list, so callers never share
        // item lists through this factory.
        return new TubeEpisodeListAdapter(new ArrayList<>());
      }
    }
