/*
 * Wraps the inflated player layout so callers reach its root ConstraintLayout and the
 * StyledPlayerView without lookups of their own. Both inflate overloads inflate the layout, add it
 * to the parent if asked, and pass the root to bind. bind finds the player view by id and builds
 * the binding, and it also works on a view inflated elsewhere.
 */
package com.findtv.xmys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of layout/view_exoplayer.xml, written by hand.
 */
public final class ViewExoplayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StyledPlayerView exoPlayerView;

  public ViewExoplayerBinding(@NonNull ConstraintLayout root,
      @NonNull StyledPlayerView exoPlayerView) {
    this.root = root;
    this.exoPlayerView = exoPlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExoplayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned view
    // the layout itself rather than the parent, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static ViewExoplayerBinding bind(@NonNull View rootView) {
    int id = 0;
    missing: {
      id = R.id.exoPlayerView;
      StyledPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        // Breaking out skips the return, so control reaches the throw with id still holding the id
        // whose lookup failed.
        break missing;
      }
      return new ViewExoplayerBinding((ConstraintLayout) rootView, exoPlayerView);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
