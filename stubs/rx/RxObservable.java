// Stand-in: alias of io.reactivex.Observable under the renamed name rx.RxObservable (only the
// static create is called; it returns the real Observable)
package rx;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public final class RxObservable {
    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }

    private RxObservable() {
    }
}
