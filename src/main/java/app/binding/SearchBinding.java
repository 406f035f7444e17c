/*
 * Holds a RelativeLayout root with an EditText, a RecyclerView, a cancelView TextView, a HeadView,
 * a divider and a LoadingView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Takes eight positional arguments. The third slot must be a LinearLayout, sitting between the
   * EditText and the RecyclerView, for the call to compile; the remaining views map to fields in
   * order.
   */
  public SearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout linearView, @NonNull RecyclerView recyclerView,
      @NonNull TextView cancelView, @NonNull HeadView headView, @NonNull View dividerView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.cancelView = cancelView;
    this.headView = headView;
    this.dividerView = dividerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
