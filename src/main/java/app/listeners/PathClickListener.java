/*
 * Click listener for PathActivity dialog buttons. The selector given at construction picks a
 * branch, but both branches close the activity's common dialog through its BaseActivity type.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.PathActivity;

public final class PathClickListener implements View.OnClickListener {

  public final int maxLength;
  public final PathActivity activity;

  public PathClickListener(PathActivity pathActivity, int i) {
    this.maxLength = i;
    this.activity = pathActivity;
  }

  @Override
  public final void onClick(View view) {
    // Case 0 and every other value run identical code, so the selector does not change the result.
    switch (maxLength) {
      case 0: {
        app.base.BaseActivity baseActivity = this.activity;
        int i = PathActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissCommonDialog();
        break;
      }
      default: {
        app.base.BaseActivity baseActivity2 = this.activity;
        int i2 = PathActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
        baseActivity2.dismissCommonDialog();
        break;
      }
    }
  }
}
