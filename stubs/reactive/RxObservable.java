// Stand-in: alias of io.reactivex.Observable under the renamed name reactive.RxObservable (its
// static factories such as just are Observable's own)
package reactive;

public abstract class RxObservable<T> extends io.reactivex.Observable<T> {
}
