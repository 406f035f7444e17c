/*
 * Folds a context starting from 0: the result is 0 for no thread-context elements, the element
 * itself for exactly one, and the count for two or more (for example 0, element, 2, 3).
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) (state as? Int ?: 1).let { if (it == 0) element else it + 1 }
        else state
}
