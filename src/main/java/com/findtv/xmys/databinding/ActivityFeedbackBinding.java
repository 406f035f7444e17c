/*
 * Binds the feedback screen's layout. inflate loads the layout and passes its root to bind, which
 * looks up five child views by id and keeps them in final fields with the root. Callers either
 * inflate a new layout or bind one already inflated, then read the fields. getRoot returns the
 * root as a View.
 */
package com.findtv.xmys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;
import com.video.base.LoadingView;
import com.video.widget.HeadView;

/**
 * View binding of layout/activity_feedback.xml, written by hand.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * bind casts rootView to ConstraintLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText feedbackInputEt;

  @NonNull
  public final RecyclerView feedbackRc;

  @NonNull
  public final TextView feedbackSendTv;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Performs no lookup itself; bind finds the views and calls it.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout root,
      @NonNull EditText feedbackInputEt,
      @NonNull RecyclerView feedbackRc,
      @NonNull TextView feedbackSendTv,
      @NonNull HeadView headView,
      @NonNull LoadingView loadingView) {
    this.root = root;
    this.feedbackInputEt = feedbackInputEt;
    this.feedbackRc = feedbackRc;
    this.feedbackSendTv = feedbackSendTv;
    this.headView = headView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below, so the layout's own root is
    // returned, never the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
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
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error below names the first missing view.
    int id = 0;
    // Labeled block: a failed lookup breaks out to the error path, and reaching the end returns
    // the binding.
    missing: {
      id = R.id.feedback_input_et;
      // findChildViewById searches the views below rootView, not rootView itself.
      EditText feedbackInputEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputEt == null) {
        break missing;
      }
      id = R.id.feedback_rc;
      RecyclerView feedbackRc = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRc == null) {
        break missing;
      }
      id = R.id.feedback_send_tv;
      TextView feedbackSendTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendTv == null) {
        break missing;
      }
      id = R.id.headView;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missing;
      }
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missing;
      }
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, feedbackInputEt, feedbackRc, feedbackSendTv, headView, loadingView);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
