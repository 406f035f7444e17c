/*
 * Keyboard action listener for SearchActivity's search field that runs a search with the field's
 * current text when the search action key is pressed.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.video.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionType, KeyEvent keyEvent) {
        SearchActivity this$0 = this.activity;
        int i = SearchActivity.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        String search = this$0.getBinding().etSearch.getText().toString();

        // Other actions, such as done or next, are ignored.
        if (actionType == EditorInfo.IME_ACTION_SEARCH) {

            this$0.search(search);
        }
        // Returning false leaves the event unconsumed for default handling.
        return false;
    }

}
