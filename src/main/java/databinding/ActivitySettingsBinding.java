/*
 * Holds fifteen views of the settings screen in public final fields, handed in by the caller after
 * its own lookups, and getRoot returns the LinearLayout. Unlike the other bindings here, the root
 * field is named rootView, so code that uses binding.root elsewhere must use rootView or getRoot()
 * here. Nothing checks the arguments for null at run time.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.widget.HeadView;

/**
 * View binding of layout/activity_settings.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout clearMemoryLayout;

  @NonNull
  public final TextView currentVersionTv;

  @NonNull
  public final TextView downloadPathTv;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView memorySizeText;

  @NonNull
  public final ImageView nextIconIv;

  @NonNull
  public final ImageView nextStoreIconIv;

  @NonNull
  public final TextView redUpdateTv;

  @NonNull
  public final RelativeLayout saveDataLayout;

  @NonNull
  public final TextView saveDataTv;

  /**
   * The only view here with a checked state of its own; the TextView and ImageView fields have
   * none.
   */
  @NonNull
  public final CheckBox switchCheckBox;

  @NonNull
  public final RelativeLayout versionUpdateRl;

  /**
   * The five TextView, three RelativeLayout and two ImageView parameters share types, so arguments
   * in the wrong order still compile; the caller must pass them in exactly this order.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogout,
      @NonNull RelativeLayout clearMemoryLayout,
      @NonNull TextView currentVersionTv,
      @NonNull TextView downloadPathTv,
      @NonNull HeadView headView,
      @NonNull ProgressBar loading,
      @NonNull TextView memorySizeText,
      @NonNull ImageView nextIconIv,
      @NonNull ImageView nextStoreIconIv,
      @NonNull TextView redUpdateTv,
      @NonNull RelativeLayout saveDataLayout,
      @NonNull TextView saveDataTv,
      @NonNull CheckBox switchCheckBox,
      @NonNull RelativeLayout versionUpdateRl) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clearMemoryLayout = clearMemoryLayout;
    this.currentVersionTv = currentVersionTv;
    this.downloadPathTv = downloadPathTv;
    this.headView = headView;
    this.loading = loading;
    this.memorySizeText = memorySizeText;
    this.nextIconIv = nextIconIv;
    this.nextStoreIconIv = nextStoreIconIv;
    this.redUpdateTv = redUpdateTv;
    this.saveDataLayout = saveDataLayout;
    this.saveDataTv = saveDataTv;
    this.switchCheckBox = switchCheckBox;
    this.versionUpdateRl = versionUpdateRl;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, the first constructor argument, so the root the framework sees is whatever
    // LinearLayout the caller passed there.
    return rootView;
  }
}
