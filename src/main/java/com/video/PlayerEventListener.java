package com.video;

import com.google.android.youtube.player.YouTubePlayer;

import logging.Logger;

/**
 * Logs player state changes, mostly at level 3; video end logs at level 6. Ad and video-start
 * events are ignored, and nothing here changes playback.
 */
public final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {

   @Override
   public void b() {
      String message = "youtube  onLoading ";
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }

   @Override
   public void onAdStarted() {
   }

   @Override
   public void onError(YouTubePlayer.ErrorReason reason) {
      StringBuilder builder = new StringBuilder();
      builder.append("youtube error ");
      String reasonName;
      // A null reason is appended as the text "null", giving "youtube error null".
      if (reason != null) {
         reasonName = reason.name();
      } else {
         reasonName = null;
      }
      builder.append(reasonName);
      String message = builder.toString();
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }

   @Override
   public void onLoaded(String videoId) {
      StringBuilder builder = new StringBuilder();
      builder.append("youtube  onLoaded ");
      builder.append(videoId);
      builder.append(" ");
      String message = builder.toString();
      Logger.INSTANCE.log(3, null, message, new Object[0]);
   }

   @Override
   public void onVideoEnded() {
      String message = "youtube  onVideoEnded ++++++1";
      Logger.INSTANCE.log(6, null, message, new Object[0]);
   }

   @Override
   public void onVideoStarted() {
   }
}
