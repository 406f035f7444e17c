// Stand-in: alias of io.reactivex.Observable under the renamed name observables.RxObservable (its
// static factories such as create are Observable's own)
package observables;

public abstract class RxObservable<T> extends io.reactivex.Observable<T> {
}
