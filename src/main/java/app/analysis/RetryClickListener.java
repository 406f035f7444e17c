/*
 * Click handler that asks every parser in AnalysisManager's current task list to retry, then
 * clears the shared dialog flag and dismisses the shared dialog if one is set.
 */
package app.analysis;

import android.app.Dialog;
import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public static final RetryClickListener INSTANCE = new RetryClickListener();

    @Override
    public final void onClick(View view) {
		for (BaseSourceParser task : AnalysisManager.INSTANCE.getTasks()) {
            task.onRetry();
        }
		AnalysisManager.dialogShowing = false;
		Dialog dialog = AnalysisManager.dialog;
		if (dialog != null) {
			dialog.dismiss();
		}
    }
}
