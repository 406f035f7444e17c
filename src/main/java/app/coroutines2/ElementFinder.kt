/*
 * Fold step that keeps the first ThreadContextElement it meets and ignores the rest. The fold must
 * start from null, and the result is null when the context holds none.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        state: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? =
        state ?: if (element is ThreadContextElement<*>) element else null
}
