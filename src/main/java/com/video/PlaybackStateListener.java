package com.video;

import com.google.android.youtube.player.YouTubePlayer;

import logging.Logger;

/**
 * Only logs playback events, each at level 3 with a "youtube" prefix. Buffering changes are
 * dropped, and nothing here changes playback or activity state.
 */
public final class PlaybackStateListener implements YouTubePlayer.PlaybackEventListener {

   @Override
   public void b() {
      String message = "youtube  onStopped ";
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }

   @Override
   public void onSeekTo(int position) {
      StringBuilder builder = new StringBuilder();
      builder.append("youtube  onSeekTo ");
      builder.append(position);
      String message = builder.toString();
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }

   @Override
   public void onBuffering(boolean isBuffering) {
   }

   @Override
   public void c() {
      String message = "youtube  onPaused ";
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }

   @Override
   public void d() {
      String message = "youtube  onPlaying ";
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }
}
