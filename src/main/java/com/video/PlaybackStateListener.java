/*
 * Logs YouTube playback events through Logger at debug level, with one fixed message per callback;
 * onSeekTo adds the position, and onBuffering does nothing.
 */
package com.video;

import com.orhanobut.logger.Logger;
import com.google.android.youtube.player.YouTubePlayer;


public final class PlaybackStateListener implements YouTubePlayer.PlaybackEventListener {

   @Override
   public void b() {
      String message = "youtube  onStopped ";
      Logger.d(message);
   }

   /**
    * The position is appended unformatted after the fixed text, e.g. 1500 gives "youtube  onSeekTo
    * 1500".
    */
   @Override
   public void onSeekTo(int position) {
      StringBuilder builder = new StringBuilder();
      builder.append("youtube  onSeekTo ");
      builder.append(position);
      String message = builder.toString();
      Logger.d(message);
   }

   @Override
   public void onBuffering(boolean isBuffering) {
   }

   @Override
   public void c() {
      String message = "youtube  onPaused ";
      Logger.d(message);
   }

   @Override
   public void d() {
      String message = "youtube  onPlaying ";
      Logger.d(message);
   }
}
