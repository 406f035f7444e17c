/*
 * A Flowable subscriber that can also test a single element through matches.
 */
package app.rx;

import io.reactivex.FlowableSubscriber;

public interface Matchable<T> extends FlowableSubscriber<T> {

    boolean matches(T element);

}
