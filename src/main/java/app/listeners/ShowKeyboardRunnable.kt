/*
 * Focuses the search field and forces the soft keyboard open.
 */
package app.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.video.SearchActivity

class ShowKeyboardRunnable(private val activity: SearchActivity) : Runnable {

    override fun run() {

        // Focus from touch lets the field take focus even in touch mode, which showSoftInput needs
        // because it acts on the focused view.
        activity.binding.etSearch.requestFocusFromTouch()
        val input: EditText? = activity.binding.etSearch
        input?.let {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}
