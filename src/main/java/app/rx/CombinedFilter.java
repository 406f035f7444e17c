/*
 * Joins IndexFilter's queue and select methods with RxJava's Disposable.
 */
package app.rx;

import io.reactivex.disposables.Disposable;

public interface CombinedFilter<T> extends IndexFilter<T>, Disposable {
}
