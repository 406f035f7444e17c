/*
 * Logs YouTube player state changes through Logger. Loading, loaded and error events are logged at
 * debug level, and video end is logged at error level. Ad-start and video-start events produce no
 * output.
 */
package com.video;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.youtube.player.YouTubePlayer;


import strings.StringConcat;

public final class VideoTubeActivity$PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
      public VideoTubeActivity$PlayerStateListener() {}

      @Override
      public void b() {
        String obj = "youtube  onLoading ".toString();
        Logger.d(obj);
      }

      @Override
      public void onLoaded(String videoId) {
        // A null videoId does not throw; string concatenation writes it as the text "null".
        String w = "youtube  onLoaded " + videoId + " ";
        Intrinsics.checkNotNullParameter(w, "obj");
        String obj = w.toString();
        Logger.d(obj);
      }

      @Override
      public void onAdStarted() {}

      @Override
      public void onVideoStarted() {}

      @Override
      public void onVideoEnded() {
        String w = "youtube  onVideoEnded ++++++1";
        Intrinsics.checkNotNullParameter(w, "obj");
        String obj = w.toString();
        Logger.e(obj);
      }

      @Override
      public void onError(YouTubePlayer.ErrorReason reason) {
        // A null reason gives a null description instead of throwing NullPointerException;
        // otherwise the enum constant's name is used.
        String errorDesc = reason == null ? null : reason.name();
        String obj = StringConcat.concat("youtube error ", errorDesc, "obj");
        Logger.d(obj);
      }
    }
