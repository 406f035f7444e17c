/*
 * Click handler that calls onAborted on every task in the shared SourceParser list, clears the
 * active flag, then dismisses the shared dialog.
 */
package app.parse;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParseCloseClickListener implements View.OnClickListener {
    public static final ParseCloseClickListener instance = new ParseCloseClickListener();

    @Override
    public final void onClick(View view) {
        Iterator iterator = ((ArrayList) SourceParser.parsers.getValue()).iterator();

        while (iterator.hasNext()) {
            ParserTask it = (ParserTask) iterator.next();
            it.onAborted();
        }

        SourceParser.active = false;
        Dialog dialog = SourceParser.dialog;
        // The dialog field may be null when none was shown, so dismissal is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
