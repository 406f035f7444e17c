/*
 * Holds a root View with an ImageView, a ProgressBar and two TextViews, textView and messageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  /**
   * textView and messageView are both TextViews, in the second and fifth places. The constructor
   * stores each as given, without checking.
   */
  public ProgressItemBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
