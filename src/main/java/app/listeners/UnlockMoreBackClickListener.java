/*
 * Click handler that only dismisses the common dialog on the unlock-more screen, through the
 * BaseActivity method. The screen itself stays open and nothing else is started.
 */
package app.listeners;

import android.view.View;

import com.video.UnlockMoreActivity;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockMoreBackClickListener implements View.OnClickListener {
    public final UnlockMoreActivity activity;

    public UnlockMoreBackClickListener(UnlockMoreActivity unlockMoreActivity) {
        this.activity = unlockMoreActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int i = UnlockMoreActivity.defaultFrom;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissCommonDialog();
    }
}
