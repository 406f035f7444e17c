/*
 * Pairs updateThreadContext with restoreThreadContext. The state returned by the update must be
 * passed unchanged to the restore for the same context. That state takes one of three shapes:
 * EMPTY_MARKER when no thread-context element exists, the old value from the single element, or a
 * CategoryViewModel holding one old value per element. The fold functions are kept in fields and
 * shared across calls.
 */
package app.coroutines2

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val EMPTY_MARKER: Symbol = Symbol("ZERO")

@JvmField
internal val countFunction: Function2<Any?, CoroutineContext.Element, Any?> = ElementCounter
@JvmField
internal val findFunction: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> = ElementFinder
@JvmField
internal val updateState: Function2<CategoryViewModel, CoroutineContext.Element, CategoryViewModel> = ContextAccumulator.UPDATER
@JvmField
internal val restoreState: Function2<CategoryViewModel, CoroutineContext.Element, CategoryViewModel> = ContextAccumulator.RESTORER


internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === EMPTY_MARKER)
        return
    if (oldState is CategoryViewModel) {
        // Rewinds the cursor so the restore fold reads saved values from the first slot, in the
        // same element order the update fold wrote them.
        oldState.index = 0
        context.fold(oldState, restoreState)
    } else {
        (context.fold(null, findFunction) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // With no precomputed state, ElementCounter supplies it. For example, a context with three
    // thread-context elements gives 3, so a CategoryViewModel with three slots is filled by
    // UPDATER.
    @Suppress("NAME_SHADOWING") val oldState = oldState ?: context.fold(0, countFunction)!!
    return when {
        oldState === 0 -> EMPTY_MARKER
        oldState is Int -> context.fold(
            CategoryViewModel(
                context,
                oldState
            ), updateState
        )
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
