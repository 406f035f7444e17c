/*
 * An RxJava SimpleQueue that adds select, mapping an int count to int.
 */
package app.rx;

public interface IndexFilter<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {

    int select(int count);

}
