/*
 * Plays a YouTube video and lists recommended episodes for a video id taken from the launching
 * Intent. initView starts the embedded player and wires the episode grid, and initData reads and
 * validates the id. Whichever of initData and onInitializationSuccess runs second calls
 * loadRecommendations, which signs and encrypts a request and sends it on an IO thread. The reply
 * and error handlers, the episode clicks and the player callback are VideoTubeCallback instances
 * told apart by an int. Failures go to showError, which maps a code to a message and buttons and
 * reuses the CommonDialog held in loadingDialog once one exists.
 */
package com.video;

import kotlin.LazyKt;
import com.orhanobut.logger.Logger;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.b_2$a;
import com.google.android.youtube.player.internal.l_2;
import com.google.android.youtube.player.internal.m_2;
import com.google.android.youtube.player.internal.n_2;
import com.google.android.youtube.player.internal.q_2;
import com.google.gson.Gson;
import com.video.adapter.TubeEpisodeListAdapter;
import com.video.base.CryptoUtils;
import com.video.base.LoadingView;
import com.video.common.bean.request.CommonRequest;
import com.video.common.bean.request.VideoRecommendRequest;
import com.video.widget.WrapGridLayoutManager;
import com.wb.jnilibrary.FooTools;

import app.api.ApiService;

import app.base.BaseActivity2;

import checks.NetworkUtils;

import databinding.ActivityTubeBinding;

import app.dialog.CommonDialog;


import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;


import app.listeners.VideoTubeCallback;
import app.listeners.VideoTubeClickListener;


import app.net.ApiClient;

import io.reactivex.schedulers.Schedulers;

import app.callbacks.AppFlags;
import app.callbacks.ContextUtils;
import app.callbacks.Md5Utils;

import youtube.PlayerClient;
import youtube.PlayerUtils;

public final class VideoTubeActivity extends BaseActivity2 implements YouTubePlayer.OnInitializedListener {
   /**
    * Set from the "videoId" extra and 0 until initData runs; any value of 0 or less means no
    * usable id, so no load starts.
    */
   public long videoId;
   public String sourceTag;
   /**
    * Created on the first getAdapter() call by EpisodeAdapterProvider, starting with no items.
    */
   public final Lazy episodeAdapter = LazyKt.lazy(EpisodeAdapterProvider.INSTANCE);
   /**
    * Inflated on the first getBinding() call; a missing view throws from that call.
    */
   public final Lazy binding = LazyKt.lazy(new BindingInflater());
   /**
    * Null until onInitializationSuccess stores the player.
    */
   public YouTubePlayer youTubePlayer;
   /** The detail reply's playInfo; episode clicks load from it again. */
   public String playInfo;
   /**
    * True after a successful init and false after a failure; initData reads it to decide whether
    * to start the load itself.
    */
   public boolean playerInitialized;

   public static final int companionState = 0;

   // Inflates activity_tube and binds its views, failing on the first one that is missing
   private final class BindingInflater extends Lambda implements Function0 {
      BindingInflater() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Inflated without a parent, so the returned view is used as the content root as it is.
         View view = LayoutInflater.from(VideoTubeActivity.this).inflate(R.layout.activity_tube, null, false);
         // missingId is advanced before each lookup, so when a lookup returns null the exception
         // names that view; e.g. if loadingView is absent, missingId holds R.id.loadingView when
         // the chain falls through to the throw.
         int missingId = R.id.episodeRecyclerView;
         RecyclerView episodeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.episodeRecyclerView);
         if (episodeRecyclerView != null) {
            missingId = R.id.loadingView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
            if (loadingView != null) {
               missingId = R.id.relativeEpisodes;
               RelativeLayout relativeEpisodes = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeEpisodes);
               if (relativeEpisodes != null) {
                  missingId = R.id.tvEpisodeCount;
                  TextView tvEpisodeCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvEpisodeCount);
                  if (tvEpisodeCount != null) {
                     missingId = R.id.tvInfoTitle;
                     TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvInfoTitle);
                     if (tvInfoTitle != null) {
                        missingId = R.id.youtubePlayer;
                        YouTubePlayerView youtubePlayer = (YouTubePlayerView) ViewBindings.findChildViewById(view, R.id.youtubePlayer);
                        if (youtubePlayer != null) {
                           // The root view is cast to ConstraintLayout, so the layout's root must
                           // be one.
                           return new ActivityTubeBinding((ConstraintLayout) view, episodeRecyclerView, loadingView,
                                   relativeEpisodes, tvEpisodeCount, tvInfoTitle, youtubePlayer);
                        }
                     }
                  }
               }
            }
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
      this.youTubePlayer = player;
      this.playerInitialized = true;
      Logger.d("youtube  onInitializationSuccess ");

      // playerInitialized was set just above, so only videoId decides here.
      if (this.playerInitialized && this.videoId > 0) {
         this.loadRecommendations();
      }
      // Each of the three registrations casts player to PlayerClient, so any other YouTubePlayer
      // implementation fails with ClassCastException here; a RemoteException from client.service
      // is rethrown wrapped in q_2.
      if (player != null) {
         VideoTubeCallback playerCallback = new VideoTubeCallback(this, 0);
         PlayerClient client = (PlayerClient) player;
         try {
            client.service.l(new l_2(client, playerCallback));
         } catch (RemoteException e) {
            throw new q_2(e);
         }
      }
      if (player != null) {
         VideoTubeActivity$PlaybackListener playbackListener = new VideoTubeActivity$PlaybackListener();
         PlayerClient client = (PlayerClient) player;
         try {
            client.service.m(new n_2(client, playbackListener));
         } catch (RemoteException e) {
            throw new q_2(e);
         }
      }
      if (player != null) {
         VideoTubeActivity$PlayerStateListener eventListener = new VideoTubeActivity$PlayerStateListener();
         PlayerClient client = (PlayerClient) player;
         try {
            client.service.h(new m_2(client, eventListener));
         } catch (RemoteException e) {
            throw new q_2(e);
         }
      }
   }

   @Override
   public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
      // Clearing the flag keeps initData from starting a load when there is no player.
      this.playerInitialized = false;
      boolean shouldShowRecovery;
      if (result != null) {
         // The switch map turns the result's ordinal into a case number; results mapped to 1, 2 or
         // 3 get the result's own error dialog, and a null result or any other case takes the
         // logging branch.
         switch (b_2$a.$SwitchMap$com$google$android$youtube$player$b_2[result.ordinal()]) {
            case 1:
            case 2:
            case 3:
               shouldShowRecovery = true;
               break;
            default:
               shouldShowRecovery = false;
               break;
         }
      } else {
         shouldShowRecovery = false;
      }
      if (shouldShowRecovery) {
         result.getErrorDialog(this, 0).show();

      } else {
         // String.valueOf prints "null" for a null result instead of throwing.
         String errorMessage = "youtube  errorMessage="
                 + String.format("There was an error initializing the YouTubePlayer (%s)", String.valueOf(result)) + " ";
         Logger.e(errorMessage);
         String apiKey = FooTools.method08();
         int startTimeMillis = 0;
         String videoIdStr = String.valueOf(videoId);
         Objects.requireNonNull(videoIdStr, "The videoId cannot be null");
         // Throws NullPointerException if method08 returns null, before any dialog is shown.
         Objects.requireNonNull(apiKey, "The developerKey cannot be null");
         // The standalone player intent is built but never started
         Intent intent = new Intent("com.google.android.youtube.api.StandalonePlayerActivity.START")
                 .putExtra("video_id", videoIdStr);
         Intent clientIntent = intent.putExtra("app_package", getPackageName())
                 .putExtra("app_version", PlayerUtils.getAppVersion(this));
         Uri baseUri = PlayerUtils.BASE_URI;
         clientIntent.putExtra("client_library_version", "1.2.2");
         // window_has_status_bar is true when bit 0x400,
         // WindowManager.LayoutParams.FLAG_FULLSCREEN, is clear in the window flags.
         intent.putExtra("developer_key", apiKey).putExtra("autoplay", true).putExtra("lightbox_mode", false)
                 .putExtra("start_time_millis", startTimeMillis)
                 .putExtra("window_has_status_bar", (getWindow().getAttributes().flags & 0x400) == 0);

         int requestCode = 2;
         // Whatever the failure, this branch shows the SERVICE_MISSING dialog with request code 2,
         // while the branch above uses request code 0.
         YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(this, requestCode).show();
      }
   }

   @Override
   public void initListener() {
      // Episode clicks go to a VideoTubeCallback built with 1; the same class, built with 0, 2 and
      // 3, also serves as the player callback and the reply handlers in this activity.
      this.getAdapter().setOnItemClickListener(new VideoTubeCallback(this, 1));
   }

   @Override
   public View createContentView() {
      // The first access inflates the layout through BindingInflater.
      ConstraintLayout root = this.getBinding().root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      Intent intent = this.getIntent();
      long id;
      if (intent != null) {
         // A missing extra or a null intent gives -1, which the check below sends to showError(0).
         id = intent.getLongExtra("videoId", -1L);
      } else {
         id = -1L;
      }

      this.videoId = id;

      if (this.videoId <= 0L) {
         this.showError(0);
      } else if (!AppFlags.available) {
         // Code 7 has no case of its own in showError, so it gets the default no-network dialog
         // with retry and cancel buttons.
         this.showError(7);
      } else {

         // The player's success sets playerInitialized, and its own check sees videoId only if
         // initData ran first, so with each running once, exactly one of the two starts the load.
         if (this.playerInitialized && this.videoId > 0) {
            this.loadRecommendations();
         }
      }
   }

   @Override
   public void initView() {
      // Initialize YouTube Player

      YouTubePlayerView playerView = this.getBinding().youtubePlayer;
      // The key is checked with NetworkUtils.checkNotEmpty and then passed to playerView.d.b
      // together with this activity, which implements YouTubePlayer.OnInitializedListener.
      String developerKey = FooTools.method08();
      Objects.requireNonNull(playerView);
      NetworkUtils.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
      playerView.d.b(playerView, developerKey, this);

      // Setup RecyclerView
      WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(this, 4);
      this.getBinding().episodeRecyclerView.setLayoutManager(layoutManager);
      // Fixed size lets RecyclerView skip measuring itself again when the adapter's items change.
      this.getBinding().episodeRecyclerView.setHasFixedSize(true);
      // Setting the adapter here creates it if initListener has not already done so.
      this.getBinding().episodeRecyclerView.setAdapter(this.getAdapter());
   }

   public final ActivityTubeBinding getBinding() {
      // Every view access goes through this, so the first call inflates the layout.
      return (ActivityTubeBinding) this.binding.getValue();
   }

   public final TubeEpisodeListAdapter getAdapter() {
      return (TubeEpisodeListAdapter) this.episodeAdapter.getValue();
   }

   public final void hideLoading() {
      // showError calls this before it builds or updates its dialog.
      this.getBinding().loadingView.hideAll();
   }

   public final void loadRecommendations() {
      // The spinner is shown before the request is built, and nothing in this method hides it
      // again.
      this.showLoading();
      String appId = FooTools.method03();
      // tm is epoch milliseconds; a Calendar's zone does not change getTimeInMillis, so the value
      // equals the current time in milliseconds.
      long tm = Calendar.getInstance((TimeZone)TimeZone.getTimeZone("UTC+8")).getTimeInMillis();
      String tag = FooTools.method04();
      String ticket = FooTools.method06();
      // tag and ticket only feed the signature; the request object carries videoId, appId, tm and
      // sign, so the signature covers two values that the request object does not send.
      String sign = Md5Utils.md5Objects(this.videoId, appId, tag, tm, ticket);
      VideoRecommendRequest recommendRequest = new VideoRecommendRequest(this.videoId, appId, tm, sign);
      Gson gsonHandle = new Gson();
      String requestJson = gsonHandle.toJson(recommendRequest);
      // The plain JSON is logged at debug level before it is encrypted.
      Logger.d("requestJson -> " + requestJson);
      CommonRequest commonRequest = new CommonRequest();
      // body holds the encrypted JSON and ticket holds CryptoUtils' RSA result; fetchRecommend
      // also receives videoId as a separate argument.
      commonRequest.body = CryptoUtils.encryptWithStoredKey(requestJson);
      commonRequest.ticket = CryptoUtils.encryptRsa();

      ApiClient apiClient = ApiClient.getInstance();
      // The call runs on Schedulers.io(). The first VideoTubeCallback receives the response and the
      // second receives the error.
      ApiClient.getInstance()
              .createService(ApiService.class)
              .fetchRecommend(this.videoId, commonRequest)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                      new VideoTubeCallback(this, 2),
                      new VideoTubeCallback(this, 3)
              ).isDisposed();
   }

   /**
    * Maps an error code to a message and buttons and shows them in the dialog kept in
    * loadingDialog, and does nothing while the activity is finishing. Codes 0, 5 and 6 give one
    * confirm button. Code 1 and every unlisted code, such as 7 from initData, add a second button
    * and make a newly built dialog non-cancelable.
    */
   public final void showError(int errorCode) {
      if (!this.isFinishing()) {
         this.hideLoading();
         String errorMsg = null;
         String confirmText = null;
         String cancelText = null;
         VideoTubeClickListener yesClickListener = null;
         VideoTubeClickListener noClickListener = null;
         // Each VideoTubeClickListener gets its own int from 0 to 6, one per button, so no two
         // buttons share a value.
         switch (errorCode) {
            case 0:
               errorMsg = this.getString(R.string.error_id_null);
               Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    ge…d_null)\n                }");
               confirmText = this.getString(R.string.btn_confirm);
               yesClickListener = new VideoTubeClickListener(this, 0);
               break;
            case 1:
               // The message depends on AppFlags.available at the moment the error is shown.
               if (!AppFlags.available) {
                  errorMsg = this.getString(R.string.error_no_network);
                  Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    ge…etwork)\n                }");
               } else {
                  errorMsg = this.getString(R.string.error_video_null);
                  Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    ge…o_null)\n                }");
               }
               confirmText = this.getString(R.string.btn_retry);
               yesClickListener = new VideoTubeClickListener(this, 1);
               cancelText = this.getString(R.string.btn_back);
               noClickListener = new VideoTubeClickListener(this, 2);

               break;
            case 5:
               errorMsg = this.getString(R.string.error_video_source_null);
               Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    ge…e_null)\n                }");
               confirmText = this.getString(R.string.btn_confirm);
               yesClickListener = new VideoTubeClickListener(this, 3);
               break;
            case 6:
               errorMsg = this.getString(R.string.error_video_all_source_failed);
               Intrinsics.checkNotNullExpressionValue(errorMsg, "{\n                    ge…failed)\n                }");
               confirmText = this.getString(R.string.btn_confirm);
               yesClickListener = new VideoTubeClickListener(this, 4);
               break;
            default:
               // The default branch covers codes 2, 3, 4, 7 and any other value not listed above.
               errorMsg = this.getString(R.string.error_no_network);
               confirmText = this.getString(R.string.btn_retry);
               yesClickListener = new VideoTubeClickListener(this, 5);
               cancelText = this.getString(R.string.btn_cancel);
               noClickListener = new VideoTubeClickListener(this, 6);
         }

         CommonDialog shownDialog = null;
         // A dialog kept from an earlier error is reused and only its content changes, so its
         // cancelable setting stays as it was first built.
         CommonDialog existingDialog = this.loadingDialog;
         // If the activity could not show the new dialog, loadingDialog stays null and the next
         // call builds another one.
         if (existingDialog == null) {
            CommonDialog newDialog;
            if (noClickListener == null) {
               newDialog = new CommonDialog(this, 0, 2);
               newDialog.setContent(errorMsg, confirmText, yesClickListener, null, null);
               Activity activity = ContextUtils.findActivity(this);
               // The one-button path also refuses a destroyed activity; the two-button path checks
               // only isFinishing.
               if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                  newDialog.show();
                  shownDialog = newDialog;
               }
            } else {
               newDialog = new CommonDialog(this, 0, 2);
               // With cancel disabled, back presses and outside touches do not close it, so it can
               // only be left through a button.
               newDialog.setCancelable(false);
               newDialog.setContent(errorMsg, confirmText, yesClickListener, cancelText, noClickListener);
               Activity activity = ContextUtils.findActivity(this);
               if (activity != null && !activity.isFinishing()) {
                  newDialog.show();
                  shownDialog = newDialog;
               }
            }
            this.loadingDialog = shownDialog;
         } else {
            existingDialog.setContent(errorMsg, confirmText, yesClickListener, cancelText, noClickListener);
         }
         Dialog currentDialog = this.loadingDialog;
         if (currentDialog != null) {
            // This shows a reused dialog whose content was just replaced; a newly built dialog was
            // already shown above.
            currentDialog.show();
         }
      }
   }

   public final void showLoading() {
      // loadRecommendations calls this before each request.
      this.getBinding().loadingView.showLoading();
   }
}
