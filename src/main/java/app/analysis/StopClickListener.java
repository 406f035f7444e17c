/*
 * Click handler that tells every parser in AnalysisManager's current task list to stop, then
 * clears the shared dialog flag and dismisses the shared dialog if one is set.
 */
package app.analysis;

import android.app.Dialog;
import android.view.View;

public final class StopClickListener implements View.OnClickListener {
    public static final StopClickListener INSTANCE = new StopClickListener();

    @Override
    public final void onClick(View view) {
		for (BaseSourceParser task : AnalysisManager.INSTANCE.getTasks()) {
            task.onStop();
        }
		AnalysisManager.dialogShowing = false;
		Dialog dialog = AnalysisManager.dialog;
		if (dialog != null) {
			dialog.dismiss();
		}
    }
}
