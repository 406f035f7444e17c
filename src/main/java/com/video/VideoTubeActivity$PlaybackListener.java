/*
 * Logs YouTube player playback events through Logger at debug level. Each logging method builds a
 * message from a fixed prefix, runs it through Intrinsics' non-null check, and passes it to
 * Logger.d. Buffering changes produce no output.
 */
package com.video;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.youtube.player.YouTubePlayer;


public final class VideoTubeActivity$PlaybackListener implements YouTubePlayer.PlaybackEventListener {
      public VideoTubeActivity$PlaybackListener() {}

      @Override
      public void onBuffering(boolean buffering) {}

      @Override
      public void d() {
        String w = "youtube  onPlaying ";
        // The value is a string literal and can never be null, so this check always passes before
        // logging.
        Intrinsics.checkNotNullParameter(w, "obj");
        String obj = w.toString();
        Logger.d(obj);
      }

      @Override
      public void c() {
        String w = "youtube  onPaused ";
        Intrinsics.checkNotNullParameter(w, "obj");
        String obj = w.toString();
        Logger.d(obj);
      }

      @Override
      public void b() {
        String w = "youtube  onStopped ";
        Intrinsics.checkNotNullParameter(w, "obj");
        String obj = w.toString();
        Logger.d(obj);
      }

      @Override
      public void onSeekTo(int position) {
        // The position is appended in decimal, so a seek to 1500 logs "youtube  onSeekTo 1500".
        String w = "youtube  onSeekTo " + position;
        Intrinsics.checkNotNullParameter(w, "obj");
        String obj = w.toString();
        Logger.d(obj);
      }
    }
