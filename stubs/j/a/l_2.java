// Stand-in: alias of io.reactivex.Observable under the renamed name j.a.l_2.
package j.a;

public abstract class l_2<T> extends io.reactivex.Observable<T> {
}
