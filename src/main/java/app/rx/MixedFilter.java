/*
 * Joins IndexFilter with a Reactive Streams Subscription's request and cancel.
 */
package app.rx;

import org.reactivestreams.Subscription;

public interface MixedFilter<T> extends IndexFilter<T>, Subscription {
}
