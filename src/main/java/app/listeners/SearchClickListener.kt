/*
 * Handles the search screen's back click.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.video.SearchActivity

class SearchClickListener(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With results showing, it pops the results fragment and clears the query, returning to
        // the input. Otherwise it hides the soft keyboard from the field's window and finishes the
        // activity.
        if (activity.isSearchResultFragmentAdded()) {

            activity.supportFragmentManager.run {
                // popBackStack is asynchronous, so the text is cleared before the fragment is
                // actually removed.
                popBackStack()
                activity.binding.etSearch.setText("")
            }
        } else {

            val input: EditText? = activity.binding.etSearch
            input?.let {
                val imm: InputMethodManager? = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(it.windowToken, 0)
            }
            activity.finish()
        }
    }
}
