/*
 * Plays downloaded episodes of one video full screen. initData reads a video id and start index
 * from the intent, loads that id's download rows, sorts them by episode index and hands the
 * current row to playCurrent, which sets auto-next and calls play. play checks the file path, the
 * file on disk and the download URL, and on any failure shows the shared error toast and finishes.
 * currentIndex and currentDownloadUrl are shared state: the completion, next and episode-select
 * listeners move currentIndex, and saveProgress writes the player position back to the row keyed
 * by currentDownloadUrl before each switch and on pause.
 */
package com.video;

import com.orhanobut.logger.Logger;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.listeners.DownloadPlayerRunnable;

import ads.slot.AdSlot1100000007;
import ads.slot.AdSlotBase;

import app.data.context.AppContextHolder;

import app.base.BaseActivity;

import playback.EpisodeSelectCallback;
import video.player.view.OnPlayNextListener;

import collections.CollectionUtils;

import com.findtv.xmys.R;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import com.video.videoplayer.VideoPlayerView;
import com.video.videoplayer.player.ExoPlayerView;

import compat.InsetsController;
import compat.ViewInsets;

import app.db.DownloadDao;

import databinding.PlayerActivityBinding;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.Lazy;
import lazy.LazyKt;

import app.listeners.PlayerInterstitialAdCallback;


import app.listeners.ParseTask;

import app.misc.ToastUtils;

public final class DownloadPlayerActivity extends BaseActivity {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Passed to the player view as its auto-next switch; playCurrent recomputes it for every row
    * from the entity's category.
    */
   public boolean autoNext = true;
   /**
    * Download rows for the video, sorted by episode index in initData; currentIndex indexes into
    * this list.
    */
   public ArrayList<DownloadEntity> downloadList = new ArrayList();
   /**
    * Episode labels for the player's episode list, collected in downloadList order but only from
    * rows that have a name, so it can be shorter than downloadList.
    */
   public ArrayList<String> episodeNames = new ArrayList();
   public int currentIndex;
   /**
    * Database key used by saveProgress; play sets it once a row's file passes the checks, and it
    * stays null before that.
    */
   public String currentDownloadUrl;
   /**
    * Inflated on the first getBinding call; the single root VideoPlayerView is passed as both the
    * binding's root and its playerView.
    */
   public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
      public final PlayerActivityBinding invoke() {
         View rootView = LayoutInflater.from((Context)DownloadPlayerActivity.this).inflate(R.layout.activity_download_player, (ViewGroup)null, false);
         // The exception is built up front but thrown only if inflation yields no view.
         NullPointerException error = new NullPointerException("rootView");
         if (rootView == null) {
            throw error;
         } else {
            return new PlayerActivityBinding((VideoPlayerView)rootView, (VideoPlayerView)rootView);
         }
      }
   });

   public final PlayerActivityBinding getBinding() {
      return (PlayerActivityBinding)this.bindingLazy.getValue();
   }

   /**
    * Runs three checks in order, each failure ending in the shared error toast and finish(): an
    * empty file path, a missing or zero-length file, then an empty download URL. Only when all
    * pass does it load the ad, build the title and start the player.
    */
   public final void play(DownloadEntity downloadDetail) {
      if (TextUtils.isEmpty((CharSequence)downloadDetail.getFilePath())) {
         try {
            // ToastUtils.toast is one shared Toast, created from the application context on first
            // use and later reused with new text, so repeated errors replace one toast instead of
            // queuing several. If appContext is unset, the thrown
            // UninitializedPropertyAccessException is a RuntimeException, so the catch below
            // swallows it and finish() still runs.
            Toast toast = ToastUtils.toast;
            if (toast == null) {
               Context appContext = AppContextHolder.appContext;
               if (appContext == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("appContext");
                  throw null;
               }
               ToastUtils.toast = Toast.makeText(appContext, "下载文件出错，无法正常播放！", Toast.LENGTH_LONG);
            } else {
               toast.setText("下载文件出错，无法正常播放！");
            }
            Toast shownToast = ToastUtils.toast;
            if (shownToast != null) {
               shownToast.show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         this.finish();
      } else {
         String filePath = downloadDetail.getFilePath();
         Intrinsics.checkNotNull(filePath);
         File downloadFile = new File(filePath);
         if (downloadFile.exists() && downloadFile.length() != 0L) {
            // Stored before the emptiness test; an empty value makes saveProgress a no-op.
            this.currentDownloadUrl = downloadDetail.getDownloadUrl();
            if (TextUtils.isEmpty((CharSequence)this.currentDownloadUrl)) {
               try {
                  Toast toast = ToastUtils.toast;
                  if (toast == null) {
                     Context appContext = AppContextHolder.appContext;
                     if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                     }
                     ToastUtils.toast = Toast.makeText(appContext, "下载文件出错，无法正常播放！", Toast.LENGTH_LONG);
                  } else {
                     toast.setText("下载文件出错，无法正常播放！");
                  }
                  Toast shownToast = ToastUtils.toast;
                  if (shownToast != null) {
                     shownToast.show();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
               this.finish();
            } else {
               this.getBinding().playerView.loadAd();
               String videoName = null;
               Integer category = downloadDetail.getCategory();
               // Category 1 shows the plain video name; any other category, including null,
               // appends the one-based episode number, e.g. name "Show" with episodeIndex 0 gives
               // "Show 1".
               if (category != null && category == 1) {
                  videoName = downloadDetail.getVideoName();
               } else {
                  int episodeIndex = downloadDetail.getEpisodeIndex();
                  videoName = downloadDetail.getVideoName() + ' ' + (episodeIndex + 1);
               }

               // The episode list goes to the player with the current index and auto-next flag
               // before playback starts.
               this.getBinding().playerView.setEpisodes(this.autoNext, this.currentIndex, 0, this.episodeNames);
               // Playback starts from the download URL, not the local file path checked above, and
               // resumes at the stored play progress.
               this.getBinding().playerView.play(downloadDetail.getDownloadUrl(), videoName, downloadDetail.getPlayProgress(), true, null);
               this.getBinding().playerView.showBufferAdIfNeeded();
            }
         } else {
            try {
               Toast toast = ToastUtils.toast;
               if (toast == null) {
                  Context appContext = AppContextHolder.appContext;
                  if (appContext == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("appContext");
                     throw null;
                  }
                  ToastUtils.toast = Toast.makeText(appContext, "下载文件出错，无法正常播放！", Toast.LENGTH_LONG);
               } else {
                  toast.setText("下载文件出错，无法正常播放！");
               }
               Toast shownToast = ToastUtils.toast;
               if (shownToast != null) {
                  shownToast.show();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            this.finish();
         }
      }
   }

   /**
    * Fetches the row at currentIndex, which must lie within downloadList or get throws
    * IndexOutOfBoundsException; initData and onPlayNext clamp it to the last row. Auto-next is
    * turned off for categories 3 and 1 and left on for any other value, including null, then the
    * row is played and an interstitial ad is requested for this activity.
    */
   public final void playCurrent() {
      Object current = this.downloadList.get(this.currentIndex);
      Intrinsics.checkNotNullExpressionValue(current, "finishDlList[currentPos]");
      DownloadEntity dlTask = (DownloadEntity)current;
      Integer category = dlTask.getCategory();
      boolean playNext;
      if (category != null && category == 3) {
         playNext = false;
      } else {
         playNext = true;
         category = dlTask.getCategory();
         if (category != null && category == 1) {
            playNext = false;
         }
      }

      this.autoNext = playNext;
      this.play(dlTask);
      AdSlot1100000007.INSTANCE.requestAd(this, new PlayerInterstitialAdCallback(this));
   }

   /**
    * Looks up the row by currentDownloadUrl and writes the player's current position into it
    * through insert; nothing happens when the URL is null or empty or no row matches. Callers run
    * it before releasing the player, since the position is read from the live player view.
    */
   public final void saveProgress() {
      if (!TextUtils.isEmpty((CharSequence)this.currentDownloadUrl)) {
         DownloadDao dao = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao();
         String url = this.currentDownloadUrl;
         Intrinsics.checkNotNull(url);
         DownloadEntity entity = dao.getByUrl(url);
         if (entity != null) {
            entity.setPlayProgress(this.getBinding().playerView.getCurrentProgress());
            dao.insert(entity);
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      VideoPlayerView playerView = this.getBinding().playerView;
      playerView.release();
      // Tear down the ExoPlayer held by the player view
      ExoPlayerView exoPlayerView = playerView.binding.playerView;
      exoPlayerView.stop(true);
      // The view removes its listener from the ExoPlayer, releases it and clears the prepared
      // flag; this version of ExoPlayerView holds no session or media list to reset.
      exoPlayerView.release();
      // Default-argument bridge: mask 1 makes the boolean fall back to its default
      AdSlotBase.releaseDefault(AdSlot1100000007.INSTANCE, false, 1, null);
   }

   /**
    * Saves progress first, while the player view still reports the live position, then flags the
    * view as paused and hides its ad controls.
    */
   @Override
   public void onPause() {
      super.onPause();
      this.saveProgress();
      VideoPlayerView playerView = this.getBinding().playerView;
      playerView.isPaused = true;
      playerView.hideAdControls();
   }

   @Override
   public void onPostResume() {
      super.onPostResume();
      try {
         // Immersive sticky full screen with hidden navigation
         View decorView = this.getWindow().getDecorView();
         // Any exception from the decor view is printed and otherwise ignored.
         decorView.setSystemUiVisibility(4102);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onRestart() {
      super.onRestart();
      try {
         // Immersive sticky full screen with hidden navigation
         View decorView = this.getWindow().getDecorView();
         // Repeated on restart as well as post-resume so the flags are reapplied on both return
         // paths.
         decorView.setSystemUiVisibility(4102);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Lets the player view resume its ad after onPause hid the ad controls.
      this.getBinding().playerView.resumeAd();
   }

   @Override
   public void initListener() {
      // Returns true only after advancing: with 3 rows at currentIndex 1, 1 < 2 so the index
      // becomes 2 and playCurrent runs; at index 2, 2 < 2 fails and false comes back with nothing
      // played.
      this.getBinding().playerView.setOnVideoCompleteListener(new VideoPlayerView.VideoCompleteListener() {
         @Override
         public boolean onVideoComplete() {
            Logger.d("OnVideoCompleteListener...");
            int size = DownloadPlayerActivity.this.downloadList.size();
            boolean hasNext = false;
            if (DownloadPlayerActivity.this.currentIndex < size - 1) {
               hasNext = true;
            }

            if (hasNext) {
               Logger.d("endAd -> 还有下一集播放");
               DownloadPlayerActivity activity = DownloadPlayerActivity.this;
               activity.currentIndex++;
               DownloadPlayerActivity.this.playCurrent();
            }

            return hasNext;
         }
      });
      this.getBinding().playerView.setOnPlayNextListener(new OnPlayNextListener() {
         @Override
         public void onPlayNext() {
            // Progress is saved and the player released before currentIndex changes, so the old
            // row's position is written under the old URL.
            DownloadPlayerActivity.this.saveProgress();
            DownloadPlayerActivity.this.getBinding().playerView.release();
            DownloadPlayerActivity.this.getBinding().playerView.showControls();
            DownloadPlayerActivity.this.getBinding().playerView.showAdOverlay();
            DownloadPlayerActivity activity = DownloadPlayerActivity.this;
            activity.currentIndex++;
            // Clamped to the last row: with 3 rows at index 2, the increment gives 3 and the index
            // falls back to 2.
            if (DownloadPlayerActivity.this.currentIndex >= DownloadPlayerActivity.this.downloadList.size()) {
               DownloadPlayerActivity.this.currentIndex = DownloadPlayerActivity.this.downloadList.size() - 1;
            }

            RelativeLayout playerLayout = DownloadPlayerActivity.this.getBinding().playerView;
            DownloadPlayerActivity target = DownloadPlayerActivity.this;
            // The next row's start is deferred 500 ms through a DownloadPlayerRunnable holding
            // this activity.
            playerLayout.postDelayed(new DownloadPlayerRunnable(target), 500L);
         }
      });
      this.getBinding().playerView.setOnControllerEpisodeClickListener(new EpisodeSelectCallback() {
         @Override
         public void onEpisodeSelected(int position, boolean fromUser) {
            // Same teardown as play-next, but the index is set straight to the chosen position
            // without clamping, and the deferred ParseTask receives that position.
            DownloadPlayerActivity.this.saveProgress();
            DownloadPlayerActivity.this.getBinding().playerView.release();
            DownloadPlayerActivity.this.getBinding().playerView.showControls();
            DownloadPlayerActivity.this.getBinding().playerView.showAdOverlay();
            DownloadPlayerActivity.this.currentIndex = position;
            RelativeLayout playerLayout = DownloadPlayerActivity.this.getBinding().playerView;
            DownloadPlayerActivity target = DownloadPlayerActivity.this;
            playerLayout.postDelayed(new ParseTask(target, position), 500L);
         }
      });
   }

   @Override
   public View createContentView() {
      // Window features must be requested before the window's content is set, so the request is
      // made before the root is returned.
      this.requestWindowFeature(1);
      VideoPlayerView root = this.getBinding().root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return (View)root;
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      Intent intent = this.getIntent();
      // A missing intent yields 0, so it falls into the same error path as any id at or below 0.
      long videoId = intent == null ? 0L : intent.getLongExtra("videoId", 0L);
      if (videoId <= 0L) {
         try {
            Toast toast = ToastUtils.toast;
            if (toast == null) {
               Context appContext = AppContextHolder.appContext;
               if (appContext == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("appContext");
                  throw null;
               }
               ToastUtils.toast = Toast.makeText(appContext, "下载文件出错，无法正常播放！", Toast.LENGTH_LONG);
            } else {
               toast.setText("下载文件出错，无法正常播放！");
            }
            Toast shownToast = ToastUtils.toast;
            if (shownToast != null) {
               shownToast.show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         this.finish();
      } else {
         Intent indexIntent = this.getIntent();
         // The start index defaults to 0 and is clamped only after the rows are loaded.
         this.currentIndex = indexIntent == null ? 0 : indexIntent.getIntExtra("AROUTER_KEY_DOWNLOAD_INDEX", 0);
         // The long videoId is narrowed to int for the DAO lookup; a null or empty result takes
         // the error path.
         Collection downloads = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao().getByState((int)videoId);
         boolean isEmpty = false;
         if (downloads == null || downloads.isEmpty()) {
            isEmpty = true;
         }

         if (isEmpty) {
            try {
               Toast toast = ToastUtils.toast;
               if (toast == null) {
                  Context appContext = AppContextHolder.appContext;
                  if (appContext == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("appContext");
                     throw null;
                  }
                  ToastUtils.toast = Toast.makeText(appContext, "下载文件出错，无法正常播放！", Toast.LENGTH_LONG);
               } else {
                  toast.setText("下载文件出错，无法正常播放！");
               }
               Toast shownToast = ToastUtils.toast;
               if (shownToast != null) {
                  shownToast.show();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            this.finish();
         } else {
            Collection target = (Collection)this.downloadList;
            Comparator comparator = (Comparator)(new EpisodeIndexComparator());
            // A sorted copy is appended in ascending episode index order, so currentIndex and the
            // player's episode positions count in episode order.
            target.addAll((Collection)CollectionUtils.sortedCopy(downloads, comparator));
            Iterator iterator = this.downloadList.iterator();

            while(iterator.hasNext()) {
               DownloadEntity download = (DownloadEntity)iterator.next();
               // Rows without an episode name are skipped, so episodeNames and downloadList line
               // up only when every row has a name.
               if (download.getEpisodeName() != null) {
                  ArrayList names = this.episodeNames;
                  String episodeName = download.getEpisodeName();
                  Intrinsics.checkNotNull(episodeName);
                  names.add(episodeName);
               }
            }

            // An index past the end is clamped, e.g. 5 with 3 rows becomes 2.
            if (this.currentIndex >= this.downloadList.size()) {
               this.currentIndex = this.downloadList.size() - 1;
            }

            this.playCurrent();
         }
      }
   }

   @Override
   public void initView() {
      // From API 30 the view's insets controller hides the system bars; when none is available, or
      // on older releases, window flags are set instead.
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsController ctrl = ViewInsets.getInsetsController((View)this.getBinding().playerView);
         if (ctrl == null) {
            this.getWindow().setFlags(1024, 1024);
         } else {
            // Hide the status bars (1) and navigation bars (2)
            ctrl.impl.hide(1);
            ctrl.impl.hide(2);
         }
      } else {
         this.getWindow().setFlags(1024, 1024);
      }

      this.getBinding().playerView.binding.controller.setScreenStatus(1);
   }
}
