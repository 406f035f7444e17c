/*
 * Logs YouTube player state changes through Logger: loading, loaded and error messages at debug
 * level, and the end of a video at error level, while ad start and video start are ignored. Each
 * message is a fixed prefix plus, where one is given, the video id or the error reason.
 */
package com.video;

import com.orhanobut.logger.Logger;
import com.google.android.youtube.player.YouTubePlayer;


public final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {

   @Override
   public void b() {
      String message = "youtube  onLoading ";
      Logger.d(message);
   }

   @Override
   public void onAdStarted() {
   }

   @Override
   public void onError(YouTubePlayer.ErrorReason reason) {
      StringBuilder builder = new StringBuilder();
      builder.append("youtube error ");
      String reasonName;
      // A null reason leaves reasonName null, and StringBuilder.append writes that as the text
      // "null".
      if (reason != null) {
         reasonName = reason.name();
      } else {
         reasonName = null;
      }
      builder.append(reasonName);
      String message = builder.toString();
      Logger.d(message);
   }

   @Override
   public void onLoaded(String videoId) {
      StringBuilder builder = new StringBuilder();
      builder.append("youtube  onLoaded ");
      builder.append(videoId);
      builder.append(" ");
      String message = builder.toString();
      Logger.d(message);
   }

   @Override
   public void onVideoEnded() {
      String message = "youtube  onVideoEnded ++++++1";
      Logger.e(message);
   }

   @Override
   public void onVideoStarted() {
   }
}
