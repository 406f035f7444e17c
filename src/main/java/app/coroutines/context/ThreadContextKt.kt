package app.coroutines.context

import e2.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val noThreadElements = Symbol("NO_THREAD_ELEMENTS", 3)

// Counts the thread context elements; a single element is returned as is
@JvmField
val countElements: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
  if (element is ThreadContextElement<*>) {
    // Counting starts at 0: the first element replaces 0 with itself, and the next one is treated
    // as count 1 and becomes 2. Three elements give 0 → element → 2 → 3.
    val inCount = countOrElement as? Int ?: 1
    if (inCount == 0) element else inCount + 1
  } else {
    countOrElement
  }
}

// Finds the first thread context element of the context
@JvmField
val findElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
  { found, element ->
    found ?: element as? ThreadContextElement<*>
  }

// Updates each thread context element and stores its old state
@JvmField
val collectStates: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
  if (element is ThreadContextElement<*>) {
    val oldValue = element.updateThreadContext(state.context)
    val index = state.index
    // Each old value is stored at the same index as its element, so restoring pairs them again.
    state.values[index] = oldValue
    state.index = index + 1
    @Suppress("UNCHECKED_CAST")
    state.elements[index] = element as ThreadContextElement<Any?>
  }
  state
}

/**
 * Updates context of the current thread. It accepts an optional [countOrElement]
 * parameter that can be one of the following:
 * * `null`: the elements of the context are counted first.
 * * [ThreadContextElement]: the only element in the context that needs to be updated.
 * * [Int]: number of [ThreadContextElement] instances in the context.
 *   `0` means context does not have any.
 * It returns [noThreadElements], a [ThreadState] or the old state of the single element,
 * which is later passed to [restoreThreadContext].
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
  var countOrElement = countOrElement
  if (countOrElement == null) countOrElement = context.initialThreadState()
  // A count of 0 returns the sentinel, any other Int builds a ThreadState, and a single element is
  // updated directly and its old value returned.
  return if (countOrElement === 0) noThreadElements
  else if (countOrElement is Int) context.fold(ThreadState(context, countOrElement), collectStates)
  else (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
}

/**
 * Restores thread context to the state it was before the call to [updateThreadContext].
 * The value of [oldState] must be the value returned by [updateThreadContext].
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
  if (oldState === noThreadElements) return
  // A value that is not a ThreadState came from the single-element path, so the context's only
  // element is found again and restored with it.
  if (oldState !is ThreadState) {
    (context.fold(null, findElement)
            as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    return
  }
  // slow path: restore every collected element in reverse order
  for (i in oldState.elements.indices.reversed()) {
    oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
  }
}

fun CoroutineContext.initialThreadState(): Any {
  // The fold starts at 0, so a context without thread elements yields 0.
  return fold(0, countElements)!!
}
