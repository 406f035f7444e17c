/*
 * Binds the video detail screen's layout. inflate loads the layout and passes its root to bind.
 * bind looks up thirteen child views by id in a fixed order and keeps them in final fields beside
 * the root. bind builds a binding only when every lookup succeeded. getRoot returns the root as a
 * View.
 */
package com.findtv.xmys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;
import com.video.videoplayer.VideoPlayerView;
import com.video.widget.VideoDesView;
import com.video.widget.VideoRecommendView;

/**
 * View binding of layout/activity_video_detail.xml, written by hand.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Not looked up: bind casts rootView itself to ConstraintLayout, so a layout with another root
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout bannerAdView;

  @NonNull
  public final LinearLayout btnDl;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final VideoRecommendView detailRecommendView;

  @NonNull
  public final RecyclerView episodeRecyclerView;

  @NonNull
  public final LinearLayout linearDes;

  @NonNull
  public final ContentLoadingProgressBar loadView;

  @NonNull
  public final RecyclerView recyclerSource;

  @NonNull
  public final NestedScrollView scrollVideo;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final VideoDesView videoDesView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * Stores the views as given; bind is where they are found, and it calls this only with all
   * thirteen present.
   */
  public ActivityVideoDetailBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout bannerAdView,
      @NonNull LinearLayout btnDl,
      @NonNull ImageView btnFavorite,
      @NonNull VideoRecommendView detailRecommendView,
      @NonNull RecyclerView episodeRecyclerView,
      @NonNull LinearLayout linearDes,
      @NonNull ContentLoadingProgressBar loadView,
      @NonNull RecyclerView recyclerSource,
      @NonNull NestedScrollView scrollVideo,
      @NonNull TextView tvEpisodeCount,
      @NonNull TextView tvInfoTitle,
      @NonNull VideoDesView videoDesView,
      @NonNull VideoPlayerView videoPlayer) {
    this.root = root;
    this.bannerAdView = bannerAdView;
    this.btnDl = btnDl;
    this.btnFavorite = btnFavorite;
    this.detailRecommendView = detailRecommendView;
    this.episodeRecyclerView = episodeRecyclerView;
    this.linearDes = linearDes;
    this.loadView = loadView;
    this.recyclerSource = recyclerSource;
    this.scrollVideo = scrollVideo;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvInfoTitle = tvInfoTitle;
    this.videoDesView = videoDesView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same object bind received, returned as a plain View.
    return root;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below, so bind always gets the layout's
    // own root, never the parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path knows which view was missing.
    int id = 0;
    // Labeled block: a failed lookup breaks out to the error path; falling through to the end
    // returns the binding.
    missing: {
      // The order of the checks decides which id is reported when several views are absent:
      // bannerAdView is checked first, videoPlayer last.
      id = R.id.bannerAdView;
      // findChildViewById searches the views below rootView rather than rootView itself.
      RelativeLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missing;
      }
      id = R.id.btnDl;
      LinearLayout btnDl = ViewBindings.findChildViewById(rootView, id);
      if (btnDl == null) {
        break missing;
      }
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missing;
      }
      id = R.id.detailRecommendView;
      VideoRecommendView detailRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecommendView == null) {
        break missing;
      }
      id = R.id.episodeRecyclerView;
      RecyclerView episodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodeRecyclerView == null) {
        break missing;
      }
      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missing;
      }
      id = R.id.loadView;
      ContentLoadingProgressBar loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missing;
      }
      id = R.id.recyclerSource;
      RecyclerView recyclerSource = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSource == null) {
        break missing;
      }
      id = R.id.scrollVideo;
      NestedScrollView scrollVideo = ViewBindings.findChildViewById(rootView, id);
      if (scrollVideo == null) {
        break missing;
      }
      id = R.id.tvEpisodeCount;
      TextView tvEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCount == null) {
        break missing;
      }
      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missing;
      }
      id = R.id.videoDesView;
      VideoDesView videoDesView = ViewBindings.findChildViewById(rootView, id);
      if (videoDesView == null) {
        break missing;
      }
      // Last lookup; when it succeeds the block falls through to building the binding.
      id = R.id.videoPlayer;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missing;
      }
      // Reached only after all thirteen lookups found a view.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, bannerAdView, btnDl, btnFavorite, detailRecommendView, episodeRecyclerView, linearDes, loadView, recyclerSource, scrollVideo, tvEpisodeCount, tvInfoTitle, videoDesView, videoPlayer);
    }
    // Example: if only tvEpisodeCount is absent, id still holds R.id.tvEpisodeCount and its
    // resource name goes into the message.
    String name = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so the caller's inflate or bind call fails with it.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
