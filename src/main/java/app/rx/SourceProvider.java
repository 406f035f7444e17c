/*
 * Supplies an RxJava Observable of T through getSource, which takes no arguments.
 */
package app.rx;

import io.reactivex.Observable;


public interface SourceProvider<T> {

    Observable<T> getSource();

}
