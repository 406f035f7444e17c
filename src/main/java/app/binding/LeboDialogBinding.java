/*
 * Inflates the layout without a parent and looks up loadingLayout once, at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.findtv.xmys.R;

// viewBinding of dialog_lebo as the cast dialog reads it
public final class LeboDialogBinding implements ViewBinding {
  public final View rootView;

  public final View loadingLayout;

  public LeboDialogBinding(View rootView) {
    this.rootView = rootView;
    // findViewById gives null if the layout has no view with this id.
    this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
  }

  public static LeboDialogBinding inflate(LayoutInflater inflater) {
    // Because the parent is null, the root's layout_width and layout_height from the XML are
    // ignored.
    return new LeboDialogBinding(inflater.inflate(R.layout.dialog_lebo, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
