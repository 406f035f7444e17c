// Stand-in: alias of io.reactivex.Emitter under the renamed name j.a.e
package j.a;

public interface e<T> extends io.reactivex.Emitter<T> {
}
