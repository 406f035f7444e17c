/*
 * Holds twelve views of the data-path screen, found by the caller, in public final fields; getRoot
 * returns the LinearLayout root. The class only stores references and does no lookup, and nothing
 * checks for null at run time behind @NonNull.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_data_path.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityDataPathBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView outInfoTv;

  @NonNull
  public final ImageView outIv;

  @NonNull
  public final TextView outNameTv;

  /**
   * Typed as TextView, so neither this field nor phoneSelectCb has a checked state of its own.
   */
  @NonNull
  public final TextView outSelectCb;

  @NonNull
  public final RelativeLayout outStoreRl;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final RelativeLayout phoneRl;

  @NonNull
  public final TextView phoneSelectCb;

  @NonNull
  public final TextView storeInfoTv;

  @NonNull
  public final TextView storeNameTv;

  /**
   * The six TextView, two ImageView and two RelativeLayout parameters share types, so the compiler
   * cannot catch two of them swapped; the caller must pass them in exactly this order.
   */
  public ActivityDataPathBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout backLayout,
      @NonNull TextView outInfoTv,
      @NonNull ImageView outIv,
      @NonNull TextView outNameTv,
      @NonNull TextView outSelectCb,
      @NonNull RelativeLayout outStoreRl,
      @NonNull ImageView phoneIv,
      @NonNull RelativeLayout phoneRl,
      @NonNull TextView phoneSelectCb,
      @NonNull TextView storeInfoTv,
      @NonNull TextView storeNameTv) {
    this.root = root;
    this.backLayout = backLayout;
    this.outInfoTv = outInfoTv;
    this.outIv = outIv;
    this.outNameTv = outNameTv;
    this.outSelectCb = outSelectCb;
    this.outStoreRl = outStoreRl;
    this.phoneIv = phoneIv;
    this.phoneRl = phoneRl;
    this.phoneSelectCb = phoneSelectCb;
    this.storeInfoTv = storeInfoTv;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
