/*
 * Fold step over a coroutine context that either updates (kind 1) or restores (kind 0) each
 * ThreadContextElement. It uses state.index as a cursor into state.values. UPDATER saves each
 * element's previous value in fold order. RESTORER reads those values back in the same order, so
 * the cursor must be reset to 0 before restoring, and the context must be the same one. Otherwise
 * elements receive each other's saved values.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ContextAccumulator private constructor(private val kind: Int) : Function2<CategoryViewModel, CoroutineContext.Element, CategoryViewModel> {
    override fun invoke(state: CategoryViewModel, element: CoroutineContext.Element): CategoryViewModel {
        when (kind) {
            0 -> if (element is ThreadContextElement<*>) {
                (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++])
            }
            1 -> if (element is ThreadContextElement<*>) {
                val oldValue = element.updateThreadContext(state.context)
                state.values[state.index++] = oldValue
            }
            else -> throw NullPointerException()
        }
        return state
    }

    companion object {
        @JvmField
        internal val RESTORER = ContextAccumulator(0)
        @JvmField
        internal val UPDATER = ContextAccumulator(1)
    }
}
